/*
 * Pairs a job's id with its name; both may be null.
 */
package com.zenmelix.edustream.data.apiModel

data class Job(
    val id: Int?,
    val name: String?
)
