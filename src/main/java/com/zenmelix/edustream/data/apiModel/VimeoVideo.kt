/*
 * Holds the video details decoded from Vimeo API responses, including its files, pictures and
 * transcode state; every field is nullable and only videoId can be reassigned.
 */
package com.zenmelix.edustream.data.apiModel

data class VimeoVideo(
        val uri: String?,
        val name: String?,
        val link: String?,
        var videoId: Int?,
        val description: String?,
        val title: String?,
        val width: String?,
        val height: Int?,
        val duration: Int?,
        val files: ArrayList<VideoFile>?,
        val pictures: Picture?,
        val transcode: Transcode?
)
