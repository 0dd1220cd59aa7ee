package com.zenmelix.edustream

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import androidx.preference.PreferenceManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** What the host does for the app in tests: the server stand-in, preferences, screens and the main looper. */
object AppHost {

    val app: AppController get() = RuntimeEnvironment.getApplication() as AppController

    /** The server stand-in, up and holding its seed only. */
    fun server(): StubServer = StubServer.get().apply { reset() }

    /**
     * A user signed in on the server stand-in and stored as LogInFragment and ChooseProfileFragment
     * leave it ("keep me logged in" on): [role] is "admin" for a user with both roles.
     */
    fun signIn(email: String, password: String, profile: String, role: String = profile) {
        val client = OkHttpClient()
        val login = JSONObject(client.newCall(Request.Builder().url("https://localhost/api/auth/login")
            .post(FormBody.Builder().add("email", email).add("password", password).build()).build())
            .execute().body()!!.string())
        val token = login.getString("accessToken")
        val user = JSONObject(client.newCall(Request.Builder().url("https://localhost/api/user/getByEmail/$email")
            .header("Authorization", "Bearer $token").build()).execute().body()!!.string())
        prefs().edit().putString("accessToken", token).putString("refreshToken", login.getString("refreshToken"))
            .putBoolean("stayLogged", true).putBoolean("firstTimeUsage", false).putString("userEmail", email)
            .putString("role", role).putString("profileT", profile)
            .putInt("companyId", user.getInt("companyId")).putInt("userId", user.getInt("id")).commit()
    }

    fun prefs(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the screen that [from] (or the application) asked for, as Android would; null if none. */
    fun follow(from: Activity): Activity? {
        val intent = startedIntent(from) ?: return null
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun next(from: Activity): Activity = follow(from) ?: throw AssertionError("no screen started by ${from.javaClass.simpleName}")

    fun startedIntent(from: Activity): Intent? = shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity

    /** Lets the main looper run (and the clock move by [advanceMs]) until [done] holds or 15 s pass. */
    fun waitUntil(advanceMs: Long = 0, done: () -> Boolean) {
        val end = System.nanoTime() + 15_000_000_000L
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(advanceMs))
            if (done()) return
            if (System.nanoTime() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main looper run until nothing new (a late server reply, say) has reached it for [quietMs]. */
    fun settle(quietMs: Long = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        var quietSince = System.nanoTime()
        while (System.nanoTime() - quietSince < quietMs * 1_000_000) {
            if (!looper.isIdle) { looper.idle(); quietSince = System.nanoTime() }
            Thread.sleep(20)
        }
    }
}
