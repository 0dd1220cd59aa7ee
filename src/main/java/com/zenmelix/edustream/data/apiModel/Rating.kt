/*
 * Rating value with an optional comment; both properties are private to this class.
 */
package com.zenmelix.edustream.data.apiModel

data class Rating(
    private var value: Int,
    private var comment: String?
)
