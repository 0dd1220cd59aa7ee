/*
 * Wraps a nullable list of User records, where null and an empty list are different states.
 */
package com.zenmelix.edustream.data.apiModel

data class UserResponse(
    val users: ArrayList<User>?
)
