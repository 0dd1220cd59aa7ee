/*
 * Binds a list of RatingComments to comment_item rows, each with a rating bar and a comment label.
 * The adapter only reads the list, so the row count and positions follow the list the caller
 * passes in.
 */
package com.zenmelix.edustream.ui.educationStart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.RatingComments

class CommentsAdapter(
    private val values: List<RatingComments>
) : RecyclerView.Adapter<CommentsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.comment_item, parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        // A null rating or comment shows as none, so a recycled holder keeps nothing of the
        // comment it showed before.
        holder.ratingView.setRating(item.value?.toFloat() ?: 0f)
        holder.comment.setText(item.comment ?: "")
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount() =  values.size

    /**
     * Views are looked up once, when the holder is created, and are reused on each bind.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var ratingView: AppCompatRatingBar = view.findViewById(R.id.rating_bar_comment)
        var comment: TextView = view.findViewById(R.id.comment_label)
    }


}
