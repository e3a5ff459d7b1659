package com.alviria.data

/**
 * Result of a request as the repositories hand it to the screens: its [status], the answer [data]
 * (may be null), a [message] for the user when it failed, and the HTTP [code] of a failed answer
 * (null when no answer came, e.g. no network).
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int? = null
) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        fun <T> error(message: String, data: T? = null, code: Int? = null): Resource<T> =
            Resource(Status.ERROR, data, message, code)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
