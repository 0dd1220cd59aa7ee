/*
 * Sends analytics events through shared global objects: each default method first adds its
 * parameters to EventParamsFactory and then dispatches a named event through FirebaseEventHandler,
 * so the parameters have to be added before the dispatch. Implementers get the methods without
 * overriding them.
 */
package com.zenmelix.edustream.ui.educationStart

import com.zenmelix.edustream.AnalyticsDataHolder
import com.zenmelix.edustream.data.db.remote.analytics.EventParamsFactory
import com.zenmelix.edustream.data.db.remote.analytics.FirebaseEventHandler
import java.util.Calendar

interface EventManager {

    /**
     * The duration is stop minus start plus the time passed in, in milliseconds. For example,
     * start 1000, stop 5000 and 2000 passed in give 6000. The stop time is also saved into
     * AnalyticsDataHolder.
     */
    fun logLearningEvent(durationBeforeBackground: Long) {
        AnalyticsDataHolder.timeWhenEducationStopped = Calendar.getInstance().timeInMillis
        EventParamsFactory.addEventParam("duration", (AnalyticsDataHolder.timeWhenEducationStopped - AnalyticsDataHolder.timeWhenEducationStarted + durationBeforeBackground).toDouble())
        FirebaseEventHandler.dispatchEvent("learning_event")
    }

    fun logAppUsageEvent(startTime: Long, endTime: Long) {
        EventParamsFactory.addEventParam("duration", (endTime - startTime).toDouble())
        FirebaseEventHandler.dispatchEvent("session_event")
    }

    fun logFailedAnswerEvent(educationId: Int?, questionId: Int?, videoId: Int?) {
        EventParamsFactory.addEventParam("education_id", educationId)
        EventParamsFactory.addEventParam("question_id", questionId)
        EventParamsFactory.addEventParam("video_id", videoId)
        FirebaseEventHandler.dispatchEvent("failed_answer_event")
    }
}
