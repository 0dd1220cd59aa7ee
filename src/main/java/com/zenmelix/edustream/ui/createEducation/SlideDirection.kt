/*
 * Two constants naming which way a slide step moves.
 */
package com.zenmelix.edustream.ui.createEducation

enum class SlideDirection {
    NEXT,
    PREVIOUS
}
