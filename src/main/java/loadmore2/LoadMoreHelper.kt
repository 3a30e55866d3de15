/*
 * Runs the same paging flow as a helper that configures the module itself. Init turns on loading
 * for lists shorter than a screen, installs CommentLoadMoreView and registers itself. onLoadMore
 * advances page and forwards to the listener, and setData places the fetched items. A null or
 * empty result only ends loading and leaves the list as it is.
 */
package loadmore2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.widget.comment.CommentLoadMoreView
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadMoreHelper <T>(val adapter: BaseQuickAdapter<T, *>) : OnLoadMoreListener,
    LoadMoreListener {
    private var loadMoreListener: LoadMoreListener? = null
    var isLoading = false
    var page = 1
        get() = field
    var pageSize = 10
    private var loadMoreView: BaseLoadMoreModule? = null

    init {
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        adapter.loadMoreModule.loadMoreView = CommentLoadMoreView()
        adapter.loadMoreModule.setOnLoadMoreListener(this)
        loadMoreView = adapter.loadMoreModule
    }

    /**
     * Raised before forwarding, so the listener fetches the next page number.
     */
    override fun onLoadMore() {
        isLoading = true
        page++
        loadMoreListener?.onLoadMore()
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    /**
     * Page 1 replaces the list and later pages append. With pageSize 10, a batch of 10 completes
     * loading and any fewer ends it.
     */
    fun setData(data: List<T>?) {
        if (!data.isNullOrEmpty()) {
            if (page== 1) {
                adapter?.setList(data)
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

                adapter?.addData(data)
            }
        } else {
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

}
