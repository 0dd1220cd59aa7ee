/*
 * Holds editable profile fields; profileImage must be given, while the names and jobId may be
 * null.
 */
package com.zenmelix.edustream.data.apiModel

data class UserDTO(
    var firstName: String?,
    var lastName: String?,
    var profileImage: String,
    var jobId: Int?
)
