/*
 * A LinearLayoutManager that defaults to vertical and non-reversed, and that catches any Exception
 * thrown while collecting adjacent prefetch positions, so the RecyclerView skips that prefetch
 * instead of crashing.
 */
package com.calnomex.dimension.willow.rise.suns.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FineLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context,VERTICAL,false)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun collectAdjacentPrefetchPositions(
        dx: Int, dy: Int, state: RecyclerView.State?,
        layoutPrefetchRegistry: RecyclerView.LayoutManager.LayoutPrefetchRegistry?
    ) {
        // The caught exception is neither logged nor rethrown.
        try {
            super.collectAdjacentPrefetchPositions(dx, dy, state, layoutPrefetchRegistry)
        } catch (e: Exception) {
            // 忽略预取位置计算时的异常
        }
    }
}
