/*
 * Shows a list of MainEducation rewards, taken from the fragment arguments, in a RecyclerView
 * backed by RewardsAdapter. The fragment passes itself to the adapter as the EducationHandler.
 * Calls must run in this order: newInstance stores the list and flag, then onViewCreated reads
 * them and attaches the adapter.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity

class UserRewardsFragment : Fragment(R.layout.fragment_user_rewards), EducationHandler {
    /**
     * Set by newInstance and kept in the arguments, so a recreated fragment keeps it; a fragment
     * built any other way reads false.
     */
    private val isRewardCollected get() = arguments?.getBoolean("isRewardCollected") ?: false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        @Suppress("UNCHECKED_CAST")
        val rewardList: List<MainEducation>? = arguments?.get("rewardList") as List<MainEducation>?
        setRecyclerAdapter(rewardList)
    }

    /**
     * Passes the reward id and popup flag to StartEducationActivity as extras, then finishes the
     * host activity, which removes it from the back stack.
     */
    override fun goToEducation(reward: MainEducation, showRewardPopup: Boolean) {
        val intent = Intent(requireActivity(), StartEducationActivity::class.java)
        intent.putExtra("educationId", reward.id)
        intent.putExtra("shouldShowRewardPopUp", showRewardPopup)
        startActivity(intent)

        activity?.finish()
    }

    /**
     * A null list leaves the RecyclerView with no adapter or layout manager, while an empty list
     * still gets both. requireView means this must run after the view exists, as it does from
     * onViewCreated.
     */
    private fun setRecyclerAdapter(rewardList: List<MainEducation>?) {
        rewardList?.let {
            val recycler = requireView().findViewById<RecyclerView>(R.id.recycler_reward)
            val adapter = RewardsAdapter(rewardList, this, isRewardCollected)
            recycler.layoutManager = LinearLayoutManager(requireActivity())
            recycler.adapter = adapter
        }
    }

    companion object {
        /**
         * The keys here must match the strings read in onViewCreated and isRewardCollected,
         * because arguments are the only place the values are kept.
         */
        fun newInstance(rewardList: List<MainEducation>?, isRewardCollected: Boolean) : UserRewardsFragment {
            val fragment = UserRewardsFragment()
            val args = bundleOf("rewardList" to rewardList, "isRewardCollected" to isRewardCollected)
            fragment.arguments = args
            return fragment
        }
    }
}
