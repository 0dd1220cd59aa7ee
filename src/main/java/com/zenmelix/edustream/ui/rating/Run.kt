/*
 * Runs lambdas after a delay on one Handler shared by every caller; after returns that handler and
 * records it in the list for stopAll.
 */
package com.zenmelix.edustream.ui.rating

import android.os.Handler

class Run {
    companion object {
        private val handler = Handler()
        private val handlerList: ArrayList<Handler> = ArrayList()

        fun after(delay: Long, process: () -> Unit): Handler {
            handler.postDelayed({ process() }, delay)
            handlerList.add(handler)
            return handler
        }

        fun stopAll() {
            for (item in handlerList) {
                item.removeMessages(0)
            }
        }
    }
}
