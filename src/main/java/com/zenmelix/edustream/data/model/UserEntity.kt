package com.zenmelix.edustream.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A user kept in the local database; loggedIn marks the user that UserDao.setLoggedIn chose.
 */
@Entity
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val username: String,
    val password: String,
    val name: String,
    val loggedIn: Boolean = false
)
