/*
 * Position and total count for a ranking, both nullable.
 */
package com.zenmelix.edustream.data.apiModel

data class RankingMetrics(
    val position: Int?,
    val total: Int?,
)
