package com.zenmelix.edustream.data.db.remote.analytics

import android.os.Bundle
import com.zenmelix.edustream.AppController

/**
 * Sends a named event with the collected parameters, then clears them for the next event. Outside
 * release builds there is no FirebaseAnalytics, so nothing is sent.
 */
object FirebaseEventHandler {

    fun dispatchEvent(name: String) {
        AppController.firebaseAnalytics?.logEvent(name, Bundle(EventParamsFactory.eventParams))
        EventParamsFactory.eventParams.clear()
    }
}
