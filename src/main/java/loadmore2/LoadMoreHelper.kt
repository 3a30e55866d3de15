package loadmore2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.widget.comment.CommentLoadMoreView
import loadmore.LoadMoreExt
import listener.RequestLoadMoreListener

class LoadMoreHelper <T>(val adapter: BaseQuickAdapter<T, *>) : RequestLoadMoreListener,
    LoadMoreListener {
    private var loadMoreListener: LoadMoreListener? = null
    var isLoading = false
    var page = 1
        get() = field
    var pageSize = 10
    private var loadMoreView: LoadMoreExt? = null

    init {
        adapter.iI丨Li丨lI().setEnableLoadMoreIfNotFullPage(true)
        adapter.iI丨Li丨lI().setLoadMoreView(CommentLoadMoreView())
        adapter.iI丨Li丨lI().setOnLoadMoreListener(this)
        loadMoreView = adapter.iI丨Li丨lI()
    }

    /**
     * Page rises before the listener runs, so the listener sees the page to request.
     */
    override fun onLoadMore() {
        isLoading = true
        page++
        loadMoreListener?.onLoadMore()
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    fun setData(data: List<T>?) {
        // Null or empty data ends paging on any page.
        if (!data.isNullOrEmpty()) {
            if (page== 1) {
                adapter?.丨IiIi(data)
                // Fewer items than pageSize, such as 7 of 10, means no more pages.
                if (data.size < pageSize) {
                    loadMoreView?.loadMoreEnd()
                } else {
                    loadMoreView?.loadMoreComplete()
                }

            } else {
                if (data.size < pageSize) {
                    loadMoreView?.loadMoreEnd()
                } else {
                    loadMoreView?.loadMoreComplete()
                }

                adapter?.lIi丨I(data)
            }
        } else {
            adapter?.iI丨Li丨lI()?.loadMoreEnd()
        }
    }

}
