/*
 * Carries access and refresh tokens plus a message, all nullable and defaulting to null.
 */
package com.zenmelix.edustream.data.apiModel

data class ChangePasswordResponse(
    var accessToken: String? = null,
    var refreshToken: String? = null,
    var message: String? = null
)
