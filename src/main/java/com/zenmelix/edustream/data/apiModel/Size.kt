/*
 * Holds a single nullable link for one size.
 */
package com.zenmelix.edustream.data.apiModel

data class Size(
    val link: String?,
)
