/*
 * Makes each view holder a LifecycleOwner with its own LifecycleRegistry, moved only by the run
 * methods that the adapter calls. Observers inside an item can then follow that item's attach and
 * detach instead of the screen's lifecycle. Overrides must call super, or the registry stops
 * advancing.
 */
package app.base

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleViewHolder(itemView: View) :
    VisibilityViewHolder(itemView), LifecycleOwner {

    override val lifecycle
        get() = lifecycleRegistry

    val currentState
        get() = lifecycle
            .currentState

    val isStarted
        get() = started

    /**
     * True from runStart until runStop.
     */
    private var started = false

    private var lifecycleRegistry =
        LifecycleRegistry(this)

    val isItemVisible
        get() = itemView.visibility == View.VISIBLE

    @androidx.annotation.CallSuper
    open fun runStart() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        started = true
    }

    @androidx.annotation.CallSuper
    open fun runCreate() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    @androidx.annotation.CallSuper
    open fun runDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    @androidx.annotation.CallSuper
    open fun runStop() {
        // Pausing before ON_STOP means a resumed holder's observers see a pause and then a stop.
        started = false
        runPause()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @androidx.annotation.CallSuper
    open fun runPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    @androidx.annotation.CallSuper
    open fun runResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }
}
