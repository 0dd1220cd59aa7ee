/*
 * Hosts the login fragments in view_holder and picks the first one from the launching intent: an
 * educationId extra is stored in the view model and preferences, and a /resetPassword link with a
 * code opens ResetPasswordFragment, otherwise LogInFragment. Fragments navigate through
 * setFragment and removeFragment and reuse shakeAnimation and iconOnClickListener. Any touch hides
 * the navigation bar and the keyboard, and back closes the screen when only one fragment is on the
 * stack.
 */
package com.zenmelix.edustream.ui.login

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.di.ViewModelFactory
import dagger.android.AndroidInjection
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    private lateinit var loginViewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_holder)
        // Must come before the next line, which reads the injected viewModelFactory.
        AndroidInjection.inject(this)
        loginViewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(LoginViewModel::class.java)
        // A recreated screen gets its fragment back from the saved state.
        if (savedInstanceState == null) handleIntents()
    }

    override fun onResume() {
        super.onResume()
        hideNavBar()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes handleIntents read the new link rather than the one
        // that started the activity.
        setIntent(intent)
        handleIntents()
    }

    private fun handleIntents() {
        val data: Uri? = intent?.data
        if (intent.hasExtra("educationId")) {
            // getIntExtra yields 0 if the extra holds no int; the value is then saved as a string,
            // such as "0".
            loginViewModel.educationId = intent.getIntExtra("educationId", 0)
            val educationId = loginViewModel.educationId.toString()
            sharedPreferences.edit().apply {
                putString("educationId", educationId)
                commit()
            }
        }
        // A /resetPassword link without a code query parameter opens the login instead.
        if ("/resetPassword" == data?.encodedPath && data.getQueryParameter("code") != null) {
            // The condition above already checked that code is non-null.
            loginViewModel.apiCode = data.getQueryParameter("code")!!
            setFragment(ResetPasswordFragment())
        } else {
            setFragment(LogInFragment())
        }
    }

    fun setFragment(fragment: Fragment) {
        // Each call adds a back-stack entry named after the fragment's class, so opening
        // LogInFragment then EnterEmailFragment leaves two entries.
        supportFragmentManager.beginTransaction()
            .replace(R.id.view_holder, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    fun removeFragment() {
        supportFragmentManager.popBackStack()
    }

    fun shakeAnimation(): TranslateAnimation {
        // Moves the view 10 pixels right and back; CycleInterpolator(4f) repeats that swing four
        // times within the 500 ms.
        val nope = TranslateAnimation(0f, 10f, 0f, 0f)
        nope.duration = 500L
        nope.interpolator = CycleInterpolator(4f)
        return nope
    }

    /**
     * The caller owns isChecked and shares it across clicks: an unchecked click plays forward at
     * animationSpeed and masks the field, a checked click plays backward at -1 and shows the text,
     * and the field changes only when transformation is true.
     */
    fun iconOnClickListener(
        animationView: LottieAnimationView,
        isChecked: AtomicBoolean,
        animationSpeed: Float,
        transformation: Boolean,
        field: EditText
    ): View.OnClickListener {
        return View.OnClickListener {
            if (!isChecked.get()) {
                animationView.speed = animationSpeed
                isChecked.set(true)
                if (transformation) {
                    field.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            } else {
                animationView.speed = -1f
                isChecked.set(false)
                if (transformation) {
                    field.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
            animationView.playAnimation()
        }
    }

    override fun onBackPressed() {
        // With one entry, popping would leave view_holder empty, so the activity finishes instead;
        // with LogInFragment and EnterEmailFragment stacked, back returns to LogInFragment.
        if (supportFragmentManager.backStackEntryCount >= 2) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        hideNavBar()
        // Hides the keyboard on every touch while a view has focus; the event is still passed on
        // below.
        if (currentFocus != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }
}
