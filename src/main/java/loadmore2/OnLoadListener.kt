package loadmore2

/**
 * Paging callbacks of [RefreshLoadHelper] and [loadmore.LoadMoreHelper]: pull-to-refresh restarts
 * at the first page, load-more asks for the next one.
 */
interface OnLoadListener {
    fun onRefresh()

    fun onLoadMore()
}
