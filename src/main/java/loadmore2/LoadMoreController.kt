/*
 * Drives paging for a BaseQuickAdapter. The constructor registers this object on the adapter's
 * load-more module. onLoadMore marks loading, advances page and forwards to the set
 * LoadMoreListener. The fetched items come back through updateData or setData, which compare their
 * count with pageSize to end or complete loading. Nothing here lowers page or loading, so callers
 * reset them before reloading.
 */
package loadmore2

import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadMoreController <T>(val adapter: BaseQuickAdapter<T, *>) : OnLoadMoreListener, LoadMoreListener {
    private var loadMoreListener: LoadMoreListener? = null
    var loading = false
    var isEnableLoadMore = false
        private set
    var page = 1
    var pageSize = 10
    /**
     * Taken once from the adapter in init, and nullable, so calls through it are skipped when the
     * adapter has no module.
     */
    private var loadMoreView: BaseLoadMoreModule?

    val isLoading:Boolean
        get() = loading

    init {
        loadMoreView = adapter.loadMoreModule
        loadMoreView?.setOnLoadMoreListener(this)
        loadMoreView?.isEnableLoadMore = true
    }

    /**
     * page is raised before forwarding, so the listener reads the page it should fetch: after the
     * first page, page 1 becomes 2.
     */
    override fun onLoadMore() {
        loading = true
        page++
        loadMoreListener?.onLoadMore()
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    /**
     * An empty result ends loading on a later page, or on a first page fetched while loading;
     * otherwise the list is cleared. Items on a later page are appended: with pageSize 10, a batch
     * of 10 completes loading and a batch of 7 ends it. A first page replaces the list.
     */
    fun updateData(data: List<T>?) {
        if (data == null || data.size <= 0) {
            loadMoreView?.isEnableLoadMoreIfNotFullPage = false
            if (page > 1) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                //非加载更多并且数据是空则显示空布局
                if(loading) {
                    adapter.loadMoreModule.loadMoreEnd()
                } else {
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        } else {

            if (page > 1) {
                if(data.size >= pageSize) {
                    loadMoreView?.loadMoreComplete()
                } else {
                    loadMoreView?.loadMoreEnd()
                }
                adapter.addData(data)
            } else {
                if(data.size < pageSize) {
                    loadMoreView?.isEnableLoadMoreIfNotFullPage = false
                    loadMoreView?.loadMoreEnd()
                } else {
                    loadMoreView?.loadMoreComplete()
                }
                adapter.setList(data)
            }
        }
    }

    /**
     * This uses the same count checks as updateData, but an empty first page becomes an empty list
     * with loading ended. Items from a later page only update the module's state and are not added
     * to the adapter.
     */
    fun setData(data: List<T>?) {
        if (data == null || data.size <= 0) {
            loadMoreView?.isEnableLoadMoreIfNotFullPage = false
            if (page > 1) {
                adapter.loadMoreModule.loadMoreEnd()
            } else {
                adapter.setList(emptyList())
                adapter.loadMoreModule.loadMoreEnd()
            }
            // Each branch logs its own tag under setData.
            Logger.log("setData","5")
        } else {

            if (page > 1) {
                if(data.size >= pageSize) {
                    loadMoreView?.loadMoreComplete()
                    Logger.log("setData","1")
                } else {
                    loadMoreView?.isEnableLoadMoreIfNotFullPage = false
                    loadMoreView?.loadMoreEnd()
                    Logger.log("setData","2")
                }
            } else {
                if(data.size < pageSize) {
                    Logger.log("setData","3")
                    loadMoreView?.isEnableLoadMoreIfNotFullPage = false
                    loadMoreView?.loadMoreEnd()
                } else {
                    loadMoreView?.loadMoreComplete()
                    Logger.log("setData","4")
                }
                adapter.setList(data)
            }
        }
    }

    //开关加载更多，并同步到加载更多模块
    fun setEnableLoadMore(enable: Boolean) {
        isEnableLoadMore = enable
        loadMoreView?.isEnableLoadMore = enable
    }

    //仅记录开关状态，不通知加载更多模块
    fun setEnableLoadMoreQuietly(enable: Boolean) {
        isEnableLoadMore = enable
    }
}
