package com.calnomex.dimension.willow.rise.suns.locations

/**
 * What ForSItemTouchHelperCallback asks of the adapter it drags rows in.
 */
interface ForItemTouchHelperAdapter {
    /**
     * When false, the callback is expected not to start drags on this adapter.
     */
    val enableDrag: Boolean

    /**
     * Both are adapter positions at the moment of the move.
     */
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDissmiss(position: Int)
}
