/*
 * Loads one education through an EducationRepository built from the injected DAO and services, and
 * holds the loaded copy for the screen. Each request method subscribes to a repository stream on
 * the io scheduler, observes on the main thread and posts the results into LiveData. The helpers
 * for video, PDF, expiry date and author all read the copy that getEducation caches, so they
 * depend on getEducation having delivered loaded data first. Answer attempts collect in a local
 * list and go out as one batch through sendAnswerAttempts. Every subscription writes the same
 * disposable field, so it holds only the latest request.
 */
package com.zenmelix.edustream.ui.educationStart

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.AnswerAttempt
import com.zenmelix.edustream.data.apiModel.ApiResponse
import com.zenmelix.edustream.data.apiModel.Attachments
import com.zenmelix.edustream.data.apiModel.Attempt
import com.zenmelix.edustream.data.apiModel.Author
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import com.zenmelix.edustream.data.repositories.EducationRepository
import com.zenmelix.edustream.utils.ApiError
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import javax.inject.Inject

class EducationStartViewModel @Inject constructor(educationDao: EducationDao,
                                                  apiService: ApiService,
                                                  vimeoApiService: VimeoApiService) : ViewModel() {
    private val educationRepository = EducationRepository(educationDao, apiService, vimeoApiService)

    /**
     * One instance shared by all refreshToken calls, so every call returns the same LiveData and
     * observers see each later result.
     */
    private val tokenLiveData: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
    private var educationVideoLiveData: MutableLiveData<Video> = MutableLiveData()
    /**
     * Receives every emission from getEducation, including ones that are not loaded, as well as
     * error results.
     */
    var educationLiveData: MutableLiveData<Resource<Education>> = MutableLiveData()
    var isEducationInProgress: Boolean? = null
    var isEducationFinished: Boolean? = null
    var isPreviewActive = false
    var pdfUrl: String? = null
    var shouldGoToMainActivity = false
    private var correctAnswerList = mutableListOf<Attempt>()

    private var education: Education? = null

    /**
     * Overwritten by each new subscription and set to null when that stream completes, so it never
     * tracks more than one request.
     */
    private var disposable: Disposable? = null

    var playTheSameVideo = false
    /**
     * Set by reloadVideoOrder from the step of the loaded education, and read by getVideoByOrder.
     */
    var videoOrder = 0
    var completed = false

    var stopPosition: Int = 0

    /**
     * The last batch built by setAnswerAttempts.
     */
    private var answerAttemptList: AnswerAttempt? = null


    /**
     * Only records the attempt locally; nothing is sent until sendAnswerAttempts runs.
     */
    fun addNewAnswerAttempt(videoId: Int, questionId: Int) {
        val newAttempt = Attempt(videoId, questionId)
        correctAnswerList.add(newAttempt)
    }


    /**
     * An empty list sends nothing. The LiveData that setAnswerAttempts returns is not kept here,
     * so the result is seen only through the list being cleared, or refilled on error.
     */
    fun sendAnswerAttempts() {
        if (correctAnswerList.size > 0)
            setAnswerAttempts()
    }

    val fetchedEducation: Education? get() {
        return education
    }

    /**
     * Only loaded emissions reach the returned LiveData. On error, the failed batch goes back at
     * index 0, so it keeps its place ahead of any later attempts: if [a, b] fails while c was
     * added, the list becomes [a, b, c].
     */
    private fun setAnswerAttempts(): MutableLiveData<Resource<AnswerAttempt>> {
        var answerAttemptResponse = MutableLiveData<Resource<AnswerAttempt>>()
        // The batch is a copy and leaves the list, so attempts added while it is sent form the
        // next batch.
        val sentAttempts = correctAnswerList.toList()
        correctAnswerList.clear()
        answerAttemptList = AnswerAttempt(sentAttempts, null)
        educationRepository.setAnswerAttempts(answerAttemptList!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Resource<AnswerAttempt>> {
                    override fun onNext(answerAttempt: Resource<AnswerAttempt>) {
                        if (answerAttempt.isLoaded) {
                            answerAttemptResponse.postValue(answerAttempt)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onError(throwable: Throwable) {
                        val error = ApiError(throwable).message
                        // A batch that was not sent goes back, to be sent with the next one.
                        correctAnswerList.addAll(0, sentAttempts)
                        answerAttemptResponse.postValue(Resource.error(error!!, AnswerAttempt(mutableListOf(), error)))
                    }

                    override fun onComplete() {
                        disposable = null
                    }
                })
        return answerAttemptResponse

    }


    /**
     * The step counts the videos already done, so the next one is videoStep + 1. getVideoByOrder
     * looks for order videoOrder - 1, so step 0 picks the video with order 0 and step 1 order 1.
     */
    private fun reloadVideoOrder(videoStep: Int) {
        videoOrder = videoStep + 1
    }

    /**
     * Every emission is posted, but only a loaded one replaces the cached education. completed and
     * videoOrder are updated from any emission that carries data, even one that is not loaded.
     */
    fun getEducation(educationId: Int): MutableLiveData<Resource<Education>> {
        educationRepository.getEducation(educationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Resource<Education>> {
                    override fun onNext(education: Resource<Education>) {


                        if (education.isLoaded) {
                            this@EducationStartViewModel.education = education.data

                        }
                        educationLiveData.postValue(education)

                        education.data?.completed?.let {
                            completed = it
                        }

                        education.data?.step?.let {
                            reloadVideoOrder(it)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable = d

                    }

                    // The cached education is left as it was. The error Resource wraps an
                    // Education that holds the message, and an empty string stands in when the
                    // message is null.
                    override fun onError(throwable: Throwable) {
                        val error = ApiError(throwable).message
                        educationLiveData.postValue(Resource.error(error
                                ?: "", Education(error = error)))
                    }

                    override fun onComplete() {
                        disposable = null
                    }
                })
        // The same object that educationDetails exposes, so both give the same stream.
        return educationLiveData

    }

    fun getEducation(): Education? {
        return education
    }

    val educationDetails: MutableLiveData<Resource<Education>> get() {
        return educationLiveData
    }

    /**
     * playTheSameVideo becomes true even when no video matches. Only the first matching video is
     * posted. Nothing is posted when education is not loaded or when no video has order videoOrder
     * - 1.
     */
    fun getVideoByOrder() {
        playTheSameVideo = true
        education?.videos?.forEach {
            // This changes the cached Video objects themselves. Videos with no order all count as
            // order 0, so among them the first in the list wins.
            if (it.order == null) it.order = 0
            Log.i("VIDEO ORDER", "${it.order} $videoOrder")
            if (it.order == videoOrder - 1) {
                educationVideoLiveData.postValue(it)
                return
            }
        }
    }

    val videoLiveData: MutableLiveData<Video> get() {
        return educationVideoLiveData
    }

    fun refreshToken(token: String): MutableLiveData<Resource<LoginResponse>> {
        val observer = object : Observer<Resource<LoginResponse>> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(t: Resource<LoginResponse>) {
                // Emissions that are not loaded are dropped, so observers get only a final token
                // or an error.
                if (t.isLoaded) tokenLiveData.postValue(t)
            }

            override fun onError(e: Throwable) {
                val error = ApiError(e).message
                tokenLiveData.postValue(Resource.error(error!!, LoginResponse(null, null, null, error)))
            }

            override fun onComplete() {
                disposable = null
            }
        }
        educationRepository.refreshToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

        return tokenLiveData
    }

    /**
     * Each call makes a fresh LiveData, unlike refreshToken, so results from separate calls stay
     * apart.
     */
    fun viewEducation(id: Int): MutableLiveData<Resource<okhttp3.ResponseBody>> {
        val viewResponseLiveData = MutableLiveData<Resource<okhttp3.ResponseBody>>()
        val observer = object : Observer<Resource<okhttp3.ResponseBody>> {
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(response: Resource<okhttp3.ResponseBody>) {
                if (response.isLoaded) {
                    viewResponseLiveData.postValue(response)
                }
            }

            override fun onError(e: Throwable) {
                ApiError(e).message
                // Failure is signalled by a null value, not an error Resource, so observers must
                // handle null.
                viewResponseLiveData.postValue(null)
            }

            override fun onComplete() {
                disposable = null
            }
        }

        educationRepository.viewEducation(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)

        return viewResponseLiveData
    }


    fun isPdfAvailable(): Boolean {
        val attachmentList = education?.attachments
        // True only when the list exists and has at least one entry.
        return !(attachmentList == null || attachmentList.isEmpty())
    }

    fun getPdf(): String {
        // Call only after isPdfAvailable returns true, because first() throws on an empty list.
        val pdfAttachment = education?.attachments?.first()
        return pdfAttachment?.url.toString()
    }

    /**
     * Returns the size of the attachment list, and needs a non-null list because the !! throws
     * otherwise.
     */
    fun getAttachmentsCount(): Int {
        val attachmentList = education?.attachments

        return if (attachmentList?.size == 1) {
            1
        } else {
            attachmentList!!.size
        }
    }

    fun getAttachments(): ArrayList<Attachments>? {
        return education?.attachments
    }

    fun getExpireDate(): String {
        // Returns an empty string when there is no loaded education or no expiry value.
        val expiresAt = education?.expiresAt ?: return ""

        // Parsing uses the default locale and reads the trailing Z as UTC. The output is the full
        // month name, the day without padding and a four-digit year in the default time zone.
        // parse throws if the text doesn't match the pattern.
        val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX")
        val date = apiDateFormat.parse(expiresAt)!!
        val displayDateFormat = SimpleDateFormat("MMMM d, yyyy")
        return displayDateFormat.format(date)
    }

    fun getAuthorName(): String {
        val author: Author? = education?.author
        val firstName: String? = author?.firstName
        val lastName: String? = author?.lastName
        var authorName = ""

        // The space is always added, so a missing last name leaves a trailing space and a missing
        // author gives just " ". capitalize upper-cases only the first character.
        authorName = (firstName?.capitalize() ?: "") + " "
        authorName += lastName?.capitalize() ?: ""

        return authorName
    }

    fun isSameUser(userId: Int): Boolean {
        val educationAuthorID: Int? = education?.author?.id
        // False when there is no education or no author, since a null ID never equals an Int.
        return educationAuthorID == userId
    }

    /**
     * apply subscribes while the fresh LiveData is built, so the caller gets it before any result
     * arrives. Only loaded emissions and errors are posted.
     */
    fun deleteEducation(id: Int): MutableLiveData<Resource<ApiResponse>> =
            MutableLiveData<Resource<ApiResponse>>().apply {
                educationRepository.deleteEducation(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Resource<ApiResponse>> {
                            override fun onNext(apiResponse: Resource<ApiResponse>) {
                                if (apiResponse.isLoaded)
                                    postValue(apiResponse)
                            }

                            override fun onSubscribe(d: Disposable) {
                                disposable = d
                            }

                            override fun onError(throwable: Throwable) {
                                val error = ApiError(throwable).message
                                postValue(Resource.error(error
                                        ?: "", ApiResponse(error)))
                            }

                            override fun onComplete() {
                                disposable = null
                            }
                        })
            }
}
