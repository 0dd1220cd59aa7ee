/*
 * Groups API education lists by state, with a count per state and a total; every field is
 * nullable.
 */
package com.zenmelix.edustream.data.apiModel

data class Educations(
    val toDo: ArrayList<MainEducation>?,
    val finished: ArrayList<MainEducation>?,
    val inProgress: ArrayList<MainEducation>?,
    val educations: ArrayList<MainEducation>?,
    val top_three: ArrayList<MainEducation>?,
    val toDoCount: Int?,
    val finishedCount: Int?,
    val inProgressCount: Int?,
    val count: Int?
)
