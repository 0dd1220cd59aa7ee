/*
 * Callback the host activity implements to receive the chosen job's id and title.
 */
package com.zenmelix.edustream.ui.createProfile

interface JobInterface {
    fun getSelectedJob(jobId: Int, jobTitle: String)
}
