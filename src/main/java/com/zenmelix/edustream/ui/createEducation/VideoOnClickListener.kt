/*
 * Declares the callbacks a video list raises to delete, reorder, preview and retry uploads.
 */
package com.zenmelix.edustream.ui.createEducation

interface VideoOnClickListener {
    fun deleteEducationVideo(id: Int)
    fun moveItemInAdapter(from: Int, to: Int)
    fun deleteVimeoVideo(vimeoVideoId: Int)
    fun previewEducationVideo(url: String)
    fun retryUploadVideo(id: Int)
}
