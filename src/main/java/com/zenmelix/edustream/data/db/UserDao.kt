/*
 * Room DAO for the UserEntity table, covering registration, credential lookup, queries by id, name
 * or username, a bulk delete and setting the logged-in flag. Methods returning LiveData are
 * observed asynchronously; the others run synchronously on the calling thread.
 */
package com.zenmelix.edustream.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.zenmelix.edustream.data.model.UserEntity

@Dao
interface UserDao {

    @Insert
    fun register(people: UserEntity)

    /**
     * Matches username and password exactly, returning only the first matching row.
     */
    @Query("SELECT * FROM UserEntity WHERE username = :username AND password = :password LIMIT 1")
    fun login(username: String, password: String): UserEntity

    @Query("SELECT * FROM UserEntity")
    fun getAll(): LiveData<List<UserEntity>>

    @Query("SELECT * FROM UserEntity WHERE id = :id")
    fun find(id: Int): LiveData<UserEntity>

    @Query("SELECT * FROM UserEntity WHERE name = :name")
    fun findBy(name: String): LiveData<List<UserEntity>>

    @Query("SELECT * FROM UserEntity WHERE username = :username LIMIT 1")
    fun findByUsername(username: String): UserEntity

    @Query("DELETE FROM UserEntity")
    fun deleteAll()

    /**
     * Only ever sets the flag to 1; nothing in this DAO clears it.
     */
    @Query("UPDATE UserEntity SET loggedIn = 1 WHERE id = :id")
    fun setLoggedIn(id: Int)

}
