/*
 * Room DAO interface for education data; it declares no queries.
 */
package com.zenmelix.edustream.data.db

import androidx.room.Dao

@Dao
interface EducationDao {

}
