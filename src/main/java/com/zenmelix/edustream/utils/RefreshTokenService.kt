/*
 * Retrofit API that sends a refresh token as a form-encoded POST relative to the base URL and
 * returns a LoginResponse. AUTH_HEADER names the Authorization header.
 */
package com.zenmelix.edustream.utils

import com.zenmelix.edustream.data.apiModel.LoginResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RefreshTokenService {

    @FormUrlEncoded
    @POST("auth/refreshtoken")
    fun refreshUserToken(@Field("refreshToken") refreshToken: String): Call<LoginResponse>

    companion object {
        const val AUTH_HEADER: String = "Authorization"
    }

}
