/*
 * Role with its userRole link; deletedAt is typed as a Date while the other timestamps stay
 * strings.
 */
package com.zenmelix.edustream.data.apiModel

import java.util.Date

data class Role(

    val id: Int?,
    val name: String?,
    val updatedAt: String?,
    val createdAt: String?,
    val deletedAt: Date?,
    val userRole: UserRole?
)
