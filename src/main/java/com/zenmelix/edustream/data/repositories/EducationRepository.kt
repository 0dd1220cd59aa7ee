/*
 * Wraps the app's own API and a Vimeo API client in RxJava Observables that emit each response
 * inside a Resource. Most methods forward their arguments unchanged and map every emitted response
 * to Resource.success. The token-refresh, question and answer methods instead check the response's
 * message field and emit Resource.error with a placeholder object when a message is present. Vimeo
 * calls handle upload tickets, uploads, progress, privacy edits and deletion, while createVideo
 * and editVideo record videos in the app API. Transport failures are not turned into Resource
 * errors; they reach subscribers as onError, because flatMap passes errors downstream untouched.
 */
package com.zenmelix.edustream.data.repositories

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Answer
import com.zenmelix.edustream.data.apiModel.AnswerAttempt
import com.zenmelix.edustream.data.apiModel.ApiResponse
import com.zenmelix.edustream.data.apiModel.CreateEducationResponse
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.Question
import com.zenmelix.edustream.data.apiModel.Rating
import com.zenmelix.edustream.data.apiModel.RatingResponse
import com.zenmelix.edustream.data.apiModel.UpdateEducation
import com.zenmelix.edustream.data.apiModel.Video
import com.zenmelix.edustream.data.apiModel.VideoEditRequest
import com.zenmelix.edustream.data.apiModel.View
import com.zenmelix.edustream.data.apiModel.VimeoTicket
import com.zenmelix.edustream.data.apiModel.VimeoVideo
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import io.reactivex.Observable
import javax.inject.Singleton
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Holds no mutable state; each method only builds a new Observable or Call from the services
 * passed to the constructor, so a single instance can be shared.
 */
@Singleton
class EducationRepository constructor(
    private val educationDao: EducationDao,
    private val apiService: ApiService,
    private val vimeoApiService: VimeoApiService
) {

    // ----------------------
    // Education
    // ----------------------

    fun  getEducation(educationId : Int) : Observable<Resource<Education>>{
        // Observable.just inside flatMap wraps each emitted Education in Resource.success. The
        // same pattern recurs below, so no Resource.error is ever produced here for a failed
        // request.
        return apiService.getEducation(
            educationId
        )
            .flatMap {
                Observable.just(Resource.success(it))
            }
    }

    fun  deleteEducation(id: Int): Observable<Resource<ApiResponse>>{
        // Deletion results are emitted as success whatever the ApiResponse contains; its fields
        // are not inspected.
        return apiService.deleteEducation(id)
            .flatMap {deleteInfo ->
                Observable.just(Resource.success(deleteInfo))
            }
    }

    fun  getAllEducations(role: String,
                          status: String?,
                          page  : Int? = null,
                          limit  : Int? = null,
                          sortBy : String? = null,
                          includeCount : Boolean? = null): Observable<Resource<Educations>>{
        // page, limit, sortBy and includeCount default to null, so callers may omit them. All six
        // values are forwarded positionally in this order and must match
        // ApiService.getAllEducations' parameter order.
        return apiService.getAllEducations(
            role, status, page,  limit,  sortBy, includeCount
        ).flatMap {educationsResponse ->
            Observable.just(Resource.success(educationsResponse))
        }
    }

    fun setAnswerAttempts(answerAttempt: AnswerAttempt) : Observable<Resource<AnswerAttempt>>{
        // Submits the attempt and emits whatever AnswerAttempt the service returns, wrapped as
        // success.
        return apiService.answerAttempts(
            answerAttempt
        ).flatMap {answerAttemptResponse ->
            Observable.just(Resource.success(answerAttemptResponse))
        }
    }

    fun createEducation(
        title : String,
        description : String
        ): Observable<Resource<CreateEducationResponse>>{
        // Only title and description are sent on creation.
        return apiService.createEducation(
           title, description
        ).flatMap {createEducationResponse ->
            Observable.just(Resource.success(createEducationResponse))
        }
    }

    fun editEducation(
        id : Int,
        education : UpdateEducation
    ): Observable<Resource<CreateEducationResponse>>{
        // Updating reuses CreateEducationResponse as the result type, so subscribers handle create
        // and edit results the same way.
        return apiService.updateEducation(
            id, education
        ).flatMap {createEducationResponse ->
            Observable.just(Resource.success(createEducationResponse))
        }
    }

    fun deleteVideo(
        id : Int
    ): Observable<Resource<ResponseBody>>{
        // The response body is passed on raw and not parsed.
        return apiService.deleteVideo(
            id
        ).flatMap {deletedVideoResponse ->
            Observable.just(Resource.success(deletedVideoResponse))
        }
    }

    // ----------------------
    // Vimeo
    // ----------------------

    fun  getVimeoUploadTicket(): Observable<Resource<VimeoTicket>>{
        // The media-type string pins Vimeo API version 3.2 as written, and "streaming" is
        // forwarded as generateUploadTicket's second argument. Both values are fixed, so callers
        // cannot change them.
        return vimeoApiService.generateUploadTicket(
            "application/vnd.vimeo.*+json;version=3.2",
            "streaming"
        ).flatMap {
            vimeoTicketResponse ->
            Observable.just(Resource.success(vimeoTicketResponse))
        }
    }

    fun  uploadVideo(url : String,
                     headers : Map<String,String>,
                     video : RequestBody
    ): Observable<Resource<ResponseBody>>{
        // The target url and headers come entirely from the caller. The video body is streamed as
        // given, and the raw ResponseBody is emitted without parsing.
        return vimeoApiService.uploadVideo(url,headers,video)
            .flatMap {
                    uploadResponse ->
                Observable.just(Resource.success(uploadResponse))
            }
    }

    fun  getUploadProgress(url : String,
                     headers : Map<String,String>
    ): Observable<Resource<ResponseBody>>{
        // Progress is returned as an unparsed ResponseBody, so the caller must read and interpret
        // it.
        return vimeoApiService.getUploadVideoProgress(url,headers)
            .flatMap {
                    progressResponse ->
                Observable.just(Resource.success(progressResponse))
            }
    }

    /**
     * Returns a Retrofit Call that has not run yet. Nothing is sent until the caller executes or
     * enqueues it, unlike the Observable-based methods.
     */
    fun deleteUploadTicket(url : String): Call<Void> =
         vimeoApiService.deleteUploadTicket(url)


    fun  editVimeoVideo(
        videoId: String): Observable<Resource<VimeoVideo>>{
        // videoId.toInt() runs before any Observable exists, so a non-numeric id throws
        // NumberFormatException from this method itself instead of arriving as onError. The
        // request body always carries a View of "nobody".
        return vimeoApiService.editVimeoVideo(
            videoId.toInt(),
            VideoEditRequest(
                View(view = "nobody")
            )
        ).flatMap { vimeoVideoResponse ->
            Observable.just(Resource.success(vimeoVideoResponse))
        }
    }

    fun  editVideo(
        videoId: Int,
        url : String,
        thumbnailURL : String?,
        order : Int,
        duration : Int,
        ): Observable<Resource<Video>>{
        // deleteThumbnail is always sent as false, so this method cannot ask for a thumbnail to be
        // removed. thumbnailURL may be null.
        return apiService.editVideo(
            videoId = videoId,
            url = url,
            thumbnailURL = thumbnailURL,
            order = order,
            duration = duration,
            deleteThumbnail = false
        ).flatMap { videoResponse ->
            Observable.just(Resource.success(videoResponse))
        }
    }

    fun  patchVideo(
        videoId: Int,
        url : String,
        order : Int,
        duration : Int
    ): Observable<Resource<Video>>{
        // Identical to editVideo except that thumbnailURL is always null. Both methods call the
        // same ApiService endpoint.
        return apiService.editVideo(
            videoId = videoId,
            url = url,
            thumbnailURL = null,
            order = order,
            duration = duration,
            deleteThumbnail = false
        ).flatMap { videoResponse ->
            Observable.just(Resource.success(videoResponse))
        }
    }

    fun  getVimeoVideo(
        videoId: Int
    ): Observable<Resource<VimeoVideo>>{
        // Fetches the Vimeo record by numeric id; unlike editVimeoVideo, no String conversion is
        // involved.
        return vimeoApiService.getVideo(videoId).flatMap { vimeoVideoResponse ->
            Observable.just(Resource.success(vimeoVideoResponse))
        }
    }

    /**
     * Like deleteUploadTicket, this returns an unexecuted Call that the caller must run.
     */
    fun deleteVimeoVideo(videoId: Int): Call<Void> =
        vimeoApiService.deleteVideo(videoId)

    // ----------------------
    // Video
    // ----------------------

    fun createVideo(
        url : String,
        thumbnailURL : String?,
        educationId: Int,
        duration : Int,
        order: Int
    ) : Observable<Resource<Video>> {
        // Arguments are passed positionally in an order different from this method's parameters
        // (url, duration, order, educationId, thumbnailURL). Any change to
        // ApiService.createVideo's signature must keep this order aligned.
        return apiService.createVideo(
            url,
            duration,
            order,
            educationId,
            thumbnailURL
        ).flatMap { videoResponse ->
            Observable.just(Resource.success(videoResponse))
        }
    }

    // ----------------------
    // User
    // ----------------------

    fun refreshToken(refreshToken: String) : Observable<Resource<LoginResponse>>{
        // A non-null message marks failure even if tokens are also present. The error's data is a
        // fresh LoginResponse that keeps only the message, with user and both tokens null.
        return apiService.refreshUserToken(refreshToken)
            .flatMap {loginUserResponse ->
                Observable.just(
                    if(loginUserResponse.message!=null)
                        Resource.error(loginUserResponse.message,
                            LoginResponse(user = null, accessToken = null, refreshToken = null, message = loginUserResponse.message))
                    else
                        Resource.success(loginUserResponse)
                )
            }
    }

    // ----------------------
    // Question
    // ----------------------

    fun createQuestion(question: Question) : Observable<Resource<Question>> {
        // Any non-null message, including an empty string, yields Resource.error here. The
        // placeholder Question carries the message and fixed default values.
        return apiService.createQuestion(question).flatMap {
            // For example, a response whose message is "" emits an error from createQuestion, but
            // a success from updateQuestion or deleteQuestion.
            questionResponse ->
            Observable.just(
                if(questionResponse.message!=null)
                    Resource.error(questionResponse.message,
                        Question(0,
                        "",
                            0, null, questionResponse.message
                        )
                    )
                else
                    Resource.success(questionResponse)
            )
        }
    }

    fun  updateQuestion(id: Int, question: Question) : Observable<Resource<Question>> {
        // isNullOrEmpty treats an empty message as success, which differs from the != null check
        // in createQuestion.
        return apiService.updateQuestion(id, question).flatMap {
                response ->
            Observable.just(
                if(response.message.isNullOrEmpty())
                    Resource.success(response)
                else
                    Resource.error(response.message ,
                        Question(0,
                            "",
                            0, null, response.message)
                        )
            )
        }
    }

    fun  deleteQuestion(id: Int) : Observable<Resource<Question>> {
        // Deletion uses the same empty-message-is-success rule as updateQuestion and builds the
        // same placeholder Question on error.
        return apiService.deleteQuestion(id).flatMap {
                response ->
            Observable.just(
                if(response.message.isNullOrEmpty())
                    Resource.success(response)
                else
                    Resource.error(response.message ,
                        Question(0,
                            "",
                            0, null, response.message)
                        )
            )
        }
    }

    // ----------------------
    // Answer
    // ----------------------
    fun createAnswer(answer: Answer) : Observable<Resource<Answer>> {
        // As with createQuestion, any non-null message, empty or not, produces Resource.error with
        // a placeholder Answer holding that message.
        return apiService.createAnswer(answer).flatMap {
                answerResponse ->
            Observable.just(
                if(answerResponse.message!=null)
                    Resource.error(answerResponse.message,
                        Answer(0,
                            "",
                            false,
                            0, answerResponse.message
                        )
                    )
                else
                    Resource.success(answerResponse)
            )
        }
    }

    fun  updateAnswer(id: Int, answer: Answer) : Observable<Resource<Answer>> {
        // Unlike updateQuestion, an empty message string still counts as an error here.
        return apiService.updateAnswer(id, answer).flatMap {
                response ->
            Observable.just(
                if(response.message!=null)
                    Resource.error(response.message,
                        Answer(0,
                            "",
                            false,
                            0, response.message
                        ))
                else
                    Resource.success(response)
            )
        }
    }

    fun  deleteAnswer(id: Int) : Observable<Resource<Answer>> {
        // Uses the same != null rule as createAnswer and updateAnswer, so all three answer methods
        // classify responses the same way.
        return apiService.deleteAnswer(id).flatMap {
                response ->
            Observable.just(
                if(response.message!=null)
                    Resource.error(response.message,
                        Answer(0,
                            "",
                            false,
                            0, response.message
                        ))
                else
                    Resource.success(response)
            )
        }
    }

    // ----------------------
    // Student
    // ----------------------
    fun rateEducation(
        id: Int,
        value : Int,
        comment : String?,
    ) : Observable<Resource<RatingResponse>> {
        // value and comment are packed into a Rating body; comment may be null and is passed
        // through as is.
        return apiService.rateEducation(
            id,
            Rating(
                value,
                comment
            )
        ).flatMap {rateResponse ->
            Observable.just(Resource.success(rateResponse))
        }
    }

    fun viewEducation(
        id: Int
    ) : Observable<Resource<ResponseBody>> {
        // Emits the raw ResponseBody as success; no result data is parsed.
        return apiService.viewEducation(
            id
        ).flatMap {viewResponse ->
            Observable.just(Resource.success(viewResponse))
        }
    }

    fun getVideosBy(
        educationId: Int
    ) : Observable<Resource<ArrayList<Video>>> {
        // The returned ArrayList is emitted as given, so an empty list still arrives as a success.
        return apiService.getVideosByEducationId(educationId).flatMap { response ->
            Observable.just(Resource.success(response))
        }
    }


}
