/*
 * Pairs a list of video and question attempts with an optional message.
 */
package com.zenmelix.edustream.data.apiModel

data class AnswerAttempt(var answerAttempts: List<Attempt>, var message: String?)
