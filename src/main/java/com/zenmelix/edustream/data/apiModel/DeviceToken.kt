/*
 * Pairs a nullable device token string with a nullable message.
 */
package com.zenmelix.edustream.data.apiModel

data class DeviceToken(
    val deviceToken: String?,
    val message: String?
)
