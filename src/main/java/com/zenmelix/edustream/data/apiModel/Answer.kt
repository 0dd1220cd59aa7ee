/*
 * Holds one answer's text and correctness, tagged with an Action that starts as ADD.
 */
package com.zenmelix.edustream.data.apiModel

data class Answer(
    var id: Int? = null,
    var value: String?,
    var correct: Boolean,
    var questionId: Int? = null,
    val message: String?,
    var action: Action? = Action.ADD
){
    /**
     * If value or correct differs, copies both from the given answer, marks UPDATE and returns
     * true; if both match, marks DO_NOTHING and returns false.
     */
    fun shouldUpdate(answer: Answer): Boolean {
        return if(this.value == answer.value && this.correct == answer.correct) {
            action = Action.DO_NOTHING
            return false
        } else {
            this.value = answer.value
            this.correct = answer.correct
            action = Action.UPDATE
            return true
        }
    }

    /**
     * Builds a copy with only value and correct; id, questionId, message and action are all null.
     */
    fun getUpdateAnswerModel() = Answer(
        value = this.value,
        correct = correct,
        message = null,
        action = null
    )

}
