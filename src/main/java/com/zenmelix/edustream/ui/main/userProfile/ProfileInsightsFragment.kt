/*
 * Fills the profile insights screen with learning metrics, time spent in the app, leaderboard
 * position and collected points, all read from the ProfileViewModel held by the parent
 * ProfileFragment. Once the view exists, it sets up MainActivity's title bar, insights layout and
 * shimmer, then registers LiveData observers whose callbacks write into views looked up by id. The
 * metrics and user callbacks share one SpannableStringBuilder, and each clears it before building
 * a label followed by a bold value. After a delay passed to Run.after, the three progress bars
 * animate to 100.
 */
package com.zenmelix.edustream.ui.main.userProfile

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Metrics
import com.zenmelix.edustream.data.apiModel.RankingMetrics
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.rating.Run
import java.util.concurrent.TimeUnit

class ProfileInsightsFragment : Fragment() {

    lateinit var viewModel: ProfileViewModel
    /**
     * Shared by setEducationMetrics and setData, so each must clear it first or the other's text
     * would carry over.
     */
    private val mutableStringBuilder = SpannableStringBuilder()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Requires this fragment to be hosted inside a ProfileFragment, since the cast throws
        // otherwise; both fragments then read the same model.
        viewModel = (parentFragment as ProfileFragment).viewModel
        return inflater.inflate(R.layout.fragment_profile_insights, container, false)
    }


    private fun loadUserInfo() {
        // Observers are bound to viewLifecycleOwner, so this must run after the view is created,
        // which is why onViewCreated calls it; the setters below rely on requireView.
        viewModel.insightMetrics.observe(viewLifecycleOwner, Observer<Resource<Metrics>> {
            it.data?.let { data ->
                if (data.message == null) (activity as MainActivity).hideOrShowShimmerLayout(true)
                setEducationMetrics(data)
                // Any fractional part of the duration is dropped before it is treated as seconds.
                data.duration?.let { setTimeSpentInApp(it.toDouble().toLong()) }
                data.ranking?.let { setLeaderBoardPosition(it) }
            }
        })

        viewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer<Resource<User>> { resource ->
            resource.data?.let { user ->
                setData(user)
            }
        })
    }

    private fun setTimeSpentInApp(duration: Long) {

        // Example: 3725 s gives hours 1, minutes 62 - 60 = 2, seconds 3725 - 3720 = 5, so
        // "01:02:05".
        val time = String.format(
            "%02d:%02d:%02d",
            TimeUnit.SECONDS.toHours(duration),
            TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(
                TimeUnit.SECONDS.toHours(duration)
            ),
            TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(
                    duration
                )
            )
        )

        // The three parts go into separate number views in hours, minutes, seconds order.
        val splitTime = time.split(":")
        requireView().findViewById<TextView>(R.id.first_progress_number).text = splitTime[0]
        requireView().findViewById<TextView>(R.id.second_progress_number).text = splitTime[1]
        requireView().findViewById<TextView>(R.id.third_progress_number).text = splitTime[2]
    }

    private fun setLeaderBoardPosition(ranking: RankingMetrics) {
        requireView().findViewById<TextView>(R.id.userPosition).text = ranking.position.toString()
        // Example: position 5 of 120 shows "5" and "/120".
        requireView().findViewById<TextView>(R.id.totalUserNumber).text =
            "/" + (ranking.total.toString())
    }

    private fun setEducationMetrics(metrics: Metrics) {
        requireView().findViewById<TextView>(R.id.educations_completed).text =
            getString(R.string.education_completed)

        mutableStringBuilder.clear()
        mutableStringBuilder.append(requireView().findViewById<TextView>(R.id.educations_completed).text)
            .append(" ")
        // Completed count is shown in bold after the label
        val completedStart = mutableStringBuilder.length
        mutableStringBuilder.append(metrics.completed.toString())
        // INCLUSIVE_EXCLUSIVE means text inserted at the span start turns bold and text appended
        // after the number does not.
        mutableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            completedStart,
            mutableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.educations_completed).text = mutableStringBuilder

        requireView().findViewById<TextView>(R.id.watched_educations_value).text =
            metrics.watched.toString()

        // Ratio of completed to watched; if watched is null the result is null and the
        // accomplished text is left unchanged.
        val progressValue = metrics.watched?.toDouble()
            ?.let { watched -> metrics.completed?.div(watched) }

        if (progressValue != null) {
            // Example: completed 3, watched 0 gives infinity and shows "0"; completed 3, watched 4
            // gives 0.75 and shows "75%". With both zero the ratio is NaN, which becomes 0 and
            // shows "0%".
            if (progressValue.isInfinite()) {
                requireView().findViewById<TextView>(R.id.accomplished_value).text = "0"
            } else
                requireView().findViewById<TextView>(R.id.accomplished_value).text =
                    (progressValue * 100).toInt().toString() + "%"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).handleTitleBar(View.INVISIBLE, View.VISIBLE)
        (activity as MainActivity).showOrHideInsightsLayout()
        (activity as MainActivity).hideOrShowShimmerLayout(false)
        loadUserInfo()

        // Passed to Run.after with animateProgress as the action.
        val delay: Long = 500
        Run.after(delay) {
            animateProgress()
        }
    }

    private fun setData(user: User) {
        requireView().findViewById<TextView>(R.id.points_value).text =
            user.collectedPoints.toString()
        // The label is reset first, so a repeated update never adds another number after it.
        requireView().findViewById<TextView>(R.id.user_job).text = getString(R.string.kadrovski_broj)
        mutableStringBuilder.clear()
        mutableStringBuilder.append(requireView().findViewById<TextView>(R.id.user_job).text)
            .append(" ")

        // Without a personnel number the label keeps only its trailing space.
        val personnelNumber = user.personnelNumber
        if (personnelNumber != null) {
            // Personnel number is shown in bold after the job label
            val numberStart = mutableStringBuilder.length
            mutableStringBuilder.append(personnelNumber)
            mutableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                numberStart,
                mutableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        requireView().findViewById<TextView>(R.id.user_job).text = mutableStringBuilder
        mutableStringBuilder.clear()
    }

    private fun animateProgress() {
        setProgressAnimate(requireView().findViewById(R.id.first_progress), 100)
        setProgressAnimate(
            requireView().findViewById(R.id.second_progress),
            100
        )
        setProgressAnimate(requireView().findViewById(R.id.third_progress), 100)
    }

    private fun setProgressAnimate(pb: ProgressBar, progressTo: Int) {
        val animation: ObjectAnimator =
            ObjectAnimator.ofInt(pb, "progress", pb.progress, progressTo)
        // Duration is in milliseconds, with deceleration toward the target.
        animation.duration = 500
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    override fun onDestroy() {
        // Leaves the shared model's scaleImage flag at false when this fragment is destroyed.
        viewModel.scaleImage.postValue(false)
        super.onDestroy()
    }
}
