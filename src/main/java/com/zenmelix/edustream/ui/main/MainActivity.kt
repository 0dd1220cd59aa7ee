/*
 * Hosts the app's main screen: a bottom navigation bar swaps fragments into one container, and a
 * shared title bar is kept in step with the current tab and with the profile type, which is either
 * "Educator" or something else treated as learner. The profile type lives in three places that
 * must agree: the view model, the "profileT" preference and the `switcher` int. Admins can tap the
 * profile circles to toggle the type, and `switchProfileType` then rebuilds whichever screen
 * `currentScreen` names. Shimmer placeholders cover the container while educations load, and
 * `educationsObserver` removes them once a result arrives. `onCreate` injects dependencies, builds
 * the view model and only then runs the setup steps that read it.
 */
package com.zenmelix.edustream.ui.main

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.zenmelix.edustream.AnalyticsDataHolder
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.educationStart.CollectedRewardDialogFragment
import com.zenmelix.edustream.ui.main.education.EducationFragmentEducator
import com.zenmelix.edustream.ui.main.education.EducationFragmentLearner
import com.zenmelix.edustream.ui.main.home.HomeFragment
import com.zenmelix.edustream.ui.main.notifications.NotificationFragment
import com.zenmelix.edustream.ui.main.settings.SettingsFragment
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import com.zenmelix.edustream.ui.tutorial.TutorialActivity
import com.zenmelix.edustream.utils.TokenInterceptor
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.android.AndroidInjection
import javax.inject.Inject

class MainActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var tokenInterceptor: TokenInterceptor

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Holds 1 when the profile type is "Educator" and 0 otherwise. It is set by `setProfileType`
     * and by the two `switchChanges*` methods. The screen builders read it to pick the opposite
     * type when toggling, so it must stay in step with the view model.
     */
    private var switcher: Int = 0

    private lateinit var viewModel: MainViewModel

    /**
     * Filled once by `addSchimmerLayouts`. `chooseCurrentShimmerLayoutToShow` walks this list, so
     * it does nothing while the list is still empty.
     */
    private val shimmerLayouts = ArrayList<View>()
    /**
     * The learner and educator education fragments are created once and reused on every tab
     * change. The home and profile fragments below are vars because `switchProfileType` replaces
     * them with fresh instances.
     */
    private val learnerFragment = EducationFragmentLearner()
    private val educatorFragment = EducationFragmentEducator()
    private var homeFragment = HomeFragment()
    private var profileFragment = ProfileFragment()
    /**
     * Starts as HOME to match `loadHomeContent` in `onCreate`. `switchProfileType` branches on
     * this value, so each screen setter must update it.
     */
    private var currentScreen = Screens.HOME

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate` so the lateinit fields are set before any later
        // step reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_education)

        // Without a network the error screen is shown with its go-home button hidden. Setup still
        // continues below.
        if (!isNetworkAvailable()) {
            this.findViewById<View>(R.id.no_connection_error_screen).visibility = View.VISIBLE
            this.findViewById<View>(R.id.no_connection_error_screen)
                    .findViewById<Button>(R.id.go_home_error_button).visibility = View.GONE
        }

        // The view model must exist before `setProfileType`, `reloadData` and the other steps that
        // read it.
        viewModel = ViewModelProviders.of(
            this, viewModelFactory
        ).get(MainViewModel::class.java)

        // The reward popup needs both this extra to be true and the "educationHaveReward"
        // preference to be set, which `showCollectedRewardPopUp` checks.
        if (intent.extras != null) {
            if (intent.extras!!.getBoolean("ThankYouRatingScreen")) {
                showCollectedRewardPopUp()
            }
        }

        addSchimmerLayouts()
        setProfileType()
        // When the key is missing the default "" is returned, so the interceptor receives an empty
        // token instead of null.
        val token = sharedPreferences.getString("accessToken", "") as String
        tokenInterceptor.setToken(token)

        setOnClickListenerAddNew()

        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnNavigationItemSelectedListener(
            onNavigationItemSelectedListener
        )
        // This order matters: `setSwitchContent` picks icons from the profile type set above, and
        // `reloadData` starts the fetch before home is shown. `handleIntent` runs after the
        // navigation listener is registered, so its tab selection goes through that listener.
        setSwitchContent()
        reloadData()
        loadHomeContent()
        handleIntent()
        setBackButtonClick()
        setLogOut()
        setAnalyticsData()
        findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmerAnimation()
    }

    /**
     * Collects the six placeholder layouts that `chooseCurrentShimmerLayoutToShow` switches
     * between.
     */
    private fun addSchimmerLayouts() {
        shimmerLayouts.add(findViewById(R.id.learner_educations_shimmer_layout))
        shimmerLayouts.add(findViewById(R.id.educator_educations_shimmer_layout))
        shimmerLayouts.add(findViewById(R.id.home_shimmer_layout))
        shimmerLayouts.add(findViewById(R.id.notifications_shimmer_layout))
        shimmerLayouts.add(findViewById(R.id.profile_shimmer_layout))
        shimmerLayouts.add(findViewById(R.id.insights_shimmer_layout))
    }

    /**
     * The dialog shows only when the preference flag is set. Removing the extra and clearing the
     * flag with a synchronous commit makes the reward appear once, not on every later check.
     */
    private fun showCollectedRewardPopUp() {
        if (sharedPreferences.getBoolean("educationHaveReward",false)){
        val rewardDialog = CollectedRewardDialogFragment()
        rewardDialog.show(supportFragmentManager, "popUpType")
            intent.removeExtra("ThankYouRatingScreen")

            val editor = sharedPreferences.edit()
            editor.putBoolean("educationHaveReward", false)
            editor.commit()
        }
    }

    /**
     * Missing keys fall back to 0 for both ids.
     */
    private fun setAnalyticsData() {
        AnalyticsDataHolder.userId = sharedPreferences.getInt("userId", 0)
        AnalyticsDataHolder.companyId = sharedPreferences.getInt("companyId", 0)
    }

    /**
     * A null message counts as a finished load: the shimmer stops and hides, and the container
     * appears. Any non-null message matches no branch, so the placeholder keeps running and the
     * container stays hidden.
     */
    private val educationsObserver = object : Observer<Resource<Educations>> {
        override fun onChanged(resource: Resource<Educations>) {
            when (resource.message) {
                null -> {
                    this@MainActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmerAnimation()
                    this@MainActivity.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                            View.INVISIBLE
                    this@MainActivity.findViewById<FrameLayout>(R.id.container).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Exactly one placeholder ends up visible. For example, passing the home placeholder makes it
     * visible and sets the other five to invisible. Invisible still keeps their layout space.
     */
    private fun chooseCurrentShimmerLayoutToShow(shimmerLayout: View) {
        shimmerLayouts.forEach {
            if (it == shimmerLayout) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Always makes the insights placeholder the one visible layout. No path here hides it.
     */
    fun showOrHideInsightsLayout() {
        chooseCurrentShimmerLayoutToShow(findViewById(R.id.insights_shimmer_layout))
    }

    /**
     * Resolves a theme attribute into `typedValue` and returns its raw `data`. With `resolveRefs`
     * true, references are followed to the final value, so for a color attribute the result is the
     * color int.
     */
    private fun Context.getColorFromAttr(
        @AttrRes attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

    /**
     * Uses the view model's type first and falls back to the "profileT" preference, which defaults
     * to "". Any value other than "Educator", including "", gives `switcher` 0.
     */
    private fun setProfileType() {
        val profileType = viewModel.getProfileType() ?: sharedPreferences.getString("profileT", "")
        viewModel.setProfileType(profileType)
        switcher = if (viewModel.getProfileType() == "Educator") 1
        else 0
    }

    /**
     * Stores the new intent so later reads of `intent` see it. `handleIntent` itself runs only
     * from `onCreate`.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * Any extras at all, whatever their keys, select the menu item at index 1, which
     * `setUnselectedBottomBarIcons` treats as notifications.
     */
    private fun handleIntent() {
        if (intent.extras != null) {
            val bottomNavigationView = this.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            bottomNavigationView.selectedItemId = bottomNavigationView.menu.getItem(1).itemId
        }
    }

    /**
     * Only the "admin" role gets clickable circles. Other users have the educator circle and the
     * inactive icon hidden, so no switch is offered.
     */
    private fun setSwitchContent() {
        setProfileIcons()

        if (sharedPreferences.getString("role", "") == "admin") {
            setOnCLickListenerForSwitchProfile(this.findViewById(R.id.education_circle))
            setOnCLickListenerForSwitchProfile(this.findViewById(R.id.educator_circle))
        } else {
            this.findViewById<View>(R.id.educator_circle).visibility = View.INVISIBLE
            this.findViewById<AppCompatImageView>(R.id.deactive_profile_icon).visibility =
                    View.INVISIBLE
        }
    }

    /**
     * The text and the icon open the same log-out popup.
     */
    private fun setLogOut() {
        this.findViewById<TextView>(R.id.log_out).setOnClickListener {
            showLogOutPopUp()
        }

        this.findViewById<AppCompatImageView>(R.id.log_out_icon).setOnClickListener {
            showLogOutPopUp()
        }
    }

    /**
     * The profile fragment is set as the dialog's target. Because `switchProfileType` can replace
     * `profileFragment`, whichever instance is current at click time is used.
     */
    private fun showLogOutPopUp() {
        val logOutPopUp = PopUpDialogFragment.newInstance("logOut", "", 0, null)
        logOutPopUp.setTargetFragment(profileFragment, 0)
        logOutPopUp.show(supportFragmentManager, "popUpType")
    }

    /**
     * Checks run in this order: a pending created education shows a toast, an unpublished one
     * shows a popup, and otherwise the tutorial opens. "tutorialAccess" defaults to true, so the
     * tutorial opens until that flag is stored as false, and only then does creation start
     * directly.
     */
    private fun setOnClickListenerAddNew() {
        this.findViewById<AppCompatButton>(R.id.add_new).setOnClickListener {
            if (viewModel.getCreatedEducation() != null) {
                Toast.makeText(
                    this@MainActivity,
                    getString(R.string.publishing_education),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (viewModel.getUnpublishedEducation() != null) {
                val unpublishedPopUp = PopUpDialogFragment.newInstance("unpublished")
                unpublishedPopUp.show(supportFragmentManager, "popUpType")
            } else {
                val tutorialShown = sharedPreferences.getBoolean("tutorialAccess", true)
                if(tutorialShown) {
                    startActivity(Intent(this@MainActivity, TutorialActivity::class.java))
                } else {
                    startActivity(Intent(this@MainActivity, CreateEducationActivity::class.java))
                }
            }
        }
    }

    /**
     * This overload controls visibility only; the no-argument `setLogOut` wires the clicks. When
     * the switch controls are made visible, `setSwitchContent` runs again so non-admins get the
     * educator circle and inactive icon hidden once more and the icons match the current type.
     */
    private fun setLogOut(switchVisibility: Int, logOutVisibility: Int) {
        this.findViewById<Group>(R.id.log_out_group).visibility = logOutVisibility
        this.findViewById<AppCompatImageView>(R.id.active_profile_icon).visibility = switchVisibility
        this.findViewById<AppCompatImageView>(R.id.deactive_profile_icon).visibility = switchVisibility
        this.findViewById<View>(R.id.educator_circle).visibility = switchVisibility
        if (switchVisibility == View.VISIBLE) {
            setSwitchContent()
        }
    }

    /**
     * Restores the title, hides the back button, then goes through `onBackPressed`, which may pop
     * the profile's own back stack.
     */
    private fun setBackButtonClick() {
        this.findViewById<View>(R.id.title_bar)
                .findViewById<ImageView>(R.id.back_button)
                .setOnClickListener {
                    handleTitleBar(View.VISIBLE, View.GONE)
                    onBackPressed()
                }
    }

    /**
     * The inherited `hideNavBar` runs on both start and resume.
     */
    override fun onStart() {
        super.onStart()
        hideNavBar()
    }

    override fun onResume() {
        super.onResume()
        hideNavBar()
    }

    /**
     * While the profile fragment is added and its child stack holds more than one entry, one entry
     * is popped and the title bar items are restored, and the activity stays. For example, a count
     * of 2 pops to 1 and returns, while a count of 1 falls through to the default back behaviour.
     */
    override fun onBackPressed() {
        if (profileFragment.isAdded) {
            val childFragmentManager = profileFragment.childFragmentManager
            if (childFragmentManager.backStackEntryCount > 1) {
                val backButton = this.findViewById<View>(R.id.title_bar)
                        .findViewById<ImageView>(R.id.back_button)
                if (backButton.visibility == View.VISIBLE) {
                    handleTitleBar(View.VISIBLE, View.GONE)
                }

                this.findViewById<View>(R.id.title_bar).findViewById<TextView>(R.id.switch_account)
                        .visibility = View.VISIBLE
                this.findViewById<View>(R.id.title_bar).findViewById<Group>(R.id.log_out_group)
                        .visibility = View.VISIBLE

                this.findViewById<View>(R.id.title_bar).findViewById<Group>(R.id.switch_profile_group)
                        .visibility = View.VISIBLE

                profileFragment.visibilityUserImage(View.VISIBLE)
                profileFragment.childFragmentManager.popBackStackImmediate()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Sets the visibility of the title text and the back button together. `onBackPressed` and
     * `setUserProfileContent` use it to flip between a titled screen and a nested page.
     */
    fun handleTitleBar(titleVisibility: Int, backButtonVisibility: Int) {
        this.findViewById<View>(R.id.title_bar).findViewById<TextView>(R.id.education_title)
            .visibility = titleVisibility

        this.findViewById<View>(R.id.title_bar).findViewById<ImageView>(R.id.back_button)
            .visibility = backButtonVisibility
    }

    /**
     * The `!!` throws if `userType` holds no value yet.
     */
    val profileType get() = viewModel.userType.value!!

    /**
     * The active icon shows the current type and the inactive icon shows the other one.
     */
    private fun setProfileIcons() {
            if (viewModel.userType.value == "Educator") {
                setImageDrawable(
                    this.findViewById(R.id.active_profile_icon),
                    R.mipmap.educator
                )
                setImageDrawable(
                    this.findViewById(R.id.deactive_profile_icon),
                    R.mipmap.education_hat
                )
            } else {
                setImageDrawable(
                    this.findViewById(R.id.active_profile_icon),
                    R.mipmap.education_hat
                )

                setImageDrawable(
                    this.findViewById(R.id.deactive_profile_icon),
                    R.mipmap.educator
                )
            }
    }

    /**
     * The initial screen: home is placed in the container and the first bottom item gets its
     * selected icon.
     */
    private fun loadHomeContent() {
        setFragment(homeFragment)
        this.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(0).icon =
                getDrawable(R.mipmap.home)
        this.findViewById<TextView>(R.id.education_title).text = getText(R.string.home)
    }

    private fun setOnCLickListenerForSwitchProfile(view: View) {
        view.setOnClickListener {
            switchProfileType()
        }
    }

    /**
     * An "Educator" request asks for 15 items ordered by "desc(rating)", while any other type
     * leaves both null. When the profile type is null nothing is requested and the shimmer state
     * is left as it is. Each call observes the returned LiveData with this activity's lifecycle
     * using `educationsObserver`.
     */
    private fun reloadData() {
        val profileType = viewModel.getProfileType()
        var order: String? = null
        var itemsOnPage: Int? = null
        if (profileType == "Educator") {
            itemsOnPage = 15
            order = "desc(rating)"
        }

        if (profileType != null){
            this.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility = View.VISIBLE
            this.findViewById<FrameLayout>(R.id.container).visibility = View.INVISIBLE
            viewModel.getAllEducations(
                profileType,
                null,
                null,
                itemsOnPage,
                order,
                true
            ).observe(this, educationsObserver)
        }
    }

    /**
     * Toggles the profile type for the current screen only. NOTIFICATIONS and SETTINGS do nothing.
     * HOME and PROFILE build new fragment instances so the replaced content is fresh, while
     * EDUCATIONS reuses the kept fragments.
     */
    private fun switchProfileType() {

        when (currentScreen) {
            Screens.EDUCATIONS -> {
                changeBackgroundColorToDefault()
                presentEducationsScreen()
            }
            Screens.HOME -> {
                this.findViewById<TextView>(R.id.education_title).text = getString(R.string.home)
                changeBackgroundColorToDefault()
                homeFragment = HomeFragment()
                changeScreenDependedOfProfileType(homeFragment)
            }
            Screens.PROFILE -> {
                this.setLogOut(View.GONE, View.VISIBLE)
                profileFragment = ProfileFragment()
                changeScreenDependedOfProfileType(profileFragment)
                setProfileContent()

            }
            else -> {}
        }
    }

    /**
     * `switcher` 0 means the current type is learner, so this branch switches to educator.
     * `switchChangesForEducator` sets `switcher` to 1 before the screen is presented.
     */
    private fun presentEducationsScreen() {
        if (this.switcher == 0) {
            this.switchChangesForEducator()

            chooseCurrentShimmerLayoutToShow(findViewById(R.id.educator_educations_shimmer_layout))
            presentEducatorScreen(educatorFragment)
            this.findViewById<AppCompatButton>(R.id.add_new).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.education_title).visibility = View.INVISIBLE

        } else {
            chooseCurrentShimmerLayoutToShow(findViewById(R.id.learner_educations_shimmer_layout))
            this.findViewById<TextView>(R.id.education_title).text = getString(R.string.educations)
            switchChangesForLearner()
            presentLearnerScreen(learnerFragment)
        }
    }

    /**
     * Updates the view model, the "profileT" preference and `switcher` together, then reloads.
     * `commit` writes synchronously, so the stored type is in place before the next read.
     */
    private fun switchChangesForEducator() {
        viewModel.setUserTypeToEducator()
        viewModel.setProfileType("Educator")
        val editor = sharedPreferences.edit()
        editor.putString("profileT", "Educator")
        editor.commit()
        this.switcher = 1
        reloadData()
    }

    /**
     * The learner mirror of `switchChangesForEducator`: it sets "Learner" everywhere, sets
     * `switcher` to 0 and reloads.
     */
    private fun switchChangesForLearner() {
        viewModel.setUserTypeToLearner()
        viewModel.setProfileType("Learner")
        val editor = sharedPreferences.edit()
        editor.putString("profileT", "Learner")
        editor.commit()
        this.switcher = 0
        reloadData()
    }

    /**
     * Toggles the type using the same `switcher` rule as `presentEducationsScreen`, but shows the
     * supplied fragment instead of the kept education fragments.
     */
    private fun changeScreenDependedOfProfileType(fragment: Fragment) {
        if (this.switcher == 0) {
            switchChangesForEducator()
            presentEducatorScreen(fragment)
        } else {
            switchChangesForLearner()
            presentLearnerScreen(fragment)
        }

    }

    /**
     * The parameter shadows the `learnerFragment` field. The argument is what gets shown, and the
     * add button is hidden for learners.
     */
    private fun presentLearnerScreen(learnerFragment: Fragment) {
        setFragment(learnerFragment)
        setImageDrawable(this.findViewById(R.id.deactive_profile_icon), R.mipmap.educator)
        setImageDrawable(this.findViewById(R.id.active_profile_icon), R.mipmap.education_hat)
        this.findViewById<TextView>(R.id.education_title).visibility = View.VISIBLE
        this.findViewById<AppCompatButton>(R.id.add_new).visibility = View.GONE
    }

    /**
     * Sets only the fragment and icons. Callers decide the add button and title visibility
     * themselves.
     */
    private fun presentEducatorScreen(educatorFragment: Fragment) {
        setFragment(educatorFragment)
        setImageDrawable(this.findViewById(R.id.active_profile_icon), R.mipmap.educator)
        setImageDrawable(this.findViewById(R.id.deactive_profile_icon), R.mipmap.education_hat)
    }

    /**
     * Tags each fragment with its simple class name; `setNotificationContent` relies on this when
     * it looks up "NotificationFragment". `commit` is asynchronous, so the swap happens after this
     * returns.
     */
    private fun setFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(
            com.zenmelix.gat.R.id.container, fragment,
            fragment.javaClass.simpleName
        ).commit()
    }

    /**
     * Resets the gradient background and the black title colour used by the non-profile screens.
     */
    private fun changeBackgroundColorToDefault() {
        this.findViewById<ConstraintLayout>(R.id.parent_layout)
            .background = ContextCompat.getDrawable(this, R.drawable.gradient_profile_background)
        this.findViewById<View>(R.id.title_bar)
            .findViewById<TextView>(R.id.education_title)
            .setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Builds the profile title bar. The title names the current type, white icon variants are
     * used, and the add button is hidden.
     */
    private fun setProfileContent() {
        var title: String
        if (viewModel.userType.value == "Educator") {
            title = getText(R.string.educator).toString()
            this.findViewById<AppCompatImageView>(R.id.active_profile_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.white_educator
                    )
                )
            this.findViewById<AppCompatImageView>(R.id.deactive_profile_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.white_learner
                    )
                )
        } else {
            title = getText(R.string.learner).toString()
            this.findViewById<AppCompatImageView>(R.id.deactive_profile_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.white_educator
                    )
                )
            this.findViewById<AppCompatImageView>(R.id.active_profile_icon)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.white_learner
                    )
                )
        }
        this.findViewById<AppCompatButton>(R.id.add_new)
            .visibility = View.GONE

        this.findViewById<View>(R.id.education_circle)
            .background = ContextCompat.getDrawable(this, R.drawable.black_circle)
        this.findViewById<ConstraintLayout>(R.id.parent_layout)
            .background = ContextCompat.getDrawable(this, R.drawable.gradient_profile_background)

        this.findViewById<View>(R.id.title_bar)
            .findViewById<TextView>(R.id.education_title).text = title
        this.findViewById<View>(R.id.title_bar)
            .findViewById<TextView>(R.id.education_title)
            .visibility = View.VISIBLE

        this.findViewById<View>(R.id.title_bar)
            .findViewById<TextView>(R.id.education_title)
            .setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Loads the drawable through the application context.
     */
    private fun setImageDrawable(image: ImageView, imageDrawable: Int) {
        image.setImageDrawable(
            ContextCompat.getDrawable(
                this.applicationContext, imageDrawable
            )
        )
    }

    /**
     * A new NotificationFragment is created only when none is tagged or the tagged one is not
     * visible, so repeated taps keep the shown one. The whole title bar is hidden on this screen.
     */
    private fun setNotificationContent() {
        currentScreen = Screens.NOTIFICATIONS
        this.findViewById<ConstraintLayout>(R.id.parent_layout).background =
            ContextCompat.getDrawable(this, R.drawable.gradient_profile_background)
        this.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(1).icon =
            getDrawable(R.mipmap.notifications)
        val notificationFragment = supportFragmentManager.findFragmentByTag("NotificationFragment")
        if (notificationFragment == null || !notificationFragment.isVisible) {
            setFragment(NotificationFragment())
        }
        this.findViewById<View>(R.id.title_bar).visibility = View.GONE
    }

    /**
     * Hides the profile switch and the log-out controls. The `setLogOut` overload with both values
     * GONE also hides the inactive icon and the educator circle.
     */
    private fun setSettingsContent() {
        this.findViewById<View>(R.id.title_bar).visibility = View.VISIBLE
        this.findViewById<View>(R.id.title_bar).findViewById<View>(R.id.education_circle).visibility =
                View.GONE
        this.findViewById<View>(R.id.title_bar).findViewById<View>(R.id.educator_circle).visibility =
                View.GONE
        this.findViewById<View>(R.id.title_bar)
                .findViewById<AppCompatImageView>(R.id.active_profile_icon)
                .visibility = View.GONE
        setLogOut(View.GONE, View.GONE)
        this.findViewById<AppCompatButton>(R.id.add_new).visibility = View.GONE
    }

    /**
     * True hides and stops the placeholder and shows the container; false does the reverse and
     * restarts the animation.
     */
    fun hideOrShowShimmerLayout(willHideShimmerLayout: Boolean) {
        if (willHideShimmerLayout) {
            this.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                View.INVISIBLE
            this.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).stopShimmerAnimation()
            this.findViewById<FrameLayout>(R.id.container).visibility = View.VISIBLE
        } else {
            this.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).visibility =
                View.VISIBLE
            this.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout).startShimmerAnimation()
            this.findViewById<FrameLayout>(R.id.container).visibility = View.INVISIBLE
        }
    }

    /**
     * Every selection first resets all five icons to inactive and shows the switch circles and
     * active icon. Each branch then sets its own selected icon. Returning true marks the item
     * selected, and an unknown id returns false.
     */
    private val onNavigationItemSelectedListener = object :
            BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
            setUnselectedBottomBarIcons()
            this@MainActivity.findViewById<View>(R.id.title_bar).findViewById<View>(R.id.education_circle).visibility =
                    View.VISIBLE
            this@MainActivity.findViewById<View>(R.id.title_bar).findViewById<View>(R.id.educator_circle).visibility =
                    View.VISIBLE
            this@MainActivity.findViewById<View>(R.id.title_bar)
                    .findViewById<AppCompatImageView>(R.id.active_profile_icon)
                    .visibility = View.VISIBLE

            when (menuItem.itemId) {
                R.id.navigation_home -> {
                    // Only the placeholder is chosen here; `setHomeContent` does the rest of the
                    // screen.
                    chooseCurrentShimmerLayoutToShow(findViewById(R.id.home_shimmer_layout))
                    this@MainActivity.findViewById<View>(R.id.title_bar)
                            .findViewById<ImageView>(R.id.back_button)
                            .visibility = View.GONE
                    setHomeContent()
                    return true
                }
                R.id.navigation_book -> {
                    this@MainActivity.findViewById<View>(R.id.title_bar)
                            .findViewById<ImageView>(R.id.back_button)
                            .visibility = View.GONE
                    setEducationsContent()
                    return true
                }
                R.id.navigation_user -> {
                    setUserProfileContent()
                    return true
                }
                R.id.navigation_notifications -> {
                    chooseCurrentShimmerLayoutToShow(findViewById(R.id.notifications_shimmer_layout))
                    setNotificationContent()
                    return true
                }
                // Settings hides the shimmer at once, while the other branches leave its state
                // unchanged.
                R.id.settings -> {
                    this@MainActivity.setSettingsContent()
                    this@MainActivity.findViewById<View>(R.id.title_bar)
                            .findViewById<ImageView>(R.id.back_button)
                            .visibility = View.GONE
                    this@MainActivity.findViewById<TextView>(R.id.education_title)
                            .visibility = View.VISIBLE
                    this@MainActivity.findViewById<TextView>(R.id.education_title).text =
                            getString(R.string.settings)
                    setDefaultScreenValues(
                        Screens.SETTINGS,
                        4,
                        R.drawable.settings_selected_icon
                    )
                    setFragment(SettingsFragment())
                    hideOrShowShimmerLayout(true)
                    return true
                }
            }
            return false
        }
    }

    /**
     * A visible back button means a nested profile page is open, so the title stays hidden and the
     * back button stays shown. Otherwise the profile title bar is built. The existing
     * `profileFragment` is reused either way.
     */
    private fun setUserProfileContent() {

        if (this@MainActivity.findViewById<View>(R.id.title_bar)
                .findViewById<ImageView>(R.id.back_button)
                .visibility == View.VISIBLE
        ) {
            handleTitleBar(View.INVISIBLE, View.VISIBLE)

        } else {
            this@MainActivity.setProfileContent()
        }

        chooseCurrentShimmerLayoutToShow(findViewById(R.id.profile_shimmer_layout))
        this.findViewById<View>(R.id.title_bar).visibility = View.VISIBLE
        this.setLogOut(View.GONE, View.VISIBLE)
        currentScreen = Screens.PROFILE
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(3).icon =
                getDrawable(R.mipmap.user)
        setFragment(profileFragment)
    }

    /**
     * Chooses the educator or learner fragment from the view model's `userType`. For educators the
     * add button is shown and the title hidden.
     */
    private fun setEducationsContent() {
        this.findViewById<View>(R.id.title_bar).visibility = View.VISIBLE
        this.setLogOut(View.VISIBLE, View.GONE)
        this.setDefaultScreenValues(Screens.EDUCATIONS, 2, R.mipmap.book)

        if (viewModel.userType.value == "Educator") {
            presentEducatorScreen(this.educatorFragment)
            this@MainActivity.findViewById<AppCompatButton>(R.id.add_new).visibility = View.VISIBLE
            this@MainActivity.findViewById<TextView>(R.id.education_title).visibility =
                    View.INVISIBLE
            chooseCurrentShimmerLayoutToShow(findViewById(R.id.educator_educations_shimmer_layout))
        } else {
            chooseCurrentShimmerLayoutToShow(findViewById(R.id.learner_educations_shimmer_layout))
            findViewById<TextView>(R.id.education_title).text = getString(R.string.educations)
            presentLearnerScreen(learnerFragment)
        }
    }

    /**
     * Reuses the same `homeFragment` for either type. Only educators get the add button set to
     * invisible here.
     */
    private fun setHomeContent() {
        this.findViewById<View>(R.id.title_bar).visibility = View.VISIBLE
        this.setLogOut(View.VISIBLE, View.GONE)
        this.setDefaultScreenValues(Screens.HOME, 0, R.mipmap.home)
        this.findViewById<TextView>(R.id.education_title).text = getString(R.string.home)
        if (viewModel.userType.value == "Educator") {
            presentEducatorScreen(this.homeFragment)
            this.findViewById<AppCompatButton>(R.id.add_new).visibility = View.INVISIBLE
            this.findViewById<TextView>(R.id.education_title).visibility = View.VISIBLE
        } else {
            presentLearnerScreen(this.homeFragment)
        }
    }

    /**
     * Records the screen, resets the background and sets the selected icon at
     * `bottomBarItemIndex`. The index must match the menu order used in
     * `setUnselectedBottomBarIcons`.
     */
    private fun setDefaultScreenValues(
        screenName: Screens,
        bottomBarItemIndex: Int,
        icon: Int
    ) {
        currentScreen = screenName
        changeBackgroundColorToDefault()
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
            bottomBarItemIndex
        ).icon = getDrawable(icon)
    }

    /**
     * Indexes 0 to 4 map to home, notifications, educations, user and settings.
     */
    private fun setUnselectedBottomBarIcons() {
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
            0
        ).icon = getDrawable(R.mipmap.home_deactive)
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
            1
        ).icon =
                getDrawable(R.mipmap.notifications_deactive)
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
            2
        ).icon = getDrawable(R.mipmap.educations_deactive)
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
            3
        ).icon = getDrawable(R.mipmap.user_deactive)
        this@MainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu.getItem(
            4
        ).icon =
                getDrawable(R.drawable.settings_icon)
    }

    override fun onDestroy() {
        // The view model's user type is updated before the activity is torn down.
        viewModel.updateUserType()
        super.onDestroy()
    }
}
