/*
 * Shows rewards as selectable cards, one of which can be marked at a time. Because the view holder
 * is an inner class, every holder reads and writes the adapter's single checkedPosition. A tap
 * records its position, reports it to the RewardClickListener and rebinds all rows. Each bind then
 * paints a red stroke on the checked card and a transparent one on the others. Each card's image
 * follows the reward's value.
 */
package com.zenmelix.edustream.ui.createEducation.rewards

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.Reward
import kotlinx.android.synthetic.main.item_pick_reward.view.*

class RewardAdapter(
    private val rewardList: ArrayList<Reward>,
    val callback: RewardClickListener
) : RecyclerView.Adapter<RewardAdapter.RewardsViewHolder>() {
    // -1 means nothing is selected yet, so no card gets the red stroke until the first tap.
    var checkedPosition = -1

    inner class RewardsViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_pick_reward, parent, false)) {

        private val adapterContext = parent.context

        fun bindData(reward: Reward) {
            itemView.rewardImage.setImageDrawable(setImageAccordingToValue(reward.value))
            // The listener is reattached on each bind because holders are recycled for other
            // positions.
            setRewardClickListener()
        }

        fun rewardSelection(position: Int) {
            if (position == checkedPosition) {
                selectOrDeselectReward(true)
            } else {
                selectOrDeselectReward(false)
            }
        }

        private fun selectOrDeselectReward(shouldSelect: Boolean) {
            val strokeColor: Int = if (shouldSelect) {
                adapterContext.getColor(R.color.red)
            } else {
                adapterContext.getColor(R.color.transparent_color)
            }
            itemView.rewardCard.setStrokeColor(strokeColor)
        }

        private fun setRewardClickListener() {
            itemView.setOnClickListener {
                // adapterPosition is the holder's current position in the adapter, not the one it
                // was first bound at.
                checkedPosition = adapterPosition
                callback.getSelectedRewardPosition(checkedPosition)
                // Rebinding every row is needed so the previously checked card also loses its
                // stroke.
                notifyDataSetChanged()
            }
        }

        private fun setImageAccordingToValue(value: Int): Drawable? {
            // Only the values 1, 2 and 5 have images; any other value clears the image.
            return when (value) {
                1 -> ContextCompat.getDrawable(adapterContext, R.drawable.mercator1)
                2 -> ContextCompat.getDrawable(adapterContext, R.drawable.mercator2)
                5 -> ContextCompat.getDrawable(adapterContext, R.drawable.mercator5)
                else -> null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsViewHolder {
        return RewardsViewHolder(LayoutInflater.from(parent.context), parent)
    }

    override fun getItemCount(): Int = rewardList.size

    override fun onBindViewHolder(holder: RewardsViewHolder, position: Int) {
        val currentReward = rewardList[position]
        holder.bindData(currentReward)
        holder.rewardSelection(position)
    }
}
