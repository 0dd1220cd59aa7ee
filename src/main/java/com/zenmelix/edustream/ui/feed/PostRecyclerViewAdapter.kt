/*
 * Shows posts in a RecyclerView, each row with its content, a day/month time, an avatar, a like
 * count and a like button. setPosts replaces the whole list and redraws it, and each bind fills a
 * row and hooks up its like button. A tap flips the button's tag and image, updates the adapter's
 * set of liked ids, and reports the post and its new state through onClick.
 */
package com.zenmelix.edustream.ui.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.model.Post

import java.text.SimpleDateFormat
import java.util.Date

/**
 * onClick receives the tapped post with true when it was just liked and false when it was just
 * unliked.
 */
class PostRecyclerViewAdapter(context: Context, val onClick: (Post, Boolean) -> Unit) :
        RecyclerView.Adapter<PostRecyclerViewAdapter.PostViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var posts: List<Post> = listOf()
    /**
     * Kept only in this adapter's memory, so liked state is lost whenever the adapter is created
     * again.
     */
    private val likedPostIds = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder(inflater.inflate(R.layout.fragment_post, parent, false))
    }

    override fun getItemCount() = posts.size

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        holder.bindPost(posts[position])

        // The liked state is kept by post id in the adapter, not in Post, and each bind copies it
        // to the image view's tag and image, so a recycled view shows its own post. A post not yet
        // liked counts as unliked, so the first tap likes.
        val liked = posts[position].id in likedPostIds
        holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).tag = if (liked) "liked" else "unliked"
        holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).setImageResource(if (liked) R.mipmap.liked else R.mipmap.unliked)
        holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).setOnClickListener {
            // The tag is set at bind and on every tap, and it alone decides which way this tap
            // goes.
            if(holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).tag == "liked"){
                holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).tag = "unliked"
                holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).setImageResource(R.mipmap.unliked)
                likedPostIds.remove(posts[position].id)
                onClick(posts[position], false )
            } else {
                holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).tag = "liked"
                holder.itemView.findViewById<ImageView>(R.id.notLikedImageView).setImageResource(R.mipmap.liked)
                likedPostIds.add(posts[position].id)
                onClick(posts[position], true )
            }
        }

    }

    /**
     * Keeps the given list itself without copying it, and notifyDataSetChanged rebinds every
     * visible row because no per-item diff is computed.
     */
    fun setPosts(posts: List<Post>) {
        this.posts = posts
        notifyDataSetChanged()
    }

    inner class PostViewHolder(postView: View) : RecyclerView.ViewHolder(postView){
        fun bindPost(post: Post) {
            itemView.findViewById<TextView>(R.id.postContentTextView).text = post.content
            val date = Date(post.date)
            // Date reads post.date as epoch milliseconds, and the pattern leaves out the year, so
            // posts a year apart show the same text.
            val format = SimpleDateFormat("dd/MM HH:mm")

            itemView.findViewById<TextView>(R.id.timePostedTextView).text = format.format(date)
            itemView.findViewById<ImageView>(R.id.userAvatar).setImageResource(R.drawable.avatar)
            itemView.findViewById<TextView>(R.id.numberOfLikes).text = post.likes.toString()
        }
    }
}
