/*
 * Builds one Room database for the whole app and hands out its DAOs as singletons. Any class that
 * injects one of these DAOs reaches the same database instance through it.
 */
package com.zenmelix.edustream.di

import android.app.Application

import androidx.room.Room

import com.zenmelix.edustream.data.db.AppDatabase
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.JobDao
import com.zenmelix.edustream.data.db.PostDao
import com.zenmelix.edustream.data.db.UserDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DbModule {

    @Provides
    @Singleton
    internal fun provideDatabase(application: Application): AppDatabase {
        // Stores data in a file named "User.db". allowMainThreadQueries lets DAO calls run on the
        // UI thread; without it Room throws IllegalStateException there.
        return Room.databaseBuilder(application, AppDatabase::class.java, "User.db")
            .allowMainThreadQueries()
            .build()
    }

    /**
     * Each DAO comes from the single AppDatabase above and is cached too, so repeated injections
     * return the same DAO object.
     */
    @Provides
    @Singleton
    internal fun provideUserDao(appDatabase: AppDatabase): UserDao {
        return appDatabase.userDao()
    }

    @Provides
    @Singleton
    internal fun providesJobDao(appDatabase: AppDatabase): JobDao {
        return appDatabase.jobDao()
    }

    @Provides
    @Singleton
    internal fun providePostDao(appDatabase: AppDatabase): PostDao {
        return appDatabase.postDao()
    }

    @Provides
    @Singleton
    internal fun provideEducationDao(appDatabase: AppDatabase): EducationDao {
        return appDatabase.educationDao()
    }

}
