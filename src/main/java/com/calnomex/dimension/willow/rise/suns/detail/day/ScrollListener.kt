/*
 * Keeps DetailDailyActivity's two temperature charts lined up with its horizontal day list by
 * shifting both charts left by the list's scroll offset, and then passes the event on to
 * EndlessScrollListener.
 */
package com.calnomex.dimension.willow.rise.suns.detail.day

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroll.EndlessScrollListener

class ScrollListener(
    private val activity: DetailDailyActivity,
    layoutManager: RecyclerView.LayoutManager?
) :
    EndlessScrollListener(layoutManager as LinearLayoutManager) {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        try {
            // For example, a scroll offset of 300 px sets both charts to translationX -300.
            activity.binding.dayFilterTempMaxChart.translationX =
                -recyclerView.computeHorizontalScrollOffset().toFloat()
            activity.binding.dayFilterTempMinChart.translationX =
                -recyclerView.computeHorizontalScrollOffset().toFloat()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        super.onScrolled(recyclerView, dx, dy)
    }
}
