/*
 * Describes one attachment tied to an education id; every field is nullable.
 */
package com.zenmelix.edustream.data.apiModel

data class Attachments(
    val id: Int?,
    val educationId: Int?,
    val name: String?,
    val publicId: String?,
    val url: String?
)
