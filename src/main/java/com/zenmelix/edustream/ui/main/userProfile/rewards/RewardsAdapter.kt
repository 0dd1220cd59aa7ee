/*
 * Binds education rewards into list rows that show a title, an image chosen by point value and a
 * button. Tapping the button passes the reward to the EducationHandler with the popup flag set to
 * false. When isRewardCollected is true, every bound row hides its button, so the same adapter
 * serves both the available and the collected lists.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.google.android.material.button.MaterialButton

import java.text.SimpleDateFormat
import java.util.Locale

class RewardsAdapter(private var rewards: List<MainEducation>, private var callback: EducationHandler, var isRewardCollected: Boolean): RecyclerView.Adapter<RewardsAdapter.RewardsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RewardsViewHolder(inflater, parent)
    }

    override fun getItemCount(): Int {
        return rewards.count()
    }

    override fun onBindViewHolder(holder: RewardsViewHolder, position: Int) {
        holder.bindData(rewards[position])
    }

    /**
     * The holder keeps its parent's context for the drawable lookups in setImageAccordingToValue.
     */
    inner class RewardsViewHolder (inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder(inflater.inflate(R.layout.item_reward, parent, false)){
        private val adapterContext: Context = parent.context
        fun bindData(reward : MainEducation){

            itemView.findViewById<TextView>(R.id.reward_title).text = reward.title

            // The source pattern expects a timestamp with milliseconds and an ISO zone designator,
            // which the X letter reads; the target pattern gives day.month.year.
            val originalFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.ENGLISH)
            val targetFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)
            val date = originalFormat.parse(reward.createdAt)
            val formattedDate = targetFormat.format(date)
            // Only 1, 2 and 5 points map to an image. Other values or null points leave the
            // ImageView empty, as it is cleared first.
            itemView.findViewById<ImageView>(R.id.reward_image).setImageDrawable(null)
            // Points are converted to Int before the lookup.
            reward.points?.toInt()?.let { setImageAccordingToValue(it)?.let { item -> itemView.findViewById<ImageView>(R.id.reward_image).setImageDrawable(item) } }
            itemView.findViewById<MaterialButton>(R.id.win_points_button).setOnClickListener {
                callback.goToEducation(reward, false)
            }
            // INVISIBLE hides the button but keeps its space in the row, so collected and
            // available rows keep the same layout.
            if(isRewardCollected){
                itemView.findViewById<MaterialButton>(R.id.win_points_button).visibility = View.INVISIBLE

            }

        }
        /**
         * Each call loads a fresh drawable from the holder's context.
         */
        private fun setImageAccordingToValue(points : Int): Drawable? {
         return when(points){
                1 -> ContextCompat.getDrawable(adapterContext, R.drawable.mercator1)
                2 ->ContextCompat.getDrawable(adapterContext, R.drawable.mercator2)
                5 -> ContextCompat.getDrawable(adapterContext, R.drawable.mercator5)
                else -> null
            }
        }

    }
}
