/*
 * Holds a user with roles and job; only companyId is required, and message defaults to null and
 * can be changed after creation.
 */
package com.zenmelix.edustream.data.apiModel

data class User(
    val id: Int?,
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val roles: ArrayList<Role>?,
    val job: Job?,
    val personnelNumber: String?,
    val profileImage: String?,
    val companyId: Int,
    val collectedPoints: Int?,
    var message: String? = null
)
