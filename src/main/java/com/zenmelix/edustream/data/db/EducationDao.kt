package com.zenmelix.edustream.data.db

/**
 * Declares no queries; AppDatabase still exposes it through educationDao().
 */
interface EducationDao {

}
