/*
 * Pairs a role id with a user id, and either one may be null.
 */
package com.zenmelix.edustream.data.apiModel

data class UserRole(
    val roleId: Int?,
    val userId: Int?
)
