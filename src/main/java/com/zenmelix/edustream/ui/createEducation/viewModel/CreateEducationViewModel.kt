/*
 * Holds the state for the screens that build an education: creating and editing the education,
 * recording videos and uploading them to Vimeo, and managing the questions and answers attached to
 * each video. Every server call goes through EducationRepository, either as an RxJava stream or as
 * a Retrofit Call. Many methods return a fresh MutableLiveData for their own result. Shared lists
 * such as videosByEducation and questionList are changed in place and reposted through long-lived
 * LiveData fields. A video upload runs as a chain: getVimeoUploadTicket, then uploadVideo with
 * progress polling, then deleteUploadTicket, editVimeoVideo and editVideo. Question editing works
 * on the working copy in question, and handleValidQuestion turns its action and its answers'
 * actions into update and create calls.
 */
package com.zenmelix.edustream.ui.createEducation.viewModel

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Action
import com.zenmelix.edustream.data.apiModel.Answer
import com.zenmelix.edustream.data.apiModel.CreateEducationResponse
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Question
import com.zenmelix.edustream.data.apiModel.Reward
import com.zenmelix.edustream.data.apiModel.UpdateEducation
import com.zenmelix.edustream.data.apiModel.UploadingVideo
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.data.apiModel.VimeoTicket
import com.zenmelix.edustream.data.apiModel.VimeoVideo
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import com.zenmelix.edustream.data.repositories.EducationRepository
import com.zenmelix.edustream.ui.createEducation.SlideDirection
import com.zenmelix.edustream.ui.rating.Run
import com.zenmelix.edustream.utils.ApiError

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.UUID

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Built by injection with the DAO and the two API services. These are passed straight into its own
 * EducationRepository, and the class keeps no other reference to them.
 */
class CreateEducationViewModel @Inject constructor(
    educationDao: EducationDao,
    apiService: ApiService,
    vimeoApiService: VimeoApiService
) : ViewModel() {

    /**
     * One repository per view model instance; every network call below goes through it.
     */
    private var educationRepository: EducationRepository =
        EducationRepository(educationDao, apiService, vimeoApiService)
    /**
     * Shared by the whole screen: getEducation posts into this same object and returns it, and
     * loadSavedQuestionList reads its current value to find the selected video's questions.
     */
    val educationLiveData: MutableLiveData<Resource<Education>> = MutableLiveData()
    /**
     * Holds only the latest subscription: each onSubscribe overwrites it and each onComplete sets
     * it to null. The custom setter also adds every non-null value to disposables, so earlier
     * subscriptions are still disposed in onCleared after being overwritten here.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    /**
     * Working copy of the question being edited. It starts with an empty answer list.
     * resetQuestionData and handleValidQuestion replace it with a blank question, and
     * setFirstSavedQuestion, setQuestionCopy and deleteOrClearData replace it with a deepCopy of a
     * stored entry.
     */
    var question: Question? = Question(null, "", 0, arrayListOf(), null)
    /**
     * Path of the file given to getVimeoUploadTicket. createVideo's onNext reads it before
     * overwriting url with its own videoFilePath argument.
     */
    private var videoFilePath: String? = null
    /**
     * Each upload started from getVimeoUploadTicket is recorded here with the values needed to
     * call uploadVideo again; calls with calledFromActivity set to true add no entry.
     */
    var uploadingVideos: ArrayList<UploadingVideo> = ArrayList()
    /**
     * Posted by createVideo with the whole videosByEducation list object, not a copy.
     */
    var videosByEducationLiveData: MutableLiveData<ArrayList<Video>> = MutableLiveData()
    /**
     * Posted by deleteQuestion and createAnswersForCreatedQuestion, again with the
     * videosByEducation list itself.
     */
    var questionsAddLiveData: MutableLiveData<ArrayList<Video>> = MutableLiveData()
    var pickedThumbnailFile: File? = null
    var customThumbnailFile: File? = null
    /**
     * Sent along with every editEducation request.
     */
    var thumbnailUrl: String? = null
    /**
     * Must be set before createVideo or editEducation. While it is null those methods send no
     * request, and their LiveData never receives a value.
     */
    var educationId: Int? = null
    /**
     * Id of the video whose questions are being edited. createQuestion stamps it onto new
     * questions, and loadSavedQuestionList, deleteQuestion and resetQuestionData use it to match
     * videos and questions.
     */
    var selectedVideoId: Int? = null
    /**
     * In-memory list of this education's videos. Upload progress, Vimeo ids, order and questions
     * are written into its items, and the list is posted as-is through several LiveData fields.
     */
    var videosByEducation: ArrayList<Video> = ArrayList()
    val clickData: MutableLiveData<View> = MutableLiveData()
    var isVimeoTicketCalled = false
    var alreadyExistUnpublishedEducation = false

    val uploadVideoListener: MutableLiveData<VimeoVideo> = MutableLiveData()
    /**
     * Receives true when a step of the Vimeo upload chain or createVideo fails.
     */
    var errorOccuredListener: MutableLiveData<Boolean> = MutableLiveData()
    var editModeActive = false
    var educationTitle = ""
    var educationDescription = ""
    private var videoFile: File? = null
    /**
     * Receives videosByEducation whenever setVideoProgress changes a progress value or uploadVideo
     * marks an upload as interrupted.
     */
    var videosWithUpdatedProgressLiveData: MutableLiveData<ArrayList<Video>> = MutableLiveData()
    var token: String = ""
    /**
     * Cleared by getVimeoUploadTicket at the start of each upload.
     */
    var isVideoCreated: Boolean = false
    var videoDuration = 0
    private var completeUrl: String? = null
    var finishUploadObserverAlreadyCalled = false
    private var recordDirectoryObserverAlreadyCalled = false
    /**
     * Together with videoIndex, drives the step-by-step reorder in updateOrderOfVideos. videoIndex
     * is the next position to patch and advances after each successful patch.
     */
    var isVideoOrderNeeded = false
    var videoIndex = 0
    var isVideoOrderPatched = false
    /**
     * Questions of the selected video in display order. The position arguments of the question
     * methods index into this list.
     */
    var questionList: ArrayList<Question> = ArrayList()
    var newReward: Reward = Reward()

    //*******************************************************************************************//
    //BEGIN: QUESTIONS/ANSWERS LOGIC
    //*******************************************************************************************//
    //Update existing answers and add new ones to the question at the given position
    fun checkForNewAnswers(answerList: ArrayList<Answer>, position: Int) {
        // Answers with an id already exist on the server and are merged into the stored copy.
        // Answers without an id are appended to the stored question's list as new ones. A position
        // outside questionList throws IndexOutOfBoundsException.
        answerList.forEach { answerAdded ->
            if (answerAdded.id != null) {
                updateAnswerList(answerAdded, position)
            } else {
                questionList[position].answers?.add(answerAdded)
            }
        }
    }

    /**
     * Removes only the first id-less answer of the first question with this id. A question holding
     * two unsaved answers therefore keeps one after a single call.
     */
    private fun removeAnswerIfIdIsNull(questionId: Int) {
        questionList.firstOrNull { it.id == questionId }?.let { question ->
            question.answers?.firstOrNull { it.id == null }?.let { answerUnit ->
                question.answers?.remove(answerUnit)
            }
        }
    }

    /**
     * Only saved questions are merged. The action of the question returned by shouldUpdate on the
     * stored entry is copied onto the input, so handleQuestionAndAnswerAction can branch on it.
     * Unsaved questions keep whatever action they already had.
     */
    private fun updateOrAddQuestion(questionInput: Question, position: Int) {
        questionInput.let { questionUnit ->
            if (questionUnit.id != null) {
                val storedQuestion = questionList[position].shouldUpdate(questionUnit)
                questionUnit.action = storedQuestion.action
            }
        }
    }

    /**
     * Only an answer with the same id inside the stored question is touched, and shouldUpdate
     * merges the edited answer into it. An id that is not found is ignored.
     */
    private fun updateAnswerList(addedAnswer: Answer, position: Int) {
        questionList[position].answers?.firstOrNull { it.id == addedAnswer.id }?.let { answerUnit ->
            answerUnit.shouldUpdate(addedAnswer)
        }
    }

    //Create Education.
    fun createEducation(
        title: String,
        description: String
    ): MutableLiveData<Resource<CreateEducationResponse>> {
        // A new LiveData for each call, so each caller observes only its own request.
        val createEducationLiveData = MutableLiveData<Resource<CreateEducationResponse>>()
        recordDirectoryObserverAlreadyCalled = false
        // Unlike the other calls, results here are delivered on a new background thread rather
        // than the main thread. postValue is safe to call from any thread.
        educationRepository.createEducation(title, description)
            .subscribeOn(Schedulers.io()).observeOn(
                Schedulers.newThread()
            ).subscribe(object : Observer<Resource<CreateEducationResponse>> {
                override fun onComplete() {
                    disposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(education: Resource<CreateEducationResponse>) {
                    // Only loaded resources reach the caller; other states are dropped.
                    if (education.isLoaded) {
                        createEducationLiveData.postValue(education)
                    }
                }

                override fun onError(e: Throwable) {
                    // On failure the error message is wrapped in an error Resource that carries an
                    // all-null response. Observers therefore receive a Resource on failure too and
                    // must check its status before using data.
                    val errorMessage = ApiError(e).message
                    val resource = Resource.error(
                        errorMessage,
                        CreateEducationResponse(null, null, null, null, null, null, null, null)
                    )
                    createEducationLiveData.postValue(resource)
                }
            })
        return createEducationLiveData
    }

    //Create Question and put the saved question at the given position of the question list.
    fun createQuestion(
        newQuestion: Question,
        position: Int
    ): MutableLiveData<Resource<Question>> {
        // Both the working copy and the question being sent are tied to the selected video before
        // the request model is built.
        question?.videoId = selectedVideoId
        newQuestion.videoId = selectedVideoId

        val createQuestionLiveData = MutableLiveData<Resource<Question>>()
        val questionModel = newQuestion.getCreateQuestionModel()

        educationRepository.createQuestion(questionModel)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<Resource<Question>> {
                override fun onComplete() {
                    disposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Only loaded results are used. The saved question replaces the entry at position,
                // or is appended when position is the end of the list.
                override fun onNext(question: Resource<Question>) {
                    if (question.isLoaded) {
                        createQuestionLiveData.postValue(question)
                        // Marked DO_NOTHING, so a later pass through handleQuestionAndAnswerAction
                        // only sends this question's answers, not an update of the question
                        // itself.
                        question.data?.action = Action.DO_NOTHING
                        question.data?.let { questionUnit ->
                            if (questionList.size > position) {
                                questionList.removeAt(position)
                            }
                            questionList.add(position, questionUnit)
                            // The stored copy starts with an empty answer list; createAnswer
                            // appends each answer to it as the server confirms it.
                            questionList[position].answers = arrayListOf()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ApiError(e).message
                    // Errors carry a placeholder question with id 0 alongside the message.
                    val resource = Resource.error(errorMessage, Question(0, "", 0, null, null))
                    createQuestionLiveData.postValue(resource)
                }
            })
        return createQuestionLiveData
    }

    //Delete question. Check if question is already existing/saved through ID property, if so make an HTTP request.
    fun deleteQuestion(question: Question): MutableLiveData<Resource<Question>> {
        // Returns at once. For an unsaved question (id null) no request is sent, and the returned
        // LiveData never receives a value. The local removals below run immediately and are not
        // undone if the request fails.
        val questionLiveData = MutableLiveData<Resource<Question>>()
        //Only make an HTTP request if question has been saved before.
        question.id?.let { id ->
            educationRepository.deleteQuestion(id)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<Resource<Question>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(question: Resource<Question>) {
                        if (question.isLoaded) {
                            questionLiveData.postValue(question)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ApiError(e).message
                        val resource = Resource.error(errorMessage, Question(0, "", 0, null, null))
                        questionLiveData.postValue(resource)
                    }
                })
        }
        //Delete Question from list of Questions even if no HTTP request was made.
        questionList.remove(question)
        //If the deleted question was saved to the list of Qs attached to the video, delete it.
        videosByEducation.firstOrNull { it.id == selectedVideoId }?.let { video ->
            video.questions.removeAll { it.id == question.id }
            //Post new list of videos after the question has been removed from the video.
            questionsAddLiveData.postValue(videosByEducation)
        }
        return questionLiveData
    }

    //Update Question
    fun updateQuestion(question: Question): MutableLiveData<Resource<Question>> {
        val updateQuestionLiveData = MutableLiveData<Resource<Question>>()
        // Questions without an id are not sent; the returned LiveData then stays empty.
        question.id?.let { questionId ->
            educationRepository.updateQuestion(questionId, question.getUploadQuestionModel())
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<Resource<Question>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(question: Resource<Question>) {
                        if (question.isLoaded) {
                            updateQuestionLiveData.postValue(question)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ApiError(e).message
                        val resource = Resource.error(errorMessage, Question(0, "", 0, null, null))
                        updateQuestionLiveData.postValue(resource)
                    }
                })
        }
        return updateQuestionLiveData
    }

    //Create Answer
    fun createAnswer(answer: Answer): MutableLiveData<Resource<Answer>> {
        val createAnswerLiveData = MutableLiveData<Resource<Answer>>()
        answer.action = null
        // Before sending, the first unsaved answer of the owning question is removed from
        // questionList, so the server copy added in onNext takes its place instead of sitting
        // beside it. Example: answers [id 5, id null] become [id 5], then [id 5, new id] once the
        // answer is created.
        if (questionList.size != 0) {
            answer.questionId?.let { questionId ->
                removeAnswerIfIdIsNull(questionId)
            }
        }
        educationRepository.createAnswer(answer)
            .subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<Resource<Answer>> {
                override fun onComplete() {
                    disposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(answer: Resource<Answer>) {
                    if (answer.isLoaded) {
                        createAnswerLiveData.postValue(answer)
                        answer.data?.let { answerUnit ->
                            answerUnit.action = Action.DO_NOTHING
                            // The confirmed answer is appended to the first question with a
                            // matching questionId. If no question matches, nothing is added.
                            questionList.firstOrNull { it.id == answerUnit.questionId }?.answers?.add(
                                answerUnit
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    val errorMessage = ApiError(e).message
                    val resource = Resource.error(errorMessage, Answer(0, "", false, 0, null))
                    createAnswerLiveData.postValue(resource)
                }
            })
        return createAnswerLiveData
    }

    //Delete Answer
    fun deleteAnswer(answer: Answer, position: Int): MutableLiveData<Resource<Answer>> {
        val deleteAnswerLiveData = MutableLiveData<Resource<Answer>>()
        // Only answers that have an id are sent; for others the LiveData stays empty and the list
        // is unchanged.
        answer.id?.let { answerId ->
            educationRepository.deleteAnswer(answerId)
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<Resource<Answer>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(answer: Resource<Answer>) {
                        if (answer.isLoaded) {
                            deleteAnswerLiveData.postValue(answer)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ApiError(e).message
                        val resource = Resource.error(errorMessage, Answer(0, "", false, 0, null))
                        deleteAnswerLiveData.postValue(resource)
                    }
                })
            // The local removal at position happens right after subscribing, without waiting for
            // the server's reply.
            questionList[position].answers?.remove(answer)
        }
        return deleteAnswerLiveData
    }

    //Update Answer
    fun updateAnswer(answer: Answer): MutableLiveData<Resource<Answer>> {
        val updateAnswerLiveData = MutableLiveData<Resource<Answer>>()
        // Unsaved answers are not sent, and the returned LiveData stays empty.
        answer.id?.let { id ->
            educationRepository.updateAnswer(id, answer.getUpdateAnswerModel())
                .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<Resource<Answer>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(answer: Resource<Answer>) {
                        if (answer.isLoaded) {
                            updateAnswerLiveData.postValue(answer)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ApiError(e).message
                        val resource = Resource.error(errorMessage, Answer(0, "", false, 0, null))
                        updateAnswerLiveData.postValue(resource)
                    }
                })
        }
        return updateAnswerLiveData
    }
    //*******************************************************************************************//
    //END: QUESTIONS/ANSWERS LOGIC
    //*******************************************************************************************//


    fun hideInstructions(): MutableLiveData<Boolean> {
        // Returns a new LiveData already holding true; no state of the view model changes.
        val instructionsHidden: MutableLiveData<Boolean> = MutableLiveData()
        instructionsHidden.postValue(true)
        return instructionsHidden
    }

    /**
     * Starts an upload by asking for an upload ticket and then uploading the file to the ticket's
     * secure link. Any ticket error posts true to errorOccuredListener.
     */
    fun getVimeoUploadTicket(file: File, videoId: Int, duration: Int) {
        // Resets the per-upload flags before the ticket request, so the previous upload's state
        // does not carry over.
        videoFilePath = file.path
        isVideoCreated = false
        finishUploadObserverAlreadyCalled = false
        educationRepository.getVimeoUploadTicket()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<Resource<VimeoTicket>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: Resource<VimeoTicket>) {
                        // Kept so deleteUploadTicket can later be called with it. If the ticket
                        // has no complete_uri, toString on null makes this the text "null".
                        completeUrl = t.data?.complete_uri.toString()
                        // Integer division by 1024 rounds down. For example, a 5,000,000-byte file
                        // gives 4882, and that value is sent as Content-Length in the upload
                        // headers.
                        val fileSizeInKB = file.length() / 1024
                        val headers = hashMapOf(
                            Pair<String, String>("Content-Type", "video/mp4"),
                            Pair<String, String>("Content-Length", fileSizeInKB.toString())
                        )
                        val uploadLink = t.data?.upload_link_secure
                        // Without upload_link_secure the upload is not started, and no error is
                        // posted.
                        if (uploadLink != null) {
                            // The whole file becomes the request body. Its byte length, not the
                            // value in KB, is passed on as fileSize for progress.
                            val requestBody = RequestBody.create(MediaType.parse("video/*"), file)
                            uploadVideo(
                                completeUrl!!,
                                uploadLink,
                                headers,
                                requestBody,
                                videoId,
                                file.length(),
                                false,
                                duration
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        errorOccuredListener.postValue(true)
                    }
                })
    }


    fun uploadVideo(
        completeUrl: String,
        url: String,
        headers: Map<String, String>,
        file: RequestBody,
        videoId: Int,
        fileSize: Long,
        calledFromActivity: Boolean,
        duration: Int
    ) {
        // Separate headers for the progress requests: an empty body with an open Content-Range,
        // which asks the upload endpoint how much it has received.
        val headersForProgress = hashMapOf(
            Pair<String, String>("Content-Range", "bytes */*"),
            Pair<String, String>("Content-Type", "video/mp4"),
            Pair<String, String>("Content-Length", "0")
        )
        // Uploads started from getVimeoUploadTicket are recorded in uploadingVideos. A call with
        // calledFromActivity true sends the request without adding another entry.
        if (calledFromActivity == false) {
            uploadingVideos.add(
                UploadingVideo(
                    completeUrl,
                    url,
                    headers,
                    file,
                    videoId,
                    fileSize,
                    duration
                )
            )
        }
        // .also runs getUploadVideoProgress while the chain is being built. Progress polling
        // therefore starts just before this upload is subscribed, not after it finishes.
        educationRepository.uploadVideo(url, headers, file)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .also {
                getUploadVideoProgress(
                    completeUrl,
                    url,
                    headersForProgress,
                    videoId,
                    file,
                    fileSize,
                    duration
                )
            }.subscribe(
                object : Observer<Resource<ResponseBody>> {
                    override fun onError(e: Throwable) {
                        // On failure every video with this id is flagged uploadInterrupted, and
                        // the whole list is reposted once per matching video.
                        videosByEducation.filter { it.id == videoId }.forEach {
                            it.uploadInterrupted = true
                            videosWithUpdatedProgressLiveData.postValue(videosByEducation)
                        }
                    }

                    override fun onComplete() {
                        disposable = null

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d

                    }

                    // Each result the upload emits moves on to the ticket step, with completeUrl
                    // prefixed by the Vimeo API host.
                    override fun onNext(t: Resource<ResponseBody>) {
                        deleteUploadTicket(
                            "https://api.vimeo.com" + completeUrl,
                            videoId,
                            duration
                        )
                    }

                }
            )
    }

    fun getUploadVideoProgress(
        completeUrl: String,
        url: String,
        headers: Map<String, String>,
        videoId: Int,
        file: RequestBody,
        fileSize: Long,
        duration: Int
    ) {

        // repeat(5) resubscribes after each successful completion, up to five runs in all. An
        // error ends the chain, and onError then schedules a fresh chain, which is how polling
        // continues.
        educationRepository.getUploadProgress(url, headers)
            .subscribeOn(Schedulers.io()).repeat(5).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<Resource<ResponseBody>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d

                    }

                    // Successful replies carry nothing that is used; progress is read only on the
                    // error path below.
                    override fun onNext(t: Resource<ResponseBody>) {
                    }

                    override fun onError(e: Throwable) {
                        // Worked example: if the Range value without its first eight characters is
                        // "4999", receivedBytes is 5000. A Throwable that is not an HttpException,
                        // or a value that does not parse as a number, gives 0. A missing response
                        // or Range header gives null.
                        val receivedBytes: Long? =
                            try {
                                // The progress request ends in an HttpException, extract the header "Range" from its response
                                ((e as HttpException).response()?.headers()?.get("Range"))?.removeRange(
                                    0,
                                    8
                                )?.toString()?.toLong()?.plus(1)
                            } catch (e: Exception) {
                                0L
                            }

                        Log.v("macbook", "onError")
                        // A null count skips the progress update.
                        receivedBytes?.let { setVideoProgress(fileSize, it, videoId, duration) }
                        // Polls again every 3000 ms while the received count is below fileSize.
                        // Polling stops once every byte has arrived or no Range header comes
                        // back.
                        Run.after(3000) {
                            // The check runs after the delay against the count captured before it,
                            // so each poll decides only from its own reply.
                            if (receivedBytes != null && receivedBytes < fileSize) {
                                Log.v("macbook", "RunAfter")
                                getUploadVideoProgress(
                                    completeUrl, url, headers, videoId, file, fileSize,
                                    duration
                                )
                            }
                        }
                    }
                }
            )
    }

    /**
     * Integer percentage of fileSize, rounded down. For example, 5000 of 20000 bytes gives 25. A
     * zero fileSize gives 0 instead of dividing by zero.
     */
    fun setVideoProgress(fileSize: Long, lastByte: Long, videoId: Int, duration: Int) {
        val progress =
            if (fileSize != 0.toLong()) {
                ((lastByte) * 100) / fileSize
            } else
                0
        // Every video with this id gets the new progress, and the whole list is reposted once per
        // match.
        videosByEducation.filter { it.id == videoId }.forEach {
            it.progress = progress.toInt()
            // Duration is filled in only while it is still 0, so a value that is already set is
            // kept.
            if (it.duration == 0) {
                it.duration = duration
            }
            Log.v("macbook", "setVideoProgress" + it.progress)
            videosWithUpdatedProgressLiveData.postValue(videosByEducation)
        }
    }

    fun deleteUploadTicket(url: String, createdVideoId: Int, duration: Int) {
        // Uses a Retrofit Call with a callback rather than an Rx stream, so it is not added to
        // disposables.
        educationRepository.deleteUploadTicket(url).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                //Strip the first 8 characters of the Location header to get the Vimeo video id
                response.headers().get("Location")?.removeRange(0, 8)?.toString()?.let {
                    // If this call fails, editVimeoVideo is never reached for this upload, and
                    // onFailure below reports the error.
                    editVimeoVideo(it, createdVideoId, duration)
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                errorOccuredListener.postValue(true)
            }
        })
    }

    /**
     * Wraps the file chosen by setVideoRecordedDirectory; it posts null if none has been chosen
     * yet.
     */
    fun getRecordedVideoFile(): MutableLiveData<File> {
        val fileLiveData: MutableLiveData<File> = MutableLiveData()
        fileLiveData.postValue(videoFile)
        return fileLiveData
    }

    /**
     * The link from the Vimeo reply is passed to editVideo with a null thumbnail. The LiveData
     * that editVideo returns is not observed here.
     */
    fun editVimeoVideo(vimeoVideoId: String, createdVideoId: Int, duration: Int) {
        educationRepository.editVimeoVideo(vimeoVideoId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<Resource<VimeoVideo>> {
                    override fun onComplete() {
                        disposable = null

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d

                    }

                    override fun onNext(t: Resource<VimeoVideo>) {
                        t.data?.link?.let {
                            editVideo(createdVideoId, it, null, duration, vimeoVideoId)

                        }

                    }

                    override fun onError(e: Throwable) {
                        errorOccuredListener.postValue(true)
                    }
                })
    }

    /**
     * The outcome is only logged; no list or LiveData changes on success or on failure.
     */
    fun deleteVimeoVideo(vimeoVideoId: Int) {
        educationRepository.deleteVimeoVideo(vimeoVideoId).enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.i("getlink", t.toString())

            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                Log.i("getlink", response.toString())
            }

        })
    }

    /**
     * Patches one video per call and relies on patchVideo's onNext to call it again with
     * videoIndex advanced, so videos are sent one after another. Example: with three videos and
     * videoIndex 0, patches go out for 0, 1 and 2; the next call finds 3 past the end and clears
     * isVideoOrderNeeded. Set isVideoOrderNeeded and videoIndex before the first call.
     */
    fun updateOrderOfVideos() {
        if (isVideoOrderNeeded) {
            // An empty list also lands here, since size - 1 is then -1.
            if (videoIndex > videosByEducation.size -1) {
                isVideoOrderNeeded = false
            } else {
                if (videosByEducation.isNotEmpty()) {
                    val vimeoId = videosByEducation[videoIndex].vimeoId
                    val vimeoUrl = "https://vimeo.com/" + vimeoId.toString()
                    // The local order is set to the index being sent, so the list matches the
                    // patched order.
                    videosByEducation[videoIndex].order = videoIndex
                    val videoId = videosByEducation[videoIndex].id!!
                    // Both id and duration must be non-null; a null in either throws before any
                    // request is made.
                    val videoDuration = videosByEducation[videoIndex].duration!!
                    patchVideo(videoIndex, videoId, vimeoUrl, videoDuration)
                }
            }
        }
    }

    fun patchVideo(
        order: Int,
        videoId: Int,
        url: String,
        duration: Int
    ) {
        educationRepository.patchVideo(videoId, url, order, duration)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : Observer<Resource<Video>> {
                override fun onComplete() {
                    disposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d

                }

                // Only a success moves on. An error is logged and ends the chain, leaving
                // isVideoOrderNeeded true and videoIndex at the failed position.
                override fun onNext(t: Resource<Video>) {
                    videoIndex += 1
                    updateOrderOfVideos()
                }

                override fun onError(e: Throwable) {
                    Log.v("macbook", "Index " + e.localizedMessage)
                }
            })
    }

    /**
     * Stores the Vimeo id on the matching local video, then sends that video's local order so the
     * edit keeps its position. vimeoVideoId must parse as an Int, or toInt throws.
     */
    fun editVideo(
        id: Int, url: String, thumbnailUrl: String?, duration: Int,
        vimeoVideoId: String
    ): MutableLiveData<Boolean> {
        val isVideoEdited: MutableLiveData<Boolean> = MutableLiveData()
        //Set MODEL:VimeoVideoId which comes from vimeo server
        videosByEducation.filter { it.id == id }.forEach { it.vimeoId = vimeoVideoId.toInt() }
        //Searching order of Video
        var order = 0
        // If no video has this id, order stays 0; a matching video with a null order throws.
        videosByEducation.filter { it.id == id }.forEach { order = it.order!! }

        educationRepository.editVideo(id, url, thumbnailUrl, order, duration)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<Resource<Video>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(t: Resource<Video>) {
                        isVideoEdited.postValue(true)
                    }

                    override fun onError(e: Throwable) {
                        isVideoEdited.postValue(false)
                    }
                })

        return isVideoEdited
    }


    fun createVideo(
        url: String,
        thumbnailUrl: String?,
        order: Int,
        duration: Int,
        vimeoId: Int,
        videoFilePath: String,
        educationPart: String
    ): MutableLiveData<Video> {
        val videoData: MutableLiveData<Video> = MutableLiveData()
        isVimeoTicketCalled = false
        // No request is made while educationId is null, and the returned LiveData stays empty.
        educationId?.let { educationId ->
            educationRepository.createVideo(url, thumbnailUrl, educationId, duration, order)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    object : Observer<Resource<Video>> {
                        override fun onComplete() {
                            disposable = null
                        }

                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onNext(t: Resource<Video>) {
                            t.data?.let { video ->
                                video.url = this@CreateEducationViewModel.videoFilePath
                                video.duration = 0
                                video.uploadInterrupted = false
                                // educationPart is a format pattern that receives the order
                                // assigned by the server.
                                video.title =
                                    String.format(educationPart, video.order)
                                video.vimeoId = vimeoId
                                video.progress = 0
                                video.url = videoFilePath
                                video.questions = arrayListOf()
                                // The local thumbnail Uri points at the recorded file itself.
                                video.localThumbnailUri = Uri.fromFile(File(videoFilePath))
                                // Appended to the shared list, then posted both as the whole list
                                // and as the single new video.
                                videosByEducation.add(video)
                                videosByEducationLiveData.postValue(videosByEducation)
                                videoData.postValue(video)
                            }
                        }

                        override fun onError(e: Throwable) {
                            errorOccuredListener.postValue(true)
                        }
                    })
        }
        return videoData
    }


    fun setVideoRecordedDirectory(directory: String): MutableLiveData<File> {
        val recordedFileLiveData: MutableLiveData<File> = MutableLiveData()
        // A random UUID prefix gives each recording its own file name. The file is kept for
        // getRecordedVideoFile and getContentValues.
        val randomIdentifier = UUID.randomUUID().toString()
        //Setting the file that will be recorded/returned after taking the video.
        val recordedFile = File(directory, "$randomIdentifier" + "video.mp4")
        videoFile = recordedFile
        recordedFileLiveData.postValue(recordedFile)
        return recordedFileLiveData
    }

    /**
     * Column values for a MediaStore video entry. DATA is the absolute path of the file chosen by
     * setVideoRecordedDirectory, or null if none was set.
     */
    fun getContentValues(): MutableLiveData<ContentValues> {
        val contentValuesLiveData: MutableLiveData<ContentValues> = MutableLiveData()
        val values = ContentValues(3).apply {
            put(MediaStore.Video.Media.TITLE, "video")
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.DATA, videoFile?.absolutePath)
        }
        contentValuesLiveData.postValue(values)
        return contentValuesLiveData
    }

    /**
     * The local list changes only after the server confirms the deletion; on error the list is
     * left as it was and false is posted.
     */
    fun deleteVideo(id: Int): MutableLiveData<Boolean> {
        val videoDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()
        educationRepository.deleteVideo(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Resource<ResponseBody>> {

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Iterates over a copy, so removing items from videosByEducation does not break
                // the loop; count walks the positions of that copy.
                override fun onNext(response: Resource<ResponseBody>) {
                    var count = 0
                    ArrayList(videosByEducation).forEach {
                        if (it.id == id) {
                            videosByEducation.removeAt(count)
                        }
                        count++
                    }
                    videoDeletedLiveData.postValue(true)
                }

                override fun onError(e: Throwable) {
                    videoDeletedLiveData.postValue(false)
                }

                override fun onComplete() {
                    disposable = null
                }
            })

        return videoDeletedLiveData
    }

    /**
     * thumbnailUrl is taken from the field, not from a parameter, so set it beforehand for the
     * education to carry it. Nothing is sent while educationId is null.
     */
    fun editEducation(
        title: String,
        description: String,
        published: Boolean,
        points: Int?,
        expiresAt: String? = null
    ): MutableLiveData<Resource<CreateEducationResponse>> {
        val editEducationLiveData = MutableLiveData<Resource<CreateEducationResponse>>()
        educationId?.let { id ->
            educationRepository.editEducation(
                id,
                UpdateEducation(title, description, published, thumbnailUrl, points, expiresAt = expiresAt)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : Observer<Resource<CreateEducationResponse>> {
                    override fun onComplete() {
                        disposable = null
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onNext(education: Resource<CreateEducationResponse>) {
                        if (education.isLoaded) {
                            editEducationLiveData.postValue(education)
                        }
                    }

                    override fun onError(e: Throwable) {
                        val errorMessage = ApiError(e).message
                        val resource = Resource.error(
                            errorMessage,
                            CreateEducationResponse(null, null, null, null, null, null, null, null)
                        )
                        editEducationLiveData.postValue(resource)
                    }
                })
        }
        return editEducationLiveData
    }

    /**
     * Posts into the shared educationLiveData and returns that same object, so every observer sees
     * every load and error, not just its own.
     */
    fun getEducation(educationId: Int): MutableLiveData<Resource<Education>> {
        educationRepository.getEducation(educationId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : Observer<Resource<Education>> {
            override fun onNext(education: Resource<Education>) {
                educationLiveData.postValue(education)
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onError(e: Throwable) {
                val errorMessage = ApiError(e).message
                val resource = Resource.error(
                    errorMessage, Education(
                        null, null, null, false, 0, null, 0, null, null, 0, null, false,
                        0, 0, 0, errorMessage, null, 0, null, null, null, null
                    )
                )
                educationLiveData.postValue(resource)
            }

            override fun onComplete() {
                disposable = null
            }
        })
        return educationLiveData
    }
    /**
     * The list is cleared only when its last question belongs to a video other than
     * selectedVideoId. Example: selectedVideoId 7 with a last question of videoId 7 keeps the
     * list; a last videoId of 3 clears it.
     */
    fun resetQuestionData() {
        question = Question(null, null, null, arrayListOf(), null)

        if (questionList.size > 0 && selectedVideoId != questionList.last().videoId) {
            questionList.clear()
        }
    }

    /**
     * For a saved question, the stored entry is merged first (the edit position in edit mode,
     * otherwise the last entry), and then its answers. For an unsaved question the given answers
     * simply become its answer list.
     */
    fun handleQuestionAndAnswerState(activateEditMode: Boolean, questionItemPosition: Int, answerList: ArrayList<Answer>) {
        if (question?.id != null) {
            question?.let { questionUnit ->
                if (activateEditMode) {
                    updateOrAddQuestion(questionUnit, questionItemPosition)
                } else {
                    // Outside edit mode the working question is matched to the last stored entry;
                    // with an empty questionList the index is -1 and the access throws.
                    updateOrAddQuestion(questionUnit, questionList.size - 1)
                }
            }
            updateSavedAnswers(activateEditMode, questionItemPosition, answerList)
        } else {
            question?.answers = answerList
        }
    }

    private fun updateSavedAnswers(
        activateEditMode: Boolean,
        questionItemPosition: Int,
        answerList: ArrayList<Answer>
    ) {
        // After merging, the working copy holds the same answer list object as the stored entry,
        // so later changes to one show in the other.
        if (activateEditMode) {
            checkForNewAnswers(answerList, questionItemPosition)
            question?.answers =
                questionList[questionItemPosition].answers
        } else {
            checkForNewAnswers(answerList, questionList.size - 1)
            question?.answers =
                questionList.last().answers
        }
    }

    /**
     * questionList becomes the selected video's own questions list object from the last loaded
     * education, so changes to questionList also change that video's entry. Nothing changes when
     * no education is loaded or no video matches.
     */
    fun loadSavedQuestionList() {
        educationLiveData.value?.data?.videos?.firstOrNull { it.id == selectedVideoId }
            ?.questions?.let { questions ->
                questionList = questions
            }
    }

    /**
     * The first question is copied into the working question, and the view callback runs, only
     * when at least one question is stored.
     */
    fun setFirstSavedQuestion(
        changeView: () -> Unit
    ) {
        if (questionList.size > 0) {
            question = questionList.first().deepCopy()
            changeView()
        }
    }

    /**
     * The working question is deleted first (locally, and on the server if it was saved), and then
     * the list size is checked again. Outside edit mode the new last question becomes the working
     * copy and the view slides back. In edit mode the caller learns whether a saved question was
     * removed. An empty list, before or after the deletion, calls goBackFunction.
     */
    fun deleteOrClearData(
        activateEditMode: Boolean,
        getQuestionItemFunction: (Action) -> Unit,
        shouldLoadPreviousQuestion: Boolean,
        slideAnimationFunction: (direction: SlideDirection, view: View) -> Unit,
        animationView: View,
        goBackFunction: () -> Unit
    ) {
        if (questionList.size >= 1) {
            question?.let { questionUnit ->
                deleteQuestion(questionUnit)
            }
            if (questionList.size > 0) {
                if (activateEditMode == false) {
                   question = questionList.last().deepCopy()
                        slideAnimationFunction.invoke(
                            SlideDirection.PREVIOUS,
                            animationView
                        )
                } else {
                    if (question?.id != null) {
                        // DELETE is reported only when the deleted working question had a server
                        // id.
                        getQuestionItemFunction.invoke(Action.DELETE)
                    } else {
                        getQuestionItemFunction.invoke(Action.DO_NOTHING)
                    }
                    if(shouldLoadPreviousQuestion) {
                        slideAnimationFunction.invoke(SlideDirection.PREVIOUS, animationView)
                    }
                }
            } else {
               goBackFunction.invoke()
            }
        } else {
            goBackFunction.invoke()
        }
    }


    /**
     * questionPosition must lie inside questionList, or the access throws.
     */
    fun setQuestionCopy(questionPosition: Int) {
        question = questionList[questionPosition].deepCopy()
    }

    /**
     * A position before the last entry means a stored question follows, so
     * handleExistingQuestionFunction runs. Otherwise an unsaved working question with a value is
     * appended and true is returned. Example: with 3 questions, positions 0 and 1 take the first
     * branch and position 2 the second.
     */
    fun shouldAddNextQuestion(
        questionPosition: Int,
        handleNewQuestionFunction: () -> Unit,
        handleExistingQuestionFunction: () -> Unit
    ): Boolean {
        when {
            questionList.size != 0 && questionPosition < questionList.size - 1 -> {
                handleExistingQuestionFunction.invoke()
            }
            else -> {
                if (question?.id == null && question?.value != null) {
                    question?.let { questionUnit ->
                        questionList.add(questionUnit)
                    }
                    return true
                } else {
                    handleNewQuestionFunction.invoke()
                }
            }
        }
        return false
    }

    /**
     * Acts on a copy, so the working question can be replaced right away while the requests still
     * use the copy's values.
     */
    fun handleValidQuestion(resetQuestion: Boolean = true) {
        question?.let { questionUnit ->
            handleQuestionAndAnswerAction(questionUnit.deepCopy())
            if (resetQuestion) {
                question = Question(null, null, null, arrayListOf(), null)
            }
        }
    }

    /**
     * Only UPDATE and DO_NOTHING are handled; every other action does nothing here. In both
     * handled cases, unsaved answers are first tied to the question's id so they are created under
     * the right question.
     */
    private fun handleQuestionAndAnswerAction(question: Question) {
        when (question.action) {
            Action.UPDATE -> {
                // The update is sent with a separate copy, independent of the answer loop below.
                updateQuestion(question.deepCopy())
                question.answers?.forEach { answer ->
                    if (answer.id == null) {
                        answer.questionId = question.id
                    }
                    handleAnswers(answer)
                }
            }
            Action.DO_NOTHING -> {
                question.answers?.forEach { answer ->
                    if (answer.id == null) {
                        answer.questionId = question.id
                    }
                    handleAnswers(answer)
                }
            }
            else -> {}
        }
    }

    /**
     * Answers are sent according to their action: ADD creates, UPDATE updates, and any other
     * action is skipped.
     */
    private fun handleAnswers(answer: Answer) {
        when (answer.action) {
            Action.ADD -> {
                createAnswer(
                    answer
                )
            }
            Action.UPDATE -> {
                updateAnswer(
                    answer
                )
            }
            else -> {}
        }
    }

    /**
     * Every answer of the local question is tied to the server id from responseQuestion and
     * created; a null id there throws.
     */
    fun createAnswersForCreatedQuestion(question: Question, responseQuestion: Question) {
        question.answers?.forEach { answer ->
            answer.questionId = responseQuestion.id!!
            createAnswer(
                answer
            )
        }
        // value is cleared on the local question after its answers have been sent.
        question.value = null

            // The matching video then takes questionList itself as its questions, and the video
            // list is reposted.
            videosByEducation.firstOrNull { it.id == responseQuestion.videoId }?.let { video ->
                video.questions = questionList
                questionsAddLiveData.postValue(videosByEducation)
            }
    }

    /**
     * Unsaved answers have no server record, so nothing is sent for them, and they are not removed
     * from the list here.
     */
    fun deleteSavedAnswer(answer: Answer, questionPosition: Int) {
        if (answer.id != null) {
            deleteAnswer(
                answer,
                questionPosition
            )
        }
    }

    /**
     * Disposes every subscription collected through the disposable setter when the view model is
     * destroyed. The Retrofit callbacks in deleteUploadTicket and deleteVimeoVideo are not part of
     * disposables.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
