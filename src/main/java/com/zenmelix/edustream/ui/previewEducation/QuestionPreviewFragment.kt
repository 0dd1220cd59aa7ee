/*
 * Shows the quiz questions for the current video and a row of progress bars, one per video, with
 * the bars up to the current video filled. It also shows an "order/total" label and buttons to go
 * back, go forward or leave. State is kept in an activity-scoped EducationStartViewModel: the
 * buttons change videoOrder and playTheSameVideo and then pop the back stack, so the earlier
 * screen reads the new values. Setup reads the ViewModel, so it must be fetched before any of the
 * setup steps run.
 */
package com.zenmelix.edustream.ui.previewEducation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.createProfile.DividerDecorator
import com.zenmelix.edustream.ui.educationStart.EducationStartViewModel
import com.zenmelix.edustream.ui.main.MainActivity
import com.google.android.material.button.MaterialButton

class QuestionPreviewFragment : Fragment() {

    private lateinit var viewModel: EducationStartViewModel
    private var progressBarsParentLayout: LinearLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_question_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to the activity, so it is the same instance the other fragments
        // in that activity use. This throws if the fragment is not attached.
        viewModel = activity?.run {
            ViewModelProviders.of(this).get(EducationStartViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        displayContent()
        setButtonActions()
        setHomeOrNextButton()
        setProgressBarsByNumberOfVideos()
    }

    private fun setProgressBarsByNumberOfVideos() {

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed. Each emission builds
        // a new bar row from the video count.
        viewModel.educationDetails.observe(viewLifecycleOwner, Observer {

            val numberOfProgressBars = it.data?.videos?.size

            // For example, with videoOrder 2 and five videos this shows "2/5".
            requireView().findViewById<TextView>(R.id.videoPart).text = viewModel.videoOrder.toString() + "/" + numberOfProgressBars.toString()

            createParentProgressBarLayout()
            addProgressBarsDependentOfNumberOfVideos(numberOfProgressBars)
        })
    }

    /**
     * Builds a horizontal LinearLayout and inserts it into the questionsAnswerWrapper
     * ConstraintLayout. It then constrains the row to sit below the videoPart label, with 40 px
     * side margins to the wrapper.
     */
    private fun createParentProgressBarLayout() {

        progressBarsParentLayout = LinearLayout(context)

        progressBarsParentLayout?.let {

            it.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )


            it.requestLayout()
            it.orientation = LinearLayout.HORIZONTAL
            // ConstraintSet links views by id, so the new row needs a unique id before connect can
            // target it.
            it.id = View.generateViewId()


            // Replaces the wrapper's own layout params with FrameLayout params that match the
            // parent in both directions.
            requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

            val cs = ConstraintSet()

            requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).addView(
                it,
                0
            )

            requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).bringChildToFront(
                it
            )

            requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).requestLayout()
            requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).invalidate()

            // The clone must come after addView so that the set includes the new child. The
            // constraints only take effect once applyTo runs at the end.
            cs.clone(requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper))

            // ConstraintSet margins are in pixels, so this gap of 10 and the 40 below do not scale
            // with screen density.
            cs.connect(
                it.id,
                ConstraintSet.TOP,
                requireView().findViewById<TextView>(R.id.videoPart).id,
                ConstraintSet.BOTTOM,
                10
            )

            cs.connect(
                it.id,
                ConstraintSet.RIGHT,
                requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).id,
                ConstraintSet.RIGHT,
                40
            )

            cs.connect(
                it.id,
                ConstraintSet.LEFT,
                requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper).id,
                ConstraintSet.LEFT,
                40
            )

            cs.applyTo(requireView().findViewById<ConstraintLayout>(R.id.questionsAnswerWrapper))
        }
    }

    /**
     * A null count adds nothing, and a count of 0 gives an empty range. Bars numbered up to
     * videoOrder are set to full. For example, with videoOrder 2 of 4, bars 1 and 2 show 100 and
     * bars 3 and 4 keep the layout's default progress.
     */
    private fun addProgressBarsDependentOfNumberOfVideos(numberOfVideos: Int?) {

        numberOfVideos?.let {

            for (i in 1..it) {

                // With a null root the attach flag is ignored and the inflated view itself is
                // returned. The cast expects the layout's root to be a ProgressBar.
                val progressBar = LayoutInflater.from(context)
                    .inflate(R.layout.progress_bar_component, null, true)
                        as ProgressBar

                // Every bar has weight 1, so the bars share the row's width equally.
                progressBar.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )

                if (viewModel.videoOrder >= i){
                    progressBar.progress = 100
                }

                progressBarsParentLayout?.addView(progressBar)
            }
        }
    }

    private fun setHomeOrNextButton() {

        // Reads the current value once without observing it. If there is no data yet, no click
        // listener is set and the label is not changed.
        val numberOfVideos = viewModel.educationLiveData.value?.data?.videos?.size

        numberOfVideos?.let {
            requireView().findViewById<MaterialButton>(R.id.goToNextVideo)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // it is the video count captured when this method ran. For example, with
                        // three videos, order 1 or 2 moves ahead, and order 3 opens MainActivity
                        // and finishes this activity.
                        if (it != viewModel.videoOrder) {
                            viewModel.videoOrder++
                            viewModel.playTheSameVideo = false
                            requireActivity().supportFragmentManager.popBackStack()
                        } else {
                            startActivity(Intent(requireActivity(), MainActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                })

            // On the last video the forward button reads Home, which matches the branch that goes
            // to MainActivity.
            if (it == viewModel.videoOrder) {
                requireView().findViewById<MaterialButton>(R.id.goToNextVideo).text =
                    getString(R.string.home)
            }
        }
    }

    private fun setButtonActions() {
        requireView().findViewById<MaterialButton>(R.id.goToPreviousVideo)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {

                    viewModel.playTheSameVideo = false

                    // videoOrder never drops below 1. On the first video the click still pops the
                    // back stack, but the order stays at 1.
                    if (viewModel.videoOrder != 1) {
                        viewModel.videoOrder--
                    }

                    requireActivity().supportFragmentManager.popBackStack()
                }
            })

        requireView().findViewById<ImageView>(R.id.closeQuestionPreview)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Closing uses the activity's normal back handling, so videoOrder and
                    // playTheSameVideo are left unchanged.
                    requireActivity().onBackPressed()
                }
            })


    }

    private fun displayContent() {

        // Reads the current video's questions once. If there are none yet, the list gets no
        // adapter and stays empty.
        val currentQuestions = viewModel.videoLiveData?.value?.questions


        currentQuestions?.let {
            requireView().findViewById<RecyclerView>(R.id.previewRecyclerView).adapter =
                QuestionPreviewAdapter(
                    it
                )

            requireView().findViewById<RecyclerView>(R.id.previewRecyclerView).layoutManager =
                LinearLayoutManager(
                    activity,
                    RecyclerView.VERTICAL,
                    false
                )

            requireView().findViewById<RecyclerView>(R.id.previewRecyclerView).addItemDecoration(
                DividerDecorator(requireView().findViewById<RecyclerView>(R.id.previewRecyclerView).context)
            )
        }
    }
}
