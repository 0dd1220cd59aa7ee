package com.zenmelix.edustream.data.apiModel

import androidx.annotation.Keep

@Keep
data class Metrics(

    var ranking: RankingMetrics?=null,

    var watched:Int?=null,

    var completed:Int?=null,

    var duration: Double?=null,

    var message: String?=null,

    ){
    // Fills only the values that are still missing from the given metrics
    fun updateMetrics(newMetric:Metrics){
        // Fields already set are never overwritten, so each field keeps the first non-null value
        // merged in.
        ranking = ranking ?: newMetric.ranking
        watched = watched ?: newMetric.watched
        completed = completed ?: newMetric.completed
        duration = duration ?: newMetric.duration
        message = message ?: newMetric.message
    }

}
