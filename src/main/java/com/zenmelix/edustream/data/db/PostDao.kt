package com.zenmelix.edustream.data.db

import androidx.lifecycle.LiveData
import androidx.room.Update

import com.zenmelix.edustream.data.model.Post

interface PostDao {
    fun insert(post: Post)

    fun getAllPosts(): LiveData<List<Post>>

    @Update
    fun updatePost(post: Post)
}
