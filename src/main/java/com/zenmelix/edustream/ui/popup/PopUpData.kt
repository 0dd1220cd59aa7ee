/*
 * Holds one popup's icon, texts and visibility flags, which take View visibility constants; only
 * subTitle can change after construction.
 */
package com.zenmelix.edustream.ui.popup

import android.view.View

data class PopUpData(
    val drawable: Int,
    val titleText: String,
    val descriptionText: String,
    val twoButtonVisibility: Int,
    val leftButtonText: String = "",
    val rightButtonText: String = "",
    val mainButtonVisibility: Int = View.GONE,
    val mainButtonText: String = "",
    val subTitleVisibility: Int = View.VISIBLE,
    var subTitle: String = ""
)
