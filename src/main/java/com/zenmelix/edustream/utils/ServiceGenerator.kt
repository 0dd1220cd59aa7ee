/*
 * Creates Retrofit service implementations for the app's HTTPS API, using RxJava2 call adapters
 * and Gson conversion. The first createService call attaches a basic-level logging interceptor and
 * rebuilds the Retrofit instance with that client. Later calls reuse that instance.
 */
package com.zenmelix.edustream.utils

import com.zenmelix.edustream.AppController
import com.zenmelix.edustream.R
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceGenerator {
    private val BASE_URL = "https://" + AppController.instance.resources.getString(R.string.base_url) + "/api/"

    private val builder = Retrofit
        .Builder()
        .baseUrl(BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())

    private var retrofit = builder.build()

    // Headers and bodies carry access and refresh tokens, so only request lines are logged
    private val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    private val httpClient = OkHttpClient.Builder()

    fun <S> createService(serviceClass: Class<S>): S {
        // The contains check stops the interceptor from being added twice and stops Retrofit from
        // being rebuilt on every call.
        if (!httpClient.interceptors().contains(logging)) {
            httpClient.addInterceptor(logging)
            builder.client(httpClient.build())
            retrofit = builder.build()
        }

        return retrofit.create(serviceClass)
    }

    fun buildAuthorization(accessToken : String?) : String {
        // For example, the token abc becomes "Bearer abc".
        return String.format("Bearer %s", accessToken)
    }

}
