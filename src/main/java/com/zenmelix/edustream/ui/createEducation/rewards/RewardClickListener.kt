/*
 * Reports the adapter position of a tapped reward to the hosting screen.
 */
package com.zenmelix.edustream.ui.createEducation.rewards

interface RewardClickListener {
    fun getSelectedRewardPosition(position: Int)
}
