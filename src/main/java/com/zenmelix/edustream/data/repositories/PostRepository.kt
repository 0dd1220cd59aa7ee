/*
 * Reads and writes posts only through PostDao, exposing the stored list as LiveData.
 */
package com.zenmelix.edustream.data.repositories

import androidx.lifecycle.LiveData

import com.zenmelix.edustream.data.db.PostDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.model.Post

import javax.inject.Singleton

@Singleton
class PostRepository(private val postDao: PostDao, private  val  apiService: ApiService) {
    /**
     * Obtained once at construction, so all observers share this one LiveData; insert and update
     * run on the caller's thread.
     */
    val posts: LiveData<List<Post>> = postDao.getAllPosts()

    fun insertPost(post: Post) {
       postDao.insert(post)
    }

    fun updatePost(post: Post) {
        postDao.updatePost(post)
    }

}
