/*
 * Shows a list of educations as cards whose button text and click behaviour depend on the status
 * string given to the adapter. reloadItems replaces the contents, while addItems appends a page
 * and drops entries whose id is already present; both redraw the whole list. Each view holder
 * binds a title, a duration and question line, a Glide-loaded thumbnail and a points badge, and
 * gives the button and the card body the same click action. With status "finished" a click asks
 * the hosting SeeAllActivity for the education's videos; otherwise it opens StartEducationActivity
 * with the id.
 */
package com.zenmelix.edustream.ui.seeAll

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.RoundRectCornerImageView
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.utils.Util
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

class InfiniteEducationAdapter(
    private var educations: ArrayList<MainEducation>,
    val status: String
) : RecyclerView.Adapter<InfiniteEducationAdapter.InfiniteEducationViewHolder>() {

    /**
     * Clears and refills the list the adapter currently holds, which is the caller's constructor
     * list until addItems first replaces it with a copy.
     */
    fun reloadItems(items: ArrayList<MainEducation>) {
        educations.clear()
        educations.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: ArrayList<MainEducation>) {
        educations.addAll(items)
        // distinctBy keeps the first item for each id, so an entry already shown wins over a
        // duplicate in the new page; e.g. ids [1, 2] plus [2, 3] give [1, 2, 3].
        educations = ArrayList(educations.distinctBy { it.id }.toList())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InfiniteEducationAdapter.InfiniteEducationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return InfiniteEducationViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(
        holder: InfiniteEducationAdapter.InfiniteEducationViewHolder,
        position: Int
    ) {
        holder.bindData(educations[position])
    }

    override fun getItemCount(): Int {
        return educations.size
    }

    inner class InfiniteEducationViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_education_infinite,
                parent, false
            )
        ) {

        /**
         * This is the parent RecyclerView's context, used for strings, drawables, Glide and
         * starting activities; the click handler also checks whether it is a SeeAllActivity.
         */
        val adapterContext: Context = parent.context

        fun bindData(education: MainEducation) {
            itemView.findViewById<TextView>(R.id.education_title).text = education.title

            itemView.findViewById<TextView>(R.id.education_info).text =
                education.getDurationTimeAndNumberOfQuestions() + adapterContext.getText(R.string.question)

            setButtonText()

            val materialButton: MaterialButton = itemView.findViewById(R.id.education_button)
            // education.id must be non-null, or the !! throws during binding.
            setButtonAction(materialButton, education.id!!)

            val mainView: ConstraintLayout = itemView.findViewById(R.id.foreground_layout)
            setButtonAction(mainView, education.id!!)

            // Clearing the image first keeps a recycled holder from showing the previous item's
            // thumbnail when this item has no URL, or while Glide is still loading.
            itemView.findViewById<RoundRectCornerImageView>(R.id.education_view).setImageDrawable(null)
            if (education.thumbnailURL != null) {
                Glide.with(adapterContext)
                    .load(Util.convertToHttps(education.thumbnailURL!!))
                    .into(itemView.findViewById<RoundRectCornerImageView>(R.id.education_view))
            }

            // For null points the badge is hidden; for values other than 1, 2 or 5 it stays
            // visible with no image, because setMercatorPointImage returns null.
            if (education.points != null) {
                itemView.findViewById<ImageView>(R.id.education_points).visibility =
                    View.VISIBLE
                itemView.findViewById<ImageView>(R.id.education_points)
                    .setImageDrawable(setMercatorPointImage(education.points!!))
            } else {
                itemView.findViewById<ImageView>(R.id.education_points).visibility =
                    View.GONE
            }
        }

        /**
         * Maps a points value to its badge drawable: only 1, 2 and 5 have images, and any other
         * value gives null.
         */
        private fun setMercatorPointImage(value: Int): Drawable? {
            var drawable: Drawable? = null
            when (value) {
                1 -> {
                    drawable = ContextCompat.getDrawable(adapterContext, R.drawable.one_point)
                }
                2 -> {
                    drawable = ContextCompat.getDrawable(adapterContext, R.drawable.two_points)
                }
                5 -> {
                    drawable = ContextCompat.getDrawable(adapterContext, R.drawable.five_points)
                }
            }
            return drawable
        }

        /**
         * A status outside these cases leaves the button with the text from the layout.
         */
        private fun setButtonText() {
            when (status) {
                "toDo", "latest" -> {
                    itemView.findViewById<MaterialButton>(R.id.education_button).text =
                        adapterContext.resources.getText(R.string.start_education)
                }
                "finished", "published" -> {
                    itemView.findViewById<MaterialButton>(R.id.education_button).text =
                        adapterContext.resources.getText(R.string.preview)
                }
                "inProgress" -> {
                    itemView.findViewById<MaterialButton>(R.id.education_button).text =
                        adapterContext.getText(R.string.finish_education)
                }
            }
        }

        /**
         * Each bind installs a fresh listener, which replaces the one a recycled view held for its
         * previous item.
         */
        private fun setButtonAction(item: View, educationId: Int) {
            item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (status == "finished") {
                        // If the context is not a SeeAllActivity, a click on a finished education
                        // does nothing.
                        if (adapterContext is SeeAllActivity) {
                            adapterContext.getAllVideos(educationId)
                        }
                    } else {
                        val intent = Intent(adapterContext, StartEducationActivity::class.java)
                        // The id is sent under the extra key "educationId".
                        intent.putExtra("educationId", educationId)
                        if (status == "finished")
                            intent.putExtra("finished", true)
                        adapterContext.startActivity(intent)
                    }
                }
            })
        }
    }
}
