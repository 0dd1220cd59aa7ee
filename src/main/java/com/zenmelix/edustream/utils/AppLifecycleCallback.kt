/*
 * Counts started activities to tell when the app as a whole becomes visible or hidden. For a
 * signed-in user it logs a usage event covering that span. The first start records the current
 * time when a non-zero userId is stored. The last stop passes the start time and the current time
 * to logAppUsageEvent.
 */
package com.zenmelix.edustream.utils

import android.app.Activity
import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceManager
import com.zenmelix.edustream.ui.educationStart.EventManager

class AppLifecycleCallback: Application.ActivityLifecycleCallbacks, EventManager {

    /**
     * Goes up in each onActivityStarted and down in each onActivityStopped; 0 means no activity of
     * the app is started.
     */
    private var numStarted = 0
    private var startTimeOfUsageApp = 0L
    lateinit var sharedPreferences: SharedPreferences

    override fun onActivityStarted(activity: Activity) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        if (numStarted == 0) {
            val userId: Int = sharedPreferences.getInt("userId", 0)

            startTimeOfUsageApp = 0L
            if (userId != 0) {
                startTimeOfUsageApp = System.currentTimeMillis()
            }
        }
        numStarted++
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {
        numStarted--
        if (numStarted == 0) {
            val userId: Int = sharedPreferences.getInt("userId", 0)

            if (userId != 0) {
                // If no start time was recorded, the stored "startTimeOfUsage" preference is used
                // instead, defaulting to 0.
                if (startTimeOfUsageApp.toInt() == 0) {
                    startTimeOfUsageApp = sharedPreferences.getLong("startTimeOfUsage", 0L)
                }
                logAppUsageEvent(startTimeOfUsageApp, System.currentTimeMillis())
            }
        }

    }

}
