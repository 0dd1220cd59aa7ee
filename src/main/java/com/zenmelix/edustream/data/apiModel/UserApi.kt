/*
 * Carries a user account record; every field may be null, and deletedAt is a Date while updatedAt
 * and createdAt stay strings.
 */
package com.zenmelix.edustream.data.apiModel

import java.util.Date

data class UserApi(
    val status: String?,
    val id: Int?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val uid: String?,
    val profileImage: String?,
    val updatedAt: String?,
    val createdAt: String?,
    val deletedAt: Date?
)
