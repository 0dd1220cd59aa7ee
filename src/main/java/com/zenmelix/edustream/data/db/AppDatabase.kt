package com.zenmelix.edustream.data.db

import androidx.room.RoomDatabase

/**
 * Room generates the subclass that implements these DAO accessors.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun postDao(): PostDao
    abstract fun jobDao(): JobDao
    abstract fun educationDao(): EducationDao
}
