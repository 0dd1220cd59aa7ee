/*
 * Plays one video of an educational material full screen and, when it ends, runs a five-second
 * countdown before swapping in a question screen. An activity-scoped EducationStartViewModel
 * supplies the education data, the current video order, the saved stop position and the
 * completed/preview flags. Observers on educationDetails and videoLiveData build the row of
 * per-video progress bars and load the video URI, title and length text. Playback position is
 * written to the view model in onPause and restored in onResume. If the countdown ends while
 * instance state is saved, isFinishedCounter defers navigation to the next onResume; authors whose
 * stored profile is "Educator" also get a skip link and a preview question screen.
 */
package com.zenmelix.edustream.ui.educationStart

import android.app.ActionBar
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieAnimationView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.previewEducation.QuestionPreviewFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class EducationPlayFragment : Fragment() {

    /**
     * Read for the "userId" and "profileT" keys to decide whether the viewer is an educator who
     * authored this material.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Flag use for changing playPause button image
     * Default true
     */
    private var isPlayVisible: Boolean = true

    /**
     * Kept so the skip link can cancel a running countdown before navigating, which stops its
     * onFinish from navigating a second time.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set when navigation to the questions was blocked because state was already saved; onResume
     * consumes it and resets it.
     */
    private var isFinishedCounter: Boolean = false

    /**
     * Replaced by a new layout on every educationDetails emission; the bars from
     * addProgressBarsDepandedOfNumberOfVideos are added to whichever layout is current.
     */
    private var progressBarsParentLayout: LinearLayout? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    private lateinit var videoObserver: Observer<Video>
    /**
     * Scoped to the activity, so stopPosition, videoOrder and the flags are shared with the
     * activity's other fragments and outlive this fragment's view.
     */
    private lateinit var viewModel: EducationStartViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_education_play, container, false)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields exist before any fragment
        // restoration in the superclass.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast when the fragment has no activity, because every later step reads this view
        // model.
        viewModel = activity?.let {
            ViewModelProviders.of(it).get(EducationStartViewModel::class.java)
        } ?: throw Exception("Invalid Activity")

        // Lets the video rotate freely here; setQuestionFragmentDependingOnUserType locks the
        // screen back to portrait when leaving.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        retainInstance = true
        setProgressBarsByNumberOfVideos()

        // Removes the default media controls; playback is driven by the custom play_pause_button
        // instead.
        view.findViewById<VideoView>(R.id.video_player).setMediaController(null)
        setupVideoPlayer()
        handleProgress()
        setOnClickListeners()
        // Reads educationLiveData synchronously, so the skip link only appears if the education is
        // already loaded at this point.
        shouldShowSkip()

    }

    override fun onResume() {
        super.onResume()
        hideNavBar()
        // Resumes from the position saved in onPause, which is 0 on the first run unless the view
        // model holds an earlier value.
        requireView().findViewById<VideoView>(R.id.video_player)
            .seekTo(viewModel.stopPosition)
        requireView().findViewById<VideoView>(R.id.video_player).start()
        // Completes a navigation that the countdown could not perform while state was saved.
        if (isFinishedCounter) {
            requireView().findViewById<ConstraintLayout>(R.id.countdown_layout).visibility = View.GONE
            setQuestionFragmentDependingOnUserType()
            isFinishedCounter = false
        }
    }

    override fun onPause() {
        super.onPause()
        // The position must be read before pause so playback can restart at the same millisecond
        // in onResume.
        viewModel.stopPosition = requireView().findViewById<VideoView>(R.id.video_player).currentPosition
        requireView().findViewById<VideoView>(R.id.video_player).pause()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Moves the same guideline depending on orientation: 0.62 of the height in landscape, 0.75
        // in portrait; any other orientation value leaves it unchanged.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // In landscape
                requireView().findViewById<Guideline>(R.id.percent75).setGuidelinePercent(62.0f/100)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                // In portrait
                requireView().findViewById<Guideline>(R.id.percent75).setGuidelinePercent(75.0f/100)
            }
        }
    }

    /**
     * If user is  educator, author of educational material
     * we should give him an option to skip the video and see the questions
     */
    private fun shouldShowSkip() {
        // A null value skips the whole check, so no skip link is shown.
        val educationResource = viewModel.educationLiveData.value
        educationResource?.let { data ->
            val educationAuthorId = data.data?.authorId
            // Defaults to 0 when no user id is stored; a null authorId never equals it.
            val currentUserId = sharedPreferences.getInt("userId", 0)

            if (educationAuthorId == currentUserId) {
                // Defaults to "Learner", so only an explicitly stored "Educator" profile enables
                // skipping.
                val profileName = sharedPreferences.getString("profileT", "Learner")

                if (profileName == "Educator") {
                    viewModel.isPreviewActive = true
                    requireView().findViewById<TextView>(R.id.skipVideo).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.skipVideo).setOnClickListener {
                        // Cancelling first keeps the countdown's onFinish from also calling
                        // setQuestionFragmentDependingOnUserType.
                        countDownTimer?.cancel()
                        setQuestionFragmentDependingOnUserType()
                    }
                }
            }
        }
    }

    /**
     * Play/pause is only enabled while the video
     * is not marked as completed
     */
    private fun handleProgress() {
        // Without the listener, the performClick in the video observer does nothing, so a
        // completed video is not started by the button.
        if (!viewModel.completed) {
            setPlayPauseClickListener()
        }
    }

    /**
     * Create parent layout for progress bars
     * And set it to view
     */
    private fun createParentProgressBarLayout() {
        progressBarsParentLayout = LinearLayout(requireContext())

        progressBarsParentLayout?.let { layout ->
            layout.layoutParams =
                LinearLayout.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.WRAP_CONTENT
                )
            layout.requestLayout()
            layout.orientation = LinearLayout.HORIZONTAL
            // A generated id is required because ConstraintSet connects views by id.
            layout.id = View.generateViewId()

            // Forces the wrapper to fill its parent, which assumes that parent is a FrameLayout.
            requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).layoutParams =
                FrameLayout.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT
                )

            val constraintSet = ConstraintSet()
            // Inserted at index 0, then bringChildToFront moves it to the end of the child list so
            // it draws above the video.
            requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).addView(
                layout,
                0
            )
            requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).bringChildToFront(
                layout
            )
            requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).requestLayout()
            requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).invalidate()
            // The set is cloned after addView so it already contains the new layout's id before
            // the connections are made.
            constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper))
            // Pins the bar row 10 px below video_part and 20 px in from each side of the wrapper.
            constraintSet.connect(
                layout.id,
                ConstraintSet.TOP,
                requireView().findViewById<TextView>(R.id.video_part).id,
                ConstraintSet.BOTTOM,
                10
            )
            constraintSet.connect(
                layout.id,
                ConstraintSet.RIGHT,
                requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).id,
                ConstraintSet.RIGHT,
                20
            )
            constraintSet.connect(
                layout.id,
                ConstraintSet.LEFT,
                requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper).id,
                ConstraintSet.LEFT,
                20
            )
            constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.education_play_wrapper))
        }

    }

    /**
     * By number of videos in educational material,
     * Add progress bars that represent the number of videos
     */
    private fun addProgressBarsDepandedOfNumberOfVideos(numberOfVideos: Int?) {
        // A null size adds no bars, and a size of 0 gives the empty range 1..0.
        if (numberOfVideos != null) {
            (1..numberOfVideos).forEach { order ->
                val progressBar = LayoutInflater.from(requireContext())
                    .inflate(R.layout.progress_bar_component, null, true) as ProgressBar
                // Every bar gets the same weight of 1 inside the horizontal parent.
                progressBar.layoutParams =
                    LinearLayout.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT,
                        ActionBar.LayoutParams.WRAP_CONTENT,
                        1F
                    )
                // For videoOrder 2 of 3 videos: bar 1 is filled to 100, bar 2 tracks playback
                // through setupProgress, bar 3 stays empty.
                if (viewModel.videoOrder > order) {
                    progressBar.progress = 100
                }
                if (order == viewModel.videoOrder) {
                    setupProgress(progressBar)
                }
                progressBarsParentLayout?.addView(progressBar)
            }
        }
    }

    /**
     * Observer for video that has to be played
     */
    private fun setupVideoPlayer() {
        // Runs for each video emitted: loads its URI, refreshes title and length text, then starts
        // playback through the button.
        videoObserver = Observer { video ->
            val playVideoResource = Uri.parse(video.url)
            requireView().findViewById<VideoView>(R.id.video_player).setVideoURI(
                playVideoResource
            )

            requireView().findViewById<TextView>(R.id.education_title).text =
                viewModel.getEducation()?.title
            // A null duration leaves the previous length text in place.
            video.duration?.let { setContent(it) }
            handleProgress()
            // Forcing true before performClick makes the click start playback and switch to the
            // pause icon, leaving the flag false.
            isPlayVisible = true
            requireView().findViewById<ImageView>(R.id.play_pause_button).performClick()
        }

        // A new video is fetched unless the same one is being replayed at a non-zero order.
        if (!viewModel.playTheSameVideo || viewModel.videoOrder == 0) {
            viewModel.getVideoByOrder()
        }
        // If videoLiveData is null no observer is registered and no video loads.
        viewModel.videoLiveData?.observe(viewLifecycleOwner, videoObserver)
    }

    /**
     * Track the progress of video with every change
     */
    private fun setupProgress(progressBar: ProgressBar) {
        // Only the current video's bar gets this listener, and setting it replaces any earlier
        // prepared listener.
        requireView().findViewById<VideoView>(R.id.video_player).setOnPreparedListener(object :
            MediaPlayer.OnPreparedListener {
            override fun onPrepared(mediaPlayer: MediaPlayer?) {
                // The bar's max becomes the duration in milliseconds, so currentPosition maps
                // straight onto progress.
                progressBar.max = requireView().findViewById<VideoView>(R.id.video_player).duration
                // Polls every 100 ms; using view? instead of requireView lets the loop stop
                // quietly once the fragment's view is gone instead of throwing.
                val handler = Handler()
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        view?.findViewById<VideoView>(R.id.video_player)?.let {
                            progressBar.progress = it.currentPosition
                            handler.postDelayed(this, 100)
                        }
                    }
                }, 0)
                // The loader is hidden only after the media is prepared.
                requireView().findViewById<LottieAnimationView>(R.id.lottie_loader).visibility =
                    View.GONE
            }
        })
    }

    /**
     * Immersive sticky mode: bars stay hidden and reappear only briefly on swipe; called again on
     * each resume and play/pause click.
     */
    private fun hideNavBar() {
        activity?.window?.decorView?.systemUiVisibility = (
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }


    private fun setProgressBarsByNumberOfVideos() {
        // For each emission the part label reads "videoOrder/totalSteps", e.g. "2/5", and the bar
        // row is rebuilt.
        val educationObserver = Observer<Resource<Education>> {
            requireView().findViewById<TextView>(R.id.video_part).text =
                "${viewModel.videoOrder}/${it.data?.totalSteps}"
            createParentProgressBarLayout()
            addProgressBarsDepandedOfNumberOfVideos(it.data?.videos?.size)
        }
        viewModel.educationDetails.observe(viewLifecycleOwner, educationObserver)
    }

    override fun onStop() {
        super.onStop()
        // onResume starts playback again, so the next play/pause click pauses it.
        isPlayVisible = false
    }

    /**
     * Set the content of textView
     */
    private fun setContent(duration: Int) {
        // Worked example: a duration of 125 gives minutes = 2 and seconds = 5, shown as "02:05". The
        // text reads part number, then length.
        val stringBuilder = StringBuilder()
        // Hours are dropped by % 3600: 3725 gives minutes 2 and seconds 5, shown as "02:05".
        val minutes = duration % 3600 / 60
        val seconds = duration % 60
        val length = String.format("%02d:%02d", minutes, seconds)
        val part = viewModel.videoOrder.toString()
        stringBuilder.append(getText(R.string.education_part_text)).append(" ")
            .append(part).append(" ").append(getText(R.string.length)).append(" ").append(length)

        requireView().findViewById<TextView>(R.id.education_length).text = stringBuilder
    }

    private fun setOnClickListeners() {
        // Closing goes through the activity's back handling rather than removing the fragment
        // directly.
        requireView().findViewById<ImageView>(R.id.close_education).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Reaching the end of the video starts the countdown that leads to the question screen.
        requireView().findViewById<VideoView>(R.id.video_player).setOnCompletionListener {
            setupCountdownTimer()
        }

    }

    private fun setPlayPauseClickListener() {
        // Each click fades the button in over 1000 ms, then toggles: isPlayVisible true means this
        // click starts playback, false means it pauses.
        requireView().findViewById<ImageView>(R.id.play_pause_button).setOnClickListener {
            hideNavBar()
            it?.let {
                setFadeInAnimation(it, 1000)
            }
            if (isPlayVisible) {
                requireView().findViewById<VideoView>(R.id.video_player).start()
                requireView().findViewById<ImageView>(R.id.play_pause_button).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.pause_icon
                    )
                )
            } else {
                requireView().findViewById<VideoView>(R.id.video_player).pause()
                requireView().findViewById<ImageView>(R.id.play_pause_button).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.play_icon
                    )
                )
            }
            isPlayVisible = !isPlayVisible
        }
    }

    /**
     * Show countdown and disable play_pause button to prevent from clicking on it
     * After all tick be done we should navigate to next screen
     */
    private fun setupCountdownTimer() {
        // The button is disabled so playback cannot restart while counting down.
        requireView().findViewById<ConstraintLayout>(R.id.countdown_layout).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.play_pause_button).isEnabled = false
        // Five seconds total, ticking once per second.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            val secondsInMilli: Long = 1000

            override fun onFinish() {
                // Skips navigation if the fragment is no longer attached when the timer ends.
                if (isAdded) {
                    requireView().findViewById<ConstraintLayout>(R.id.countdown_layout).visibility =
                        View.GONE
                    setQuestionFragmentDependingOnUserType()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one: 3990 ms left gives 3 + 1 = 4, and the last tick below
                // 1000 ms shows 1.
                val seconds = millisUntilFinished / secondsInMilli + 1
                setCountdownNumbers(seconds.toInt())
                if (seconds.toInt() == 1) {
                    isFinishedCounter = false
                }
            }
        }
        countDownTimer?.start()
    }

    private fun setQuestionFragmentDependingOnUserType() {
        // Questions are shown in portrait, undoing the free rotation set in onViewCreated.
        this.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // QuestionFragment is the default; only the author with an "Educator" profile gets the
        // preview fragment.
        var nextFragment: Fragment = QuestionFragment()

        val educationResource = viewModel.educationLiveData.value
        educationResource?.let { data ->
            val userIdOfCurrentUser = sharedPreferences.getInt("userId", 0)
            if (data.data?.authorId == userIdOfCurrentUser) {
                val profileName = sharedPreferences.getString("profileT", "Learner")
                if (profileName == "Educator") {
                    nextFragment = QuestionPreviewFragment()
                    viewModel.isPreviewActive = true
                }
            }
        }

        // A fragment transaction after state is saved would throw, so the switch waits for
        // onResume via isFinishedCounter; the cast requires the host to be StartEducationActivity.
        if (!isStateSaved)
            (this.activity as StartEducationActivity).setFragment(
                nextFragment,
                false,
                "FRAGMENT_QUESTION_TAG"
            )
        // onResume navigates instead, once the screen is back.
        else isFinishedCounter = true
    }

    /**
     * Based on number shown in the center of screen
     * Every other number is displayed depending on it
     */
    private fun setCountdownNumbers(centerNumber: Int) {
        // Right fields show smaller numbers and left fields larger ones: center 3 shows right 1
        // and 2, left 5 and 4.
        val firstNumberOnTheRight: Int = centerNumber - 2
        val secondNumberOnRight: Int = centerNumber - 1
        val firstNumberOnTheLeft: Int = centerNumber + 2
        val secondNumberOnTheLeft: Int = centerNumber + 1

        setFadeInOnNumbers()
        requireView().findViewById<TextView>(R.id.center_number)?.text = centerNumber.toString()

        requireView().findViewById<TextView>(R.id.right_edge_number)?.let {
            setRightSideCounterField(firstNumberOnTheRight, it)
        }

        requireView().findViewById<TextView>(R.id.right_from_center_number)?.let {
            setRightSideCounterField(secondNumberOnRight, it)
        }

        requireView().findViewById<TextView>(R.id.left_edge_number)?.let {
            setLeftSideCounterField(firstNumberOnTheLeft, it)
        }

        requireView().findViewById<TextView>(R.id.left_from_center_number)?.let {
            setLeftSideCounterField(secondNumberOnTheLeft, it)
        }

    }

    private fun setLeftSideCounterField(value: Int, counterField: TextView) {
        // Values above 5 are blanked, so center 5 leaves both left fields empty.
        if (value <= 5) {
            counterField.text = value.toString()
        } else {
            counterField.text = ""
        }
    }

    private fun setRightSideCounterField(value: Int, counterField: TextView) {
        // Values of 0 or below are blanked, so center 1 leaves both right fields empty.
        if (value > 0) {
            counterField.text = value.toString()
        } else {
            counterField.text = ""
        }
    }

    private fun setFadeInOnNumbers() {
        requireView().findViewById<TextView>(R.id.right_edge_number)?.let {
            setFadeInAnimation(it)
        }
        requireView().findViewById<TextView>(R.id.right_from_center_number)?.let {
            setFadeInAnimation(it)
        }

        requireView().findViewById<TextView>(R.id.center_number)?.let {
            setFadeInAnimation(it)
        }

        requireView().findViewById<TextView>(R.id.left_from_center_number)?.let {
            setFadeInAnimation(it)
        }

        requireView().findViewById<TextView>(R.id.left_edge_number)?.let {
            setFadeInAnimation(it)
        }
    }

    /**
     * A duration of 0, the default, means 500 ms, so an explicit 0 cannot request an instant
     * animation.
     */
    private fun setFadeInAnimation(view: View, duration: Long = 0L) {
        val fadeInAnim: Animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
        if (duration != 0L) {
            fadeInAnim.duration = duration
        } else {
            fadeInAnim.duration = 500
        }
        view.startAnimation(fadeInAnim)
    }

}
