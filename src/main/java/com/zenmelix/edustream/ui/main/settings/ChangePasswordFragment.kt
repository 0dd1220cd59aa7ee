/*
 * Lets a signed-in user change their password from the settings area. When the view is created, it
 * sets hints on the three password fields and wires the back button, the show-password toggles and
 * the save button. It also hides the host activity's bottom navigation, title bar and toolbar.
 * Saving checks all three fields and requires the new and re-entered values to match, then
 * observes the LiveData from SettingsViewModel.changePassword. A result without a message stores
 * the returned tokens and closes the screen; a result with a message reveals the error layout.
 */
package com.zenmelix.edustream.ui.main.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.ChangePasswordResponse
import com.zenmelix.edustream.ui.login.InputValidationHandler
import com.zenmelix.edustream.ui.login.LottieOnClickListener
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.utils.TokenInterceptor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class ChangePasswordFragment : Fragment(R.layout.fragment_change_password),
    InputValidationHandler {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var tokenInterceptor: TokenInterceptor

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SettingsViewModel

    /**
     * Any non-null message counts as failure: the error layout is shown and the form stays open so
     * the user can retry. Otherwise both tokens are read from the response data.
     */
    private val changePasswordObserver =
        Observer<Resource<ChangePasswordResponse>> { resource ->
            if (resource.message != null) {
                requireView().findViewById<View>(R.id.error_layout).visibility =
                    View.VISIBLE
            } else {
                val accessToken: String? = resource.data?.accessToken
                val refreshToken: String? = resource.data?.refreshToken
                // The interceptor gets the new access token before it is persisted, so requests
                // made from here on carry it without reading preferences.
                tokenInterceptor.setToken(accessToken.toString())
                // commit writes synchronously, so both tokens are on disk before the back
                // navigation below leaves the screen.
                sharedPreferences.edit().apply {
                    putString(
                        "accessToken",
                        accessToken as String
                    )
                }.commit()
                sharedPreferences.edit().apply {
                    putString(
                        "refreshToken",
                        refreshToken as String
                    )
                }.commit()
                // Closing through the activity's back handling returns the user to wherever they
                // opened this screen from.
                activity?.onBackPressed()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This fills the injected fields; it must run before onCreate, which reads
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so its state lives only as long as this
        // screen.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHints()
        setOnClickListener()
        setIconAnimations()
        // The activity is cast to MainActivity, so hosting this fragment in any other activity
        // throws a ClassCastException here.
        setSavePasswordAction()
        (activity as MainActivity).findViewById<BottomNavigationView>(R.id.bottomNavigationView).visibility =
            View.GONE
        (activity as MainActivity).findViewById<View>(R.id.title_bar).visibility = View.GONE
        (activity as MainActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
    }

    /**
     * Each of the three fields is an included layout with the same inner ids (password,
     * seePassword, errorMessage). The outer id (currentPassword, newPassword, reenteredPassword)
     * selects which copy is meant.
     */
    private fun setHints() {
        addHint(
            requireView().findViewById<View>(R.id.currentPassword)
                .findViewById<EditText>(R.id.password),
            R.string.enter_password
        )
        addHint(
            requireView().findViewById<View>(R.id.newPassword)
                .findViewById<EditText>(R.id.password),
            R.string.enter_password
        )
        addHint(
            requireView().findViewById<View>(R.id.reenteredPassword)
                .findViewById<EditText>(R.id.password),
            R.string.enter_password
        )
    }

    private fun addHint(field: EditText, hintId: Int) {
        field.hint = getString(hintId)
    }

    /**
     * Returns true when an error is shown. An empty field gets add_password, a value rejected by
     * isPasswordValid gets password_too_short, and a passing value hides the message. For example,
     * an empty field returns true, so the caller treats it as invalid.
     */
    private fun showErrorForField(field: EditText, errorField: TextView): Boolean {
        var showError = false
        if (field.text.isEmpty()) {
            errorField.visibility = View.VISIBLE
            errorField.text = getString(R.string.add_password)
            showError = true
        } else if (!isPasswordValid(field.text.toString())) {
            errorField.visibility = View.VISIBLE
            errorField.text = getString(R.string.password_too_short)
            showError = true
        } else {
            errorField.visibility = View.GONE
        }
        return showError
    }

    private fun setIconAnimations() {
        val seeCurrentPassword =
            requireView().findViewById<View>(R.id.currentPassword)
                .findViewById<LottieAnimationView>(R.id.seePassword)
        val currentPassword =
            requireView().findViewById<View>(R.id.currentPassword)
                .findViewById<EditText>(R.id.password)
        iconOnClickListener(seeCurrentPassword, currentPassword)

        val seeNewPassword =
            requireView().findViewById<View>(R.id.newPassword)
                .findViewById<LottieAnimationView>(R.id.seePassword)
        val newPassword =
            requireView().findViewById<View>(R.id.newPassword)
                .findViewById<EditText>(R.id.password)
        iconOnClickListener(seeNewPassword, newPassword)

        val seeReenteredPassword =
            requireView().findViewById<View>(R.id.reenteredPassword)
                .findViewById<LottieAnimationView>(R.id.seePassword)
        val reenteredPassword =
            requireView().findViewById<View>(R.id.reenteredPassword)
                .findViewById<EditText>(R.id.password)
        iconOnClickListener(seeReenteredPassword, reenteredPassword)
    }

    /**
     * The default AtomicBoolean is created anew on each call, so every field's toggle keeps its
     * own checked state rather than sharing one.
     */
    private fun iconOnClickListener(
        lottieView: LottieAnimationView,
        field: EditText,
        isIconChecked: AtomicBoolean = AtomicBoolean(true)
    ) {
        lottieView.setOnClickListener(
            LottieOnClickListener(
                lottieView,
                isIconChecked,
                1.5F,
                true,
                field
            )
        )
    }

    private fun setSavePasswordAction() {
        val savePasswordButton =
            requireView().findViewById<MaterialButton>(R.id.savePasswordButton)
        savePasswordButton.setOnClickListener {

            // The three checks are separate statements rather than one short-circuited expression,
            // so every field shows or clears its own message on a single tap.
            val isCurrentPasswordValid = !showErrorForField(
                requireView().findViewById<View>(R.id.currentPassword)
                    .findViewById<EditText>(R.id.password),
                requireView().findViewById<View>(R.id.currentPassword)
                    .findViewById<TextView>(R.id.errorMessage)
            )
            val isNewPasswordValid =
                !showErrorForField(
                    requireView().findViewById<View>(R.id.newPassword)
                        .findViewById<EditText>(R.id.password),
                    requireView().findViewById<View>(R.id.newPassword)
                        .findViewById<TextView>(R.id.errorMessage)
                )
            val isRepeatedPasswordValid =
                !showErrorForField(
                    requireView().findViewById<View>(R.id.reenteredPassword)
                        .findViewById<EditText>(R.id.password),
                    requireView().findViewById<View>(R.id.reenteredPassword)
                        .findViewById<TextView>(R.id.errorMessage)
                )

            // Because && short-circuits, areInputsTheSame is only called once all three fields
            // pass their individual checks.
            if (isCurrentPasswordValid
                && isNewPasswordValid
                && isRepeatedPasswordValid
                && areInputsTheSame(
                    requireView().findViewById<View>(R.id.newPassword)
                        .findViewById<EditText>(R.id.password).text.toString(),
                    requireView().findViewById<View>(R.id.reenteredPassword)
                        .findViewById<EditText>(R.id.password).text.toString()
                )
            ) {

                val currentPassword =
                    requireView().findViewById<View>(R.id.currentPassword)
                        .findViewById<EditText>(R.id.password).text.toString()
                val newPassword = requireView()
                    .findViewById<View>(R.id.newPassword)
                    .findViewById<EditText>(R.id.password).text.toString()
                // Each valid tap starts a new request and observes it for the view's lifecycle, so
                // the observer detaches when the view is destroyed.
                viewModel.changePassword(currentPassword, newPassword)
                    .observe(viewLifecycleOwner, changePasswordObserver)
            }
        }
    }

    private fun setOnClickListener() {
        val backButton = requireView().findViewById<ImageView>(R.id.backButton)
        // The toolbar back arrow behaves like the system back button, leaving without saving
        // anything.
        backButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
