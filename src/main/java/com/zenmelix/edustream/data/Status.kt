/*
 * Lists three result states: success, error and still loading.
 */
package com.zenmelix.edustream.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
