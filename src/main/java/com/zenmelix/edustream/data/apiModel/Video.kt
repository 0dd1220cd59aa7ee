/*
 * Describes one video with its questions, thumbnail sources and upload state, and formats its
 * duration, read as milliseconds, for display.
 */
package com.zenmelix.edustream.data.apiModel

import android.net.Uri

data class Video(
    val id: Int?,
    var title: String?,
    var url: String?,
    var duration: Int?,
    var order: Int?,
    var vimeoId: Int?,
    var questions: ArrayList<Question>,
    var thumbnailURL: String? = null,
    var progress: Int?,
    var uploadInterrupted: Boolean?,
    var localThumbnailUri: Uri? = null) {
    /**
     * Returns an empty string when duration is null. For example, 3725000 gives 01:02:05 and 65000
     * gives 01:05.
     */
    fun convertMillieToHMmSs(): String {
        val millie = duration
        when {
            millie != null -> {
                val seconds = (millie / 1000) % 60
                val minutes = (millie / (1000 * 60) % 60)
                // Hours wrap at 24, so a duration of 25 hours shows as 01:00:00.
                val hours = (millie / (1000 * 60 * 60) % 24)
                return when {
                    hours > 0 -> {
                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                    }
                    else -> {
                        String.format("%02d:%02d", minutes, seconds)
                    }
                }
            }
            else -> return ""
        }
    }
}
