/*
 * Lets the user reorder list rows by long-press drag, forwarding each move to
 * ForItemTouchHelperAdapter while its enableDrag flag is on. Swiping is turned off.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ForSItemTouchHelperCallback(private val mAdapter: ForItemTouchHelperAdapter) :
    ItemTouchHelper.Callback() {

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Allows vertical drag only and gives no swipe directions.
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            0
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        // Read when a long press starts, so changing enableDrag affects the next press.
        return mAdapter.enableDrag
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onItemMove(
            viewHolder.adapterPosition,
            target.adapterPosition
        )
        // Returning true tells ItemTouchHelper the move happened, so dragging continues from the
        // target position. The adapter must actually move the item for the rows to stay
        // consistent.
        return true
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
        mAdapter.onItemDissmiss(viewHolder.adapterPosition)
    }

}
