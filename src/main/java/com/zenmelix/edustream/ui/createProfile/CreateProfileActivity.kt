/*
 * Lets a user finish creating a profile from a link whose "email" query parameter fills the email
 * field, while they type a password and first and last name. The Get Started click checks the
 * password, then the names, and only when the link carries an email asks
 * CreateProfileViewModel.createUser for a LiveData result that userObserver watches. A result
 * without a message saves the email in default shared preferences, drops any stored password and
 * replaces this screen with LoginActivity. A result with a message is shown as a toast instead.
 * Touching outside a focused text field also dismisses the keyboard.
 */
package com.zenmelix.edustream.ui.createProfile

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.di.ViewModelFactory
import com.zenmelix.edustream.ui.createProfile.viewModel.CreateProfileViewModel
import com.zenmelix.edustream.ui.login.LoginActivity
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_create_profile.*
import javax.inject.Inject
import kotlin.math.roundToInt

class CreateProfileActivity : BaseActivity()
{

    private lateinit var createProfileViewModel: CreateProfileViewModel

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        // AndroidInjection.inject sets viewModelFactory, so it must run before this line or
        // reading the lateinit field throws.
        createProfileViewModel = ViewModelProviders.of(this, viewModelFactory).get(CreateProfileViewModel::class.java)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        setContentView(R.layout.activity_create_profile)

        initializeScreenActions()
    }


    private fun initializeScreenActions(){
        setUserEmail()

        getStartedButtonAction()
    }

    private fun setUserEmail() {
       val deepLink = intent.data
       val uriData = deepLink?.toString()?.replace("+", "%2B");
       val fullUrl = Uri.parse(uriData ?: "");
       val myEmail = fullUrl.getQueryParameter("email")
       userEmail.text = myEmail ?: ""
    }

    private fun passwordValidation(): Boolean {
        val regexPassword = "[^0-9a-zA-Z]+".toRegex()
        // Passes only for seven or more letters and digits: "abc1234" passes, "abc123" is too
        // short, and "abc_1234" has a character outside the allowed set.
        return !regexPassword.containsMatchIn(userPassword.text.toString()) && userPassword.text!!.length > 6
    }

    private fun fullNameValidation(): Boolean {
        // The pattern is anchored at both ends, so the whole field must be one to three runs of
        // letters, each with optional trailing whitespace: "Mary Ann" passes, while "O'Neil" and
        // "Jo3" fail.
        val firstNameRegex = "^([A-Za-z]+(\\s)*){1,3}$".toRegex()
        val lastNameRegex = "^([A-Za-z]+(\\s)*){1,3}$".toRegex()
       return firstNameRegex.containsMatchIn(userFirstName.text.toString()) &&
               lastNameRegex.containsMatchIn(userLastName.text.toString())
    }

    private fun getStartedButtonAction(){
        getStarted.setOnClickListener {
            if (!passwordValidation() || userPassword.text.isNullOrEmpty()) {
                Toast.makeText(
                    this@CreateProfileActivity,
                    getText(R.string.password_create_restriction),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Checks for inputs fit restrictions
            if (!fullNameValidation()) {
                Toast.makeText(
                    this@CreateProfileActivity,
                    getText(R.string.full_name_restriction),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // To get deep link
            val deepLink = intent.data
            if (deepLink != null && deepLink.getQueryParameter("email") != null) {
                lottie_loader_profile.visibility = View.VISIBLE
                // The button stays disabled and the loader stays visible until userObserver gets a
                // result, so repeated taps cannot send further requests in the meantime.
                getStarted.setEnabled(false)
                val data = createProfileViewModel.createUser(
                    userPassword.text.toString(),
                    userEmail.text.toString(),
                    intent.data.toString(),
                    userFirstName.text.toString(),
                    userLastName.text.toString()
                )
                data.observe(this@CreateProfileActivity, userObserver)
            }
        }
    }

    private fun navigateToLogin() {
        // The email is saved under "userEmail" and any "password" entry is removed, each with a
        // synchronous commit, before LoginActivity is started.
        val emailEditor = sharedPreferences.edit()
        emailEditor.putString("userEmail", userEmail.text.toString())
        emailEditor.commit()
        val passwordEditor = sharedPreferences.edit()
        passwordEditor.remove("password")
        passwordEditor.commit()
        val myIntent = Intent(this@CreateProfileActivity, LoginActivity::class.java)
        finish()
        startActivity(myIntent)
    }

    private val userObserver =
        Observer<Resource<LoginResponse>> { resource ->
            lottie_loader_profile.visibility = View.INVISIBLE
            getStarted.setEnabled(true)
            // Any non-null message counts as a failure and is shown as a toast; only a resource
            // without a message leads on to login.
            if(resource.message!=null)
            Toast.makeText(this@CreateProfileActivity, resource.message, Toast.LENGTH_SHORT).show()
            else{
                navigateToLogin()
            }
        }


    @SuppressLint("ClickableViewAccessibility")
    //Hides the keyboard when touching outside the focused text field
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        hideNavBar()

        if (event!!.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, matching the global visible rect. The
                // event is still passed to super at the end, so the tap reaches its target as
                // usual.
                if (!outRect.contains(event.rawX.roundToInt(), event.rawY.roundToInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
