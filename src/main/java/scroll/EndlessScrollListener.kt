package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for lists that load more rows at their end. Subclasses override onScrolled to
 * move views in step with the list and call super last, so the end check still runs.
 *
 * [loadMoreListener] is told once each time the last item comes into view; it is told again only
 * after the list's item count has changed, so a load that brings no new rows is not repeated on
 * every scroll event.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    var loadMoreListener: OnLoadMoreListener? = null

    // Item count when loadMoreListener was last told; -1 before the first call.
    private var countAtLastLoad = -1

    /**
     * RecyclerView calls this after each scroll and after layout changes.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // A layout pass reports (0, 0); only a real scroll may ask for more rows.
        if (dx == 0 && dy == 0) return
        val itemCount = layoutManager.itemCount
        // An empty list never asks for more rows. An unchanged count blocks repeats until rows are
        // added or removed.
        if (itemCount == 0 || itemCount == countAtLastLoad) return
        // Example: with 20 items and position 19 visible, the listener is told and 20 is stored.
        // The next call needs a count other than 20.
        if (layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            countAtLastLoad = itemCount
            loadMoreListener?.onLoadMore()
        }
    }
}
