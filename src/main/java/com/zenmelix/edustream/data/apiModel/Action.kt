/*
 * Lists four actions an Answer can carry: update, add, nothing or delete.
 */
package com.zenmelix.edustream.data.apiModel

enum class Action {
    UPDATE,
    ADD,
    DO_NOTHING,
    DELETE;
}
