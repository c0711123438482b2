/*
 * Ties each LifecycleViewHolder's lifecycle to RecyclerView events. A holder becomes CREATED when
 * it is made and is started and resumed when attached to the window. It is stopped when detached,
 * stopped and destroyed when the RecyclerView itself leaves the window, and destroyed when the
 * adapter is detached. The RecyclerView reference is held only between onAttachedToRecyclerView
 * and onDetachedFromRecyclerView, and the two bulk methods use it to reach holders by adapter
 * position.
 */
package app.base

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleRecyclerAdapter<VH : LifecycleViewHolder> :
    RecyclerView.Adapter<VH>() {

    /**
     * Null before attach and after detach, and in that state both bulk methods do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * When false, attached holders are started but not resumed, and startVisibleHolders does
     * nothing.
     */
    var lifecycleEnabled = true

    abstract fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val vh = createItemViewHolder(
            parent,
            viewType
        )
        // Moves the new holder to CREATED before it is bound or attached.
        vh.runCreate()
        return vh
    }

    /**
     * Scans every adapter position, but only positions that have a laid-out holder yield one. Each
     * holder found at RESUMED is paused back to STARTED.
     */
    fun resumeVisibleHolders() {
        recyclerView?.let {
            val childCount = itemCount
            for (i in 0 until childCount) {
                val vh = it.findViewHolderForAdapterPosition(i) as? LifecycleViewHolder
                if (vh?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true) {
                    vh.runPause()
                }
            }
        }
    }

    fun startVisibleHolders() {
        if (lifecycleEnabled) {
            recyclerView?.let {
                val childCount = itemCount
                for (i in 0 until childCount) {
                    val vh = it.findViewHolderForAdapterPosition(i) as? LifecycleViewHolder
                    if (vh?.currentState != Lifecycle.State.RESUMED) {
                        vh?.runResume()
                    }

                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // A holder that is already RESUMED is skipped, so a repeated attach does not send start
        // and resume twice.
        if (holder.currentState != Lifecycle.State.RESUMED) {
            holder.runStart()
            if (lifecycleEnabled) {
                holder.runResume()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        super.onViewDetachedFromWindow(holder)
        // runStop pauses first and then stops, which leaves the holder at CREATED.
        holder.runStop()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val recyclerView = recyclerView
            .also {
                this.recyclerView = it
            }
        recyclerView.clearOnChildAttachStateChangeListeners()
        recyclerView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(view: View) {
                    // DO NOTHING
                }

                // Fires when the RecyclerView itself leaves the window. Every holder it still has
                // for an adapter position is then stopped and destroyed.
                override fun onViewDetachedFromWindow(view: View) {
                    val child = (0 until itemCount).asSequence()
                        .mapNotNull {
                            recyclerView.findViewHolderForAdapterPosition(
                                it
                            ) as? LifecycleViewHolder
                        }.toList()
                    child.forEach { vh ->
                        vh.runStop()
                        vh.runDestroy()
                    }
                }

            }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Destroys the holders still tied to adapter positions before the RecyclerView reference
        // is dropped.
        val child = (0 until itemCount).asSequence()
            .mapNotNull { recyclerView.findViewHolderForAdapterPosition(it) as LifecycleViewHolder? }
            .toList()
        child.forEach { vh ->
            vh.runDestroy()
        }
        recyclerView.clearOnChildAttachStateChangeListeners()
        this.recyclerView = null
    }
}
