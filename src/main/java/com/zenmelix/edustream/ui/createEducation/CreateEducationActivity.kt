/*
 * Runs the screen for creating or editing an education. On start it either takes an existing
 * education id from the launching intent (edit mode) or asks the view model to create a new
 * education with the default title and description. It then shows CreateEducationFragment in the
 * container. The view model holds the shared state: token, educationId, edit flags and current
 * question. The LiveData observers fill these in as results arrive. Fragments call the public
 * methods to toggle the overlay, fade the instruction banner, resize the container, reload data
 * and save questions with their answers.
 */
package com.zenmelix.edustream.ui.createEducation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Action
import com.zenmelix.edustream.data.apiModel.CreateEducationResponse
import com.zenmelix.edustream.data.apiModel.Question
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.rating.Run

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlin.math.roundToInt

class CreateEducationActivity : BaseActivity() {

    /**
     * A response with no message counts as success: the stored access token and the new
     * education's id go into the view model, and the id is null if the response carries no data.
     * Any non-null message shows the error screen instead.
     */
    private val createEducationObserver = Observer<Resource<CreateEducationResponse>> {
        if (it.message == null) {
            createEducationViewModel.token = sharedPreferences.getString("accessToken", "") as String
            createEducationViewModel.educationId = it.data?.id
        } else {
            showErrorScreen()
        }
    }

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    private lateinit var createEducationViewModel: CreateEducationViewModel

    /**
     * Only a true result hides the instruction banner; false leaves it unchanged.
     */
    private val hideInstructionsObserver = Observer<Boolean> {
        if (it) {
            val infoLayout = findViewById<RelativeLayout>(R.id.instructions_wrapper)
            infoLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_create_education)

        createEducationViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(CreateEducationViewModel::class.java)

        // A missing extra or an id of 0 means a new education is created. Any other id enters edit
        // mode and marks the education as an existing unpublished one.
        if (intent.getIntExtra("educationId", 0) != 0) {
            createEducationViewModel.educationId = intent.getIntExtra("educationId", -1)
            createEducationViewModel.editModeActive = true
            createEducationViewModel.alreadyExistUnpublishedEducation = true
        } else {
            // Runs after the view model is obtained above, since createEducation writes its token
            // and observes its result.
            createEducation()
        }

        setFragment(CreateEducationFragment())

        findViewById<View?>(R.id.back_arrow_larger_view).setOnClickListener {
            // Collapses the container to zero height before back handling; onBackPressed zeroes it
            // again in every branch.
            findViewById<FrameLayout>(R.id.container).layoutParams.height = 0
            onBackPressed()
        }

        findViewById<Button>(R.id.go_home_error_button).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        animateVideoInfo()
    }

    fun hideOverlay() {
        findViewById<View?>(R.id.back_arrow_larger_view).visibility =
            View.GONE
        findViewById<ImageView>(R.id.back_arrow).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.instructions_wrapper).visibility = View.GONE
    }

    fun showBackButton() {
        findViewById<View?>(R.id.back_arrow_larger_view).visibility =
            View.VISIBLE
        findViewById<ImageView>(R.id.back_arrow).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.instructions_wrapper).visibility = View.GONE
    }

    /**
     * Switches the banner to the swipe icon and drag-and-drop message and fades it out over 3000
     * ms. The block passed to Run.after with the same 3000 then sets the banner to GONE.
     */
    fun animateInfo() {
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeOut.duration = 3000
        findViewById<ImageView>(R.id.instruction_image).setImageDrawable(
            ContextCompat.getDrawable(
                this@CreateEducationActivity,
                R.drawable.swipe_icon
            )
        )
        findViewById<TextView>(R.id.instruction_message).text =
            getText(R.string.you_can_drag_and_drop_videos_to_change_order)
        findViewById<RelativeLayout>(R.id.instructions_wrapper).startAnimation(fadeOut)
        Run.after(3000) {
            findViewById<RelativeLayout>(R.id.instructions_wrapper).visibility = View.GONE
        }
    }

    /**
     * Stops the banner's running fade animation.
     */
    fun cancelAnimationWhenLeavingFragment() {
        findViewById<RelativeLayout>(R.id.instructions_wrapper).clearAnimation()
    }

    /**
     * Same fade as animateInfo but with the multimedia icon and validation message; onCreate calls
     * it once at start.
     */
    private fun animateVideoInfo() {
        val fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        fadeOut.duration = 3000
        findViewById<ImageView>(R.id.instruction_image).setImageDrawable(
            ContextCompat.getDrawable(
                this@CreateEducationActivity,
                R.drawable.multimedia_icon
            )
        )
        findViewById<TextView>(R.id.instruction_message).text =
            getText(R.string.create_education_validation_message)
        findViewById<RelativeLayout>(R.id.instructions_wrapper).startAnimation(fadeOut)
        Run.after(3000) {
            findViewById<RelativeLayout>(R.id.instructions_wrapper).visibility = View.GONE
        }
    }

    /**
     * Restores full height after the back handlers set the container height to 0.
     */
    fun setContainerAsMatchParent() {
        val container = findViewById<FrameLayout>(R.id.container)
        container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun hideInstructions() {
        createEducationViewModel.hideInstructions().observe(this, hideInstructionsObserver)
    }

    /**
     * The token is stored in the view model before the create request is made and observed.
     */
    private fun createEducation() {
        createEducationViewModel.token = sharedPreferences.getString("accessToken", "") as String
        createEducationViewModel.createEducation(
            this.getString(R.string.default_title),
            this.getString(R.string.default_description)
        ).observe(this, createEducationObserver)
    }

    fun showErrorScreen() {
        this.findViewById<TextView>(R.id.error_description).text = getString(R.string.error_occured)
        this.findViewById<TextView>(R.id.error_title).visibility = View.INVISIBLE
        this.findViewById<ImageView>(R.id.error_image)
            .setImageDrawable(ContextCompat.getDrawable(this, R.drawable.common_error))
        this.findViewById<View>(R.id.no_connection_error_occured_screen).visibility = View.VISIBLE
    }

    /**
     * The fragment's simple class name is both its tag and its back-stack name. onBackPressed
     * finds "CreateEducationFragment" and "EducationPublishedFragment" by these tags, so renaming
     * those classes changes back behaviour.
     */
    fun setFragment(fragment: Fragment) {
        this.supportFragmentManager
            .beginTransaction()
            .replace(com.zenmelix.gat.R.id.container, fragment, fragment::class.java.simpleName)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
    }

    // Hides the keyboard when touching outside the focused text field
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        // Runs on every dispatched touch event, before the keyboard check.
        hideNavBar()

        // Only ACTION_DOWN is checked, and the raw screen coordinates are rounded (120.6 becomes
        // 121) before the bounds test. The event is always passed on to super afterwards. The
        // non-null assertion throws if the event is null.
        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.roundToInt(), event.rawY.roundToInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onBackPressed() {

        // If the published fragment or the create fragment is visible, back opens MainActivity and
        // finishes this activity. Otherwise the stack is popped only when it holds more than one
        // entry, so the first fragment is never removed.
        val educationPublishedFragment = supportFragmentManager.findFragmentByTag("EducationPublishedFragment")
        val navigateToHomeScreen = if (educationPublishedFragment != null && educationPublishedFragment.isVisible) {
            true
        } else {

            val createEducationFragment = supportFragmentManager.findFragmentByTag("CreateEducationFragment")
            createEducationFragment != null && createEducationFragment.isVisible
        }

        if (navigateToHomeScreen) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            if (supportFragmentManager.backStackEntryCount > 1) {
                super.onBackPressed()
            }
        }
        findViewById<FrameLayout>(R.id.container).layoutParams.height = 0

    }

    /**
     * Reloads only when the most recently added fragment is a CreateEducationFragment; otherwise
     * it does nothing. last() throws if no fragments are attached.
     */
    fun reloadData() {
        (supportFragmentManager.fragments.last() as? CreateEducationFragment)?.reloadData()
    }

    /**
     * Saves the question at the given position. When the saved question arrives, the list is
     * reloaded only if the view model's current question has action ADD. Then answers are created
     * from the submitted question together with the saved one. A result with null data does
     * nothing.
     */
    fun sendQuestionWithAnswers(question: Question, position: Int) {
        createEducationViewModel.createQuestion(question, position).observe(
            this,
            Observer {

                it.data?.let { savedQuestion ->
                    if (createEducationViewModel.question?.action == Action.ADD) {
                        reloadData()
                    }
                    createEducationViewModel.createAnswersForCreatedQuestion(question, savedQuestion)
                }
            }
        )
    }
}
