package loadmore2

/**
 * Told by [LoadMoreHelper] / [LoadMoreController] when the adapter's load-more module asks for the
 * next page (the page number has already advanced).
 */
fun interface LoadMoreListener {
    fun onLoadMore()
}
