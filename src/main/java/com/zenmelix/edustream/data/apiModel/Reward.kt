/*
 * Reward tied to an education; value defaults to 0 and other fields default to null.
 */
package com.zenmelix.edustream.data.apiModel

data class Reward(
    var id: Int? = null,
    var title: String? = null,
    var description: String? = null,
    var expiration_date: String? = null,
    var value: Int = 0,
    var educationId: Int? = null
)
