/*
 * Login result: the user, access and refresh tokens, plus a message.
 */
package com.zenmelix.edustream.data.apiModel

data class LoginResponse(
    val user: UserApi?,
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
)
