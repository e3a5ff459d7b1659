package com.alviria.data

/**
 * State of a request carried by [Resource]: still running, answered, or failed.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
