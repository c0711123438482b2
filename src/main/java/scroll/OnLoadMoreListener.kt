package scroll

/**
 * Told by [EndlessScrollListener] when the list has been scrolled to its last item.
 */
interface OnLoadMoreListener {
    /**
     * Called synchronously from onScrolled, on the thread that delivers the scroll.
     */
    fun onLoadMore()
}
