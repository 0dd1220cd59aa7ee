package com.zenmelix.edustream.data.db

import androidx.lifecycle.LiveData

import com.zenmelix.edustream.data.model.UserEntity

/**
 * LiveData lookups deliver results to observers, while login and findByUsername hand the value
 * straight back to the caller.
 */
interface UserDao {

    fun register(people: UserEntity)

    fun login(username: String, password: String): UserEntity

    fun getAll(): LiveData<List<UserEntity>>

    fun find(id: Int): LiveData<UserEntity>

    fun findBy(name: String): LiveData<List<UserEntity>>

    fun findByUsername(username: String): UserEntity

    fun deleteAll()

    fun setLoggedIn(id: Int)

}
