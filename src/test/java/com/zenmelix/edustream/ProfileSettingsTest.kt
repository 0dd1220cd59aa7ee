/*
 * Robolectric tests that drive the main screen's profile and settings tabs against an in-process
 * stub server. Each test goes through start, which brings the app from the splash screen to
 * MainActivity for a signed-in user, then moves around by clicking views and idling through
 * AppHost. Results are checked in three places: text on screen, shared preferences and the records
 * held by StubServer. openProfile and openSetting only work on the MainActivity returned by start.
 * Tests that leave late replies behind wait them out so the next test starts clean.
 */
package com.zenmelix.edustream

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.settings.ChangePasswordFragment
import com.zenmelix.edustream.ui.main.settings.LanguageFragment
import com.zenmelix.edustream.ui.main.settings.SettingsFragment
import com.zenmelix.edustream.ui.main.settings.WebViewFragment
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment
import com.zenmelix.edustream.ui.splash.SplashActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    /** The app started from the splash screen for a signed-in user, as far as the main screen. */
    private fun start(email: String, password: String, profile: String): MainActivity {
        // The order is server, then sign-in, then launch. Every test in the class starts through
        // this helper, so all of them depend on that order.
        AppHost.server()
        AppHost.signIn(email, password, profile)
        val splash = AppHost.launch(SplashActivity::class.java)
        // The long idle gives the splash screen time to hand over, so that AppHost.next finds the
        // MainActivity it started.
        AppHost.idleFor(8_000)
        return AppHost.next(splash) as MainActivity
    }

    /**
     * Finds a TextView by id and returns its text as a String. If the id is not in the tree, the
     * lookup returns null and the text access fails.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Searches the window's whole decor view, so it finds views in whichever fragment is attached
     * at the moment.
     */
    private fun Activity.text(id: Int) = window.decorView.text(id)

    private fun openProfile(main: MainActivity) {
        main.findViewById<View>(R.id.navigation_user).performClick()
        // Both the name and the counter must be filled before the profile counts as loaded.
        // Waiting for the name alone could let assertions run against empty counters.
        AppHost.waitUntil { main.text(R.id.user_full_name).isNotEmpty() && main.text(R.id.user_number_of_views_or_best_result).isNotEmpty() }
        // The profile asks for the user twice; the later reply must not land in the next test.
        AppHost.settle()
    }

    /**
     * Returns the fragment currently in the main container, or null when the container is empty.
     */
    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.container)

    /** Opens the settings tab and taps the entry titled [title]; returns the page shown. */
    private fun openSetting(main: MainActivity, title: Int): Fragment {
        main.findViewById<View>(R.id.settings).performClick()
        AppHost.idleFor(100)
        // The cast fails if the settings tab does not put a SettingsFragment in the container.
        val list = (shown(main) as SettingsFragment).listView
        // Only rows that are currently laid out as list children are searched. If no visible row's
        // title equals the string resource, first throws NoSuchElementException.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(android.R.id.title).text == main.getString(title) }
        row.performClick()
        AppHost.idleFor(100)
        // The result is whatever fragment the row's click put in the container. The assertion
        // fails if nothing is there.
        return shown(main)!!
    }

    /**
     * Each password row is an included layout whose own EditText has the id password. The outer id
     * picks the row, and the inner id picks the field inside it.
     */
    private fun field(page: Fragment, id: Int): EditText = page.requireView().findViewById<View>(id).findViewById(R.id.password)

    /**
     * Uses the same row lookup as field, returning the row's own error TextView.
     */
    private fun error(page: Fragment, id: Int): TextView = page.requireView().findViewById<View>(id).findViewById(R.id.errorMessage)

    /**
     * Fills the three fields in order, then taps save. It does not wait; each caller decides how
     * long to idle afterwards.
     */
    private fun changePassword(page: Fragment, current: String, new: String, repeated: String) {
        field(page, R.id.currentPassword).setText(current)
        field(page, R.id.newPassword).setText(new)
        field(page, R.id.reenteredPassword).setText(repeated)
        page.requireView().findViewById<View>(R.id.savePasswordButton).performClick()
    }

    @Test
    fun learnerProfileShowsNameAndCounters() {
        val main = start("learner@example.com", "learner123", "Learner")
        openProfile(main)
        assertEquals("Lena Learner", main.text(R.id.user_full_name))
        assertEquals(main.getString(R.string.profile_type_learner), main.text(R.id.user_category_level))
        assertEquals(main.getString(R.string.finished_educations), main.text(R.id.visits_or_educations))
        assertEquals("1", main.text(R.id.user_profile_visits_or_finished_educations))
        // The learner's two counters come from the stub server's seeded data for that account.
        assertEquals("5", main.text(R.id.user_number_of_views_or_best_result))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.insights).visibility)
    }

    @Test
    fun educatorProfileShowsVisitsAndNoInsights() {
        val main = start("educator@example.com", "educator123", "Educator")
        // A view record is added after start but before the profile opens. That one record is what
        // the educator's visits counter of 1 reflects.
        StubServer.get().views.add(StubServer.View().apply { userId = 3; educationId = 3 })
        openProfile(main)
        assertEquals("Eva Teacher", main.text(R.id.user_full_name))
        assertEquals(main.getString(R.string.profile_type_educator), main.text(R.id.user_category_level))
        assertEquals(main.getString(R.string.profile_visits), main.text(R.id.visits_or_educations))
        assertEquals("1", main.text(R.id.user_profile_visits_or_finished_educations))
        assertEquals("0", main.text(R.id.user_number_of_views_or_best_result))
        // For an educator, both the insights entry and the rewards entry are hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.insights).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.rewards).visibility)
    }

    @Test
    fun insightsShowTimeRankingAndEducations() {
        val main = start("learner@example.com", "learner123", "Learner")
        openProfile(main)
        main.findViewById<View>(R.id.insights).performClick()
        // The safe calls allow for the insights views not being inflated yet while the click is
        // still being handled.
        AppHost.waitUntil(100) { main.findViewById<TextView>(R.id.userPosition)?.text?.isNotEmpty() == true }
        assertEquals("1", main.text(R.id.userPosition))
        assertEquals("/4", main.text(R.id.totalUserNumber))
        assertEquals("2", main.text(R.id.watched_educations_value))
        assertEquals(main.getString(R.string.education_completed) + " 1", main.text(R.id.educations_completed))
        // The 50% matches the 1 completed education out of the 2 watched ones asserted just above.
        assertEquals("50%", main.text(R.id.accomplished_value))
        assertEquals("5", main.text(R.id.points_value))
        assertEquals(main.getString(R.string.kadrovski_broj) + " P-0001", main.text(R.id.user_job))
        // the user arrives once more while the page is open
        val profile = shown(main) as ProfileFragment
        // Setting the LiveData to its current value delivers the same user to observers a second
        // time. The next assertion shows the staff number line is not built up twice.
        profile.viewModel.userInfoLiveData.value = profile.viewModel.userInfoLiveData.value
        assertEquals(main.getString(R.string.kadrovski_broj) + " P-0001", main.text(R.id.user_job))
        assertEquals("00", main.text(R.id.first_progress_number))
        assertEquals(2, main.text(R.id.third_progress_number).length)
    }

    @Test
    fun pickedPhotoIsUploadedAndSavedOnTheUser() {
        val main = start("learner@example.com", "learner123", "Learner")
        openProfile(main)
        // The inserted MediaStore row gives a content URI that the picker result can carry, the
        // way a real gallery would.
        val picked = main.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        // The DATA column holds the file path behind that row. Writing a 4x4 PNG there makes the
        // content URI resolve to real bytes.
        val file = main.contentResolver.query(picked, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        // The parent folder may not exist under Robolectric, so it is created before writing.
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val png = file.readBytes()

        main.findViewById<View>(R.id.photo_from_gallery).performClick()
        main.findViewById<View>(R.id.galleryButton).performClick()
        // Captures the intent the gallery button started. receiveResult then answers it with
        // RESULT_OK and the picked URI, as if the user had chosen the photo.
        val picker = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))

        val server = StubServer.get()
        AppHost.waitUntil(100) { server.userByEmail("learner@example.com").profileImage != null }
        val url = server.userByEmail("learner@example.com").profileImage
        // The URL stored on the user must be the only entry in the server's images, so exactly one
        // upload took place.
        assertEquals(server.images.values.single(), url)
        // The server's files are keyed by the URL without its https scheme prefix. The stored
        // bytes must equal the PNG written above.
        assertArrayEquals(png, server.files[url.substringAfter("https://")])
        assertEquals(View.GONE, main.findViewById<ProgressBar>(R.id.loadingPanel).visibility)
        AppHost.waitUntil(100) { main.findViewById<ImageView>(R.id.user_image).drawable != null }
    }

    @Test
    fun eachSettingsEntryOpensItsPage() {
        val main = start("learner@example.com", "learner123", "Learner")
        // Terms and privacy both map to WebViewFragment; they differ only in the page they load.
        val pages = mapOf(R.string.language to LanguageFragment::class.java, R.string.change_password to ChangePasswordFragment::class.java,
            R.string.terms_of_service to WebViewFragment::class.java, R.string.privacy_policy to WebViewFragment::class.java)
        for ((title, page) in pages) {
            assertEquals(page, openSetting(main, title).javaClass)
            // Back must return to the settings list each time, because the next round of the loop
            // taps a row in that list.
            main.onBackPressed()
            AppHost.idleFor(100)
            assertTrue(shown(main) is SettingsFragment)
        }
    }

    @Test
    fun choosingEnglishRestartsTheAppInEnglish() {
        val main = start("learner@example.com", "learner123", "Learner")
        // The app starts in its default language, before any choice is saved.
        assertEquals("Početna", main.text(R.id.education_title))
        val page = openSetting(main, R.string.language)
        page.requireView().findViewById<View>(R.id.english).performClick()
        assertEquals("en", AppHost.prefs().getString("localeLanguage", null))
        // Choosing a language saves the code and finishes the current activity. AppHost.next then
        // returns the activity started in its place, now showing English text.
        assertTrue(main.isFinishing)
        val restarted = AppHost.next(main) as MainActivity
        assertEquals("Home", restarted.text(R.id.education_title))
    }

    @Test
    fun changePasswordRejectsAWrongOneThenStoresTheNewTokens() {
        val main = start("learner@example.com", "learner123", "Learner")
        val page = openSetting(main, R.string.change_password)
        // The access token from before the change is kept, so the test can prove that a new one
        // was stored.
        val oldToken = AppHost.prefs().getString("accessToken", null)

        changePassword(page, "wrong123", "newpass1", "newpass1")
        AppHost.waitUntil(100) { page.requireView().findViewById<View>(R.id.error_layout).visibility == View.VISIBLE }
        // A wrong current password shows the error layout and leaves the server's stored password
        // untouched.
        assertEquals("learner123", StubServer.get().userByEmail("learner@example.com").password)

        changePassword(page, "learner123", "newpass1", "newpass1")
        AppHost.waitUntil(100) { shown(main) is SettingsFragment }
        val token = AppHost.prefs().getString("accessToken", null)
        assertNotEquals(oldToken, token)
        // Both new tokens must be ones the stub server has issued, not just values that differ
        // from the old ones.
        assertTrue(StubServer.get().accessTokens.containsKey(token))
        assertTrue(StubServer.get().refreshTokens.containsKey(AppHost.prefs().getString("refreshToken", null)))
        // Signs in again with the new password, which is now the one on the server's record.
        AppHost.signIn("learner@example.com", "newpass1", "Learner")
    }

    @Test
    fun changePasswordFieldChecks() {
        val main = start("learner@example.com", "learner123", "Learner")
        val page = openSetting(main, R.string.change_password)

        changePassword(page, "", "abc", "abcd")
        assertEquals(main.getString(R.string.add_password), error(page, R.id.currentPassword).text.toString())
        assertEquals(main.getString(R.string.password_too_short), error(page, R.id.newPassword).text.toString())
        // While the new password itself is invalid, the mismatch error on the repeated field stays
        // hidden.
        assertEquals(View.GONE, error(page, R.id.reenteredPassword).visibility)

        // Five characters with a space still get the too-short message, while the eight-character
        // newpass1 later passes this check.
        changePassword(page, "learner123", "ab cd", "ab cd")
        assertEquals(View.GONE, error(page, R.id.currentPassword).visibility)
        assertEquals(main.getString(R.string.password_too_short), error(page, R.id.newPassword).text.toString())

        // Mismatched new passwords keep the page open even after a long idle, and nothing reaches
        // the server.
        changePassword(page, "learner123", "newpass1", "newpass2")
        AppHost.idleFor(1_000)
        assertTrue(shown(main) is ChangePasswordFragment)
        assertEquals("learner123", StubServer.get().userByEmail("learner@example.com").password)
    }

    @Test
    fun termsAndPrivacyOpenInAWebView() {
        val main = start("learner@example.com", "learner123", "Learner")
        // The fragment's root view is the WebView itself, so the cast works directly on
        // requireView.
        val terms = openSetting(main, R.string.terms_of_service).requireView() as WebView
        assertEquals("https://generator.lorem-ipsum.info/terms-and-conditions", shadowOf(terms).lastLoadedUrl)
        main.onBackPressed()
        AppHost.idleFor(100)
        val privacy = openSetting(main, R.string.privacy_policy).requireView() as WebView
        // The privacy policy is loaded from a bundled asset. The next line checks that this asset
        // actually ships with the app.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(privacy).lastLoadedUrl)
        assertTrue(main.assets.list("")!!.contains("privacy_policy.html"))
    }

    @Test
    fun emailReportSwitchKeepsTheEducatorsChoice() {
        val main = start("educator@example.com", "educator123", "Educator")
        openProfile(main)
        val switch = main.findViewById<SwitchMaterial>(R.id.email_report_switch)
        assertFalse(switch.isChecked)
        // Leaving for settings and opening the profile again rebuilds it. The switch shown
        // afterwards must therefore reflect the saved choice.
        switch.performClick()
        main.findViewById<View>(R.id.settings).performClick()
        AppHost.idleFor(100)
        assertTrue(AppHost.prefs().getBoolean("emailReportEducator", false))
        openProfile(main)
        assertTrue(main.findViewById<SwitchMaterial>(R.id.email_report_switch).isChecked)
        // Only the educator's preference key changes; the learner's key stays unset.
        assertFalse(AppHost.prefs().getBoolean("emailReportLearner", false))
    }

    @Test
    fun photoPickedAsAFileIsUploaded() {
        val main = start("learner@example.com", "learner123", "Learner")
        openProfile(main)
        // A plain file URI in the cache directory takes the place of a MediaStore content URI.
        // This covers the file-scheme path of the same upload.
        val file = File(main.cacheDir, "picked.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        main.findViewById<View>(R.id.photo_from_gallery).performClick()
        main.findViewById<View>(R.id.galleryButton).performClick()
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val server = StubServer.get()
        AppHost.waitUntil(100) { server.userByEmail("learner@example.com").profileImage != null }
        assertArrayEquals(file.readBytes(), server.files[server.userByEmail("learner@example.com").profileImage.substringAfter("https://")])
    }
}
