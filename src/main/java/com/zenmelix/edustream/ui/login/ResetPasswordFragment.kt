/*
 * Shows the reset form, which has two password fields, each with an animated show/hide toggle, and
 * submits the new password through the activity's LoginViewModel. onAttach injects
 * SharedPreferences. onViewCreated then fetches the view model and wires the listeners, which need
 * the inflated view. On submit both passwords must pass isPasswordValid and match. The email then
 * comes from SharedPreferences and the code from the view model's apiCode, and the activity
 * switches to LogInFragment.
 */
package com.zenmelix.edustream.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.zenmelix.edustream.R
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Shows the fragment_reset_password layout, where the user chooses a new password
 */
class ResetPasswordFragment : Fragment(
    R.layout.fragment_reset_password
) , InputValidationHandler {

    private lateinit var loginViewModel: LoginViewModel
    @Inject lateinit var sharedPreferences: SharedPreferences
    /**
     * Both flags start true, so the first tap on each toggle takes the listener's else branch. The
     * animation plays backwards and the field switches to HideReturnsTransformationMethod, which
     * shows the password.
     */
    private var canSeePassword1 = AtomicBoolean(true)
    private var canSeePassword2 = AtomicBoolean(true)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is set before any later
        // lifecycle callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes from the hosting activity, so it is the same instance the
        // activity's other fragments use; that is how an apiCode set elsewhere reaches this
        // screen. With no activity, an exception is thrown.
        activity?.let {
            loginViewModel = ViewModelProviders
                .of(it).get(LoginViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        setEyePasswordAnimations()
        setResetValidation()
    }

    /**
     * These three overrides only delegate to the InputValidationHandler defaults.
     */
    override fun areInputsTheSame(firstInput: String, secondInput: String): Boolean {
        return super.areInputsTheSame(firstInput, secondInput)
    }

    override fun isPasswordValid(password: String): Boolean {
        return super.isPasswordValid(password)
    }

    override fun isEmailValid(userEmail: String): Boolean {
        return super.isEmailValid(userEmail)
    }

    /**
     * sets the animated show/hide password ImageButton
     *
     */
    private fun setEyePasswordAnimations(){
        requireView().findViewById<LottieAnimationView>(R.id.seePasswordCheckBox1).setOnClickListener(
            LottieOnClickListener(
                requireView().findViewById<LottieAnimationView>(R.id.seePasswordCheckBox1),
                isChecked = canSeePassword1,
                animationSpeed = 1.5F,
                transformation = true,
                field = requireView().findViewById<EditText>(R.id.userPasswordField1)
            )
        )
        requireView().findViewById<LottieAnimationView>(R.id.seePasswordCheckBox2).setOnClickListener(
            LottieOnClickListener(
                requireView().findViewById<LottieAnimationView>(R.id.seePasswordCheckBox2),
                isChecked = canSeePassword2,
                animationSpeed = 1.5F,
                transformation = true,
                field = requireView().findViewById<EditText>(R.id.userPasswordField2)
            )
        )
    }

    /**
     * Sets the reset button listener
     *
     */
    private fun setResetValidation(){
        requireView().findViewById<MaterialButton>(R.id.resetButton).setOnClickListener(
            object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The mismatch error is hidden on each tap, so it reflects only the current
                    // attempt.
                    requireView().findViewById<View>(R.id.error_layout).visibility = View.GONE
                    val password1 = requireView().findViewById<EditText>(R.id.userPasswordField1).text.toString()
                    val password2 = requireView().findViewById<EditText>(R.id.userPasswordField2).text.toString()
                    // An invalid password in either field shows the restriction toast. Equality is
                    // checked only when both fields are valid.
                    if (isPasswordValid(password1) && isPasswordValid(password2)){
                        if (!areInputsTheSame(password1, password2))
                            requireView().findViewById<View>(R.id.error_layout).visibility = View.VISIBLE
                        else {
                            // resetEmail is reloaded from SharedPreferences on every submit, and
                            // the given default is used when the key is absent. apiCode must
                            // already be non-null, or the !! below throws NullPointerException.
                            loginViewModel.resetEmail = sharedPreferences.getString("resetEmail", "") as String
                            // The screen changes to LogInFragment right after the request starts.
                            // The returned LiveData is not observed, so success or failure is not
                            // reported on this screen.
                            loginViewModel.resetPassword(loginViewModel.resetEmail!!,
                                password1, loginViewModel.apiCode!!)
                            (activity as LoginActivity).setFragment(LogInFragment())
                        }
                    } else
                        Toast.makeText(activity, getText(R.string.password_restriction), Toast.LENGTH_SHORT).show()
                }
            }
        )
    }
}
