/*
 * Room DAO for the Post table, offering insert, update and a LiveData list of all posts that
 * re-emits whenever the table changes.
 */
package com.zenmelix.edustream.data.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.zenmelix.edustream.data.model.Post

@Dao
interface PostDao {
    @Insert
    fun insert(post: Post)

    @Query("SELECT * FROM Post")
    fun getAllPosts(): LiveData<List<Post>>

    @Update
    fun updatePost(post: Post)
}
