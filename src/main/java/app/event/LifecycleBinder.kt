package app.event

import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle4.LifecycleTransformer

/**
 * Binds a stream to a lifecycle owner (RxLifecycle): the stream completes at the event that
 * matches the one it was subscribed in (ON_CREATE -> ON_DESTROY, ON_START -> ON_STOP, ...).
 */
object LifecycleBinder {

    /**
     * Builds a new provider on each call. A stream subscribed after ON_RESUME completes at
     * ON_PAUSE.
     */
    @JvmStatic
    fun <T> bindToLifecycle(owner: LifecycleOwner): LifecycleTransformer<T> =
        AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle()
}
