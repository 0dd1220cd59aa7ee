/*
 * Retrofit interface to the Vimeo API for uploading videos: generating an upload ticket, sending
 * bytes to an upload URL, checking progress, then editing, fetching or deleting a video or ticket.
 * Paths beginning with a slash resolve from the host root of the base URL, while @Url methods take
 * a full URL supplied by the caller. The two deletes return Call<Void> and must be executed or
 * enqueued, unlike the Observable methods.
 */
package com.zenmelix.edustream.data.db.remote

import com.zenmelix.edustream.data.apiModel.VideoEditRequest
import com.zenmelix.edustream.data.apiModel.VimeoTicket
import com.zenmelix.edustream.data.apiModel.VimeoVideo

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

interface VimeoApiService {

    @GET("/videos/{video_id}")
    fun getVideo(@Path("video_id") videoId: Int): Observable<VimeoVideo>

    /**
     * PUTs the request body to the caller-supplied URL with whatever headers the map carries.
     */
    @PUT
    fun uploadVideo(@Url url: String, @HeaderMap header: Map<String, String>, @Body video: RequestBody): Observable<ResponseBody>

    /**
     * PUTs with headers only and no body, returning the raw reply.
     */
    @PUT
    fun getUploadVideoProgress(@Url url: String, @HeaderMap header: Map<String, String>): Observable<ResponseBody>

    @FormUrlEncoded
    @POST("/me/videos")
    fun generateUploadTicket(@Header("Accept") accept: String,
                             @Field("type") type: String): Observable<VimeoTicket>

    /**
     * PATCHes the video with a VideoEditRequest and decodes the updated VimeoVideo.
     */
    @PATCH("/videos/{video_id}")
    fun editVimeoVideo(@Path("video_id") videoId: Int, @Body privacy: VideoEditRequest): Observable<VimeoVideo>

    @DELETE("/videos/{video_id}")
    fun deleteVideo(@Path("video_id") videoId: Int): Call<Void>

    @DELETE
    fun deleteUploadTicket(@Url url: String): Call<Void>
}
