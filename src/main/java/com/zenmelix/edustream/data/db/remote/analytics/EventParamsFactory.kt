package com.zenmelix.edustream.data.db.remote.analytics

import android.os.Bundle

/**
 * Collects the parameters of the next event that FirebaseEventHandler dispatches. A null value is
 * left out.
 */
object EventParamsFactory {

    internal val eventParams = Bundle()

    fun addEventParam(key: String, value: Double) {
        eventParams.putDouble(key, value)
    }

    fun addEventParam(key: String, value: Int?) {
        value?.let { eventParams.putInt(key, it) }
    }
}
