/*
 * Holds the optional list of Size entries for one picture.
 */
package com.zenmelix.edustream.data.apiModel

import androidx.annotation.Keep

@Keep
data class Picture(
    val sizes: ArrayList<Size>?
)
