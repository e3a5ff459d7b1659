package com.alviria.utils

import androidx.lifecycle.Observer
import com.feedup.utils.Event

/**
 * Observer for LiveData of [Event]: runs [onEventUnhandledContent] with the content only the first
 * time an event is seen, so a re-created screen does not act on an old response again.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
