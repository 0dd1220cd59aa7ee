/*
 * Carries only an optional message, with no other payload.
 */
package com.zenmelix.edustream.data.apiModel

data class ApiResponse(val message: String?)
