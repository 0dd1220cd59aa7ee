/*
 * Gives the feed screen its posts as LiveData from a PostRepository built over the DAO and API,
 * and passes new posts and like changes on to it.
 */
package com.zenmelix.edustream.ui.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.db.PostDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.model.Post
import com.zenmelix.edustream.data.repositories.PostRepository

import javax.inject.Inject

class FeedViewModel @Inject constructor (postDao: PostDao, apiService: ApiService) : ViewModel() {

    private val postRepository: PostRepository = PostRepository(postDao, apiService)
    val posts: LiveData<List<Post>> = postRepository.posts

    fun post(post: Post) = postRepository.insertPost(post)
    fun toggleLiked(post: Post, liked: Boolean){
        // Edits the given Post in place before saving it: 5 likes become 6 when liked and 4 when
        // unliked.
        post.likes = if(liked) post.likes + 1 else post.likes - 1
        postRepository.updatePost(post)
    }
}
