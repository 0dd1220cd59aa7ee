/*
 * Shows a full-screen pop-up that the user cannot cancel. Its image, texts and button layout come
 * from PopUp.getByType, keyed by a type string passed in the arguments. newInstance stores the
 * type, question number, education id and points in a Bundle. onCreateDialog reads them back,
 * builds the translucent dialog, fills it through loadContent and slides it in, and onStart then
 * hides the system bars. Button clicks branch on the same type string, either calling a method on
 * the target fragment captured in onAttach or navigating away, and most of them end in the
 * slide-out of dismissView.
 */
package com.zenmelix.edustream.ui.popup

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.createEducation.AddEditQuestionFragment
import com.zenmelix.edustream.ui.educationStart.EducationDetailsFragment
import com.zenmelix.edustream.ui.educationStart.EventManager
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.home.HomeFragment
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment
import com.zenmelix.edustream.ui.rating.RatingFragment
import com.google.android.material.button.MaterialButton

class PopUpDialogFragment : DialogFragment(), EventManager {
    private var educationId: Int = 1
    private lateinit var callback: Fragment
    private lateinit var screenName: String
    private lateinit var questionNumber: String
    /**
     * Read with Bundle.getInt, which returns 0 when the key holds no Int, so after onCreateDialog
     * this is 0 rather than null when newInstance got no points.
     */
    private var points: Int? = null
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Only pop-ups of these types report the stored learning duration when the left button is
     * clicked.
     */
    private val screensThatEmitEvents = arrayListOf("fail", "wellDone")

    companion object {
        fun newInstance(
            popUpType: String,
            questionNumberValue: String = "",
            educationId: Int = 1,
            points: Int? = null
        ) =
            PopUpDialogFragment().apply {
                // These keys must match the ones read in onCreateDialog. A missing question number
                // stays as an empty string, which loadContent then shows as the subtitle.
                arguments = bundleOf("popUpType" to popUpType,
                    "questionNumber" to questionNumberValue,
                    "educationId" to educationId,
                    "winPoints" to points
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is only set when a target fragment exists. The right-button branches that
        // cast callback need one of the matching fragment type, or the lateinit access or the cast
        // throws.
        if (targetFragment != null) {
            callback = targetFragment!!
        }
    }

    /**
     * The dialog window exists only after onCreateDialog, so the bar flags are applied here rather
     * than earlier.
     */
    override fun onStart() {
        super.onStart()
        hideNavBar()
    }

    /**
     * Passes the duration saved under "learningEventDuration" to logLearningEvent, or 0 when
     * nothing was saved.
     */
    private fun sendLearningEventIfUserStoppedWatchingEducation() {
        if (screensThatEmitEvents.contains(screenName)) {
            val eventDuration = sharedPreferences.getLong("learningEventDuration", 0L)
            logLearningEvent(eventDuration)
        }
    }

    private fun addAnimation(dialog: Dialog, isViewLoading: Boolean) {
        var animation: Animation
        animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_original)
        if (!isViewLoading) {
            animation =
                AnimationUtils.loadAnimation(activity, R.anim.original_to_bottom)
        }
        // The 500 ms duration matches the countdown in dismissView, so the dialog closes just as
        // the slide-out ends.
        animation.duration = 500
        dialog.findViewById<ConstraintLayout>(R.id.congratulation_layout)
            .startAnimation(animation)
    }


    private fun dismissView(dialog: Dialog) {
        addAnimation(dialog, false)
        // Waits the full 500 ms of the slide-out before dismissing, so the animation is not cut
        // off. The host activity must be a BaseActivity for the cast that follows.
        object : CountDownTimer(500, 100) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                dialog.dismiss()

            }
        }.start()
        (activity as BaseActivity).hideNavBar()

    }

    private fun hideNavBar() {
        val decorView: View = dialog!!.window!!.decorView
        // Hide status and navigation bars (immersive sticky).
        val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        decorView.systemUiVisibility = uiOptions
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)
        // With cancel disabled, back presses and outside touches are ignored, so only the button
        // handlers close the dialog.
        this.isCancelable = false
        val view: View = requireActivity().layoutInflater.inflate(R.layout.dialog_education, null)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        screenName = arguments?.get("popUpType") as String
        questionNumber = arguments?.get("questionNumber") as String
        // getInt returns a non-null Int, so the elvis branch is never taken. A missing id reads as
        // 0.
        educationId = arguments?.getInt("educationId") ?: throw NullPointerException()
        points = arguments?.getInt("winPoints")
        makeParentTransparent(dialog, view)
        loadContent(dialog)
        addAnimation(dialog, true) //Set animation on load
        return dialog
    }

    private fun loadContent(dialog: Dialog) {
        val popUp = PopUp(activity)
        // Points are set first, so the content built for them shows their image.
        points?.let { popUp.setPoints(it) }
        // Everything shown below comes from this one PopUp message, chosen by the type string.
        var popUpMessage = popUp.getByType(screenName)
        var subTitle = popUpMessage.subTitle

        dialog.findViewById<ImageView>(R.id.screen_image).setImageDrawable(
            ContextCompat.getDrawable(
                requireActivity(),
                popUpMessage.drawable
            )
        )
        dialog.findViewById<TextView>(R.id.title_text).text = popUpMessage.titleText
        dialog.findViewById<TextView>(R.id.description_text).text = popUpMessage.descriptionText
        addMarginsToTitleField(dialog)
        dialog.findViewById<MaterialButton>(R.id.main_button).visibility =
            popUpMessage.mainButtonVisibility
        dialog.findViewById<Group>(R.id.two_buttons).visibility = popUpMessage.twoButtonVisibility
        dialog.findViewById<TextView>(R.id.subtitle_text).visibility =
            popUpMessage.subTitleVisibility

        if (popUpMessage.mainButtonVisibility == View.VISIBLE) {
            dialog.findViewById<MaterialButton>(R.id.main_button).text =
                popUpMessage.mainButtonText
            setMainButtonAction(dialog, screenName)
        }

        if (popUpMessage.twoButtonVisibility == View.VISIBLE) {
            dialog.findViewById<MaterialButton>(R.id.left_button).text =
                popUpMessage.leftButtonText
            dialog.findViewById<MaterialButton>(R.id.right_button).text =
                popUpMessage.rightButtonText
            setButtonActions(dialog, screenName)
        }
        // An empty subtitle from PopUp is replaced by the question number, for example "" becomes
        // whatever questionNumberValue newInstance received.
        if (popUpMessage.subTitle == "") {
            subTitle = questionNumber
        }

        // For "winPoints" the image from PopUp is swapped for the one matching the points and two
        // extra text fields are shown. Points without a matching image, such as 3, leave the image
        // empty.
        if (screenName == "winPoints") {
            dialog.findViewById<ImageView>(R.id.screen_image).setImageDrawable(points?.let {
                setMercatorPointImage(
                    it
                )
            })
            dialog.findViewById<TextView>(R.id.mercator_description_text).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.mercator_subtitle_text).visibility = View.VISIBLE
            dialog.findViewById<TextView>(R.id.mercator_subtitle_text).text = getText(R.string.need_to_do) // DUMMY
            dialog.findViewById<TextView>(R.id.mercator_description_text).text = getText(R.string.dummy_question_1) // DUMMY
        }
        dialog.findViewById<TextView>(R.id.subtitle_text).text = subTitle
        setupButtonForDelete(dialog, screenName)
    }

    /**
     * Only 1, 2 and 5 have images. Any other value, including the 0 that getInt yields when no
     * points were passed, gives null.
     */
    private fun setMercatorPointImage(points: Int): Drawable? {
        return when (points) {
            1 -> ContextCompat.getDrawable(
                requireContext(),
                R.drawable.mercator1
            )
            2 -> ContextCompat.getDrawable(
                requireContext(),
                R.drawable.mercator2
            )
            5 -> ContextCompat.getDrawable(
                requireContext(),
                R.drawable.mercator5
            )
            else -> null
        }
    }

    private fun addMarginsToTitleField(dialog: Dialog) {
        // Decides by comparing the title already displayed with the bonus-points string, so it
        // must run after the title text is set. The new params carry only the top-to-image
        // constraint, so any other constraints the title had in the layout are dropped.
        if (dialog.findViewById<TextView>(R.id.title_text).text.toString()==getString(R.string.win_bonus_points)) {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            params.topToBottom = dialog.findViewById<ImageView>(R.id.screen_image).id
            params.topMargin = 0
            dialog.findViewById<TextView>(R.id.title_text).layoutParams = params
        }

    }


    private fun setButtonActions(dialog: Dialog, type: String) {
        // The confirmation types treat the left button as cancel and only dismiss. Every other
        // type restarts MainActivity and finishes the current activity, and in that case the
        // pop-up is not animated out. The learning event is sent after either branch.
        dialog.findViewById<MaterialButton>(R.id.left_button).setOnClickListener {
            if (
                type == "delete" ||
                type == "deleteUnpublished" ||
                type == "logOut" ||
                type == "delete_own_education" ||
                type == "delete_by_id_education"
            ) {
                dismissView(dialog)
            } else {
                startActivity(Intent(activity, MainActivity::class.java))
                requireActivity().finish()
            }
            sendLearningEventIfUserStoppedWatchingEducation()
        }
        // The right button confirms: each delete or log-out type calls its action on the target
        // fragment, and any other type pops the back stack. It then dismisses in every case.
        dialog.findViewById<MaterialButton>(R.id.right_button).setOnClickListener {
            when (type) {
                "delete_by_id_education" -> (callback as EducationDetailsFragment).deleteEducationById()
                "delete" -> (callback as AddEditQuestionFragment).deleteQuestion()
                "logOut" -> (callback as ProfileFragment).logOut()
                "deleteUnpublished" -> (callback as HomeFragment).deleteUnpublishedEducation()
                "delete_own_education" -> (callback as EducationDetailsFragment).deleteEducationById()
                else -> requireActivity().supportFragmentManager.popBackStack()
            }
            dismissView(dialog)

        }
    }

    private fun setMainButtonAction(dialog: Dialog, type: String) {

        dialog.findViewById<MaterialButton>(R.id.main_button).setOnClickListener {
            // Only "congrats" opens the rating screen for the stored educationId before
            // dismissing. Other types just dismiss.
            if (type == "congrats") {
                val fragment = RatingFragment.newInstance(educationId)
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(com.zenmelix.gat.R.id.fragment_holder, fragment, fragment.javaClass.simpleName)
                    .commit()

            }
            dismissView(dialog)
        }
    }

    private fun makeParentTransparent(dialog: Dialog, view: View) {
        val dimBackground: Drawable = ColorDrawable(Color.BLACK)
        // An alpha of 130 out of 255 gives black at about 51% opacity behind the content.
        dimBackground.alpha = 130
        (dialog.window ?: throw NullPointerException()).setBackgroundDrawable(dimBackground)
        dialog.window!!.setContentView(view)
        val wmlp = dialog.window!!.attributes
        // The window attributes are edited in place so that the dialog fills the screen and its
        // content is centred.
        wmlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wmlp.height = ViewGroup.LayoutParams.MATCH_PARENT
        wmlp.gravity = Gravity.CENTER
    }

    private fun setupButtonForDelete(dialog: Dialog, type: String) {
        // Only these four delete types get the black buttons with white text. "logOut" keeps the
        // default colours.
        if (type == "delete" || type == "deleteUnpublished" || type == "delete_by_id_education" || type == "delete_own_education") {
            dialog.findViewById<MaterialButton>(R.id.main_button).setTextColor(Color.WHITE)
            dialog.findViewById<MaterialButton>(R.id.main_button).setBackgroundColor(Color.BLACK)
            dialog.findViewById<MaterialButton>(R.id.left_button).setTextColor(Color.WHITE)
            dialog.findViewById<MaterialButton>(R.id.left_button).setBackgroundColor(Color.BLACK)
        }
    }
}
