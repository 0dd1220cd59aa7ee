package com.zenmelix.edustream.data.apiModel

/**
 * Only published is non-null, so it must always be given; jobIds and expiresAt (UTC, ISO 8601)
 * may be omitted.
 */
data class UpdateEducation(
    val title: String?,
    val description: String?,
    val published: Boolean,
    val thumbnailURL: String?,
    val points: Int?,
    val jobIds: ArrayList<Int>? = null,
    val expiresAt: String? = null
)
