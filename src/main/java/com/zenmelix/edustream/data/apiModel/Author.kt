/*
 * Holds an author's id, first name and last name, all nullable.
 */
package com.zenmelix.edustream.data.apiModel

data class Author(
    val id: Int?,
    val firstName: String?,
    val lastName: String?
)
