/*
 * Holds an upload ticket's id, uri and links, plus error and developer messages, all of them
 * nullable.
 */
package com.zenmelix.edustream.data.apiModel

data class VimeoTicket(
    val ticket_id: String?,
    val uri: String?,
    val upload_link_secure: String?,
    val complete_uri: String?,
    val error: String?,
    val developer_message: String?
)
