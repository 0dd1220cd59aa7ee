/*
 * Bundles what one video upload needs: two URLs, request headers, an OkHttp body, and the video's
 * id, size and duration.
 */
package com.zenmelix.edustream.data.apiModel

import okhttp3.RequestBody

data class UploadingVideo(
    var completeUrl: String,
    var url: String,
    var headers: Map<String,String>,
    var file: RequestBody,
    var videoId: Int,
    var fileSize: Long,
    var duration: Int
)
