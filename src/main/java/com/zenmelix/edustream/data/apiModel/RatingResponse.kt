/*
 * Rating that one user gave one education; every field may be null.
 */
package com.zenmelix.edustream.data.apiModel

data class RatingResponse(
    val educationId: Int?,
    val userId: Int?,
    val value: Int?,
)
