package app.base

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as s0_2

abstract class LifecycleViewHolder(itemView: View) :
    VisibilityViewHolder(itemView), s0_2 {

    override val lifecycle
        get() = lifecycleRegistry
            .lifecycle

    val currentState
        get() = lifecycle
            .currentState

    val isStarted
        get() = started

    /**
     * Cleared before pausing in runStop so isStarted is already false during pause callbacks.
     */
    private var started = false

    private var lifecycleRegistry =
        LifecycleRegistry(this)

    val isItemVisible
        get() = itemView.visibility == View.VISIBLE

    /**
     * runStart does not move to RESUMED; callers resume separately.
     */
    @androidx.annotation.CallSuper
    open fun runStart() {
        lifecycleRegistry.handleStart()
        started = true
    }

    @androidx.annotation.CallSuper
    open fun runCreate() {
        lifecycleRegistry.handleCreate()
    }

    @androidx.annotation.CallSuper
    open fun runDestroy() {
        lifecycleRegistry.handleDestroy()
    }

    /**
     * Pausing first keeps the order RESUMED, STARTED, CREATED when stopping.
     */
    @androidx.annotation.CallSuper
    open fun runStop() {
        started = false
        runPause()
        lifecycleRegistry.handleStop()
    }

    @androidx.annotation.CallSuper
    open fun runPause() {
        lifecycleRegistry.handlePause()
    }

    @androidx.annotation.CallSuper
    open fun runResume() {
        lifecycleRegistry.handleResume()
    }
}
