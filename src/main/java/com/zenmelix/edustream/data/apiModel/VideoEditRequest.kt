/*
 * Carries a nullable privacy setting, given as a View, for editing a video.
 */
package com.zenmelix.edustream.data.apiModel

data class VideoEditRequest(
    val privacy: View?
)
