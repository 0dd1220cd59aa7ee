/*
 * Carries only a nullable status string for a transcode.
 */
package com.zenmelix.edustream.data.apiModel

data class Transcode(
    val status: String?,
)
