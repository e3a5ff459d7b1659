package com.feedup.utils

/**
 * Wraps a value that LiveData delivers once: [getContentIfNotHandled] hands it out the first time
 * and null after that (so a re-subscribed observer does not act on it again); [peekContent] always
 * gives it.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
