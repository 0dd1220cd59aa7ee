/*
 * Turns a failed request's Throwable into a message for the user. HTTP errors use the "message"
 * field of a JSON error body. Other errors use the throwable's own message. Anything missing falls
 * back to the default text.
 */
package com.zenmelix.edustream.utils

import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import retrofit2.HttpException

class ApiError constructor(error: Throwable) {
    var message = "An error occurred"

    init {
        if (error is HttpException) {
            val body = error.response()?.errorBody()
            val jsonString = body?.string()
            // A missing or non-JSON body keeps the default message.
            val jsonElement = try { JsonParser().parse(jsonString ?: "") } catch (e: JsonParseException) { JsonNull.INSTANCE }
            if (jsonElement.isJsonObject && jsonElement.asJsonObject.get("message") != null) {
                val jsonObject = jsonElement.asJsonObject
                message = jsonObject.get("message").asString
            }
        } else {
            message = error.message ?: message
        }
    }

}
