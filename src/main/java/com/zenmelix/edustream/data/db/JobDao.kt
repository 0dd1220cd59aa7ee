package com.zenmelix.edustream.data.db

/**
 * Declares no queries; AppDatabase still exposes it through jobDao().
 */
interface JobDao {

}
