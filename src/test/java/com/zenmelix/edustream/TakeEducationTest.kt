/*
 * Robolectric tests that take a signed-in learner or educator through StartEducationActivity:
 * details, video player, questions, pop-ups, rating, the PDF list and viewer, and deleting an
 * education. Each test signs in first through AppHost, which hands back the StubServer whose
 * records (views, attempts, ratings, educations) the asserts read. Screens are told apart by
 * fragment tag, and the player is driven through Robolectric's VideoView shadow, whose prepared
 * and completion listeners the helpers call by hand. Steps that wait on loading or animation poll
 * with AppHost.waitUntil rather than assert at once.
 */
package com.zenmelix.edustream

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class TakeEducationTest {

    /**
     * answer() maps these ids to views and taps the first whose tag equals right.toString(), so a
     * tag of "true" marks a right answer and "false" a wrong one; with no match first{} throws
     * NoSuchElementException.
     */
    private val answerIds = intArrayOf(R.id.first_answer, R.id.second_answer, R.id.third_answer, R.id.fourth_answer, R.id.fifth_answer)

    private fun StartEducationActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun StartEducationActivity.video() = findViewById<VideoView>(R.id.video_player)

    /**
     * True only while a fragment with that tag is added and visible; with no such fragment ?.
     * gives null and == true makes it false, so it can be polled before the fragment exists.
     */
    private fun StartEducationActivity.shows(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.isVisible == true

    /**
     * educationId goes in as an Int, unlike the String the splash push tests send; inProgress is
     * true only in the tests that come back to an education already begun.
     */
    private fun intent(id: Int, inProgress: Boolean = false) =
        Intent(RuntimeEnvironment.getApplication(), StartEducationActivity::class.java)
            .putExtra("educationId", id).putExtra("inProgress", inProgress).putExtra("finished", false)

    /** The education's details as the Educations tab opens them for a signed-in user. */
    private fun open(id: Int, inProgress: Boolean = false, act: StartEducationActivity =
        AppHost.launch(StartEducationActivity::class.java, intent(id, inProgress))): StartEducationActivity {
        // The default for act launches a new activity at each call that passes none; tests that
        // already hold one, from splash, main or a Robolectric controller, pass it so no second
        // screen starts. A non-empty title is taken as the sign the details have loaded.
        AppHost.waitUntil { act.findViewById<TextView>(R.id.education_title)?.text?.isNotEmpty() == true }
        return act
    }

    /**
     * also runs the sign-in and then returns the server itself, so a test can act as the user and
     * inspect what the server recorded; educators pass "Educator".
     */
    private fun signedIn(email: String, password: String, profile: String = "Learner"): StubServer =
        AppHost.server().also { AppHost.signIn(email, password, profile) }

    /** The pop-up on screen (PopUpDialogFragment or CollectedRewardDialogFragment), once its dialog shows. */
    private fun popUp(act: androidx.fragment.app.FragmentActivity): android.app.Dialog {
        // The cast to DialogFragment? and the ?. calls keep the check false while the fragment or
        // its dialog is not there yet.
        AppHost.waitUntil(100) { (act.supportFragmentManager.findFragmentByTag("popUpType") as DialogFragment?)?.dialog?.isShowing == true }
        // After the wait both exist, which is why this line casts without ? and uses !!.
        return (act.supportFragmentManager.findFragmentByTag("popUpType") as DialogFragment).dialog!!
    }

    private fun android.app.Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Presses a pop-up button and lets the pop-up slide out (or the screen close). */
    private fun press(act: androidx.fragment.app.FragmentActivity, button: Int) {
        popUp(act).findViewById<View>(button).performClick()
        // Both end states count: some buttons only close the pop-up, others, such as finish later
        // or not now, finish the activity.
        AppHost.waitUntil(100) { act.isFinishing || act.supportFragmentManager.findFragmentByTag("popUpType") == null }
    }

    /**
     * Presses start (or, after a pop-up, lets the player come back), plays the video to its end and
     * the countdown out, and returns the address played.
     */
    private fun watch(act: StartEducationActivity, pressStart: Boolean = true): String {
        // pressStart is false after try again, where the test expects the player to return with no
        // press.
        if (pressStart) act.findViewById<View>(R.id.start_education).performClick()
        // The listener and the URI must both be set before the next lines read them, or
        // onPreparedListener would be null and onPrepared would throw.
        AppHost.waitUntil { act.shows("FRAGMENT_EDUCATION_PLAY_TAG") && shadowOf(act.video()).onPreparedListener != null
                && shadowOf(act.video()).videoURIString != null }
        val url = shadowOf(act.video()).videoURIString
        // The shadow only records the listeners, so calling onPrepared and then onCompletion with
        // null stands for the video starting and reaching its end.
        shadowOf(act.video()).onPreparedListener.onPrepared(null)
        shadowOf(act.video()).onCompletionListener.onCompletion(null)
        AppHost.waitUntil(1_000) { act.shows("FRAGMENT_QUESTION_TAG") }
        return url
    }

    /** Taps the right or a wrong answer of the question on screen. */
    private fun answer(act: StartEducationActivity, right: Boolean): View =
        answerIds.map { act.findViewById<View>(it) }.first { it.tag == right.toString() }.apply { performClick() }

    /**
     * filter and map build a new list under synchronized(server), giving a fixed snapshot of the
     * question ids this user has attempts for.
     */
    private fun attemptsOf(server: StubServer, userId: Int) = synchronized(server) { server.attempts.filter { it.userId == userId }.map { it.questionId } }

    @Test
    fun learnerOpensDetailsFromHome() {
        signedIn("learner@example.com", "learner123")
        // The full start path: splash goes on to MainActivity for the signed-in learner, and
        // more_details there opens education 1.
        val splash = AppHost.launch(SplashActivity::class.java)
        AppHost.idleFor(8_000)
        val main = AppHost.next(splash) as MainActivity
        // performClick with no listener set only returns false, so the test waits until one is
        // bound.
        AppHost.waitUntil { main.findViewById<View>(R.id.more_details).hasOnClickListeners() }
        main.findViewById<View>(R.id.more_details).performClick()
        val act = open(1, act = AppHost.next(main) as StartEducationActivity)
        assertEquals("Workplace Safety Basics", act.text(R.id.education_title))
        assertEquals("Eva Teacher", act.text(R.id.authorName))
        // Education 1 lasts 2 min 30 s, shown as the duration label plus " 02:30 min".
        assertEquals(act.getString(R.string.duration) + " 02:30 min", act.text(R.id.durationValue))
        assertEquals("2 " + act.getString(R.string.question_number), act.text(R.id.numberOfQuestions))
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.attachedPdf).visibility)
        // Education 1 opens with the bonus pop-up over the details; the other tests on educations
        // 1 and 5 close a pop-up with main_button before going on.
        assertEquals(act.getString(R.string.win_bonus_points), popUp(act).text(R.id.title_text))
    }

    @Test
    fun learnerContinuesWithTheFirstUnwatchedVideo() {
        val server = signedIn("learner@example.com", "learner123")
        val act = open(1, inProgress = true)
        press(act, R.id.main_button)
        assertEquals(act.getString(R.string.continue_education), act.text(R.id.start_education))
        // The count is taken first so the wait below sees the press recorded as a new view on the
        // server.
        val views = server.views.size
        act.findViewById<View>(R.id.start_education).performClick()
        AppHost.waitUntil { shadowOf(act.video()).videoURIString != null && server.views.size > views }
        // Education 1 has two videos and this learner has watched the first, so continue plays the
        // second: address ending /1002, part 2/2; the assertTrue message prints the actual length
        // text if it fails.
        assertEquals(server.base("vimeo.com") + "/1002", shadowOf(act.video()).videoURIString)
        assertEquals("2/2", act.text(R.id.video_part))
        assertTrue(act.text(R.id.education_length), act.text(R.id.education_length).endsWith(" 01:30"))
        // Only onCompletion is called here, without onPrepared, and idleFor lets the countdown
        // start before its layout and number are checked.
        shadowOf(act.video()).onCompletionListener.onCompletion(null)
        AppHost.idleFor(1_000)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.countdown_layout).visibility)
        assertTrue(act.text(R.id.center_number).isNotEmpty())
        AppHost.waitUntil(1_000) { act.shows("FRAGMENT_QUESTION_TAG") }
        assertEquals("Where is the fire exit sign?", act.text(R.id.question_text))
    }

    @Test
    fun learnerAnswersWrongThenRightAndGoesOnToTheNextVideo() {
        val server = signedIn("learner@example.com", "learner123")
        val act = open(2)
        watch(act)
        // Education 2 asks one question after its first video (/1003); the wrong pick gets a
        // background tint and a fail pop-up counting 1/1.
        val wrong = answer(act, right = false)
        val fail = popUp(act)
        assertNotNull(wrong.backgroundTintList)
        assertEquals(act.getString(R.string.wrong_answer), fail.text(R.id.description_text))
        assertEquals("1/1 " + act.getString(R.string.question_number), fail.text(R.id.subtitle_text))
        // A wrong answer stores no attempt for any question of video 3.
        assertTrue(attemptsOf(server, 1).none { server.questions[it]!!.videoId == 3 })
        press(act, R.id.right_button) // try again: the same video once more
        // Try again replays the same video, so watch runs with pressStart false and must return
        // the /1003 address.
        assertEquals(server.base("vimeo.com") + "/1003", watch(act, pressStart = false))
        answer(act, right = true)
        assertEquals(act.getString(R.string.well_done), popUp(act).text(R.id.title_text))
        // Only after the right answer does an attempt for video 3 appear; it is polled because it
        // need not be there when the pop-up shows.
        AppHost.waitUntil { attemptsOf(server, 1).any { server.questions[it]!!.videoId == 3 } }
        press(act, R.id.right_button) // continue
        // Continue moves on to video 4 (/1004), the second of two parts.
        AppHost.waitUntil { act.shows("FRAGMENT_EDUCATION_PLAY_TAG") && shadowOf(act.video()).videoURIString == server.base("vimeo.com") + "/1004" }
        assertEquals("2/2", act.text(R.id.video_part))
    }

    @Test
    fun learnerRatesAtTheEndAndCollectsTheReward() {
        val server = signedIn("learner@example.com", "learner123")
        val act = open(5)
        // This press closes the bonus pop-up; education 5 has one question, question 7, so a right
        // answer ends it with the congratulations pop-up.
        press(act, R.id.main_button)
        watch(act)
        answer(act, right = true)
        val congrats = popUp(act)
        assertEquals(act.getString(R.string.congratulations), congrats.text(R.id.title_text))
        assertEquals("1/1 " + act.getString(R.string.question_number), congrats.text(R.id.subtitle_text))
        AppHost.waitUntil { attemptsOf(server, 1).contains(7) }
        press(act, R.id.main_button) // rate education
        // rating_submit_button is looked up with ?. because it does not exist until the rating
        // screen is in place.
        AppHost.waitUntil(500) { act.findViewById<View>(R.id.rating_submit_button)?.visibility == View.VISIBLE }
        // The fourth star gives a rating value of 4, checked on the server record below.
        act.findViewById<View>(R.id.fourthStar).performClick()
        act.findViewById<TextView>(R.id.comment_textbox).text = "Clear and short"
        act.findViewById<View>(R.id.rating_submit_button).performClick()
        // The thank-you title is read from the view with id error_title right after submit, while
        // the server record is polled for.
        assertEquals(act.getString(R.string.thank_you), act.text(R.id.error_title))
        AppHost.waitUntil(100) { synchronized(server) { server.ratings.any { it.userId == 1 && it.educationId == 5 } } }
        val rating = server.ratings.first { it.userId == 1 && it.educationId == 5 }
        assertEquals(4, rating.value)
        assertEquals("Clear and short", rating.comment)
        act.findViewById<View>(R.id.go_home_thank_you_button).performClick()
        assertTrue(act.isFinishing)
        val main = AppHost.next(act) as MainActivity
        // Going home shows the reward pop-up in MainActivity; collecting it sets
        // educationHaveReward to false, and the default of true in getBoolean makes a missing key
        // fail the check.
        popUp(main).findViewById<View>(R.id.ok_collect_reward_button).performClick()
        AppHost.waitUntil { main.supportFragmentManager.findFragmentByTag("popUpType") == null }
        assertFalse(AppHost.prefs().getBoolean("educationHaveReward", true))
    }

    @Test
    fun authorPreviewsTheQuestionsOfEachVideo() {
        signedIn("educator@example.com", "educator123", "Educator")
        // As author of education 1 the educator gets skipVideo in the player, which jumps to a
        // preview of that video's questions.
        val act = open(1)
        press(act, R.id.main_button)
        act.findViewById<View>(R.id.start_education).performClick()
        AppHost.waitUntil { act.shows("FRAGMENT_EDUCATION_PLAY_TAG") && act.findViewById<View>(R.id.skipVideo).visibility == View.VISIBLE }
        act.findViewById<View>(R.id.skipVideo).performClick()
        AppHost.waitUntil { act.shows("FRAGMENT_QUESTION_TAG") }
        val list = act.findViewById<RecyclerView>(R.id.previewRecyclerView)
        AppHost.waitUntil { list.childCount > 0 }
        assertEquals("What do you wear on a building site?", list.getChildAt(0).findViewById<TextView>(R.id.questionText).text.toString())
        // The first question of the first video is previewed with its two answers in a nested
        // list.
        assertEquals(2, list.getChildAt(0).findViewById<RecyclerView>(R.id.answerRecyclerView).adapter!!.itemCount)
        act.findViewById<View>(R.id.goToNextVideo).performClick()
        AppHost.waitUntil { act.shows("FRAGMENT_EDUCATION_PLAY_TAG") && act.findViewById<View>(R.id.skipVideo).visibility == View.VISIBLE }
        act.findViewById<View>(R.id.skipVideo).performClick()
        AppHost.waitUntil { act.shows("FRAGMENT_QUESTION_TAG") }
        // On the last video the next button reads home and starts MainActivity instead of another
        // video.
        assertEquals(act.getString(R.string.home), act.text(R.id.goToNextVideo))
        act.findViewById<View>(R.id.goToNextVideo).performClick()
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(act)!!.component!!.className)
    }

    @Test
    fun learnerOpensAnAttachedPdfFromTheList() {
        val server = signedIn("learner@example.com", "learner123")
        val act = open(1)
        press(act, R.id.main_button)
        act.findViewById<View>(R.id.attachedPdf).performClick()
        // Education 1 has two attachments, so the list opens; its second row is Fire exits.pdf,
        // attachment 2 on the server.
        AppHost.waitUntil { act.shows("FRAGMENT_PDFLIST_TAG") && act.findViewById<RecyclerView>(R.id.pdfRecyclerView).childCount == 2 }
        val row = act.findViewById<RecyclerView>(R.id.pdfRecyclerView).getChildAt(1).findViewById<TextView>(R.id.pdfName)
        assertEquals("Fire exits.pdf", row.text.toString())
        row.performClick()
        AppHost.waitUntil { act.shows("FRAGMENT_PDFVIEW_TAG") }
        // The PDF is shown through the Google Docs viewer with its address URL-encoded as one
        // query value: encode turns ':' into %3A and '/' into %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(server.attachments[2]!!.url, "UTF-8"),
            shadowOf(act.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun educatorDeletesTheirEducation() {
        val server = signedIn("educator@example.com", "educator123", "Educator")
        val act = open(2)
        // Education 2 belongs to this educator, so delete asks with delete_own_education;
        // confirming removes it on the server and leaves the screen.
        act.findViewById<View>(R.id.deleteBtn).performClick()
        assertEquals(act.getString(R.string.delete_own_education), popUp(act).text(R.id.subtitle_text))
        press(act, R.id.right_button)
        AppHost.waitUntil { AppHost.startedIntent(act) != null }
        assertFalse(synchronized(server) { server.educations.containsKey(2) })
        assertTrue(act.isFinishing)
    }

    @Test
    fun learnerLeavesThePlayerAndQuestionsAndTheLearningTimeIsStored() {
        signedIn("learner@example.com", "learner123")
        // A controller built with setup() lets the test pause and resume the activity by hand;
        // open is given its activity so none other launches.
        val controller = Robolectric.buildActivity(StartEducationActivity::class.java, intent(2)).setup()
        val act = open(2, act = controller.get())
        act.findViewById<View>(R.id.start_education).performClick()
        AppHost.waitUntil { act.shows("FRAGMENT_EDUCATION_PLAY_TAG") }
        // close_education leaves the player and close_question leaves the questions; both lead
        // back to the details.
        act.findViewById<View>(R.id.close_education).performClick()
        AppHost.waitUntil { act.shows("EducationDetailsFragment") }
        watch(act)
        act.findViewById<View>(R.id.close_question).performClick()
        AppHost.waitUntil { act.shows("EducationDetailsFragment") }
        // At least 50 ms pass on the details before pause, and by then learningEventDuration must
        // hold at least that many milliseconds.
        Thread.sleep(50)
        controller.pause()
        assertTrue(AppHost.prefs().getLong("learningEventDuration", 0) >= 50)
        controller.resume()
        act.findViewById<View>(R.id.close_education).performClick()
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(act)!!.component!!.className)
    }

    // ---------------------------------------------------------------- rules the jobs rest on

    @Test
    fun finishingLaterAndComingBackPlaysTheNextVideo() {
        val server = signedIn("learner@example.com", "learner123")
        val act = open(2)
        watch(act)
        answer(act, right = true)
        // Finish later after a right answer goes to MainActivity; the attempt for question 3 is
        // polled for before reopening, so the server holds it when the education loads again.
        press(act, R.id.left_button) // finish later
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(act)!!.component!!.className)
        AppHost.waitUntil { attemptsOf(server, 1).contains(3) }
        val again = open(2, inProgress = true)
        again.findViewById<View>(R.id.start_education).performClick()
        AppHost.waitUntil { shadowOf(again.video()).videoURIString != null }
        // Coming back with inProgress true starts at the next video, /1004, not at video 3 again.
        assertEquals(server.base("vimeo.com") + "/1004", shadowOf(again.video()).videoURIString)
    }

    @Test
    fun questionWithSeveralRightAnswersFailsUnlessAllAreChecked() {
        val server = signedIn("learner@example.com", "learner123")
        // Answer 100 makes a second right answer for question 7, so it is asked with checkboxes
        // and a submit button.
        synchronized(server) {
            server.answers[100] = StubServer.Answer().apply { id = 100; questionId = 7; value = "With consent"; correct = true }
        }
        val act = open(5)
        press(act, R.id.main_button)
        watch(act)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.first_checkbox_answer).visibility)
        // answer() checks only one right answer, so submitting fails with wrong_multiple_answer
        // and stores no attempt for question 7.
        answer(act, right = true)
        assertEquals(View.VISIBLE, act.findViewById<View>(R.id.submit_answers).visibility)
        act.findViewById<View>(R.id.submit_answers).performClick()
        val fail = popUp(act)
        assertEquals(act.getString(R.string.wrong_multiple_answer), fail.text(R.id.description_text))
        press(act, R.id.left_button) // not now
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(act)!!.component!!.className)
        assertTrue(attemptsOf(server, 1).isEmpty() || !attemptsOf(server, 1).contains(7))
    }

    @Test
    fun completedEducationGoesStraightToRatingAndCancelLeaves() {
        signedIn("learner2@example.com", "learner234")
        val act = open(1)
        press(act, R.id.main_button)
        act.findViewById<View>(R.id.start_education).performClick()
        // learner2 has already completed education 1, so start shows a pop-up counting both
        // questions, 2/2, instead of the player.
        assertEquals("2/2 " + act.getString(R.string.question_number), popUp(act).text(R.id.subtitle_text))
        press(act, R.id.main_button)
        AppHost.waitUntil(500) { act.findViewById<View>(R.id.cancel_rate_button)?.visibility == View.VISIBLE }
        act.findViewById<View>(R.id.cancel_rate_button).performClick()
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(act)!!.component!!.className)
    }

    @Test
    fun singlePdfOpensDirectly() {
        val server = signedIn("learner@example.com", "learner123")
        val act = open(2)
        act.findViewById<View>(R.id.attachedPdf).performClick()
        // Education 2 has one attachment, so the viewer opens at once with attachment 3 and no
        // list.
        AppHost.waitUntil { act.shows("FRAGMENT_PDFVIEW_TAG") }
        val web = act.findViewById<WebView>(R.id.webView)
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(server.attachments[3]!!.url, "UTF-8"),
            shadowOf(web).lastLoadedUrl)
        // closed before the page has finished
        act.findViewById<View>(R.id.closeImg).performClick()
        AppHost.waitUntil { !act.shows("FRAGMENT_PDFVIEW_TAG") }
        // onPageFinished is called by hand after the viewer has closed; the test passes as long as
        // this late callback throws nothing.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun educatorOpeningAnotherAuthorsEducationIsToldItIsNotTheirs() {
        val server = signedIn("educator2@example.com", "educator234", "Educator")
        // The push extra is the string "1"; splash opens education 1 straight away for this
        // signed-in educator.
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("educationId", "1")
        val splash = AppHost.launch(SplashActivity::class.java, push)
        AppHost.idleFor(8_000)
        val act = open(1, act = AppHost.next(splash) as StartEducationActivity)
        press(act, R.id.main_button)
        act.findViewById<View>(R.id.deleteBtn).performClick()
        // Education 1 is not this educator's, so delete asks with delete_by_id_education;
        // confirming shows a toast, keeps education 1 on the server and starts no screen.
        assertEquals(act.getString(R.string.delete_by_id_education), popUp(act).text(R.id.subtitle_text))
        press(act, R.id.right_button)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(synchronized(server) { server.educations.containsKey(1) })
        assertNull(AppHost.startedIntent(act))
    }

    @Test
    fun educationThatFailsToLoadShowsTheErrorScreen() {
        signedIn("learner@example.com", "learner123")
        val act = AppHost.launch(StartEducationActivity::class.java, intent(999))
        // Id 999 fails to load, and the activity shows the no-connection error screen instead of
        // the details.
        AppHost.waitUntil { act.findViewById<View>(R.id.no_connection_error_screen).visibility == View.VISIBLE }
    }

    @Test
    fun ratingLeftRightAwayLeavesNothingRunning() {
        signedIn("learner2@example.com", "learner234")
        val controller = Robolectric.buildActivity(StartEducationActivity::class.java, intent(1)).setup()
        val act = open(1, act = controller.get())
        press(act, R.id.main_button)
        act.findViewById<View>(R.id.start_education).performClick()
        popUp(act).findViewById<View>(R.id.main_button).performClick()
        AppHost.waitUntil(10) { act.findViewById<View>(R.id.comment_textbox) != null }
        val comment = act.findViewById<View>(R.id.comment_textbox)
        // The focus listener is called by hand as if the comment box gained focus just before the
        // activity goes away.
        comment.onFocusChangeListener.onFocusChange(comment, true)
        // The activity is paused, stopped and destroyed, then 1500 ms are idled; with no asserts,
        // the test passes as long as nothing throws in that time.
        controller.pause().stop().destroy()
        AppHost.idleFor(1_500)
    }
}
