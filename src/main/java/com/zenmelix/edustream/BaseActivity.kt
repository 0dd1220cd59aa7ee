/*
 * Base for activities that keeps the window in immersive full-screen mode, reports connectivity
 * and applies a saved interface language. attachBaseContext runs before onCreate; it reads the
 * "localeLanguage" preference, falling back to "bs", and wraps the context in one configured for
 * that locale. onCreate installs a layout listener that re-hides the navigation bar whenever the
 * keyboard is open, and onResume hides it again each time the activity returns.
 */
package com.zenmelix.edustream

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager

import com.zenmelix.edustream.ui.educationStart.EventManager

import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), EventManager {

    private lateinit var sharedPreferencesBase: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyboardObserver()
    }

    override fun onResume() {
        super.onResume()
        hideNavBar()
        isNetworkAvailable()
    }

    // Re-hides the navigation bar when the soft keyboard takes more than 15% of the screen height
    private fun keyboardObserver() {
        val rootView = window.decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                window.decorView.getWindowVisibleDisplayFrame(r)
                // Example: root height 2000 and visible bottom 1200 give a difference of 800,
                // which exceeds 300, so the bar is hidden again.
                val heightDiff = window.decorView.rootView.height - r.bottom
                if (heightDiff > window.decorView.rootView.height * 0.15) {
                    hideNavBar()
                }
            }
        })
    }

    fun hideNavBar() {
        // Immersive sticky lets a swipe show the bars briefly before they hide again, without
        // clearing these flags.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // Returns false when there is no active network at all.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Declared inside the class, so this extension is usable only from BaseActivity and its
     * subclasses. Locale.setDefault changes the default locale for the whole process, not only
     * this context.
     */
    fun Context.changeLocale(language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val config = resources.configuration
        config.setLocale(locale)

        return createConfigurationContext(config)
    }

    /**
     * Restarting with the same intent makes attachBaseContext run again, so a newly saved language
     * takes effect.
     */
    fun finishBaseActivity() {
        finish()
        startActivity(intent)
    }

    override fun attachBaseContext(context: Context) {
        // Assigned here rather than in onCreate because attachBaseContext runs earlier in the
        // activity lifecycle.
        sharedPreferencesBase = PreferenceManager.getDefaultSharedPreferences(context)
        super.attachBaseContext(context.changeLocale(sharedPreferencesBase.getString("localeLanguage", "bs") as String))
    }

}
