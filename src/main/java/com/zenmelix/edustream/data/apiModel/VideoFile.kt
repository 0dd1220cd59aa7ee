/*
 * Pairs a quality label with a link, and both may be null.
 */
package com.zenmelix.edustream.data.apiModel

data class VideoFile(
    val quality: String?,
    val link: String?
)
