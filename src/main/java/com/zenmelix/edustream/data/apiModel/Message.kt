/*
 * Wraps a single optional message text in a kept data class.
 */
package com.zenmelix.edustream.data.apiModel

import androidx.annotation.Keep

@Keep
data class Message(val message:String?)
