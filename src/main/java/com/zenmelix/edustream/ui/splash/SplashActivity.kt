/*
 * Splash screen that routes the user to the next activity. Launched with an educationId extra, it
 * skips the animation and opens the login or education start screen, passing the id on. Otherwise
 * it plays a timed sequence of animations and background changes, then picks the main, language
 * choice or login screen from stored preferences. Pending steps are cancelled in onStop and
 * onBackPressed and replayed in onRestart; every route goes through goToScreen, which finishes the
 * splash.
 */
package com.zenmelix.edustream.ui.splash

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.R
import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.login.LoginActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.rating.Run
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

import dagger.android.AndroidInjection

import java.io.Serializable

import javax.inject.Inject

class SplashActivity : BaseActivity() {

    /**
     * Read for stayLogged, accessToken and firstTimeUsage; this activity never writes them.
     */
    @Inject internal lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_splash)

        //AppCenter SDK Key
        AppCenter.start(
            application, "YOUR_APP_CENTER_APP_SECRET",
            Analytics::class.java, Crashes::class.java
        )

        checkForPushNotification()
    }


    private fun checkForPushNotification(){
        if(intent.hasExtra("educationId")){
            // Only stayLogged decides this path; the access token is not checked.
            val isLogged = sharedPreferences.getBoolean("stayLogged",false)
            if (!isLogged){
                val intent = Intent(this, LoginActivity::class.java)
                val incomingIntent = getIntent()
                // The id arrives as a String and is converted to Int, then put as Serializable so
                // the next screen receives an Int extra.
                val educationId = incomingIntent.extras?.getString("educationId", "0")?.toInt()
                intent.putExtra("educationId",educationId as Serializable?)
                goToScreen(intent)
                return
            }
            val intent = Intent(this, StartEducationActivity::class.java)
            val incomingIntent = getIntent()
            val educationId = incomingIntent.extras?.getString("educationId", "0")?.toInt()
            intent.putExtra("educationId",educationId as Serializable?)
            goToScreen(intent)
        }else{
            animateScreenComponents()
        }
    }

    private fun checkIfUserIsLogged() {
        var intent: Intent
        // A single space is the default meaning no stored token; an empty stored string still
        // counts as present.
        val token = sharedPreferences.getString("accessToken"," ") as String
        if (token != " "){
            val stayLogged = sharedPreferences.getBoolean("stayLogged",false)
            if (stayLogged){
                intent = Intent(this, MainActivity::class.java)
                goToScreen(intent)
                return
            }
        }
        // Reached without a token or with stayLogged false; firstTimeUsage defaults to true, so
        // with no stored flags the user goes to ChooseLanguageActivity, and once it is stored as
        // false, to LoginActivity.
        val firstTime = sharedPreferences.getBoolean("firstTimeUsage",true)
        intent = if (firstTime){
            Intent(this, ChooseLanguageActivity::class.java)
        }else{
            Intent(this, LoginActivity::class.java)
        }
        goToScreen(intent)
    }

    /**
     * Returns the resolved attribute's raw data, which is the colour int when the attribute
     * resolves to a colour.
     */
    private fun getColorFromAttr(
        context: Context,
        attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        context.theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }


    private fun animateScreenComponents() {

        val appearanceAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        val disappearanceAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_out)
        val hideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide)

        // Durations match the gaps between the steps below: 3000 + 2000 = 5000, 5000 + 1000 =
        // 6000, 6000 + 2000 = 8000.
        appearanceAnimation.duration = 2000
        disappearanceAnimation.duration = 2000
        hideAnimation.duration = 1000

        findViewById<ConstraintLayout>(R.id.splashLayout).startAnimation(appearanceAnimation)

        findViewById<ConstraintLayout>(R.id.splashLayout).setBackgroundColor(
            getColorFromAttr(
                this,
                R.attr.firstSplashBackgroundColor
            )
        )

        Run.after(3000) {
            findViewById<ConstraintLayout>(R.id.splashLayout).startAnimation(disappearanceAnimation)
        }

        Run.after(5000) {
            findViewById<ConstraintLayout>(R.id.splashLayout).startAnimation(hideAnimation)
            // While the layout hides, the logo and texts switch to a second set of resources and
            // antColony is removed.
            findViewById<ImageView>(R.id.logo).setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.mercator_logo
                )
            )
            findViewById<TextView>(R.id.splashTitle).setText(R.string.mercator)
            findViewById<TextView>(R.id.splashDescription).setText(R.string.susjed)
            findViewById<TextView>(R.id.antColony).visibility = View.GONE
        }

        Run.after(6000) {
            findViewById<ConstraintLayout>(R.id.splashLayout).setBackgroundColor(
                getColorFromAttr(
                    this,
                    R.attr.secondSplashBackgroundColor
                )
            )

            findViewById<ConstraintLayout>(R.id.splashLayout).startAnimation(appearanceAnimation)

        }

        // Navigation is the last step, so it is cancelled with the rest if the splash stops first.
        Run.after(8000) {
            checkIfUserIsLogged()
        }

    }

    /**
     * A splash that leaves the screen without finishing (rotation, background) stops its pending
     * steps, so no screen opens from an old or hidden splash; it plays again when shown again.
     */
    override fun onStop() {
        super.onStop()
        if (!isFinishing) Run.stopAll()
    }

    override fun onRestart() {
        super.onRestart()
        // Starts over from the beginning, since onStop cancelled what was left of the earlier run.
        animateScreenComponents()
    }

    override fun onBackPressed() {
        // Stopping first keeps the delayed navigation from opening a screen after the user left.
        Run.stopAll()
        finish()
    }

    private fun goToScreen(intent: Intent) {
        startActivity(intent)
        // Finishing keeps the splash out of the back stack, so back from the next screen does not
        // return here.
        finish()
    }
}
