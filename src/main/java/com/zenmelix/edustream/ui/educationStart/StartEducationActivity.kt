/*
 * Hosts the education screens: it injects its dependencies, shows a shimmer placeholder until the
 * education loads, puts the right fragment in fragment_holder, and runs the back-button
 * navigation. onCreate sets things up in a fixed order. Injection must come before the view model
 * is built from the injected factory, and setContentView must come before any synthetic view such
 * as shimmer_layout is used. Data moves from the launching intent extras into
 * EducationStartViewModel and then back through a LiveData observer, which either shows the
 * content and the reward pop-up or shows the error screen. onPause and onResume share
 * AnalyticsDataHolder.timeWhenEducationStarted and SharedPreferences to measure time spent in the
 * foreground.
 */
package com.zenmelix.edustream.ui.educationStart

import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zenmelix.edustream.AnalyticsDataHolder
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_education_start.*
import java.util.Calendar
import javax.inject.Inject

class StartEducationActivity : BaseActivity(), EventManager {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var sharedPreferences : SharedPreferences
    internal var educationData: Education? = null

    /**
     * Starts as true and is replaced only when the intent carries the "shouldShowRewardPopUp"
     * extra.
     */
    private var shouldShowRewardPopUp = true

    private lateinit var educationStartViewModel: EducationStartViewModel

    private lateinit var educationObserver : Observer<Resource<Education>>

    /**
     * Keeps a reference to the shown dialog, so later observer emissions in the same instance do
     * not open a second one.
     */
    private var popUpDialogFragment : PopUpDialogFragment? =null

    /**
     * When true, the next back press does nothing except reset this flag.
     */
    var isCalledBackFromKeyboard = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)

        educationStartViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(EducationStartViewModel::class.java)

        setContentView(R.layout.activity_education_start)

        shimmer_layout.startShimmerAnimation()

        addDetailsFragment()

        loadApiData()
    }

    /**
     * Checks fragments that may already exist under a tag, for example after the activity is
     * recreated, with the question tag taking priority over the play tag. A restored fragment is
     * put back through setFragment, which adds a back-stack entry. If neither tag is found, the
     * details fragment is added without a back-stack entry, so it becomes the bottom screen that
     * removeFragment returns to.
     */
    private fun addDetailsFragment(){
        if (supportFragmentManager.findFragmentByTag("FRAGMENT_QUESTION_TAG")!= null ){
            val fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_QUESTION_TAG")
            fragment?.let {
                setFragment(it,tagName = "FRAGMENT_QUESTION_TAG")
            }

        }else if (supportFragmentManager.findFragmentByTag("FRAGMENT_EDUCATION_PLAY_TAG")!= null){
            val fragment = supportFragmentManager.findFragmentByTag("FRAGMENT_EDUCATION_PLAY_TAG")
            fragment?.let {
                setFragment(it,tagName = "FRAGMENT_EDUCATION_PLAY_TAG")
            }
        }else{
            val educationDetailsFragment = EducationDetailsFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(com.zenmelix.gat.R.id.fragment_holder, educationDetailsFragment, educationDetailsFragment.javaClass.simpleName)
                .commit()
        }
    }


    /**
     * Acts only in portrait and only when points is non-null, so the same emission in landscape
     * shows no reward.
     */
    private fun showPopUp(education: Education) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val pointsWon = education.points
            if (pointsWon != null) {
                val pointsWonInt = pointsWon.toInt()
                // Shows the reward at most once per activity instance, and only when the launching
                // intent did not turn it off; a recreated screen keeps the dialog it restored. The
                // flag is saved before the dialog opens.
                if (popUpDialogFragment == null && shouldShowRewardPopUp && supportFragmentManager.findFragmentByTag("popUpType") == null) {
                    val editor = sharedPreferences.edit()
                    editor.putBoolean("educationHaveReward", true)
                    // commit writes synchronously, so the flag is stored before the dialog opens.
                    editor.commit()
                    popUpDialogFragment = PopUpDialogFragment.newInstance("winPoints", "", 0,
                        pointsWonInt)
                    popUpDialogFragment?.show(
                        supportFragmentManager,
                        "popUpType"
                    )
                }
            }
        }
    }

    private fun loadApiData() {

        // An extra that is missing leaves the default of true; an extra that is present but not a
        // boolean also reads as true.
        if (intent.hasExtra("shouldShowRewardPopUp")){
            shouldShowRewardPopUp = intent.getBooleanExtra("shouldShowRewardPopUp",true)
        }

        // If no "educationId" extra is passed, the request is made for id 0.
        val educationIdFromMain = intent.getIntExtra("educationId", 0)

        educationStartViewModel.isEducationInProgress = intent.getBooleanExtra("inProgress", false)

        educationStartViewModel.isEducationFinished = intent.getBooleanExtra("finished", false)

        // A null message means success. Even then, data can be null, in which case the content is
        // shown but no pop-up appears. The pop-up is skipped for educations that the launching
        // intent marks as finished.
        educationObserver = Observer {response->
            if (response.message == null){
                shimmer_layout.visibility = View.GONE
                shimmer_layout.stopShimmerAnimation()
                fragment_holder.visibility = View.VISIBLE
                educationData = response.data
                educationData?.let {
                    val notFinished = educationStartViewModel.isEducationFinished == false
                    if (notFinished){
                        showPopUp(it)
                    }
                }
            }else{
                // No network connection or any other failure: show the error screen instead of
                // the content
                shimmer_layout.visibility = View.GONE
                shimmer_layout.stopShimmerAnimation()
                no_connection_error_screen.visibility = View.VISIBLE

                go_home_error_button.setOnClickListener {
                    goBackToPreviousActivity()
                }
            }
        }
        educationStartViewModel.getEducation(educationIdFromMain).observe(this,
            educationObserver)
    }

    /**
     * Only the enter animation is set. Each call pushes an entry named after tagName, so back
     * presses can unwind it.
     */
    fun setFragment(fragment: Fragment, loadAnimation: Boolean = false,
                    tagName : String) {
        val transaction = supportFragmentManager.beginTransaction()
        if (loadAnimation) {
            transaction.setCustomAnimations(
                R.anim.bottom_to_original,
                0,
                0,
                0)
        }
        transaction.replace(com.zenmelix.gat.R.id.fragment_holder, fragment,tagName)
            .addToBackStack(tagName)
            .commit()
    }

    fun setCommentsFragment(){
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_up_fragment,
            0,
            0,
            0)

        transaction.replace(com.zenmelix.gat.R.id.fragment_holder,
            EducationCommentsFragment(),"EducationCommentsFragment")
            .addToBackStack("EducationCommentsFragment")
            .commit()
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so all fragments added through
     * setFragment or setCommentsFragment are removed at once, not only the top one.
     */
    private fun removeFragment() {
            supportFragmentManager.popBackStack(null, POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * The keyboard flag is checked first. A visible rating fragment takes the user out of the
     * screen, and both cases also clear the flag.
     */
    override fun onBackPressed() {
        if (isCalledBackFromKeyboard || goBackIfRatingIsDisplayed()){
            isCalledBackFromKeyboard = false
            return
        }
        goBackToDetailsOrPreviousActivity()
    }

    override fun onPause() {
        calculateDurationBeforeGoingToBackground()
        super.onPause()
    }

    /**
     * Stores only the latest foreground span. For example, resumed at 10,000 ms and paused at
     * 25,000 ms stores 15,000; earlier spans are overwritten, not added.
     */
    private fun calculateDurationBeforeGoingToBackground(){
        val currentCalendar = Calendar.getInstance()
        val currentTimeInMilliseconds =currentCalendar.timeInMillis
        val duration = currentTimeInMilliseconds - AnalyticsDataHolder.timeWhenEducationStarted
        val editor = sharedPreferences.edit()
        editor.putLong("learningEventDuration", duration)
        editor.commit()
    }

    override fun onResume() {
        super.onResume()
        // Resets the start time on every return to the foreground, so the next onPause measures
        // only from here.
        setNewStartingTimeInForeground()
    }

    private fun setNewStartingTimeInForeground(){
        AnalyticsDataHolder.timeWhenEducationStarted = Calendar.getInstance().timeInMillis
    }


    private fun goBackToDetailsOrPreviousActivity() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Reads the value saved by the most recent onPause, or 0 if nothing has been saved
            // yet.
            val durationOfEvent = sharedPreferences.getLong("learningEventDuration",0L)
            logLearningEvent(durationOfEvent)
            removeFragment()
        } else {
            goBackToPreviousActivity()
        }
    }

    /**
     * Ordinary back navigation is used only when the intent has "previousActivity" and the view
     * model does not ask for the main screen; otherwise MainActivity is started and this activity
     * finishes. super.onBackPressed skips this class's override, so the custom back logic does not
     * run again.
     */
    internal fun goBackToPreviousActivity() {
        if (intent.hasExtra("previousActivity")) {
            if (educationStartViewModel.shouldGoToMainActivity) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                super.onBackPressed()
            }
        }else{
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Returns true only when a fragment tagged "RatingFragment" exists and is visible, after
     * starting the exit navigation.
     */
    private fun goBackIfRatingIsDisplayed() : Boolean{
        val ratingFragment = supportFragmentManager.findFragmentByTag("RatingFragment")
        ratingFragment?.let {
            if (it.isVisible){
                goBackToPreviousActivity()
                return true
            }
        }
            return false
    }
}
