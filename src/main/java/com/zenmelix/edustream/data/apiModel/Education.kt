/*
 * Models one education entry from the API, with its videos, ratings, attachments and author. A
 * secondary constructor builds an instance that carries only a message, and getDurationTime turns
 * the duration into display text.
 */
package com.zenmelix.edustream.data.apiModel

import android.text.format.DateUtils

data class Education(
    val id: Int?,
    val title: String?,
    val description: String?,
    val published: Boolean,
    val authorId: Int,
    val thumbnailURL: String?,
    val questionCount: Int,
    val status: String?,
    val videos: ArrayList<Video>?,
    val step: Int?,
    val duration: Long?,
    val completed: Boolean?,
    val totalSteps: Int?,
    val currentRating: Int?,
    var ratingsCount: Int?,
    val message: String?,
    val userRating: Int?,
    val points: Int?,
    val ratings: ArrayList<RatingComments>?,
    val attachments: ArrayList<Attachments>?,
    var expiresAt: String?,
    var author: Author?
) {
    /**
     * Sets message to the error and every other field to null, false or zero.
     */
    constructor(error: String?) : this(null, null, null, false, 0, null, 0, null, null, null, null, null, null, null, null, error, null, null, null, null, null, null)

    fun getDurationTime(): String? {
        return if (duration != null) {
            // formatElapsedTime reads duration as seconds, so 125 becomes "02:05"; then " min" is
            // appended to give "02:05 min".
            DateUtils.formatElapsedTime(duration)
                .let { String.format(it, "MM:SS") }
                .let { "$it min" }
        } else {
            null
        }
    }

}
