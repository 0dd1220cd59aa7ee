/*
 * A RecyclerView adapter that shows the videos of an education as numbered chapter rows with
 * thumbnail, duration, upload state and question buttons. Each bind rewrites a video's order from
 * its row position and refreshes the row's views from the Video's fields. Taps go out to the
 * VideoOnClickListener for delete, retry and reorder, and to the fragment for adding or editing
 * questions. moveItem reorders the backing list in place and sends no adapter notification itself.
 */
package com.zenmelix.edustream.ui.createEducation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Video
import com.bumptech.glide.Glide

/**
 * Keeps the caller's ArrayList rather than a copy, so moveItem and the order writes in
 * onBindViewHolder change the same list the caller holds.
 */
class EducationVideosAdapter(
    private val list: ArrayList<Video>,
    val videoOnClickListener: VideoOnClickListener,
    private val fragment: CreateEducationFragment
    ) : RecyclerView.Adapter<EducationVideosAdapter.EducationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationViewHolder {
        return EducationViewHolder(LayoutInflater.from(parent.context), parent)
    }

    /**
     * The listener is told of the move before the list changes. Moving 1 to 4 in five items
     * removes index 1 and reinserts at 4.
     */
    fun moveItem(from: Int, to: Int) {
        videoOnClickListener.moveItemInAdapter(from, to)
        // The video is read before removeAt, because removal shifts later items down. The target
        // index then applies to the shortened list.
        val video = list[from]
        list.removeAt(from)

        if (to < from)
        {
            list.add(to, video)
        } else {
            list.add(to, video)
        }
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        val video = list[position]
        // The order comes from whichever position the row is bound at, so a video moved to index 4
        // gets order 4 only when that row is bound again.
        video.order = position
        return holder.bindData(video, videoOnClickListener, position)
    }

    /**
     * Inner class so the row can reach the adapter's list, fragment and listener.
     */
    inner class EducationViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.education_cell, parent, false)) {

        fun bindData(video: Video, videoOnclickListener: VideoOnClickListener, position: Int) {
            // The chapter number is one-based, so position 0 shows 1.
            itemView.findViewById<TextView>(R.id.education_video_title).text = "Poglavlje ${position + 1}"
            // Order matters: the upload-failure step runs before the progress step, so when
            // progress is set, the progress step decides whether the percentage shows.
            setDurationTimeOfVideo(video)
            showOrHideQuestionsButtonsDependedOfQuestionsExistence(video)
            setRetryUploadOnClickListener(video)
            addEditQuestionsOnClickListener(video)
            showIfVideoUploadFailedAndRetry(video)
            setUploadProgressByVideo(video)
            addOnClickListenerForPreviewVideo(video, videoOnclickListener)
            setDeleteVideoOnClickListener(video, videoOnclickListener)
        }

        private fun showOrHideQuestionsButtonsDependedOfQuestionsExistence(video: Video) {
            if (video.questions.isNotEmpty()) {
                itemView.findViewById<CardView>(R.id.edit_questions).visibility = View.VISIBLE
                itemView.findViewById<CardView>(R.id.add_questions).visibility = View.GONE
            } else {
                itemView.findViewById<CardView>(R.id.edit_questions).visibility = View.GONE
                itemView.findViewById<CardView>(R.id.add_questions).visibility = View.VISIBLE
            }
        }

        private fun setDeleteVideoOnClickListener(
            video: Video,
            videoOnclickListener: VideoOnClickListener
        ) {
            itemView.findViewById<AppCompatButton>(R.id.delete_button).setOnClickListener {
                // Each id is checked on its own, so one tap can call both deletes, one of them, or
                // neither.
                video.id?.let { videoId -> videoOnclickListener.deleteEducationVideo(videoId) }
                video.vimeoId?.let { vimeoId -> videoOnclickListener.deleteVimeoVideo(vimeoId) }
            }
        }

        private fun addOnClickListenerForPreviewVideo(
            video: Video,
            videoOnclickListener: VideoOnClickListener
        ) {
        }

        private fun setDurationTimeOfVideo(video: Video) {
            // Duration is in seconds and is split into hours, minutes and seconds. 3725 gives
            // 3725/3600 = 1, 125/60 = 2, 3725%60 = 5, shown as 01:02:05.
            val dur: String = String.format(
                "%02d:%02d:%02d",
                video.duration?.div(3600),
                video.duration?.let { it % 3600 / 60 },
                video.duration?.let { it % 60 }
                )

            if (video.localThumbnailUri != null) {
                Glide.with(itemView.context)
                    .load(video.localThumbnailUri)
                    .into(itemView.findViewById<ImageView>(R.id.videoThumbnail))
            } else {
                // The placeholder is set explicitly because a recycled row would otherwise keep
                // the previous video's thumbnail.
                itemView.findViewById<ImageView>(R.id.videoThumbnail).setImageResource(
                    R.drawable.video_placeholder
                )
            }
            itemView.findViewById<TextView>(R.id.duration_time_of_video).text = dur
        }

        private fun setRetryUploadOnClickListener(video: Video) {
            itemView.findViewById<AppCompatButton>(R.id.retry_button).setOnClickListener {
                // The row switches to the uploading look at once on tap. The listener is called
                // only when the video has an id.
                itemView.findViewById<AppCompatButton>(R.id.retry_button).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.failed_label).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.upload_percentage).visibility = View.VISIBLE

                video.id?.let { id -> videoOnClickListener.retryUploadVideo(id) }
            }
        }

        private fun addEditQuestionsOnClickListener(
            video: Video,
        ) {
            itemView.findViewById<CardView>(R.id.add_questions).setOnClickListener {
                addEditAction(video, false)
            }
            itemView.findViewById<CardView>(R.id.edit_questions).setOnClickListener {
                addEditAction(video, true)
            }
        }

        fun addEditAction(video: Video, isEditActive: Boolean) {
            // adapterPosition is read at click time, so it reflects any moves since the row was
            // bound. The list size is passed with it.
            video.id?.let { id -> fragment.addQuestions(id, adapterPosition, list.size, isEditActive) }
        }

        private fun showIfVideoUploadFailedAndRetry(video: Video) {
            // With no progress value, the bar and percentage are hidden. The next step may show
            // the percentage again through the interrupted branch or the progress step.
            if (video.progress == null) {
                itemView.findViewById<ContentLoadingProgressBar>(R.id.education_upload_progress).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.upload_percentage).visibility = View.GONE
            }

            // Only an explicit true marks the upload as interrupted. Null and false hide the
            // retry controls, which a recycled row may still show.
            if (video.uploadInterrupted == true) {
                itemView.findViewById<AppCompatButton>(R.id.retry_button).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.failed_label).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.upload_percentage).visibility = View.GONE
            } else {
                itemView.findViewById<AppCompatButton>(R.id.retry_button).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.failed_label).visibility = View.GONE
            }
        }

        private fun setUploadProgressByVideo(video: Video) {
            val progress = video.progress
            if (progress != null) {
                itemView.findViewById<TextView>(R.id.upload_percentage).visibility = View.VISIBLE
                itemView.findViewById<ContentLoadingProgressBar>(R.id.education_upload_progress).visibility = View.VISIBLE
                // A value of exactly 100 counts as finished. The play icon shows, the bar and
                // percentage hide, and delete is enabled. Any other value hides the play icon.
                if (progress == 100) {
                    itemView.findViewById<ImageView>(R.id.play_uploaded_video).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.upload_percentage).visibility = View.GONE
                    itemView.findViewById<ContentLoadingProgressBar>(R.id.education_upload_progress).visibility = View.GONE
                    itemView.findViewById<AppCompatButton>(R.id.delete_button).isEnabled = true
                } else {
                    itemView.findViewById<ImageView>(R.id.play_uploaded_video).visibility = View.GONE
                }

                // The bar value is written even at 100, after its visibility is set.
                itemView.findViewById<ContentLoadingProgressBar>(R.id.education_upload_progress).progress = progress
            }
        }
    }
}
