/*
 * Shows FeedViewModel's posts in a RecyclerView and sends each heart tap back to that view model.
 * Dagger fills the factory in onAttach. onViewCreated then builds the view model, the adapter and
 * the list, and observes the posts so that each new list replaces the adapter's contents.
 */
package com.zenmelix.edustream.ui.feed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.di.ViewModelFactory

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Lists the feed posts from the local database; tapping a post's heart likes or unlikes it.
 */
class PostFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: FeedViewModel

    /**
     * Injection runs here, before any view exists, because onViewCreated reads viewModelFactory,
     * and reading an unset lateinit field throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_post_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so a view rebuilt after a configuration change gets the same
        // FeedViewModel back.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedViewModel::class.java)

        val adapter = PostRecyclerViewAdapter(requireContext()) { post, liked ->
            viewModel.toggleLiked(post, liked)
        }
        val postList = view.findViewById<RecyclerView>(R.id.post_list)
        postList.layoutManager = LinearLayoutManager(context)
        postList.adapter = adapter

        // Bound to the view's lifecycle, so the observer stops when the view is destroyed and a
        // rebuilt view does not add a second one.
        viewModel.posts.observe(viewLifecycleOwner, Observer { posts ->
            adapter.setPosts(posts)
        })
    }
}
