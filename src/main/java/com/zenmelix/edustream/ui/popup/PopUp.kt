/*
 * Builds PopUpData values describing a popup, chosen by a string type key, with texts read from
 * the activity's string resources. getByType sends each key to a private builder that fills the
 * PopUpData constructor by position, leaving later fields at their defaults. The only shared state
 * is educationPoints, so setPoints must be called before getByType("winPoints") for the image to
 * match the points.
 */
package com.zenmelix.edustream.ui.popup

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenmelix.edustream.R

class PopUp(activity: FragmentActivity?) {
    private var activityContext: FragmentActivity? = activity
    /**
     * Read only by the winPoints builder and null until setPoints runs.
     */
    private var educationPoints: Int? = null

    fun getByType(type: String): PopUpData {
        // Unknown types leave viewData unset, so reading it throws.
        lateinit var viewData: PopUpData
        // Each branch builds a new PopUpData, so a caller changing subTitle on the result does not
        // affect later calls.
        when (type) {
            "delete_by_id_education" -> { viewData = setDeleteByIdContent() }
            "delete" -> { viewData = setDeleteContent() }
            "logOut" -> { viewData = setLogOutContent() }
            "winPoints" -> { viewData = setWinBonusPointsContent() }
            "congrats" -> { viewData = setCongratsContent() }
            "wellDone" -> { viewData = setWellDoneContent() }
            "fail" -> { viewData = setFailContent() }
            "multipleFail" -> { viewData = setFailMultipleAnswersContent() }
            "forbidden" -> { viewData = setIPAddressForbidden() }
            "unpublished" -> { viewData = setAddEducationContent() }
            "deleteUnpublished" -> {
                val delete = setDeleteContent()
                // subTitle is the only var in PopUpData, which lets this branch reuse the delete
                // layout with a different subtitle.
                delete.subTitle = getStringValue(R.string.delete_education)
                viewData = delete
            }
            "delete_own_education" -> { viewData = setDeleteOwnContent() }
        }
        return viewData
    }

    fun setPoints(points: Int?) {
        educationPoints = points
    }

    private fun getStringValue(textId: Int): String {
        // With a null activity, the safe call yields null and toString turns it into the text
        // "null" instead of throwing.
        return activityContext?.getString(textId).toString()
    }

    /**
     * The two-button row shows cancel and log out, the main button is hidden, and the subtitle is
     * visible with the log out text, while the description is a single space rather than empty.
     */
    private fun setLogOutContent(): PopUpData {
        return PopUpData(
            R.drawable.log_out_popup_icon,
            getStringValue(R.string.are_you_sure),
            " ",
            View.VISIBLE,
            getStringValue(R.string.cancel),
            getStringValue(R.string.log_out),
            View.GONE,
            " ",
            View.VISIBLE,
            getStringValue(R.string.log_out)
            )
    }

    /**
     * Points 1, 2 and 5 each pick their own image, and any other value, null included, keeps the
     * first. For example, setPoints(5) gives mercator5 and setPoints(3) gives mercator1. With
     * eight arguments, the subtitle stays visible with empty text.
     */
    private fun setWinBonusPointsContent(): PopUpData {
        var image = R.drawable.mercator1
        when (educationPoints) {
            1 -> image = R.drawable.mercator1
            2 -> image = R.drawable.mercator2
            5 -> image = R.drawable.mercator5
        }
        return PopUpData(
            image,
            getStringValue(R.string.win_bonus_points),
            "",
            View.GONE,
            "",
            "",
            View.VISIBLE,
            getStringValue(R.string.got_it)
        )
    }

    /**
     * Hides the two-button row and shows only the main button, and the subtitle keeps its defaults
     * of visible and empty.
     */
    private fun setCongratsContent(): PopUpData {
        return PopUpData(
            R.drawable.congratulation_star,
            getStringValue(R.string.congratulations),
            getStringValue(R.string.new_skill),
            View.GONE,
            "",
            "",
            View.VISIBLE,
            getStringValue(R.string.rate_education)
        )
    }

    /**
     * Unlike the congrats layout, a ninth argument hides the subtitle row.
     */
    private fun setAddEducationContent(): PopUpData {
        return PopUpData(
            R.drawable.add_education_icon,
            getStringValue(R.string.to_add_education),
            getStringValue(R.string.publish_or_delete),
            View.GONE,
            "",
            "",
            View.VISIBLE,
            getStringValue(R.string.ok),
            View.GONE
        )
    }

    /**
     * Uses the same layout as the unpublished popup, with the fail icon and forbidden texts.
     */
    private fun setIPAddressForbidden(): PopUpData {
        return PopUpData(
            R.drawable.fail_icon,
            getStringValue(R.string.forbidden),
            getStringValue(R.string.can_not_access),
            View.GONE,
            "",
            "",
            View.VISIBLE,
            getStringValue(R.string.ok),
            View.GONE
        )
    }

    /**
     * With only six arguments, the main button falls back to GONE with empty text, so only the
     * two-button row shows.
     */
    private fun setFailContent(): PopUpData {
        return PopUpData(
            R.drawable.fail_icon,
            getStringValue(R.string.ops),
            getStringValue(R.string.wrong_answer),
            View.VISIBLE,
            getStringValue(R.string.not_now),
            getStringValue(R.string.try_again)
        )
    }

    /**
     * Same as the fail layout except for its description text.
     */
    private fun setFailMultipleAnswersContent(): PopUpData {
        return PopUpData(
            R.drawable.fail_icon,
            getStringValue(R.string.ops),
            getStringValue(R.string.wrong_multiple_answer),
            View.VISIBLE,
            getStringValue(R.string.not_now),
            getStringValue(R.string.try_again)
        )
    }

    /**
     * Uses the two-button layout with the star icon, and the main button is hidden by default.
     */
    private fun setWellDoneContent(): PopUpData {
        return PopUpData(
            R.drawable.congratulation_star,
            getStringValue(R.string.well_done),
            getStringValue(R.string.well_done_desc),
            View.VISIBLE,
            getStringValue(R.string.finish_later),
            getStringValue(R.string.continue_text)
        )
    }

    /**
     * Leaves the description empty and puts the detail text in the visible subtitle, below the
     * cancel and delete buttons.
     */
    private fun setDeleteContent() : PopUpData {
        return PopUpData(
            R.drawable.delete,
            getStringValue(R.string.are_you_sure),
            "",
            View.VISIBLE,
            getStringValue(R.string.cancel),
            getStringValue(R.string.delete),
            View.GONE,
            "",
            View.VISIBLE,
            getStringValue(R.string.delete_option)
        )
    }

    /**
     * Differs from setDeleteContent only in its subtitle string.
     */
    private fun setDeleteOwnContent() : PopUpData {
        return PopUpData(
            R.drawable.delete,
            getStringValue(R.string.are_you_sure),
            "",
            View.VISIBLE,
            getStringValue(R.string.cancel),
            getStringValue(R.string.delete),
            View.GONE,
            "",
            View.VISIBLE,
            getStringValue(R.string.delete_own_education)
        )
    }

    /**
     * Same layout as setDeleteContent, with the subtitle resolved into a local first.
     */
    private fun setDeleteByIdContent() : PopUpData {
        val subTitle = getStringValue(R.string.delete_by_id_education)
        return PopUpData(
            R.drawable.delete,
            getStringValue(R.string.are_you_sure),
            "",
            View.VISIBLE,
            getStringValue(R.string.cancel),
            getStringValue(R.string.delete),
            View.GONE,
            "",
            View.VISIBLE,
            subTitle
        )
    }
}
