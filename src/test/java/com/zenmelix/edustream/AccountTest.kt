/*
 * Drives the account flows end to end under Robolectric against the stub server: language choice,
 * login, device registration, profile choice, password recovery and reset, sign-up from a link,
 * token refresh, logout and the error paths. Most tests first reset the server through
 * AppHost.server() and then work the screens with the private helpers below. They wait with
 * AppHost.waitUntil while server replies reach the main looper. A screen that one activity starts
 * is read from its started intent and launched by hand through AppHost.next or launch.
 */
package com.zenmelix.edustream

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity
import com.zenmelix.edustream.ui.createProfile.CreateProfileActivity
import com.zenmelix.edustream.ui.createProfile.HolderActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.login.EmailResendFragment
import com.zenmelix.edustream.ui.login.LogInFragment
import com.zenmelix.edustream.ui.login.LoginActivity
import com.zenmelix.edustream.utils.ApiError
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * idleFor(0) runs the tasks already queued on the main looper without moving the clock, so the
     * login fragment is in place before fields are typed into.
     */
    private fun login(intent: Intent = Intent(app, LoginActivity::class.java)): LoginActivity =
        AppHost.launch(LoginActivity::class.java, intent).also { AppHost.idleFor(0) }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Draining the looper after the click lets its handlers run before the caller checks anything.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppHost.idleFor(0)
    }

    private fun LoginActivity.submit(email: String, password: String) {
        type(R.id.userEmailField, email)
        type(R.id.userPasswordField, password)
        click(R.id.loginButton)
    }

    /** Logs in on [screen] and returns the screen it opens. */
    private fun logIn(email: String, password: String, screen: LoginActivity = login(), keep: Boolean = false): Intent {
        if (keep) screen.click(R.id.keepMeLoggedCheckBox)
        screen.submit(email, password)
        AppHost.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        return AppHost.startedIntent(screen)!!
    }

    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /**
     * Reads under the server's lock, the same object other tests lock while touching its maps. It
     * returns the first device token whose value is userId, or null once that entry is gone.
     */
    private fun deviceOf(userId: Int): String? =
        synchronized(StubServer.get()) { StubServer.get().deviceTokens.entries.firstOrNull { it.value == userId }?.key }

    // 1. Choose language
    @Test
    fun choosingEnglishRestartsIntoLoginInEnglish() {
        val splash = AppHost.launch(SplashActivity::class.java)
        // Moves the looper clock by 8 000 ms, so anything the splash has scheduled within that
        // time runs before its started screen is read.
        AppHost.idleFor(8_000)
        val language = AppHost.next(splash) as ChooseLanguageActivity
        language.click(R.id.english)
        // The language is stored on the click itself, before start is pressed.
        assertEquals("en", AppHost.prefs().getString("localeLanguage", null))
        language.click(R.id.start)
        // Start opens one screen, and that screen in turn opens the login screen, so two hops are
        // followed.
        val restarted = AppHost.next(language)
        val loginScreen = AppHost.next(restarted) as LoginActivity
        AppHost.idleFor(0)
        // The default here is true, so false proves the flag was written.
        assertFalse(AppHost.prefs().getBoolean("firstTimeUsage", true))
        assertEquals("Continue", loginScreen.findViewById<TextView>(R.id.loginButton).text.toString())
    }

    // 2. Log in
    @Test
    fun learnerLogsInAndStaysLoggedIn() {
        val server = AppHost.server()
        val started = logIn("learner@example.com", "learner123", keep = true)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val prefs = AppHost.prefs()
        val lena = server.userByEmail("learner@example.com")
        // accessTokens is keyed by the token string, so this proves the stored token is one the
        // server issued to this user.
        assertEquals(lena.id, server.accessTokens[prefs.getString("accessToken", null)]!!.userId)
        assertEquals(lena.id, server.refreshTokens[prefs.getString("refreshToken", null)])
        assertEquals("Learner", prefs.getString("role", null))
        assertEquals("Learner", prefs.getString("profileT", null))
        assertEquals(1, prefs.getInt("companyId", 0))
        assertEquals(lena.id, prefs.getInt("userId", 0))
        assertTrue(prefs.getBoolean("stayLogged", false))
        // the next start skips the login screen
        val splash = AppHost.launch(SplashActivity::class.java)
        AppHost.idleFor(8_000)
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(splash)!!.component!!.className)
    }

    // 3. Device registration
    @Test
    fun loginRegistersTheDeviceForPushMessages() {
        val server = AppHost.server()
        logIn("educator@example.com", "educator123")
        val eva = server.userByEmail("educator@example.com").id
        // Registration ends after the login screen has already moved on, so the test polls until
        // the device appears.
        AppHost.waitUntil { deviceOf(eva) != null }
        assertEquals(AppHost.prefs().getString("deviceToken", null), deviceOf(eva))
    }

    // 4. Choose profile
    @Test
    fun userWithBothRolesChoosesEducator() {
        AppHost.server()
        // A user with both roles lands on HolderActivity, and role is stored as admin rather than
        // as one profile.
        val started = logIn("admin@example.com", "admin1234")
        assertEquals(HolderActivity::class.java.name, started.component!!.className)
        assertEquals("admin", AppHost.prefs().getString("role", null))
        // The started intent is launched by hand, as Android would launch it.
        val holder = AppHost.launch(HolderActivity::class.java, started).also { AppHost.idleFor(0) }
        holder.click(R.id.contentCreator)
        val main = AppHost.next(holder) as MainActivity
        assertEquals("Educator", AppHost.prefs().getString("profileT", null))
        // The container becomes visible only once the main screen has loaded.
        AppHost.waitUntil { main.findViewById<FrameLayout>(R.id.container).visibility == View.VISIBLE }
    }

    // 5. Forgot password
    @Test
    fun forgotPasswordSendsAndResendsTheResetEmail() {
        val server = AppHost.server()
        val screen = login()
        screen.click(R.id.recoverHere)
        screen.type(R.id.userEmailField, "learner@example.com")
        screen.click(R.id.sendEmailButton)
        assertNotNull(screen.supportFragmentManager.findFragmentByTag(EmailResendFragment::class.java.simpleName))
        // Sending happens after the resend fragment is shown, so the test waits for the server to
        // hold a code.
        AppHost.waitUntil { synchronized(server) { server.resetCodes["learner@example.com"] } != null }
        // Clearing the codes first means the next wait passes only if resend sends a second
        // request.
        synchronized(server) { server.resetCodes.clear() }
        screen.click(R.id.resend_link)
        AppHost.waitUntil { synchronized(server) { server.resetCodes["learner@example.com"] } != null }
        // a mail app on the device is offered
        val mailApp = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.mail"; name = "org.example.mail.Inbox" }
        }
        val pm = shadowOf(app.packageManager)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:")), mailApp)
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage("org.example.mail"), mailApp)
        screen.click(R.id.check_email_button)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val target = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser's target may name the app by package or by component, so either is accepted.
        assertEquals("org.example.mail", target.`package` ?: target.component?.packageName)
    }

    // 6. Reset password from the link
    @Test
    fun resetLinkSetsANewPasswordThatLogsIn() {
        val server = AppHost.server()
        val screen = login()
        screen.click(R.id.recoverHere)
        screen.type(R.id.userEmailField, "learner2@example.com")
        screen.click(R.id.sendEmailButton)
        AppHost.waitUntil { synchronized(server) { server.resetCodes["learner2@example.com"] } != null }
        // The link carries the code the server issued, as a reset email would.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/resetPassword?code=" +
                server.resetCodes["learner2@example.com"]))
        // The same login screen, opened by the link, shows the two new-password fields.
        val reset = login(link)
        reset.type(R.id.userPasswordField1, "newpass9")
        reset.type(R.id.userPasswordField2, "newpass9")
        reset.click(R.id.resetButton)
        // The reset is only asserted once the server holds the new password; logging in on the
        // same screen then proves the password works.
        AppHost.waitUntil { synchronized(server) { server.userByEmail("learner2@example.com").password } == "newpass9" }
        val started = logIn("learner2@example.com", "newpass9", reset)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }

    // 7. Sign up from the magic link
    @Test
    fun magicLinkSignsUpANewLearnerWhoThenLogsIn() {
        val server = AppHost.server()
        // The assertion below requires the plus sign in the address to reach the email field
        // unchanged.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/createProfile?email=nina+new@example.com"))
        val create = AppHost.launch(CreateProfileActivity::class.java, link)
        assertEquals("nina+new@example.com", create.findViewById<TextView>(R.id.userEmail).text.toString())
        create.type(R.id.userFirstName, "Nina")
        create.type(R.id.userLastName, "Novak")
        create.type(R.id.userPassword, "secret77")
        create.click(R.id.getStarted)
        AppHost.waitUntil { shadowOf(create).peekNextStartedActivity() != null }
        val user = server.userByEmail("nina+new@example.com")
        assertEquals("Nina", user.firstName)
        // Sign-up must not leave the password in preferences.
        assertFalse(AppHost.prefs().contains("password"))
        val loginScreen = AppHost.next(create) as LoginActivity
        AppHost.idleFor(0)
        // Logs in on the login screen that sign-up opened.
        assertEquals(MainActivity::class.java.name, logIn("nina+new@example.com", "secret77", loginScreen).component!!.className)
        assertEquals("Learner", AppHost.prefs().getString("role", null))
    }

    // 8. Token refresh on 401
    @Test
    fun expiredAccessTokenIsRefreshedAndTheRequestGoesThrough() {
        val server = AppHost.server()
        // Signs in directly through AppHost, skipping the login screen, so only the refresh is
        // under test.
        AppHost.signIn("learner@example.com", "learner123", "Learner")
        val old = AppHost.prefs().getString("accessToken", null)
        server.expireAccessTokens(server.userByEmail("learner@example.com").id)
        val main = AppHost.launch(MainActivity::class.java)
        AppHost.waitUntil { main.findViewById<FrameLayout>(R.id.container).visibility == View.VISIBLE }
        val now = AppHost.prefs().getString("accessToken", null)
        assertNotEquals(old, now)
        // The new token must be one the server issued and has not expired.
        assertFalse(server.accessTokens[now]!!.expired)
    }

    // 9. Log out
    @Test
    fun logOutDeletesTheDeviceAndOpensLogin() {
        val server = AppHost.server()
        // Set before login to check that logout keeps the language.
        AppHost.prefs().edit().putString("localeLanguage", "en").commit()
        logIn("learner@example.com", "learner123", keep = true)
        val lena = server.userByEmail("learner@example.com").id
        AppHost.waitUntil { deviceOf(lena) != null }
        val main = AppHost.launch(MainActivity::class.java)
        // Selecting the user tab shows the profile screen, where the log-out button is.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_user
        AppHost.idleFor(0)
        main.click(R.id.log_out)
        val popUp = main.supportFragmentManager.findFragmentByTag("popUpType") as DialogFragment
        // The right button of the pop-up confirms the log-out.
        popUp.dialog!!.findViewById<View>(R.id.right_button).performClick()
        AppHost.waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, AppHost.startedIntent(main)!!.component!!.className)
        // Log-out must delete the device registration on the server and the stored access token,
        // but keep the language.
        assertEquals(null, deviceOf(lena))
        assertFalse(AppHost.prefs().contains("accessToken"))
        assertEquals("en", AppHost.prefs().getString("localeLanguage", null))
    }

    // The login screen's field checks and wrong credentials
    @Test
    fun loginFieldChecksShowTheirMessages() {
        AppHost.server()
        // English is set so the toast texts below match.
        AppHost.prefs().edit().putString("localeLanguage", "en").commit()
        val screen = login()
        // Empty fields give one toast and show both inline errors.
        screen.submit("", "")
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        assertTrue(visible(screen, R.id.emailErrorMessage) && visible(screen, R.id.passwordErrorMessage))
        // A three-character password fails the four-character minimum. The inline errors from the
        // previous submit are hidden again.
        screen.submit("learner@example.com", "abc")
        assertEquals("The password must have at least 4 characters and no spaces", ShadowToast.getTextOfLatestToast())
        assertFalse(visible(screen, R.id.emailErrorMessage) || visible(screen, R.id.passwordErrorMessage))
        // An address without @ fails the email check.
        screen.submit("learner.example.com", "learner123")
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun differentNewPasswordsAreRefusedWithTheirMessage() {
        val server = AppHost.server()
        // The reset email and code are seeded directly, skipping the send-email step.
        AppHost.prefs().edit().putString("localeLanguage", "en").putString("resetEmail", "learner@example.com").commit()
        server.resetCodes["learner@example.com"] = "123456"
        val reset = login(Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/resetPassword?code=123456")))
        reset.type(R.id.userPasswordField1, "newpass9")
        reset.type(R.id.userPasswordField2, "newpass8")
        reset.click(R.id.resetButton)
        assertTrue(visible(reset, R.id.error_layout))
        assertEquals("The passwords do not match", reset.findViewById<TextView>(R.id.error_layout).text.toString())
        // The mismatch stops the request: the seeded password is unchanged.
        assertEquals("learner123", server.userByEmail("learner@example.com").password)
    }

    @Test
    fun requestsRefusedTogetherAreAllRefreshed() {
        val server = AppHost.server()
        AppHost.signIn("learner@example.com", "learner123", "Learner")
        val main = AppHost.launch(MainActivity::class.java)
        AppHost.waitUntil { main.findViewById<FrameLayout>(R.id.container).visibility == View.VISIBLE }
        // the app's HTTP log names each answer it finally gets
        val refused = mutableListOf<String>()
        val log = Logger.getLogger("okhttp3.OkHttpClient")
        val handler = object : Handler() {
            override fun publish(r: LogRecord) { if (r.message.startsWith("<-- 401")) synchronized(refused) { refused += r.message } }
            override fun flush() {}
            override fun close() {}
        }
        log.addHandler(handler)
        // The logger is shared across the whole JVM, so the handler is removed even when a wait
        // times out.
        try {
            server.expireAccessTokens(server.userByEmail("learner@example.com").id)
            // the profile asks for the user twice at once
            main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_user
            // Waiting for both profile fields means both requests have been answered.
            AppHost.waitUntil { main.findViewById<TextView>(R.id.user_full_name)?.text?.toString() == "Lena Learner" }
            AppHost.waitUntil { main.findViewById<TextView>(R.id.user_profile_visits_or_finished_educations)?.text?.isNotEmpty() == true }
        } finally {
            log.removeHandler(handler)
        }
        assertEquals(emptyList<String>(), refused)
    }

    @Test
    fun wrongPasswordShowsTheErrorAndStoresNothing() {
        AppHost.server()
        val screen = login()
        screen.submit("learner@example.com", "wrong123")
        // A wrong password shows the error group, stores no token and starts no screen.
        AppHost.waitUntil { visible(screen, R.id.login_error_group) }
        assertFalse(AppHost.prefs().contains("accessToken"))
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
    }

    @Test
    fun loginWithAPendingEducationOpensIt() {
        AppHost.server()
        // An education id passed to the login screen makes login open that education instead of
        // the main screen, and the same id is passed on.
        val push = Intent(app, LoginActivity::class.java).putExtra("educationId", 3)
        val started = logIn("learner@example.com", "learner123", login(push))
        assertEquals(StartEducationActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("educationId", 0))
    }

    @Test
    fun recreatedLoginKeepsItsOneScreen() {
        AppHost.server()
        val controller = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        // recreate() rebuilds the activity as a configuration change would. The back stack must
        // still hold one entry with LogInFragment in view_holder.
        controller.recreate()
        AppHost.idleFor(0)
        assertEquals(1, controller.get().supportFragmentManager.backStackEntryCount)
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.view_holder) is LogInFragment)
    }

    @Test
    fun createProfileWithoutALinkOpens() {
        AppHost.server()
        // Without a link the email field stays empty instead of the screen failing.
        val create = AppHost.launch(CreateProfileActivity::class.java)
        assertEquals("", create.findViewById<TextView>(R.id.userEmail).text.toString())
    }

    @Test
    fun userWithoutRolesLogsIn() {
        val server = AppHost.server()
        // Clearing the roles under the server's lock checks that a user with no role still gets
        // through login, lands on HolderActivity and has the id stored.
        synchronized(server) { server.userByEmail("learner@example.com").roles.clear() }
        assertEquals(HolderActivity::class.java.name, logIn("learner@example.com", "learner123").component!!.className)
        assertEquals(server.userByEmail("learner@example.com").id, AppHost.prefs().getInt("userId", 0))
    }

    @Test
    fun errorWithoutAJsonMessageKeepsTheDefaultText() {
        // An empty body and an HTML page both lack a JSON message, so ApiError keeps its default
        // text.
        for (body in listOf("", "<html><body>Bad Gateway</body></html>")) {
            val error = HttpException(Response.error<Any>(502, ResponseBody.create(MediaType.parse("text/html"), body)))
            assertEquals("An error occurred", ApiError(error).message)
        }
    }
}
