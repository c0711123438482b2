package app.citymanager

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.calnomex.dimension.willow.rise.suns.locations.LocationInfoAdapter

/**
 * A [ItemTouchHelper.Callback] for a RecyclerView that enables drag-and-drop
 * item reordering. Swiping is disabled.
 *
 * 一个[ItemTouchHelper.Callback]实现，用于启用RecyclerView的拖放
 * 项目重新排列。滑动已禁用。
 *
 */
class CityItemTouchCallback(
    private val adapter: LocationInfoAdapter
) : ItemTouchHelper.Callback() {

    /**
     * Returns the movement flags for the specific viewHolder:
     * vertical dragging, no swiping.
     *
     * 返回特定viewHolder的移动标志：
     * 允许上下拖动，不允许滑动。
     *
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = 0
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * Instructs the adapter to swap the items after a move operation is confirmed.
     *
     * 指示适配器在确认移动操作后交换项目。
     *
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // The adapter positions are read at move time. The adapter is told about every
        // intermediate step, so a long drag produces several calls.
        adapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move happened, so it keeps dragging from the
        // new position.
        return true
    }

    // Long-press dragging follows the adapter's drag switch.
    override fun isLongPressDragEnabled(): Boolean {
        // This is checked on each long press, so toggling the adapter's flag takes effect without
        // rebuilding the helper.
        return adapter.enableDrag
    }


    /**
     * Called when an item is swiped. Swiping is disabled,
     * so nothing is removed here.
     *
     * 在项目滑动时调用。滑动已禁用，
     * 因此这里不会删除任何项目。
     *
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swipe flags are 0, so this is never expected to run. Reading the position has no
        // effect.
        viewHolder.adapterPosition
    }


}
