/*
 * Shows the signed-in user's profile summary as a child of ProfileFragment, using the parent's
 * ProfileViewModel and values stored in the injected SharedPreferences. onViewCreated reads the
 * user type first, then wires the buttons, requests the user by stored email and hides the
 * insights and rewards buttons for educators. When user data arrives, switchContent fills the name
 * and the role-specific labels and starts observing metricsForStudent for the two counters. The
 * insights button hides the activity's toolbar, bottom navigation and title-bar controls and
 * pushes ProfileInsightsFragment onto the back stack; onResume shows the toolbar and bottom
 * navigation again.
 */
package com.zenmelix.edustream.ui.main.userProfile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Metrics
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ProfileInfoFragment : Fragment() {

    /**
     * Filled by Dagger in onAttach; supplies both the user type and the email used for the lookup.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Not created here: onViewCreated takes the parent ProfileFragment's instance, so both
     * fragments share one view model and its LiveData.
     */
    lateinit var viewModel: ProfileViewModel
    private val mutableStringBuilder = SpannableStringBuilder()
    /**
     * Assigned in onViewCreated before any method that branches on it runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var userType: String

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless this fragment is hosted as a child of
        // ProfileFragment.
        viewModel = (parentFragment as ProfileFragment).viewModel

        // get current user type
        userType = sharedPreferences.getString("profileT", "")!!

        // Runs after userType is read, because hideInsightsForEducator and switchContent both
        // branch on it.
        setOnClickListeners()
        getUserInfo()
        hideInsightsForEducator()
    }

    private fun hideInsightsForEducator() {
        // The comparison is exact and case-sensitive; any other stored value keeps both buttons
        // visible.
        if (userType == "Educator"){
            requireView().findViewById<MaterialButton>(R.id.insights).visibility = View.GONE
            requireView().findViewById<MaterialButton>(R.id.rewards).visibility = View.GONE
        }
    }

    private fun getUserInfo() {
        // Emissions whose data is null are ignored, so the views keep their previous content until
        // a user arrives.
        val observer = Observer<Resource<User>> {
            it.data?.let { user -> switchContent(user) }
        }
        val email = sharedPreferences.getString("userEmail", "")!!
        // Binding to viewLifecycleOwner stops delivery when the view is destroyed, so the observer
        // never touches a view that no longer exists.
        viewModel.getUser(email).observe(viewLifecycleOwner, observer)
        viewModel.getUser(sharedPreferences.getString("userEmail", "")!!).observe(viewLifecycleOwner, observer)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and makes visible again the toolbar and bottom navigation that the
        // insights click hides; the cast fails if another activity hosts the fragment.
        val mainActivity = activity as MainActivity
        val toolbar = mainActivity.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.VISIBLE
        val bottomNavigation = mainActivity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bottomNavigation.visibility = View.VISIBLE
    }

    private fun setOnClickListeners() {
        // Clears the activity chrome and the parent's camera button, then flags the image to scale
        // before the insights fragment replaces the child container.
        requireView().findViewById<MaterialButton>(R.id.insights).setOnClickListener {
            (activity as MainActivity)
                .showOrHideInsightsLayout()

            (activity as MainActivity)
                .findViewById<View>(R.id.title_bar)
                .findViewById<TextView>(R.id.switch_account)
                .visibility = View.GONE
            (activity as MainActivity)
                .findViewById<View>(R.id.title_bar)
                .findViewById<Group>(R.id.log_out_group)
                .visibility = View.GONE
            (activity as MainActivity)
                .findViewById<View>(R.id.title_bar)
                .findViewById<Group>(R.id.switch_profile_group)
                .visibility = View.GONE

            (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE

            (activity as MainActivity)
                .findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                .visibility = View.GONE
            (parentFragment as ProfileFragment).visibilityCameraButton(View.GONE)
            // postValue queues the value for delivery to observers on the main thread instead of
            // setting it immediately.
            viewModel.scaleImage.postValue(true)

            // The class simple name is both the tag and the back-stack name, so a back press
            // reverses this whole transaction, including the hide.
            val profileInsightsFragment = ProfileInsightsFragment()
            requireFragmentManager()
                .beginTransaction()
                .hide(this@ProfileInfoFragment)
                .setCustomAnimations(R.anim.right_in, R.anim.left_out)
                .replace(R.id.child_fragment_layout, profileInsightsFragment, profileInsightsFragment::class.java.simpleName)
                .addToBackStack(profileInsightsFragment::class.java.simpleName)
                .commit()
        }

        // Opens RewardsActivity as a separate screen; nothing is passed in the intent.
        requireView().findViewById<MaterialButton>(R.id.rewards).setOnClickListener {
            Intent(activity, RewardsActivity::class.java).also {
                startActivity(it)
            }
        }
    }

    private fun switchContent(user: User) {
        requireView().findViewById<TextView>(R.id.user_full_name).text =
            StringBuilder().append(user.firstName).append(" ").append(user.lastName)

        // Only the exact value Educator selects the educator layout; every other value gets the
        // learner layout.
        when (userType) {
            "Educator" -> setProfileForEducator(user)
            else -> setProfileForLearner(user)
        }
        // Called after the role layout, so the counters are filled into views whose labels are
        // already set.
        setMetricInfo(user)
    }

    private fun setMetricInfo(user: User) {
        // An educator's first counter is metrics.watched and a learner's is metrics.completed; the
        // second is always user.collectedPoints. Example: a learner with completed 3 and 40 points
        // sees 3 and 40.
        val observer = Observer<Resource<Metrics>> { res ->
            res?.let {
                it.data?.let { metrics ->
                    (activity as MainActivity).hideOrShowShimmerLayout(true)
                    // Both counters change only when the count (watched for an educator,
                    // completed for a learner) is non-null. Otherwise the previous text stays.
                    (if (userType == "Educator") metrics.watched else metrics.completed)?.let { finishedEducations ->
                        val intFinishedEducations = finishedEducations.toInt()
                        requireView().findViewById<TextView>(R.id.user_profile_visits_or_finished_educations).text =
                            intFinishedEducations.toString()
                        requireView().findViewById<TextView>(R.id.user_number_of_views_or_best_result).text =
                            user.collectedPoints.toString()
                    }
                }
            }
        }
        // Observes the same metricsForStudent LiveData for both roles; only the chosen field
        // differs.
        viewModel.metricsForStudent.observe(viewLifecycleOwner, observer)
    }

    private fun setProfileForLearner(user: User) {
        mutableStringBuilder.clear()
        // The learner view shows the single learner_star and hides star_group;
        // setProfileForEducator does the reverse.
        requireView().findViewById<Group>(R.id.star_group).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.learner_star).visibility = View.VISIBLE
        setLabels(
            getText(R.string.kadrovski_broj).toString(),
            getText(R.string.finished_educations).toString(),
            getText(R.string.collected_points).toString()
        )
        requireView().findViewById<TextView>(R.id.user_category_level).text =
            getString(R.string.profile_type_learner)

        // Uses metrics.completed for the same two views that setMetricInfo writes, so both
        // observers write the same values for a learner.
        val observer = Observer<Resource<Metrics>> { res ->
            res?.let {
                it.data?.let { metrics ->
                    metrics.completed?.let { finishedEducations ->
                        val intFinishedEducations = finishedEducations.toInt()
                        requireView().findViewById<TextView>(R.id.user_profile_visits_or_finished_educations).text =
                            intFinishedEducations.toString()
                        requireView().findViewById<TextView>(R.id.user_number_of_views_or_best_result).text =
                            user.collectedPoints.toString()
                    }
                }
            }
        }
        viewModel.metricsForStudent.observe(viewLifecycleOwner, observer)
    }

    /**
     * Arguments map in order to user_category_level, visits_or_educations and views_or_result.
     */
    private fun setLabels(firstLabelText: String, secondLabelText: String, thirdLabelText: String) {
        requireView().findViewById<TextView>(R.id.user_category_level).text = firstLabelText
        requireView().findViewById<TextView>(R.id.visits_or_educations).text = secondLabelText
        requireView().findViewById<TextView>(R.id.views_or_result).text = thirdLabelText
    }

    /**
     * No observer is registered here: an educator's counters come only from setMetricInfo, using
     * metrics.watched.
     */
    private fun setProfileForEducator(user: User) {
        mutableStringBuilder.clear()
        requireView().findViewById<Group>(R.id.star_group).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.learner_star).visibility = View.GONE
        setLabels(
            getText(R.string.kadrovski_broj).toString(),
            getText(R.string.profile_visits).toString(),
            getText(R.string.collected_points).toString()
        )
        requireView().findViewById<TextView>(R.id.user_category_level).text =
            getString(R.string.profile_type_educator)

    }
}
