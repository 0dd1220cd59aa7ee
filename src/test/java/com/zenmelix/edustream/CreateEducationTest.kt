/*
 * Drives the create-education screens under Robolectric as a signed-in educator. It checks each
 * result both on screen and in the stub server's maps of educations, videos, questions, answers,
 * uploads and files. Every test first calls educator(), directly or through newEducation(), which
 * stores the server and signs in. openDraft or newEducation then reach a CreateEducationActivity,
 * and helpers such as pickFromGallery, writeQuestion, drag and toDescription act on it step by
 * step. Screen state is read from the CreateEducationViewModel in the activity's ViewModelStore,
 * and waitUntil polls sit between each action and the state it should produce.
 */
package com.zenmelix.edustream

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.app.DatePickerDialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.createEducation.CreateEducationFragment
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.zenmelix.edustream.ui.main.MainActivity
import com.otaliastudios.cameraview.CameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import androidx.fragment.app.DialogFragment
import com.zenmelix.edustream.ui.createEducation.AddEditQuestionFragment
import com.zenmelix.edustream.ui.createEducation.EducationDescriptionFragment
import com.zenmelix.edustream.ui.createEducation.EducationPublishedFragment
import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity
import com.zenmelix.edustream.ui.createEducation.ExpirationFragment
import com.zenmelix.edustream.ui.createEducation.rewards.AddRewardFragment
import com.zenmelix.edustream.ui.createEducation.thumbnail.AddThumbnailFragment
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.io.ByteArrayInputStream
import stubserver.StubServer

/**
 * The server field is the only state the tests share, and each test reassigns it through
 * educator() before touching it.
 */
@RunWith(RobolectricTestRunner::class)
class CreateEducationTest {

    /**
     * Set by educator(). As a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException, so helpers such as uploaded() depend on educator()
     * having run.
     */
    private lateinit var server: StubServer

    /**
     * Fixes the screen to 360 by 760 dp and signs in with the Educator profile. It commits
     * tutorialAccess as false, so add_new starts CreateEducationActivity directly; in
     * mainShellNavigatesSwitchesProfileAndAddsNew, a first tap opens the tutorial instead.
     * commit() writes synchronously, so the flag is stored before any screen reads it.
     */
    private fun educator(email: String = "educator@example.com", password: String = "educator123") {
        server = AppHost.server()
        RuntimeEnvironment.setQualifiers("w360dp-h760dp")
        AppHost.signIn(email, password, "Educator")
        AppHost.prefs().edit().putBoolean("tutorialAccess", false).commit()
    }

    /**
     * With the activity as owner, each call returns the one instance held in its ViewModelStore
     * and creates it on first use, so repeated calls read the same state.
     */
    private fun vm(a: CreateEducationActivity) = ViewModelProvider(a).get(CreateEducationViewModel::class.java)

    /**
     * Nullable because the list exists only once the create screen's fragment has inflated it; the
     * polls use ?. to wait for that.
     */
    private fun rows(a: CreateEducationActivity): RecyclerView? = a.findViewById(R.id.educations_recyler_view)

    /**
     * Waits until add_new is in the view tree, so the click that follows has a target.
     */
    private fun main(): MainActivity {
        val main = AppHost.launch(MainActivity::class.java)
        AppHost.waitUntil(100) { main.findViewById<View>(R.id.add_new) != null }
        return main
    }

    /** The draft (education 4) opened from Home as the educator does, once its [videos] show. */
    private fun openDraft(videos: Int = 1): CreateEducationActivity {
        val main = AppHost.launch(MainActivity::class.java)
        AppHost.waitUntil(100) { main.findViewById<View>(R.id.more_details)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.more_details).performClick()
        val a = AppHost.next(main) as CreateEducationActivity
        AppHost.waitUntil(100) { rows(a)?.adapter?.itemCount == videos }
        // This extra idle after the rows appear lets work posted after the list loads run before
        // the test touches the rows.
        AppHost.idleFor(1100)
        return a
    }

    /** Ed opens "add new" in MainActivity; the new education is created on the server. */
    private fun newEducation(): CreateEducationActivity {
        // Uses the second educator account because the first owns an unpublished draft. With a
        // draft, add_new shows a pop-up instead of starting the activity, as
        // addNewWithADraftAsksToFinishItAndOnlyBothRolesCanSwitch checks.
        educator("educator2@example.com", "educator234")
        val main = main()
        main.findViewById<View>(R.id.add_new).performClick()
        val a = AppHost.next(main) as CreateEducationActivity
        // educationId turns non-null once the create request has answered, so tests never read the
        // server before the education exists.
        AppHost.waitUntil(100) { vm(a).educationId != null }
        return a
    }

    @Test
    fun newEducationIsCreatedWithTheDefaults() {
        val a = newEducation()
        // The record is looked up by the id the view model got back; the !! fails the test if the
        // server holds nothing under it.
        val e = server.educations[vm(a).educationId]!!
        assertEquals(a.getString(R.string.default_title), e.title)
        assertEquals(a.getString(R.string.default_description), e.description)
        assertEquals(false, e.published)
        assertEquals(0, rows(a)!!.adapter!!.itemCount)
    }

    @Test
    fun draftResumesWithItsVideoAndQuestion() {
        educator()
        val a = openDraft()
        assertEquals(4, vm(a).educationId)
        val row = row(a, 0)
        // edit_questions shows rather than add_questions because the seeded video already has a
        // question.
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.edit_questions).visibility)
        // The part label is one past the video count. One seeded video gives part 2; after an
        // upload, two videos give part 3; after a delete, none give part 1.
        assertEquals(a.getString(R.string.education_part, "2"), a.findViewById<TextView>(R.id.education_video_title).text.toString())
    }

    /**
     * Idles briefly so pending layout runs. findViewHolderForAdapterPosition returns null for a
     * position that is not laid out, and the !! turns that into a failure.
     */
    private fun row(a: CreateEducationActivity, position: Int): View {
        AppHost.idleFor(20)
        return rows(a)!!.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Add video, Gallery, and a video picked in the system picker (a content Uri with these bytes, or no Uri without them). */
    private fun pickFromGallery(a: CreateEducationActivity, bytes: ByteArray?) {
        a.findViewById<View>(R.id.add_video).performClick()
        AppHost.idleFor(1000)
        // The write permission is granted after the add-video menu opens but before Gallery is
        // tapped, so a permission check at that tap finds it already granted.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        a.findViewById<View>(R.id.gallery_option_label).performClick()
        // Takes the started-for-result intent off the shadow's queue. It must be the system
        // chooser, and receiveResult below relies on its request code.
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.action)
        val result = Intent()
        // Without bytes the result Intent carries no data, which is the case
        // videoPickWithoutAFileAddsNothing checks.
        if (bytes != null) {
            val uri = Uri.parse("content://media/external/video/media/77")
            // The shadow content resolver hands this stream to the app when it opens the Uri, so
            // the app reads exactly these bytes.
            shadowOf(a.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
            result.data = uri
        }
        // Delivers RESULT_OK to the activity's result handler under the request code the picker
        // intent was started with.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }

    /**
     * True when exactly [count] videos of the education carry a Vimeo id. The seeded draft 4
     * already has one such video, so a single new upload is awaited as uploaded(4, 2). The read
     * runs under the server's lock.
     */
    private fun uploaded(educationId: Int, count: Int) = synchronized(server) {
        server.videos.values.count { it.educationId == educationId && it.vimeoId != null } == count
    }

    @Test
    fun galleryVideoIsUploadedToVimeoAndLinked() {
        educator()
        val a = openDraft()
        // Byte i holds i modulo 256 as a signed byte, so the content comparison below checks the
        // whole 50,000-byte pattern.
        val bytes = ByteArray(50_000) { it.toByte() }
        pickFromGallery(a, bytes)
        // Two rows and a resumed CreateEducationFragment show the picker has handed back to the
        // list with the new video in it; only then is the upload itself awaited.
        AppHost.waitUntil(200) { rows(a)?.adapter?.itemCount == 2 && a.supportFragmentManager.findFragmentByTag("CreateEducationFragment")!!.isResumed }
        AppHost.waitUntil(500) { uploaded(4, 2) }
        val video = server.videos.values.last()
        val vimeo = server.vimeoVideos[video.vimeoId]!!
        assertTrue(bytes.contentEquals(vimeo.bytes))
        assertEquals("nobody", vimeo.view)
        assertEquals("https://vimeo.com/${vimeo.id}", video.url)
        // Orders count from zero. The seeded video is 0, so the first added video is 1.
        assertEquals(1, video.order)
        // The row's play button has its own, longer wait, separate from the server-side check.
        AppHost.waitUntil(1000) { row(a, 1).findViewById<View>(R.id.play_uploaded_video).visibility == View.VISIBLE }
        assertEquals(a.getString(R.string.education_part, "3"), a.findViewById<TextView>(R.id.education_video_title).text.toString())
    }

    @Test
    fun failedUploadIsRetried() {
        educator()
        val a = openDraft()
        // The stub refuses the next upload, so the first attempt fails and the retry below is the
        // one accepted.
        server.refuseNextUpload = true
        // This byte pattern differs from the gallery test's, so a match below can only come from
        // this pick.
        val bytes = ByteArray(50_000) { (it * 7).toByte() }
        pickFromGallery(a, bytes)
        // A failed row shows a retry button and a failed label, and the retry is tapped on that
        // same row.
        AppHost.waitUntil(200) { rows(a)?.adapter?.itemCount == 2 && row(a, 1).findViewById<View>(R.id.retry_button).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row(a, 1).findViewById<View>(R.id.failed_label).visibility)
        row(a, 1).findViewById<View>(R.id.retry_button).performClick()
        AppHost.waitUntil(500) { uploaded(4, 2) }
        val video = server.videos.values.last()
        assertTrue(bytes.contentEquals(server.vimeoVideos[video.vimeoId]!!.bytes))
        AppHost.waitUntil(1000) { row(a, 1).findViewById<View>(R.id.play_uploaded_video).visibility == View.VISIBLE }
        // After success the retry button is GONE, not merely hidden.
        assertEquals(View.GONE, row(a, 1).findViewById<View>(R.id.retry_button).visibility)
    }

    @Test
    fun cameraRecordingIsUploadedAndTheCameraReleased() {
        educator()
        val a = openDraft()
        a.findViewById<View>(R.id.add_video).performClick()
        AppHost.idleFor(1000)
        // Camera and microphone permissions are granted as well as storage before the record
        // option is tapped.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        a.findViewById<View>(R.id.record_video_option_image).performClick()
        // Recording is started only after the CameraView reports itself opened.
        AppHost.waitUntil(100) { a.findViewById<CameraView>(R.id.camera)?.isOpened == true }
        // Kept in a local so its open state can still be checked after recording ends and the list
        // is back.
        val camera = a.findViewById<CameraView>(R.id.camera)
        a.findViewById<View>(R.id.start_stop_recording).performClick()
        AppHost.idleFor(5000)
        // The length label reads minutes:seconds. Waiting for 00:02 makes the clip at least two
        // seconds long, which the duration check below relies on.
        AppHost.waitUntil(20) { a.findViewById<TextView>(R.id.education_length_progress_number).text == "00:02" }
        a.findViewById<View>(R.id.start_stop_recording).performClick()
        AppHost.waitUntil(200) { uploaded(4, 2) }
        val video = server.videos.values.last()
        // The stub camera's file begins with this text naming the back camera, so the uploaded
        // bytes are the recorded file.
        assertTrue(String(server.vimeoVideos[video.vimeoId]!!.bytes).startsWith("video from the BACK camera"))
        assertTrue(video.duration >= 2)
        // The camera must be closed once the recording has been handed off for upload.
        assertFalse(camera.isOpened)
        AppHost.waitUntil(200) { rows(a)?.adapter?.itemCount == 2 }
    }

    /** A call to the app's API as the signed-in user, for a test's starting state. */
    private fun api(method: String, path: String, form: Map<String, String>? = null, json: String? = null): JSONObject {
        // A form takes precedence over JSON. With neither, the body is null, which OkHttp accepts
        // for GET but rejects for POST, PUT and PATCH.
        val body = if (form != null) FormBody.Builder().apply { form.forEach { (k, v) -> add(k, v) } }.build()
        else json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        // Sends the access token stored in the app's prefs as a Bearer token, or an empty one if
        // none is stored, so the call acts as whoever AppHost signed in.
        val request = Request.Builder().url("https://localhost/api/$path").method(method, body)
            .header("Authorization", "Bearer " + AppHost.prefs().getString("accessToken", "")).build()
        // The response body must be a JSON object; an empty body or an array makes JSONObject
        // throw.
        return JSONObject(OkHttpClient().newCall(request).execute().body()!!.string())
    }

    /** A second video in the draft, uploaded to [url], with a question when [question] is set; its id. */
    private fun secondDraftVideo(question: Boolean, url: String = "https://vimeo.com/1001"): Int {
        // Order 1 places the video after the seeded one at 0, with a duration of 30. The returned
        // id is the new video's id.
        val id = api("POST", "video", mapOf("url" to url, "duration" to "30", "order" to "1", "educationId" to "4")).getInt("id")
        // The question has two answers, exactly one of them marked correct.
        if (question) api("POST", "question", json = """{"videoId":$id,"value":"Who sets the pace?","answers":[{"value":"The team","correct":true},{"value":"Nobody","correct":false}]}""")
        return id
    }

    private fun shown(a: CreateEducationActivity) = a.supportFragmentManager.findFragmentById(R.id.container)

    /** Row [from] dragged over row [to]: the move the screen's ItemTouchHelper reports while dragging. */
    private fun drag(a: CreateEducationActivity, from: Int, to: Int) {
        val rv = rows(a)!!
        val screen = shown(a)!!
        // itemTouchHelper is a by-lazy property, so Kotlin stores its Lazy in a backing field
        // named with the $delegate suffix. Reading value creates the helper if the screen has not
        // done so yet. Renaming the property or dropping lazy makes this lookup throw
        // NoSuchFieldException.
        val helper = (screen.javaClass.getDeclaredField("itemTouchHelper\$delegate").apply { isAccessible = true }.get(screen) as Lazy<*>).value!!
        // ItemTouchHelper keeps its callback in the private mCallback field; calling onMove on it
        // directly skips touch handling altogether.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // from and to are child indexes, which equal adapter positions only while the list sits at
        // its top.
        callback.onMove(rv, rv.getChildViewHolder(rv.getChildAt(from)), rv.getChildViewHolder(rv.getChildAt(to)))
        AppHost.idleFor(500)
    }

    /**
     * The wait fails if publish_button does not move on, which is the case
     * videoWhoseUploadHasNotFinishedKeepsPublishClosed checks.
     */
    private fun toDescription(a: CreateEducationActivity, title: String) {
        a.findViewById<EditText>(R.id.education_title_field).setText(title)
        a.findViewById<View>(R.id.publish_button).performClick()
        AppHost.waitUntil(100) { shown(a) is EducationDescriptionFragment }
    }

    @Test
    fun deletedVideoLeavesTheServerAndVimeo() {
        educator()
        val a = openDraft()
        // Tapping delete before the button is enabled would not delete anything, hence this wait.
        AppHost.waitUntil(100) { row(a, 0).findViewById<View>(R.id.delete_button).isEnabled }
        row(a, 0).findViewById<View>(R.id.delete_button).performClick()
        AppHost.waitUntil(100) { rows(a)!!.adapter!!.itemCount == 0 }
        // 1006 is the seeded video's Vimeo id, as its preview url in previewPlaysEveryVideoInTurn
        // shows.
        AppHost.waitUntil(100) { synchronized(server) { server.vimeoVideos[1006] == null } }
        assertTrue(server.videos.values.none { it.educationId == 4 })
        assertEquals(a.getString(R.string.education_part, "1"), a.findViewById<TextView>(R.id.education_video_title).text.toString())
    }

    @Test
    fun draggedOrderIsSaved() {
        educator()
        val second = secondDraftVideo(question = true)
        val a = openDraft(2)
        drag(a, 0, 1)
        // Dragging row 0 onto row 1 swaps the videos in the view model at once, before anything is
        // saved.
        assertEquals(second, vm(a).videosByEducation[0].id)
        // Orders are renumbered from list position, so they read 0 and 1 again after the swap.
        assertEquals(listOf(0, 1), vm(a).videosByEducation.map { it.order })
        toDescription(a, "Team Leadership")
        // Moving on to the description step sends the new order; isVideoOrderNeeded turns false
        // once it has been sent.
        AppHost.waitUntil(100) { !vm(a).isVideoOrderNeeded }
        assertEquals(0, server.videos[second]!!.order)
        // 6 is the seeded video's id, which now comes second.
        assertEquals(1, server.videos[6]!!.order)
    }

    @Test
    fun previewPlaysEveryVideoInTurn() {
        educator()
        secondDraftVideo(question = false)
        val a = openDraft(2)
        a.findViewById<View>(R.id.preview_button).performClick()
        val preview = AppHost.next(a) as PreviewVideosActivity
        val player = shadowOf(preview.findViewById<android.widget.VideoView>(R.id.preview_player))
        // Videos play in saved order: the seeded one first, then the one secondDraftVideo added
        // under its default url.
        assertEquals("https://vimeo.com/1006", player.videoURIString)
        // Completing a video starts the next one; completing the last one finishes the activity.
        player.onCompletionListener.onCompletion(null)
        assertEquals("https://vimeo.com/1001", player.videoURIString)
        player.onCompletionListener.onCompletion(null)
        assertTrue(preview.isFinishing)
    }

    private fun answerRow(a: CreateEducationActivity, i: Int): View =
        a.findViewById<RecyclerView>(R.id.answer_recycler_view).findViewHolderForAdapterPosition(i)!!.itemView

    /** Types the question letter by letter start and its answers, marking answer [correct] (if any) right. */
    private fun writeQuestion(a: CreateEducationActivity, text: String, answers: List<String>, correct: Int?) {
        val field = a.findViewById<EditText>(R.id.question)
        // Two edits, one letter and then the rest, so text watchers see the field go from empty to
        // non-empty and then grow, as when typing.
        field.setText(text.take(1)); field.append(text.drop(1))
        AppHost.idleFor(50)
        // The form starts with two answer rows, so each answer from index 2 on needs an add_answer
        // tap first.
        answers.forEachIndexed { i, answer ->
            if (i >= 2) { a.findViewById<View>(R.id.add_answer).performClick(); AppHost.idleFor(50) }
            answerRow(a, i).findViewById<EditText>(R.id.first_answer_text).setText(answer)
        }
        // Tapping an answer's frame marks it correct; null marks none.
        correct?.let { answerRow(a, it).findViewById<View>(R.id.answer_frame).performClick(); AppHost.idleFor(50) }
    }

    @Test
    fun questionWithAnswersIsAdded() {
        educator()
        val second = secondDraftVideo(question = false)
        val a = openDraft(2)
        // The second row has no question yet, so it offers add_questions.
        row(a, 1).findViewById<View>(R.id.add_questions).performClick()
        AppHost.waitUntil(50) { shown(a) is AddEditQuestionFragment }
        writeQuestion(a, "Who leads?", listOf("Me", "You"), 0)
        a.findViewById<View>(R.id.next_question_button).performClick()
        // next_question_button saves the first question and clears the form. Waiting until the
        // list holds one question confirms the save before the second is typed.
        AppHost.waitUntil(100) { vm(a).questionList.size == 1 }
        AppHost.idleFor(2000)
        writeQuestion(a, "Who sets the pace?", listOf("Nobody", "The team", "The boss"), 1)
        a.findViewById<View>(R.id.done_button).performClick()
        // 5 is the two answers of the first question plus the three of the second.
        AppHost.waitUntil(100) { shown(a) is CreateEducationFragment && synchronized(server) { server.answers.values.count { a2 -> server.questions[a2.questionId]?.videoId == second } == 5 } }
        assertEquals(listOf("Who leads?", "Who sets the pace?"), server.questions.values.filter { it.videoId == second }.map { it.value })
        // The view model's question ids must match the server's, in the same order.
        assertEquals(server.questions.values.filter { it.videoId == second }.map { it.id }, vm(a).questionList.map { it.id })
        val q = server.questions.values.last()
        // Only the answer at index 1 of the second question is stored as correct.
        assertEquals(listOf("The team"), server.answers.values.filter { it.questionId == q.id && it.correct }.map { it.value })
        AppHost.waitUntil(100) { row(a, 1).findViewById<View>(R.id.edit_questions).visibility == View.VISIBLE }
    }

    @Test
    fun questionIsEditedThenDeleted() {
        educator()
        val a = openDraft(1)
        row(a, 0).findViewById<View>(R.id.edit_questions).performClick()
        AppHost.waitUntil(100) { shown(a) is AddEditQuestionFragment && shown(a)!!.isResumed }
        val field = a.findViewById<EditText>(R.id.question)
        // The form opens already filled with the seeded question's text.
        assertEquals("What does a leader do first?", field.text.toString())
        field.setText("What does a leader do before anything else?")
        a.findViewById<View>(R.id.done_button).performClick()
        AppHost.waitUntil(100) { server.questions[6]!!.value == "What does a leader do before anything else?" }
        // Question 6 is the seeded one; editing its text must leave exactly its two answers, not
        // add copies.
        assertEquals(2, server.answers.values.count { it.questionId == 6 })

        AppHost.waitUntil(100) { shown(a) is CreateEducationFragment }
        row(a, 0).findViewById<View>(R.id.edit_questions).performClick()
        AppHost.waitUntil(100) { shown(a) is AddEditQuestionFragment && shown(a)!!.isResumed }
        a.findViewById<View>(R.id.delete_button).performClick()
        AppHost.idleFor(100)
        // Deleting asks for confirmation in a dialog found by the popUpType tag, and right_button
        // confirms it.
        val popUp = a.supportFragmentManager.findFragmentByTag("popUpType") as DialogFragment
        popUp.dialog!!.findViewById<View>(R.id.right_button).performClick()
        AppHost.waitUntil(100) { synchronized(server) { server.questions[6] == null } }
        AppHost.waitUntil(100) { shown(a) is CreateEducationFragment }
        // With no question left, the row offers add_questions again.
        AppHost.waitUntil(100) { row(a, 0).findViewById<View>(R.id.add_questions).visibility == View.VISIBLE }
    }

    @Test
    fun questionNeedsTextAndACorrectAnswer() {
        educator()
        val second = secondDraftVideo(question = false)
        val a = openDraft(2)
        row(a, 1).findViewById<View>(R.id.add_questions).performClick()
        AppHost.waitUntil(50) { shown(a) is AddEditQuestionFragment }
        // Done on an empty form sets the validation error on the question's layout.
        a.findViewById<View>(R.id.done_button).performClick()
        assertEquals(a.getString(R.string.add_question_validation),
            a.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.add_question_layout).error.toString())
        writeQuestion(a, "Who sets the pace?", listOf("Nobody", "The team"), null)
        // With answers present but none marked correct, the add-correct-answer prompt is shown.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.add_correct_answer).visibility)
        a.findViewById<View>(R.id.done_button).performClick()
        AppHost.idleFor(1000)
        // Emptying an answer while another is marked correct must still block saving.
        answerRow(a, 1).findViewById<EditText>(R.id.first_answer_text).setText("")
        answerRow(a, 0).findViewById<View>(R.id.answer_frame).performClick()
        a.findViewById<View>(R.id.done_button).performClick()
        AppHost.idleFor(1000)
        // All three done taps leave the form open, and no question reaches the server.
        assertTrue(shown(a) is AddEditQuestionFragment)
        assertTrue(server.questions.values.none { it.videoId == second })
    }

    @Test
    fun draftIsPublishedWithThumbnailAndReward() {
        educator()
        val a = openDraft(1)
        toDescription(a, "Team Leadership")
        a.findViewById<EditText>(R.id.education_description).setText("Lead a team well.")
        a.findViewById<View>(R.id.add_thumbnail_button).performClick()
        AppHost.waitUntil(50) { shown(a) is AddThumbnailFragment }
        // a photo in the device's gallery, picked in the album
        val photo = a.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "team.png"); put(MediaStore.Images.Media.MIME_TYPE, "image/png") })!!
        // Reuses the bytes of a seeded PNG from the server's files; first() throws if no key ends
        // with this name.
        val png = server.files.entries.first { it.key.endsWith("seed-4.png") }.value
        // Robolectric's media store gives the inserted row a file path in its DATA column. The PNG
        // is written there, with parent directories created first, so opening the Uri yields real
        // image bytes.
        val path = a.contentResolver.query(photo, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(png)
        a.findViewById<View>(R.id.uploadThumbnail).performClick()
        val picker = shadowOf(a).nextStartedActivityForResult
        // The album pick returns the inserted content Uri.
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        AppHost.idleFor(100)
        a.findViewById<android.widget.RadioButton>(R.id.setCustomThumbnail).isChecked = true
        // another picture, picked as a file while the custom choice stays checked
        val other = File(a.cacheDir, "other.png").apply { writeBytes(png) }
        a.findViewById<View>(R.id.uploadThumbnail).performClick()
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(other)))
        AppHost.idleFor(100)
        // The later file pick replaces the earlier album pick as the custom thumbnail.
        assertEquals(other.path, vm(a).customThumbnailFile!!.path)
        a.findViewById<View>(R.id.addRewardButton).performClick()
        AppHost.waitUntil(50) { shown(a) is AddRewardFragment }
        // thumbnailUrl becomes non-null once the chosen thumbnail has been uploaded, and the
        // reward form is only filled in after that.
        AppHost.waitUntil(100) { vm(a).thumbnailUrl != null }
        val rewards = a.findViewById<RecyclerView>(R.id.rewardRecycler)
        // Selects the reward option at position 1 of the list; the points it gives are checked
        // after publishing.
        rewards.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        a.findViewById<EditText>(R.id.rewardTitle).setText("Team lunch")
        a.findViewById<EditText>(R.id.rewardDescription).setText("For the whole team")
        a.findViewById<View>(R.id.expirationEducation).performClick()
        AppHost.waitUntil(100) { shown(a) is ExpirationFragment }
        a.findViewById<View>(R.id.expirationDate).performClick()
        // Calendar clamps the day when adding a month, so from the 31st of a month the date
        // becomes the last day of a shorter next month.
        val next = Calendar.getInstance().apply { add(Calendar.MONTH, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(next.get(Calendar.YEAR), next.get(Calendar.MONTH), next.get(Calendar.DAY_OF_MONTH))
            // Confirming the date is what the check that expirationEducation is enabled depends
            // on.
            getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        AppHost.idleFor(100)
        assertTrue(a.findViewById<View>(R.id.expirationEducation).isEnabled)
        // The same button publishes once a date is set.
        a.findViewById<View>(R.id.expirationEducation).performClick()
        AppHost.waitUntil(100) { shown(a) is EducationPublishedFragment }
        val e = server.educations[4]!!
        assertTrue(e.published)
        assertEquals("Team Leadership", e.title)
        assertEquals("Lead a team well.", e.description)
        assertEquals(5, e.points)
        val expires = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).parse(e.expiresAt)!!
        // Only the day is compared, both sides in the default time zone, so the time of day the
        // app stores does not matter.
        assertEquals(SimpleDateFormat("yyyyMMdd", Locale.US).format(next.time), SimpleDateFormat("yyyyMMdd", Locale.US).format(expires))
        // The thumbnail URL must be one the stub handed out for an uploaded image.
        assertTrue(server.images.containsValue(e.thumbnailURL))
        a.findViewById<View>(R.id.published_done).performClick()
        val main = AppHost.next(a) as MainActivity
        // Done starts a new MainActivity and finishes this one.
        assertTrue(a.isFinishing)
        // The published education appears on whichever of the three home cards its position gives
        // it.
        AppHost.waitUntil(100) {
            listOf(R.id.to_first_card_title, R.id.to_second_card_title, R.id.to_third_card_title)
                .any { main.findViewById<TextView>(it)?.text?.toString() == "Team Leadership" }
        }
    }

    @Test
    fun newEducationThumbnailIsAFrameOfItsVideo() {
        val a = newEducation()
        // The new education's id is read from the view model, since the server assigned it.
        val id = vm(a).educationId!!
        pickFromGallery(a, ByteArray(20_000) { it.toByte() })
        // A new education has no videos, so one upload is all that is awaited.
        AppHost.waitUntil(500) { uploaded(id, 1) && shown(a) is CreateEducationFragment }
        // the frame the device's decoder gives for the picked file, halfway through its 4 s
        val path = vm(a).videosByEducation[0].localThumbnailUri!!.path!!
        // Duration is in milliseconds and frame times are in microseconds, so 4000 is 4 s and
        // 2_000_000 is 2 s. The entries are registered under the local thumbnail path so the
        // retriever finds them for that file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240")
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        ShadowMediaMetadataRetriever.addFrame(path, 2_000_000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888))
        row(a, 0).findViewById<View>(R.id.add_questions).performClick()
        AppHost.waitUntil(50) { shown(a) is AddEditQuestionFragment }
        writeQuestion(a, "Who sets the pace?", listOf("Nobody", "The team"), 1)
        a.findViewById<View>(R.id.done_button).performClick()
        AppHost.waitUntil(100) { shown(a) is CreateEducationFragment && shown(a)!!.isResumed }
        toDescription(a, "Frames")
        a.findViewById<EditText>(R.id.education_description).setText("Lead from a frame.")
        a.findViewById<View>(R.id.add_thumbnail_button).performClick()
        AppHost.waitUntil(50) { shown(a) is AddThumbnailFragment }
        a.findViewById<View>(R.id.selectFirstThumbnail).performClick()
        a.findViewById<View>(R.id.addRewardButton).performClick()
        AppHost.waitUntil(100) { shown(a) is AddRewardFragment && vm(a).thumbnailUrl != null }
        a.findViewById<View>(R.id.expirationEducation).performClick()
        AppHost.waitUntil(100) { shown(a) is ExpirationFragment }
        // By the time the expiration step shows, the uploaded thumbnail's URL is saved on the
        // education.
        assertEquals(vm(a).thumbnailUrl, server.educations[id]!!.thumbnailURL)
        // Some file on the server holds exactly the bytes of the picked thumbnail file.
        assertTrue(server.files.values.any { it.contentEquals(vm(a).pickedThumbnailFile!!.readBytes()) })
    }

    @Test
    fun backLeadsThroughTheStepsToMain() {
        educator()
        val a = openDraft(1)
        a.findViewById<View>(R.id.add_video).performClick()
        AppHost.idleFor(100)
        // add_video opens the video options, and the larger back arrow closes them without adding
        // a video.
        a.findViewById<View>(R.id.back_arrow_larger_view).performClick()
        AppHost.waitUntil(50) { shown(a) is CreateEducationFragment && rows(a)?.adapter?.itemCount == 1 }
        toDescription(a, "Team Leadership")
        // Back from the description step returns to the list. Back from the list starts
        // MainActivity and finishes this activity.
        a.onBackPressed()
        AppHost.waitUntil(50) { shown(a) is CreateEducationFragment }
        a.onBackPressed()
        assertEquals(MainActivity::class.java.name, AppHost.startedIntent(a)!!.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun videoPickWithoutAFileAddsNothing() {
        educator()
        val a = openDraft()
        pickFromGallery(a, null)
        AppHost.idleFor(1000)
        // A RESULT_OK with no Uri must not create a video, so the seeded video stays the only one.
        assertEquals(1, server.videos.values.count { it.educationId == 4 })
    }

    @Test
    fun videoWhoseUploadHasNotFinishedKeepsPublishClosed() {
        educator()
        // This url is not of the vimeo.com/<id> form that finished uploads get in
        // galleryVideoIsUploadedToVimeoAndLinked.
        secondDraftVideo(question = true, url = "https://player.vimeo.com/external/1.source.mp4")
        val a = openDraft(2)
        a.findViewById<EditText>(R.id.education_title_field).setText("Team Leadership")
        a.findViewById<View>(R.id.publish_button).performClick()
        AppHost.idleFor(100)
        // Publish leaves the list screen in place while that video is in the draft.
        assertTrue(shown(a) is CreateEducationFragment)
    }

    @Test
    fun answerDeletedWithTwoQuickTapsGoesOnce() {
        educator()
        secondDraftVideo(question = false)
        val a = openDraft(2)
        row(a, 1).findViewById<View>(R.id.add_questions).performClick()
        AppHost.waitUntil(50) { shown(a) is AddEditQuestionFragment }
        // Four answers, none marked correct, give rows 0 to 3.
        writeQuestion(a, "Who leads?", listOf("Me", "You", "Them", "Nobody"), null)
        val delete = answerRow(a, 3).findViewById<View>(R.id.delete_answer)
        // Two taps on the same row's delete button before any idle may remove only one answer,
        // leaving three.
        delete.performClick()
        delete.performClick()
        AppHost.idleFor(50)
        assertEquals(3, a.findViewById<RecyclerView>(R.id.answer_recycler_view).adapter!!.itemCount)
    }

    @Test
    fun leavingRightAfterEditingQuestionsOpensNothing() {
        educator()
        val main = AppHost.launch(MainActivity::class.java)
        AppHost.waitUntil(100) { main.findViewById<View>(R.id.more_details)?.hasOnClickListeners() == true }
        main.findViewById<View>(R.id.more_details).performClick()
        // Building the activity from the intent MainActivity started hands its lifecycle to the
        // controller, so the test can destroy it on demand.
        val controller = Robolectric.buildActivity(CreateEducationActivity::class.java, AppHost.startedIntent(main)).setup()
        val a = controller.get()
        AppHost.waitUntil(100) { rows(a)?.adapter?.itemCount == 1 }
        AppHost.idleFor(1100)
        row(a, 0).findViewById<View>(R.id.edit_questions).performClick()
        // Destroying right after the tap and then idling checks that work posted by the tap does
        // not start a screen or throw once the activity is gone. The test has no assertion and
        // passes if no exception escapes.
        controller.pause().stop().destroy()
        AppHost.idleFor(1100)
    }
}
