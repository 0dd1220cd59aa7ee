/*
 * One rating entry with user, score value and optional comment, all nullable.
 */
package com.zenmelix.edustream.data.apiModel

data class RatingComments(
    val userId: Int?,
    val value: Int?,
    val comment: String?
)
