/*
 * Declares the Room database at schema version 1 with UserEntity and Post tables, and hands out
 * the DAOs through which callers reach them.
 */
package com.zenmelix.edustream.data.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.zenmelix.edustream.data.model.Post
import com.zenmelix.edustream.data.model.UserEntity

@Database(entities = [UserEntity::class, Post::class], version = 1, exportSchema = false)
abstract class AppDatabase: RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun postDao(): PostDao
    abstract fun jobDao(): JobDao
    abstract fun educationDao(): EducationDao
}
