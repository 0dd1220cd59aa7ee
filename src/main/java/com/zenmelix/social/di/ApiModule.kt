/*
 * Provides the app's network objects to Dagger, with one Gson shared by two Retrofit stacks. The
 * unnamed OkHttpClient, Retrofit and ApiService talk to the app's server using the stored tokens.
 * The ones qualified by the VIMEO name talk to the Vimeo API using a fixed token from resources.
 * Every provider here is a singleton, so all injection points share one client and service per
 * stack.
 */
package com.zenmelix.social.di

import com.google.gson.Gson

import com.zenmelix.edustream.AppController
import com.zenmelix.edustream.R
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import com.zenmelix.edustream.utils.TokenAutheticator
import com.zenmelix.edustream.utils.TokenInterceptor

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Provides
    @Singleton
    internal fun provideGson(): Gson {
        return Gson()
    }

    /**
     * Client of the app's server: the interceptor adds the access token and the authenticator
     * refreshes it on a 401.
     */
    @Provides
    @Singleton
    internal fun provideOkhttpClient(tokenInterceptor: TokenInterceptor, tokenAutheticator: TokenAutheticator): OkHttpClient {
        // Headers and bodies carry access and refresh tokens, so only request lines are logged
        return OkHttpClient.Builder()
            .addInterceptor(tokenInterceptor)
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            .authenticator(tokenAutheticator)
            .build()
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://" + AppController.instance.resources.getString(R.string.base_url) + "/api/")
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    internal fun provideMovieApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Client of the Vimeo API: every request carries the access token from the vimeo_access_token
     * setting.
     */
    @Provides
    @Singleton
    @Named(VIMEO)
    internal fun provideOkhttpVimeoClient(): OkHttpClient {
        // The header value is built once, when the client is created, so a changed resource only
        // takes effect in a new client. The lowercase bearer prefix is sent exactly as written.
        val authorization = "bearer " + AppController.instance.resources.getString(R.string.vimeo_access_token)
        // This client has no authenticator, so a 401 from the Vimeo API reaches the caller as it
        // is. header() replaces any Authorization header the request already had.
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
            }
            .build()
    }

    /**
     * The qualifier keeps this Retrofit and its client apart from the unnamed ones. Without it,
     * Dagger would find two bindings of the same type.
     */
    @Provides
    @Singleton
    @Named(VIMEO)
    internal fun provideVimeoRetrofit(gson: Gson, @Named(VIMEO) okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(VIMEO_API_URL)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    internal fun provideVimeoApiService(@Named(VIMEO) retrofit: Retrofit): VimeoApiService {
        return retrofit.create(VimeoApiService::class.java)
    }

    companion object {
        private const val VIMEO = "vimeo"
        /**
         * Ends in a slash, as Retrofit requires of a base URL.
         */
        private const val VIMEO_API_URL = "https://api.vimeo.com/"
    }
}
