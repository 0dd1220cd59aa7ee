/*
 * Declares the app's backend REST endpoints as a Retrofit interface: auth and password flows,
 * users and device tokens, educations with their videos, questions and answers, notifications and
 * metrics. Each method returns an RxJava Observable that sends its request when subscribed and
 * emits the decoded body or an error. Form methods send arguments as url-encoded fields, others
 * serialise a @Body through the configured converter, and path values are substituted into the
 * relative URL against the Retrofit base URL.
 */
package com.zenmelix.edustream.data.db.remote

import com.zenmelix.edustream.data.apiModel.Answer
import com.zenmelix.edustream.data.apiModel.AnswerAttempt
import com.zenmelix.edustream.data.apiModel.ApiResponse
import com.zenmelix.edustream.data.apiModel.ChangePasswordResponse
import com.zenmelix.edustream.data.apiModel.CreateEducationResponse
import com.zenmelix.edustream.data.apiModel.DeviceToken
import com.zenmelix.edustream.data.apiModel.Education
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.Job
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.Message
import com.zenmelix.edustream.data.apiModel.Metrics
import com.zenmelix.edustream.data.apiModel.Notification
import com.zenmelix.edustream.data.apiModel.Question
import com.zenmelix.edustream.data.apiModel.Rating
import com.zenmelix.edustream.data.apiModel.RatingResponse
import com.zenmelix.edustream.data.apiModel.UpdateEducation
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.data.apiModel.UserDTO
import com.zenmelix.edustream.data.apiModel.Video

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * Links a device token to a user id; the reply is left as an undecoded ResponseBody.
     */
    @POST("user/device")
    @FormUrlEncoded
    fun registerDeviceToken(@Field("userId") userId: Int, @Field("deviceToken") deviceToken: String): Observable<ResponseBody>

    /**
     * Replaces the record at user/{id} with the given UserDTO body; the reply is not decoded.
     */
    @PUT("user/{id}")
    fun setUserImage(@Path("id") id: Int, @Body userDTO: UserDTO): Observable<ResponseBody>

    /**
     * Registers through the magic-link auth route, posting all five values as form fields and
     * decoding a LoginResponse.
     */
    @POST("auth/loginwithmagiclink")
    @FormUrlEncoded
    fun createUser(@Field("password") password: String,
                   @Field("email") email: String,
                   @Field("magicLink") magicLink: String,
                   @Field("firstName") firstName: String,
                   @Field("lastName") lastName: String): Observable<LoginResponse>

    @POST("auth/login")
    @FormUrlEncoded
    fun loginUser(@Field("password") password: String,
                  @Field("email") email: String): Observable<LoginResponse>

    /**
     * Needs only the refresh token, no password, and decodes the same LoginResponse as login.
     */
    @POST("auth/refreshtoken")
    @FormUrlEncoded
    fun refreshUserToken(@Field("refreshToken") refreshToken: String): Observable<LoginResponse>

    /**
     * Completes a reset by sending the email, the new password and the code together in one form.
     */
    @POST("auth/resetpassword")
    @FormUrlEncoded
    fun resetPassword(@Field("email") userEmail: String,
                      @Field("password") userNewPassword: String,
                      @Field("code") passwordToken: String): Observable<LoginResponse>

    @POST("auth/sendresetpasswordemail")
    @FormUrlEncoded
    fun sendResetPasswordEmail(@Field("email") userEmail: String): Observable<LoginResponse>

    /**
     * Sends only the current and new passwords; no user id or email is part of the form.
     */
    @POST("auth/changepassword")
    @FormUrlEncoded
    fun changePassword(@Field("currentPassword") currentPassword: String,
                       @Field("newPassword") userNewPassword: String): Observable<ChangePasswordResponse>

    @GET("user/{id}")
    fun getUserWithId(@Path("id") userId: Int): Observable<User>

    /**
     * The email is placed in a path segment, so Retrofit URL-encodes it.
     */
    @GET("user/getByEmail/{email}")
    fun getUser(@Path("email") userEmail: String): Observable<User>

    @GET("job")
    fun getJobList(): Observable<ArrayList<Job>>

    /**
     * Role travels as a header; any null query argument is dropped from the URL, so status null,
     * page 2, limit 10 and the rest null yields education?page=2&limit=10.
     */
    @GET("education")
    fun getAllEducations(@Header("role") userRole: String,
                         @Query("status") status: String?,
                         @Query("page") page: Int?,
                         @Query("limit") limit: Int?,
                         @Query("sortBy") sortBy: String?,
                         @Query("includeCount") includesCount: Boolean?): Observable<Educations>

    @DELETE("education/{id}")
    fun deleteEducation(@Path("id") educationId: Int): Observable<ApiResponse>

    /**
     * Updates send a JSON-style UpdateEducation body, unlike createEducation, which posts form
     * fields.
     */
    @PUT("education/{id}")
    fun updateEducation(@Path("id") educationId: Int, @Body updateEducation: UpdateEducation): Observable<CreateEducationResponse>

    @FormUrlEncoded
    @POST("education")
    fun createEducation(@Field("title") education: String, @Field("description") educationDescription: String): Observable<CreateEducationResponse>

    @GET("education/{id}")
    fun getEducation(@Path("id") educationId: Int): Observable<Education>

    /**
     * Records a view of the education; it sends no payload and the reply is not decoded.
     */
    @PUT("education/{id}/view")
    fun viewEducation(@Path("id") educationId: Int): Observable<ResponseBody>

    @PUT("education/{id}/rate")
    fun rateEducation(@Path("id") educationId: Int, @Body ratingNumber: Rating): Observable<RatingResponse>

    /**
     * Passes the id as a query string, so id 7 gives video/getByEducation?educationId=7, while
     * getVideosByEducationId gives video/getByEducation/7.
     */
    @GET("video/getByEducation")
    fun getVideosByEducation(@Query("educationId") educationId: Int): Observable<ArrayList<Video>>

    @GET("video/getByEducation/{educationId}")
    fun getVideosByEducationId(@Path("educationId") educationId: Int): Observable<ArrayList<Video>>

    /**
     * A null thumbnailURL is left out of the form, and deleteThumbnail is sent under the field
     * name reUpload.
     */
    @FormUrlEncoded
    @PUT("video/{id}")
    fun editVideo(@Path("id") videoId: Int, @Field("url") url: String, @Field("thumbnailURL") thumbnailURL: String?, @Field("order") order: Int, @Field("duration") duration: Int, @Field("reUpload") deleteThumbnail: Boolean): Observable<Video>

    /**
     * Creates a video for an education at the given order; a null thumbnail URI is omitted from
     * the form.
     */
    @FormUrlEncoded
    @POST("video")
    fun createVideo(@Field("url") videoUri: String, @Field("duration") videoDuration: Int, @Field("order") videoOrder: Int, @Field("educationId") educationId: Int, @Field("thumbnailURL") thumbnailUri: String?): Observable<Video>

    @DELETE("video/{id}")
    fun deleteVideo(@Path("id") videoId: Int): Observable<ResponseBody>

    @POST("question")
    fun createQuestion(@Body question: Question): Observable<Question>

    @PUT("question/{id}")
    fun updateQuestion(@Path("id") questionId: Int, @Body question: Question): Observable<Question>

    /**
     * Deletes of questions and answers still decode the reply into the model type.
     */
    @DELETE("question/{id}")
    fun deleteQuestion(@Path("id") questionId: Int): Observable<Question>

    @POST("answer")
    fun createAnswer(@Body answer: Answer): Observable<Answer>

    @DELETE("answer/{id}")
    fun deleteAnswer(@Path("id") answerId: Int): Observable<Answer>

    @PUT("answer/{id}")
    fun updateAnswer(@Path("id") answerId: Int, @Body answer: Answer): Observable<Answer>

    /**
     * Null page or limit is omitted from the query, leaving paging to the server defaults.
     */
    @GET("notification")
    fun getNotifications(@Query("page") page: Int?, @Query("limit") limit: Int?): Observable<ArrayList<Notification>>

    /**
     * The three metrics calls all decode into the same Metrics type.
     */
    @GET("user/metrics/educations")
    fun getEducationsMetrics(): Observable<Metrics>

    @GET("user/metrics/ranking")
    fun getRankingMetrics(): Observable<Metrics>

    @GET("user/metrics/event-duration")
    fun getTimeInApplication(): Observable<Metrics>

    @DELETE("notification")
    fun deleteAllNotifications(): Observable<Message>

    @DELETE("notification/{id}")
    fun deleteNotificationById(@Path("id") notificationId: Int): Observable<Message>

    /**
     * The token is placed in the path and URL-encoded by Retrofit.
     */
    @DELETE("user/device/{deviceToken}")
    fun deleteDeviceToken(@Path("deviceToken") deviceToken: String): Observable<DeviceToken>

    @POST("answer-attempt")
    fun answerAttempts(@Body answerAttempt: AnswerAttempt): Observable<AnswerAttempt>

}
