/*
 * Runs a record-a-video screen: the camera preview is opened by a one-second polling timer, a tap
 * on the start button runs a five-second countdown, and when it ends the fragment starts a seconds
 * clock and records into a File supplied by the activity-scoped CreateEducationViewModel. A second
 * tap stops the video, inserts the view model's content values into the media store, sets
 * clickData and navigates back. hasRecordingStarted decides which path a tap takes, and
 * timerOfRecordingThread and countDownTimer are kept in fields so the teardown callbacks can stop
 * them. The view model is assigned in onViewCreated before any listener that reads it is
 * installed.
 */
package com.zenmelix.edustream.ui.createEducation

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.microsoft.appcenter.utils.HandlerUtils
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing

import dagger.android.support.AndroidSupportInjection

import java.io.File
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

class CameraRecordEducationFragment : Fragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    @Inject
    internal lateinit var sharedPreferences: SharedPreferences
    private lateinit var createEducationViewModel: CreateEducationViewModel
    /**
     * False means the next tap on the start button runs the countdown; it is flipped after every
     * tap, so taps alternate between start and stop.
     */
    internal var hasRecordingStarted = false
    /**
     * Starts as an unstarted Thread, so interrupting it before any recording has no effect.
     */
    private var timerOfRecordingThread: Thread = Thread()
    /**
     * Stays null until the first start tap; it is kept so teardown can cancel a countdown that is
     * still running.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_camera_record_education, container, false)
    }

    override fun onAttach(context: Context) {
        // The fields are injected before super.onAttach, so they are set before onViewCreated
        // runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as CreateEducationActivity).setContainerAsMatchParent()
        // The view model is scoped to the activity, so videosByEducation and clickData are shared
        // with the host rather than owned by this fragment.
        activity?.let {
            createEducationViewModel =
                    ViewModelProviders.of(it).get(CreateEducationViewModel::class.java)
        }?: throw Exception("Invalid Activity")
        // With two videos already in the list, the label shows 3.
        val nextVideoNumber = createEducationViewModel.videosByEducation.size + 1
        val videoNumber: TextView = requireView().findViewById(R.id.education_title_number)
        videoNumber.text = nextVideoNumber.toString()
        // The camera starts opening before the listeners are installed.
        setupCameraOpened()
        setStartStopOnClickListener()
        addShiftCameraListener()
    }

    private fun addShiftCameraListener() {
        val shiftCameraImageView: ImageView =
            requireView().findViewById(R.id.shift_camera_preview)
        shiftCameraImageView.setOnClickListener {
            // Any facing other than BACK switches to BACK, and BACK switches to FRONT.
            if (requireView().findViewById<CameraView>(R.id.camera).facing == Facing.BACK) {
                requireView().findViewById<CameraView>(R.id.camera).facing = Facing.FRONT
            } else {
                requireView().findViewById<CameraView>(R.id.camera).facing = Facing.BACK
            }
        }
    }

    private fun setupCameraOpened() {

        // The timer runs the task on its own background thread, first with no delay and then every
        // 1000 ms.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // The timer cancels itself once the view is gone or the camera reports it is open;
                // until then it calls open again each second.
                if (view?.findViewById<CameraView>(R.id.camera) != null){
                    if (!requireView().findViewById<CameraView>(R.id.camera).isOpened) {
                        requireView().findViewById<CameraView>(R.id.camera).open()
                    }else{
                        timer.cancel()
                    }
                }else{
                    timer.cancel()
                }

            }
        }, 0, 1000)
    }

    override fun onPause() {
        super.onPause()
        // Every pause resets the preview to the front camera.
        requireView().findViewById<CameraView>(R.id.camera).facing = Facing.FRONT
    }

    private fun setStartStopOnClickListener() {
        requireView().findViewById<ImageView>(R.id.start_stop_recording).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(view: View?) {
                // The switch-camera icon is hidden on the first tap and is never shown again here.
                requireView().findViewById<ImageView>(R.id.shift_camera_preview).visibility =
                        View.GONE
                if (!hasRecordingStarted) {
                    // The recording itself does not start here but in the countdown's onFinish,
                    // about five seconds later.
                    setupCountdownTimer()
                    requireView().findViewById<ImageView>(R.id.start_stop_recording)
                            .setImageDrawable(resources.getDrawable(R.drawable.stop_icon))

                } else {
                    requireView().findViewById<ImageView>(R.id.start_stop_recording)
                            .setImageDrawable(resources.getDrawable(R.drawable.start_recording))
                    // The interrupt ends the seconds clock's loop before the camera stops the
                    // video.
                    timerOfRecordingThread.interrupt()
                    requireView().findViewById<CameraView>(R.id.camera).stopVideo()
                    // On stop, the view model's content values are inserted into the external
                    // video store where the host allows it. The clicked view is then passed on
                    // through clickData before going back.
                    createEducationViewModel.getContentValues()?.observe(viewLifecycleOwner,
                            Observer { contentValues ->
                                activity?.let {
                                    try {
                                        // An IllegalArgumentException from the insert is caught
                                        // and ignored, so clickData is still set and navigation
                                        // still happens.
                                        it.contentResolver?.insert(
                                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                                    } catch (e: IllegalArgumentException) {
                                    }
                                }
                                // Here view is the clicked start/stop icon passed to onClick, not
                                // the fragment's root view.
                                createEducationViewModel.clickData.value = view
                                (activity as CreateEducationActivity).onBackPressed()
                            })
                }
                // The flip happens after both branches, so a second tap takes the stop path even
                // while the countdown is still running.
                hasRecordingStarted = !hasRecordingStarted


            }
        })
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            this@CameraRecordEducationFragment.requireActivity().onBackPressed()
        }
    }

    internal fun setupCountdownTimer() {
        requireView().findViewById<ConstraintLayout>(R.id.countdown_layout).visibility = View.VISIBLE
        // The countdown lasts 5000 ms in total and ticks every 1000 ms.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            // milliseconds in one second
            val secondsInMilli: Long = 1000

            override fun onTick(millisUntilFinished: Long) {
                // With about 4990 ms left, 4990 / 1000 + 1 gives 5; with about 990 ms left it
                // gives 1, so the centre shows 5 down to 1.
                val number = millisUntilFinished / secondsInMilli + 1
                setCountdownNumbers(number.toInt())

            }

            override fun onFinish() {
                // If the fragment is no longer added when the five seconds end, nothing is shown
                // or recorded.
                if (isAdded) {
                    requireView().findViewById<ConstraintLayout>(R.id.countdown_layout).visibility =
                            View.GONE
                    requireView().findViewById<ImageView>(R.id.start_stop_recording).visibility =
                            View.VISIBLE
                    // The seconds clock starts before the output File arrives; takeVideo runs only
                    // when the LiveData returned by setVideoRecordedDirectory emits.
                    startRecordingTimer()
                    // If there is no app-specific Movies directory, the clock still runs but no
                    // video is started.
                    activity?.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath?.let { directory ->
                        createEducationViewModel.setVideoRecordedDirectory(directory)
                                .observe(this@CameraRecordEducationFragment, Observer<File> {
                                    requireView().findViewById<CameraView>(R.id.camera).takeVideo(it)

                                })
                    }

                }

            }


        }.start()
    }

    internal fun startRecordingTimer() {
        // time is captured by the closure and only read or changed inside the UI-thread block.
        var time = 0

        timerOfRecordingThread = object : Thread() {
            override fun run() {
                try {
                    while (!this.isInterrupted) {
                        // An interrupt during the sleep throws InterruptedException, which ends
                        // the loop through the empty catch.
                        Thread.sleep(1000)

                        HandlerUtils.runOnUiThread {
                            time += 1

                            createEducationViewModel.videoDuration = time
                            // For time 75, minutes is 1 and seconds is 15, giving "01:15"; the %
                            // 3600 drops whole hours, so 3675 also shows "01:15".
                            val minutes = (time % 3600) / 60
                            val seconds = time % 60
                            val timeString = String.format("%02d:%02d", minutes, seconds)
                            val educationLengthProgressNumber = requireView().findViewById<TextView>(R.id.education_length_progress_number)
                            if (educationLengthProgressNumber!=null) {
                                educationLengthProgressNumber.text = timeString
                                createEducationViewModel.videoDuration = time
                            }
                        }

                    }
                } catch (e: InterruptedException) {
                }

            }
        }
        timerOfRecordingThread.start()
    }

    override fun onDestroyView() {
        // The camera is closed while the fragment's view still exists.
        view?.findViewById<CameraView>(R.id.camera)?.close()
        view?.findViewById<CameraView>(R.id.camera)?.destroy()
        super.onDestroyView()
        // The thread and the countdown are stopped after the camera is released and the view is
        // torn down.
        timerOfRecordingThread.interrupt()
        countDownTimer?.cancel()
    }

    override fun onDetach() {
        // After onDestroyView the view is null, so the safe calls skip the camera; repeating the
        // interrupt and the cancel has no further effect.
        view?.findViewById<CameraView>(R.id.camera)?.close()
        view?.findViewById<CameraView>(R.id.camera)?.destroy()
        super.onDetach()
        timerOfRecordingThread.interrupt()
        countDownTimer?.cancel()
    }

    /**
     * For centre 3, the right fields show 1 and 2 and the left fields show 4 and 5; for centre 5,
     * the left fields would be 6 and 7 and are blanked, while for centre 1 the right values -1 and
     * 0 are blanked.
     */
    internal fun setCountdownNumbers(centerNumber: Int) {
        val rightEdgeNumber = centerNumber - 2
        val rightFromCenterNumber = centerNumber - 1
        val leftEdgeNumber = centerNumber + 2
        val leftFromCenterNumber = centerNumber + 1
        setFadeInOnNumbers()
        val centerNumberText = requireView().findViewById<TextView>(R.id.center_number)
        centerNumberText.text = centerNumber.toString()
        // Each side field is null-checked, so a layout can leave any of the four out.
        if (requireView().findViewById<TextView>(R.id.right_edge_number) != null) {
            val rightNumberText = requireView().findViewById<TextView>(R.id.right_edge_number)
            setRightSideCounterField(rightEdgeNumber, rightNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.right_from_center_number) != null) {
            val rightMiddleNumberText = requireView().findViewById<TextView>(R.id.right_from_center_number)
            setRightSideCounterField(rightFromCenterNumber, rightMiddleNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.left_edge_number) != null) {
            val leftNumberText = requireView().findViewById<TextView>(R.id.left_edge_number)
            setLeftSideCounterField(leftEdgeNumber, leftNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.left_from_center_number) != null) {
            val leftMiddleNumberText = requireView().findViewById<TextView>(R.id.left_from_center_number)
            setLeftSideCounterField(leftFromCenterNumber, leftMiddleNumberText)
        }
    }

    private fun setLeftSideCounterField(number: Int, view: TextView) {
        // The left fields show only values up to 5, the countdown's highest number.
        if (number <= 5) {
            view.text = number.toString()
        } else {
            view.text = ""
        }
    }


    private fun setRightSideCounterField(number: Int, view: TextView) {
        // The right fields show only positive values.
        if (number > 0) {
            view.text = number.toString()
        } else {
            view.text = ""
        }
    }

    /**
     * All five number fields fade in again on each tick.
     */
    private fun setFadeInOnNumbers() {
        if (requireView().findViewById<TextView>(R.id.right_edge_number) != null) {
            val rightNumberText = requireView().findViewById<TextView>(R.id.right_edge_number)
            setFadeInAnimation(rightNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.right_from_center_number) != null) {
            val rightMiddleNumberText = requireView().findViewById<TextView>(R.id.right_from_center_number)
            setFadeInAnimation(rightMiddleNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.center_number) != null) {
            val centerNumberText = requireView().findViewById<TextView>(R.id.center_number)
            setFadeInAnimation(centerNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.left_from_center_number) != null) {
            val leftMiddleNumberText = requireView().findViewById<TextView>(R.id.left_from_center_number)
            setFadeInAnimation(leftMiddleNumberText)
        }
        if (requireView().findViewById<TextView>(R.id.left_edge_number) != null) {
            val leftNumberText = requireView().findViewById<TextView>(R.id.left_edge_number)
            setFadeInAnimation(leftNumberText)
        }

    }

    private fun setFadeInAnimation(view: View, duration: Long = 0) {
        val fadeIn: Animation = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in)
        // A duration of 0 stands for the 500 ms default, and every call here omits the argument,
        // so each fade lasts 500 ms.
        if (duration == 0L) {
            fadeIn.duration = 500
        } else {
            fadeIn.duration = duration
        }
        view.startAnimation(fadeIn)
    }

}
