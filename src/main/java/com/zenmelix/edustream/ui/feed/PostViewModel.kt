/*
 * Holds a PostRepository built from the injected DAO and API and offers a single action, post,
 * which hands a new Post to insertPost.
 */
package com.zenmelix.edustream.ui.feed

import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.db.PostDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.model.Post
import com.zenmelix.edustream.data.repositories.PostRepository

import javax.inject.Inject

class PostViewModel @Inject constructor (postDao: PostDao, apiService: ApiService) : ViewModel() {

    private var postRepository: PostRepository = PostRepository(postDao, apiService)
    fun post(post: Post) = postRepository.insertPost(post)

}
