/*
 * Declares callbacks that answer-editing code uses to switch related views' visibility.
 */
package com.zenmelix.edustream.ui.createEducation

interface VisibilityHandler {
    fun changeVisibilityForAddAnswer(size: Int)
    fun addAnswerVisibility(visibility: Int)
    fun changeCorrectMessageVisibility(visibility: Int)
}
