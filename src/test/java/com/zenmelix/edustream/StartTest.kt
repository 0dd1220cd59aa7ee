/*
 * Robolectric tests of where SplashActivity sends the user: with nothing stored to
 * ChooseLanguageActivity, with a stored token and stayLogged to MainActivity, and with a push
 * extra while signed out to LoginActivity carrying that education.
 */
package com.zenmelix.edustream

import android.content.Intent
import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity
import com.zenmelix.edustream.ui.login.LoginActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun startedBySplash(intent: Intent? = null): Intent {
        // The splash is launched through AppHost, 8000 ms are let pass, and the intent it started
        // is read; the !! fails the test if it started none.
        val splash = if (intent == null) AppHost.launch(SplashActivity::class.java) else AppHost.launch(SplashActivity::class.java, intent)
        AppHost.idleFor(8_000)
        return AppHost.startedIntent(splash)!!
    }

    @Test
    fun firstUseOpensLanguageChoice() {
        assertEquals(ChooseLanguageActivity::class.java.name, startedBySplash().component!!.className)
    }

    @Test
    fun storedTokenWithStayLoggedOpensMain() {
        AppHost.prefs().edit().putString("accessToken", "token").putBoolean("stayLogged", true)
            .putBoolean("firstTimeUsage", false).commit()
        assertEquals(MainActivity::class.java.name, startedBySplash().component!!.className)
    }

    @Test
    fun pushMessageWhileLoggedOutOpensLoginWithTheEducation() {
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("educationId", "3")
        val started = startedBySplash(push)
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // The push carries educationId as the string "3", yet LoginActivity must get the Int 3, so
        // the splash converts it on the way.
        assertEquals(3, started.getSerializableExtra("educationId"))
    }
}
