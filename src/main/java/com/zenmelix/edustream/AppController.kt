/*
 * Application subclass that builds the Dagger component at startup, filling the injected activity,
 * fragment and preferences fields, and then initializes Firebase. Only in release builds does it
 * create the analytics instance and store the device's Android ID in AnalyticsDataHolder. It then
 * publishes itself as instance and registers a lifecycle callback for every activity.
 */
package com.zenmelix.edustream

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.provider.Settings

import androidx.fragment.app.Fragment

import com.zenmelix.edustream.di.DbModule
import com.zenmelix.edustream.di.component.DaggerApiComponent
import com.zenmelix.edustream.utils.AppLifecycleCallback
import com.zenmelix.social.di.ApiModule
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

/**
 * Compared against BuildConfig.BUILD_TYPE to decide whether the release-only analytics setup runs.
 */
internal const val RELEASE_BUILD_TYPE = "release"

class AppController : Application(), HasActivityInjector, HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var dispatchingAndroidInjectorFragment: DispatchingAndroidInjector<Fragment>

    override fun activityInjector() = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()

        // Injection runs first so the lateinit injector fields are set before any activity or
        // fragment asks for them through activityInjector or supportFragmentInjector.
        DaggerApiComponent.builder()
                .application(this)
                .apiModule(ApiModule())
                .dbModule(DbModule())
                .build()
                .inject(this)

        FirebaseApp.initializeApp(this)

        // Other build types skip this, so firebaseAnalytics stays null and deviceId is never
        // assigned.
        if (BuildConfig.BUILD_TYPE == RELEASE_BUILD_TYPE) {
            setUpFirebaseForRelease()
        }

        // Reading instance before onCreate reaches this line throws, because it is lateinit.
        instance = this

        registerActivityLifecycleCallbacks(AppLifecycleCallback())
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private fun initializeAnalyticsData() {
        // Reached only through setUpFirebaseForRelease, so it runs only in release builds.
        AnalyticsDataHolder.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjectorFragment

    private fun setUpFirebaseForRelease() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        initializeAnalyticsData()
    }

    companion object {
        lateinit var instance: AppController
            private set

        /**
         * Nullable because it is assigned only in release builds, so callers must handle null.
         */
        var firebaseAnalytics: FirebaseAnalytics? = null
    }


}
