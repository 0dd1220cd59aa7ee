/*
 * Runs the screen shown after a password-reset email is requested, where the user can open an
 * email app, resend the email or go back. Dagger injects it at attach. onViewCreated then takes
 * the LoginViewModel shared with the host activity, and only after that wires the three click
 * handlers. The email button builds a chooser from the apps that can handle a mailto link.
 */
package com.zenmelix.edustream.ui.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LabeledIntent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.zenmelix.edustream.R
import com.google.android.material.button.MaterialButton

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class EmailResendFragment : Fragment(R.layout.fragment_email_reset_password) {

    private lateinit var loginViewModel: LoginViewModel
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so sharedPreferences is already set when the base
        // class's attach code runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = activity?.let {
            // Scoped to the activity, so this fragment gets the same LoginViewModel, and the same
            // resetEmail, as anything else that asks that activity's provider.
            ViewModelProviders.of(it).get(LoginViewModel::class.java)
        }
        if (viewModel != null){
            loginViewModel = viewModel
            setOnClickListeners()
        } else{
            throw Exception("Invalid Activity")
        }
    }

    private fun setOnClickListeners(){
        view?.let {
            it.findViewById<MaterialButton>(R.id.check_email_button).setOnClickListener {
                val intent = openEmailClient()
                if(intent != null){
                    startActivity(intent) }
            }

            it.findViewById<TextView>(R.id.resend_link).setOnClickListener {
                // Nothing is sent when no reset email is stored.
                loginViewModel.resetEmail?.let { email ->
                    loginViewModel.sendResetPasswordEmail(email)
                }
            }

            it.findViewById<View>(R.id.back_arrow_larger_view).setOnClickListener {
                (activity as LoginActivity).removeFragment()
            }
        }
    }

    private fun openEmailClient() : Intent? {
        // mail client component
        val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"))
        val activity = requireActivity()
        val pm: PackageManager = activity.packageManager
        val emailApps = pm.queryIntentActivities(emailIntent, 0)

        if(emailApps.isNotEmpty()){

            // default intent
            val mainIntent: Intent = Intent.createChooser(pm.getLaunchIntentForPackage(emailApps.first().activityInfo.packageName),"")

            // all intents except default intent
            val appIntents: MutableList<LabeledIntent>  = mutableListOf()
            // Starts at 1 because index 0 is already the main intent, so with a single app the
            // loop does not run.
            for(i in 1 until emailApps.size step 1){

                val packageName = emailApps[i].activityInfo.packageName
                val intent: Intent? = pm.getLaunchIntentForPackage(packageName)
                appIntents += LabeledIntent(intent,packageName,emailApps[i].loadLabel(pm), emailApps[i].icon)
            }

            // EXTRA_INITIAL_INTENTS adds the other apps to the chooser, each with the label and
            // icon the package manager reports.
            return mainIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, appIntents.toTypedArray())
        }

        // With no mail app, null comes back and the button tap does nothing.
        return null
    }
}
