/*
 * Declares an empty interface with no members.
 */
package com.zenmelix.edustream.ui.createEducation

interface EditQuestionInterface
