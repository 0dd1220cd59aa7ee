package com.zenmelix.edustream.utils

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Adds the "Bearer <token>" header to every request once a token has been set.
 */
@Singleton
class TokenInterceptor @Inject constructor() : Interceptor {

    @Volatile
    private var token: String? = null

    fun setToken(token: String) {
        this.token = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = token ?: return chain.proceed(chain.request())
        val request = chain.request().newBuilder()
            .header(RefreshTokenService.AUTH_HEADER, ServiceGenerator.buildAuthorization(token))
            .build()
        return chain.proceed(request)
    }
}
