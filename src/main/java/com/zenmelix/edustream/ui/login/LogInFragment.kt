/*
 * A log-in screen that checks the email and password fields, calls the view model's loginUser, and
 * on success saves tokens and user details to SharedPreferences before opening the next activity
 * chosen by role. onViewCreated wires the listeners, and when "stayLogged" and an access token
 * were saved earlier it jumps straight to MainActivity. The login click runs the checks in a set
 * order: empty fields, password rule, email format, then network. loginObserver saves the tokens
 * and requests the user, and userObserver saves the role and ids, starts device-token registration
 * and navigates. The view model is scoped to the host activity, so userId and educationId are
 * shared with it.
 */
package com.zenmelix.edustream.ui.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.ui.createProfile.HolderActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.utils.TokenInterceptor
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LogInFragment : Fragment(R.layout.fragment_login),
    InputValidationHandler, NotificationSetupHandler {
    /**
     * Receives the new access token in loginObserver, before any of the preferences are written.
     */
    @Inject
    lateinit var tokenInterceptor: TokenInterceptor

    /**
     * Holds the session: tokens, email, "stayLogged", role, company and user ids, and the device
     * token.
     */
    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned in onViewCreated; every method below that touches it runs after that.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Taken from the host LoginActivity and shared by every field that shakes on error.
     */
    private lateinit var shakeAnimation: TranslateAnimation

    /**
     * Handed to the password-visibility Lottie listener; nothing in this class reads it.
     */
    private var canSeePassword: AtomicBoolean = AtomicBoolean(true)
    /**
     * Toggled by the keep-me-logged-in Lottie listener and read once, when "stayLogged" is saved
     * after a successful login.
     */
    private val isChecked: AtomicBoolean = AtomicBoolean(false)

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any lifecycle
     * callback uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity's ViewModelProvider, so this fragment and its activity get the same
        // LoginViewModel; throws if the fragment is detached.
        loginViewModel = activity?.let {
            ViewModelProviders.of(it).get(LoginViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Assumes the host is a LoginActivity; any other host fails this cast.
        shakeAnimation = (activity as LoginActivity).shakeAnimation()
        recoverPassword()
        checkNetworkConnection()
        // Runs before the listeners are set, but it only starts an activity and finishes, so the
        // calls after it still run.
        checkAccessToken()
        setOnClickListeners()
        changeFrameWithFocus()
    }

    /**
     * Picks the target by role: "admin" goes to HolderActivity and any other role to MainActivity.
     * When educationId is set, a non-admin goes to StartEducationActivity instead, and either
     * target gets the id as the "educationId" extra. Example: role "student" with educationId 7
     * opens StartEducationActivity with extra 7.
     */
    private fun setActivityIntent(role: String) {
        var intent = Intent(
            activity, HolderActivity::class.java
        )
        if (role != "admin") intent =
            Intent(activity, MainActivity::class.java)
        loginViewModel.educationId?.let {
            if (role != "admin") intent = Intent(activity, StartEducationActivity::class.java)
            intent.putExtra("educationId", it)
        }
        startActivity(intent)
        activity?.finish()
    }

    private fun canSendNotifications() {
        // The availability result goes to checkGooglePlayServices; only a passing result asks for
        // the Firebase token.
        val hasGooglePlayServices = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(activity);
        if (checkGooglePlayServices(hasGooglePlayServices)) {
            retrieveFirebaseToken(this::successfullyRetrievedToken)
        } else {
            Log.w("ContentValues", "Device doesn't have google play services");
        }
    }

    /**
     * Does nothing until userObserver has set userId. The token is saved under "deviceToken" even
     * when null, but it is sent to the server only when non-null.
     */
    private fun successfullyRetrievedToken(token: String?) {
        loginViewModel.userId?.let {
            with(sharedPreferences.edit()) {
                putString("deviceToken", token)
                commit()
            }
            token?.let { tok ->
                loginViewModel.sendDeviceToken(it, tok)
            }
        }
    }

    /**
     * Observes the result of a login request started by the click handler.
     */
    private val loginObserver = object : Observer<Resource<LoginResponse>> {
        override fun onChanged(resource: Resource<LoginResponse>?) {
            // Hides the loader on every result, success or failure.
            requireView().findViewById<LottieAnimationView>(R.id.lottie_loader_login)
                .visibility =
                View.INVISIBLE
            // A non-null message counts as failure and shows the error group. A null message takes
            // the success branch.
            resource?.message?.let {
                requireView().findViewById<Group>(R.id.login_error_group).visibility = View.VISIBLE
                // requestLayout makes the ConstraintLayout re-apply the Group's visibility to the
                // views it references.
                requireView().findViewById<Group>(R.id.login_error_group).apply { requestLayout() }
            } ?: kotlin.run {
                // The token goes to the interceptor first, so the getUser call below already
                // carries it.
                tokenInterceptor.setToken(resource?.data?.accessToken.toString())
                sharedPreferences.edit()
                    .putString(
                        "userEmail",
                        requireView().findViewById<EditText>(R.id.userEmailField).text.toString()
                    ).commit()
                // Read by checkAccessToken on the next start to decide whether to skip this
                // screen.
                sharedPreferences.edit().putBoolean("stayLogged", isChecked.get()).commit()
                sharedPreferences.edit().putString("accessToken", resource?.data?.accessToken as String)
                    .commit()
                sharedPreferences.edit().putString("refreshToken", resource?.data?.refreshToken as String)
                    .commit()
                sharedPreferences.edit().putLong("startTimeOfUsage", System.currentTimeMillis())
                    .commit()
                // Queries the user by the email as typed. The observer is tied to the fragment's
                // lifecycle, not its view's.
                loginViewModel.getUser(
                    requireView().findViewById<EditText>(R.id.userEmailField).text.toString()
                ).observe(this@LogInFragment, userObserver)
            }
        }
    }

    private val userObserver = object : Observer<Resource<User>> {
        override fun onChanged(resource: Resource<User>?) {
            // Runs only when the user request carries no message.
            resource?.message ?: kotlin.run {
                // Must be set before canSendNotifications, because successfullyRetrievedToken does
                // nothing while userId is null.
                loginViewModel.userId = resource?.data?.id!!
                canSendNotifications()

                // store the first role, or admin when the user has more than one role
                var role = "admin"
                // If roles is null or empty, nothing is stored under "role" and role stays "admin".
                resource?.data?.roles?.takeIf { it.isNotEmpty() }?.let {
                    // More than one role saves "admin" and leaves role as "admin". Example: roles
                    // [teacher, student] lead to HolderActivity. A single role [teacher] saves
                    // "teacher" under both "role" and "profileT", and navigation uses "teacher".
                    if (it.size > 1) {
                        sharedPreferences.edit().putString("role", "admin").commit()
                    } else {
                        role = resource?.data?.roles?.get(0)?.name!!
                        sharedPreferences.edit()
                            .putString("role", it[0].name!!).commit()
                        sharedPreferences.edit()
                            .putString("profileT", it[0].name!!)
                            .commit()
                    }
                }
                // Both ids are saved as ints and written with commit, before setActivityIntent
                // finishes the activity.
                sharedPreferences.edit()
                    .putInt("companyId", resource?.data?.companyId!!).commit()
                sharedPreferences.edit()
                    .putInt("userId", resource?.data?.id!!).commit()
                setActivityIntent(role)
            }
        }
    }

    /**
     * Swaps the recover-password link's screen in through the host LoginActivity.
     */
    private fun recoverPassword() {
        requireView().findViewById<TextView>(R.id.recoverHere).setOnClickListener {
            (activity as LoginActivity).setFragment(EnterEmailFragment())
        }
    }

    /**
     * Only ever shows the offline screen; nothing in this class hides it again.
     */
    private fun checkNetworkConnection() {
        (activity as BaseActivity).let {
            if (!it.isNetworkAvailable()) {
                requireView().findViewById<View>(R.id.no_connection_error_screen_login).visibility =
                    View.VISIBLE
            }
        }
    }

    /**
     * Both conditions must hold. A missing token reads back as the single-space default, so only a
     * saved token passes. The skip always goes to MainActivity, whatever role was saved.
     */
    private fun checkAccessToken() {
        if (sharedPreferences.getBoolean("stayLogged", false) &&
            sharedPreferences.getString("accessToken", " ") != " "
        ) {
            goToHomeScreen()
        }
    }

    private fun goToHomeScreen() {
        startActivity(Intent(activity, MainActivity::class.java))
        activity?.finish()
    }

    /**
     * Mirrors the password field's focus onto the wrapper's pressed state, so its drawable can
     * show a focused frame.
     */
    private fun changeFrameWithFocus() {
        requireView().findViewById<TextInputEditText>(R.id.userPasswordField)
            .setOnFocusChangeListener { _, hasFocus: Boolean ->
                requireView().findViewById<ConstraintLayout>(R.id.userPasswordLayout).isPressed =
                    hasFocus
            }
    }


    /**
     * Swaps the field's background between the error border and the normal focus drawable, and
     * shows or removes the message. GONE frees the message's space; the login error group instead
     * uses INVISIBLE.
     */
    private fun handleFieldError(
        field: View,
        errorMessageField: View,
        showError: Boolean
    ) {
        if (showError) {
            field.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.error_edit_text_border)
            errorMessageField.visibility = View.VISIBLE
        } else {
            field.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.edit_text_focus)
            errorMessageField.visibility = View.GONE
        }
    }

    /**
     * Both checks return true for an empty field. Both always run, so each field's error state is
     * current; true means both fields are empty. With only one empty, the click handler falls
     * through to the format checks.
     */
    private fun checkLoginFieldsContent(): Boolean =
        (checkPasswordFieldContent() and checkEmailFieldContent())

    /**
     * Returns true for an empty password. It sets the error look on the wrapper layout, not the
     * text field, and shakes the wrapper.
     */
    private fun checkPasswordFieldContent(): Boolean {
        return if (requireView().findViewById<TextInputEditText>(R.id.userPasswordField).text.isNullOrEmpty()) {
            handleFieldError(
                requireView().findViewById<ConstraintLayout>(R.id.userPasswordLayout),
                requireView().findViewById<TextView>(R.id.passwordErrorMessage),
                true
            )
            requireView().findViewById<ConstraintLayout>(R.id.userPasswordLayout)
                .startAnimation(shakeAnimation)
            true
        } else {
            handleFieldError(
                requireView().findViewById<ConstraintLayout>(R.id.userPasswordLayout),
                requireView().findViewById<TextView>(R.id.passwordErrorMessage),
                false
            )
            false
        }
    }

    /**
     * Same as the password check, but the error border and shake go on the email EditText itself.
     */
    private fun checkEmailFieldContent(): Boolean {
        return if (requireView().findViewById<EditText>(R.id.userEmailField).text.isNullOrEmpty()) {
            handleFieldError(
                requireView().findViewById<EditText>(R.id.userEmailField),
                requireView().findViewById<TextView>(R.id.emailErrorMessage),
                true
            )
            requireView().findViewById<EditText>(R.id.userEmailField)
                .startAnimation(shakeAnimation)
            true
        } else {
            handleFieldError(
                requireView().findViewById<EditText>(R.id.userEmailField),
                requireView().findViewById<TextView>(R.id.emailErrorMessage),
                false
            )
            false
        }
    }

    // On click listener for the button

    private fun setOnClickListeners() {
        // listener for button
        requireView().findViewById<MaterialButton>(R.id.loginButton).setOnClickListener {
            // Each click first hides the previous server error before checking again.
            requireView().findViewById<Group>(R.id.login_error_group).visibility = View.INVISIBLE
            requireView().findViewById<Group>(R.id.login_error_group).apply { requestLayout() }

            // check login fields' content
            if (checkLoginFieldsContent()) Toast.makeText(
                activity,
                getText(R.string.empty_fields),
                Toast.LENGTH_SHORT
            ).show()

            // check password restrictions
            else if (!isPasswordValid(
                    requireView().findViewById<TextInputEditText>(R.id.userPasswordField).text.toString()
                )
            ) {
                // Reached only when at least one field is non-empty and the password fails
                // isPasswordValid. Example: an empty email with a valid password passes this step
                // and then fails the format check below.
                Toast.makeText(
                    activity, getText(R.string.password_restriction), Toast.LENGTH_SHORT
                ).show()
                requireView().findViewById<TextInputEditText>(R.id.userPasswordField)
                    .startAnimation(shakeAnimation)
            }
            // checks email format
            else if (!isEmailValid(
                    requireView().findViewById<EditText>(R.id.userEmailField).text.toString()
                )
            ) {
                // Reached only when the password is valid but the email fails isEmailValid.
                Toast.makeText(
                    activity, getText(R.string.email_format), Toast.LENGTH_SHORT
                ).show()
                requireView().findViewById<EditText>(R.id.userEmailField)
                    .startAnimation(shakeAnimation)
            }
            // check internet connection
            else {
                (activity as BaseActivity).let {
                    // try login if everything is okay
                    if (it.isNetworkAvailable()) {
                        // Shown here and hidden again by loginObserver when a result arrives.
                        requireView().findViewById<LottieAnimationView>(R.id.lottie_loader_login)
                            .visibility =
                            View.VISIBLE
                        // loginUser takes the password first and the email second. Each valid
                        // click starts a new request with its own observer, tied to the view's
                        // lifecycle.
                        loginViewModel.loginUser(
                            requireView().findViewById<TextInputEditText>(R.id.userPasswordField).text.toString(),
                            requireView().findViewById<EditText>(R.id.userEmailField).text.toString()
                        ).observe(viewLifecycleOwner, loginObserver)
                    } else {
                        requireView().findViewById<View>(R.id.no_connection_error_screen_login).visibility =
                            View.VISIBLE
                    }
                }
            }
        }

        // check box listeners
        requireView().findViewById<LottieAnimationView>(R.id.keepMeLoggedCheckBox)
            .setOnClickListener(
                LottieOnClickListener(
                    requireView().findViewById(R.id.keepMeLoggedCheckBox),
                    isChecked,
                    4f,
                    false,
                    requireView().findViewById(R.id.userPasswordField)
                )
            )
        // Each Lottie listener gets its own view, flag, number and boolean, and both target the
        // password field. canSeePassword starts true and isChecked starts false.
        requireView().findViewById<LottieAnimationView>(R.id.seePasswordCheckBox)
            .setOnClickListener(
                LottieOnClickListener(
                    requireView().findViewById(R.id.seePasswordCheckBox),
                    canSeePassword,
                    1.5f,
                    true,
                    requireView().findViewById(R.id.userPasswordField)
                )
            )

        // add text change listeners
        addOnTextChangeListener(requireView().findViewById(R.id.userEmailField))
        // Typing in either field hides the server error group.
        addOnTextChangeListener(requireView().findViewById(R.id.userPasswordField))
    }

    /**
     * Only onTextChanged does anything; the other two callbacks are empty.
     */
    private fun addOnTextChangeListener(view: EditText) {
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, so the error group disappears as soon as the user edits
                // either field.
                requireView().findViewById<Group>(R.id.login_error_group).visibility =
                    View.INVISIBLE
                requireView().findViewById<Group>(R.id.login_error_group).apply {
                    requestLayout()
                }
            }
        })
    }
}
