package com.zenmelix.edustream.data

/**
 * Result of a request: its status, the data and, for a failure, the message.
 */
class Resource<out T>(val status: Status, val data: T?, val message: String?) {

    /**
     * True once the request has finished, whether it succeeded or failed.
     */
    val isLoaded: Boolean
        get() = status != Status.LOADING

    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> = Resource(Status.ERROR, data, msg)
    }
}
