/*
 * Two rating sort orders, each with its string form in value.
 */
package com.zenmelix.edustream.ui.seeAll

enum class SortOptions(val value: String) {
    DESC_RATING("desc(rating)"),
    ASC_RATING("asc(rating)")
}
