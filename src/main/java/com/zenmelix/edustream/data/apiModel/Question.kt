/*
 * Question payload with its answers and a pending Action; shouldUpdate sets that Action in place,
 * and the other methods build copies or trimmed request bodies.
 */
package com.zenmelix.edustream.data.apiModel

import com.google.gson.Gson
import java.util.ArrayList

data class Question(

    var id: Int? = null,
    var value: String?,
    var videoId: Int?,
    var answers: ArrayList<Answer>?,
    val message: String?,
    var action: Action? = Action.ADD

) {
    fun deepCopy(): Question {
        val json = Gson().toJson(this)
        return Gson().fromJson(json, Question::class.java)
    }

    /**
     * Only a non-null id with changed text copies the text and sets UPDATE; otherwise DO_NOTHING.
     */
    fun shouldUpdate(question: Question): Question {
        if (question.id != null && this.value != question.value) {
            this.value = question.value
            this.action = Action.UPDATE
            return this
        }
        this.action = Action.DO_NOTHING
        return this
    }

    fun getUploadQuestionModel(): Question {
        return Question(
            null, value,
            null, null, null, null
        )
    }

    /**
     * Same as the upload model but keeps videoId.
     */
    fun getCreateQuestionModel(): Question {
        return Question(
            null, value,
            videoId, null, null, null
        )
    }

}
