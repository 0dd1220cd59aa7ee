/*
 * Links one video id to one question id; neither may be null.
 */
package com.zenmelix.edustream.data.apiModel

data class Attempt(var videoId: Int, var questionId: Int)
