/*
 * Describes a created education record: publish flag, id, title, description, author id and three
 * nullable timestamps.
 */
package com.zenmelix.edustream.data.apiModel

import java.util.Date

data class CreateEducationResponse(
    val published: Boolean?,
    val id: Int?,
    val title: String?,
    val description: String?,
    val authorId: Int?,
    val updatedAt: Date?,
    val createdAt: Date?,
    val deletedAt: Date?
)
