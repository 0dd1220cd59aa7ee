/*
 * Runs the password-reset email step: the send button checks the typed address with isEmailValid,
 * and on success saves it to shared preferences under "resetEmail", copies it into the shared
 * LoginViewModel, asks that model to send the reset email, and moves to EmailResendFragment.
 * Invalid input shows a toast and shakes the field instead. The view model must be fetched in
 * onViewCreated before the listeners are set, and the host must be a LoginActivity because both
 * branches cast to it.
 */
package com.zenmelix.edustream.ui.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.zenmelix.edustream.R
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EnterEmailFragment : Fragment(), InputValidationHandler {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_enter_email, container, false)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so sharedPreferences is filled before any later
        // lifecycle step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity returns the LoginViewModel that LoginActivity created in
        // onCreate, so resetEmail set here is seen by the other login fragments.
        this.loginViewModel = activity?.let {
            ViewModelProviders.of(it).get(
                LoginViewModel::class.java
            )
        } ?: throw Exception("Invalid Activity")
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        requireView().findViewById<MaterialButton>(R.id.sendEmailButton).setOnClickListener {
            val emailField = requireView().findViewById<EditText>(R.id.userEmailField)
            // isEmailValid trims before matching, while the address saved below is the raw field
            // text.
            if (isEmailValid(emailField.text.toString())) {
                val address = requireView().findViewById<EditText>(R.id.userEmailField).text
                    .toString()
                // commit writes synchronously, so the value is stored before the reset request and
                // fragment switch run.
                sharedPreferences.edit().apply {
                    putString("resetEmail", address)
                    commit()
                }
                loginViewModel.resetEmail = requireView().findViewById<EditText>(R.id.userEmailField).text
                    .toString()
                // resetEmail was assigned on the line above, so the non-null assertion holds.
                loginViewModel.sendResetPasswordEmail(loginViewModel.resetEmail!!)
                (activity as LoginActivity).setFragment(EmailResendFragment())
            } else {
                Toast.makeText(
                    requireActivity(),
                    getText(R.string.email_format),
                    Toast.LENGTH_SHORT
                )
                    .show()
                // The animation comes from the host activity; this cast throws if the fragment
                // sits in any other activity.
                requireView().findViewById<EditText>(R.id.userEmailField).startAnimation(
                    (activity as LoginActivity).shakeAnimation()
                )
            }
        }
        // Goes back one fragment by popping the activity's back stack.
        requireView().findViewById<View>(R.id.back_arrow_larger_view).setOnClickListener {
            (activity as LoginActivity).removeFragment()
        }
    }
}
