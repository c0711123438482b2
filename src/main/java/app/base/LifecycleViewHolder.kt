package app.base

import android.view.View

import androidx.lifecycle.g0_2
import androidx.lifecycle.s0_2

abstract class LifecycleViewHolder(itemView: View) :
    VisibilityViewHolder(itemView), s0_2 {

    override val lifecycle
        get() = lifecycleRegistry
            .lifecycle

    val currentState
        get() = lifecycle
            .d()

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
    @g.i_2
    open fun runStart() {
        lifecycleRegistry.handleStart()
        started = true
    }

    @g.i_2
    open fun runCreate() {
        lifecycleRegistry.handleCreate()
    }

    @g.i_2
    open fun runDestroy() {
        lifecycleRegistry.handleDestroy()
    }

    /**
     * Pausing first keeps the order RESUMED, STARTED, CREATED when stopping.
     */
    @g.i_2
    open fun runStop() {
        started = false
        runPause()
        lifecycleRegistry.handleStop()
    }

    @g.i_2
    open fun runPause() {
        lifecycleRegistry.handlePause()
    }

    @g.i_2
    open fun runResume() {
        lifecycleRegistry.handleResume()
    }
}
