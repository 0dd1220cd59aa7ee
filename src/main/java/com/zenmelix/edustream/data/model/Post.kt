package com.zenmelix.edustream.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A feed post kept in the local database; date is in epoch milliseconds.
 */
@Entity
data class Post(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val content: String,
    val date: Long,
    var likes: Int = 0
)
