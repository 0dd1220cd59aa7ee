package com.zenmelix.edustream.utils

import android.content.SharedPreferences
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * On a 401 it gets a new token pair with the stored refresh token, stores both tokens, hands the
 * access token to the interceptor and sends the request again with it.
 */
@Singleton
class TokenAutheticator @Inject constructor(
    private val tokenInterceptor: TokenInterceptor,
    private val sharedPreferences: SharedPreferences
) : Authenticator {

    // One 401 at a time: a request refused together with another reads the refresh token the
    // first one stored, as the server takes each refresh token once.
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // The request was already sent again with a refreshed token and was still refused.
        if (response.priorResponse() != null) return null
        val refreshToken = sharedPreferences.getString("refreshToken", null) ?: return null

        val loginResponse = try {
            ServiceGenerator.createService(RefreshTokenService::class.java)
                .refreshUserToken(refreshToken)
                .execute()
                .body()
        } catch (e: IOException) {
            null
        }
        val newAccessToken = loginResponse?.accessToken ?: return null
        val newRefreshToken = loginResponse.refreshToken ?: return null

        val authorization = ServiceGenerator.buildAuthorization(newAccessToken)
        if (response.request().header(RefreshTokenService.AUTH_HEADER) == authorization) return null

        sharedPreferences.edit()
            .putString("accessToken", newAccessToken)
            .putString("refreshToken", newRefreshToken)
            .commit()
        tokenInterceptor.setToken(newAccessToken)

        return response.request().newBuilder()
            .header(RefreshTokenService.AUTH_HEADER, authorization)
            .build()
    }
}
