/*
 * Passes a SingleUse event's content to the callback only when take() returns non-null.
 */
package app.core

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<SingleUse<out T>> {
    override fun onChanged(event: SingleUse<out T>) {
        event.take()?.let { onEventUnhandledContent(it) }
    }
}
