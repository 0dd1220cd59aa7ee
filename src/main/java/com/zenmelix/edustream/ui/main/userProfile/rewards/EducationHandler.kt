/*
 * Callback that a reward list uses to open an education, passing a flag for the reward popup.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards

import com.zenmelix.edustream.data.apiModel.MainEducation

interface EducationHandler {
    fun goToEducation(reward: MainEducation, showRewardPopup: Boolean)
}
