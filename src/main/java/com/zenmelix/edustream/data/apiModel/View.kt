/*
 * Wraps one nullable view string, which VideoEditRequest uses as its privacy value.
 */
package com.zenmelix.edustream.data.apiModel

data class View(
    val view: String?
)
