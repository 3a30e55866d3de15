/*
 * Ties a SmartRefreshLayout to a BaseQuickAdapter for paged loading. Pull-to-refresh and load-more
 * gestures update the page number and mode, then call the OnLoadListener, and the caller hands
 * each fetched page back through setData. setData uses the mode to replace or append adapter items
 * and to end the matching spinner. It compares the page size against pageSize to decide whether
 * more pages remain. Refresh and load more block each other while one runs, and setData decides
 * when the other is enabled again.
 */
package loadmore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.AppResources
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import loadmore2.OnLoadListener
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import logging.Logger

class LoadMoreHelper<T>(val mAdapter: BaseQuickAdapter<T, *>,
                        val mRefreshLayout: SmartRefreshLayout) :
    OnRefreshLoadMoreListener {
    /**
     * Page the listener should fetch: onRefresh resets it to 1 and each onLoadMore adds one.
     */
    var page = 1
    /**
     * Expected full page size; a page with fewer items than this is taken as the last one.
     */
    var pageSize = 10
    private var listener: OnLoadListener? = null
    private val enableLoadMore = true
    private val enableAutoLoadMore = true
    /**
     * True after a refresh gesture and false after a load more. setData and autoLoad read it to
     * choose the spinner to finish and whether to replace or append. It starts true, so the first
     * setData replaces the list.
     */
    var isRefresh = true
        private set

    init {
        // Header and footer are styled only when they are these types; other types keep their own
        // look.
        if (mRefreshLayout.refreshHeader is MaterialHeader) {
            (mRefreshLayout.refreshHeader as MaterialHeader).setColorSchemeResources(AppResources.Color2.color_ff5967)
            (mRefreshLayout.refreshHeader as MaterialHeader).setProgressBackgroundColorSchemeResource(AppResources.Color2.white)
        }
        if(mRefreshLayout.refreshFooter is ClassicsFooter){
            (mRefreshLayout.refreshFooter as ClassicsFooter).setFinishDuration(0)
            (mRefreshLayout.refreshFooter as ClassicsFooter).setSpinnerStyle(SpinnerStyle.Translate)
        }
        // Registers this helper for both gestures; the overrides below do nothing until
        // setOnLoadMoreListener has been called.
        mRefreshLayout.setOnRefreshListener(this)
        mRefreshLayout.setOnLoadMoreListener(this)
        mRefreshLayout.setEnableAutoLoadMore(true)
        mRefreshLayout.setEnableFooterFollowWhenNoMoreData(true)
    }

    fun setOnLoadMoreListener(listener: OnLoadListener) {
        this.listener = listener
    }

    /**
     * Ends whichever spinner matches the last gesture without touching data or paging state.
     */
    fun autoLoad() {
        if (isRefresh) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh()
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore()
            }
        }
    }

    fun restoreLoadMore() {
        mRefreshLayout.setEnableLoadMore(true)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (listener != null) {
            if (this.mRefreshLayout != null) {
                // Blocks load more while a refresh runs so page is not bumped mid-refresh; setData
                // decides whether to enable it again.
                this.mRefreshLayout.setEnableLoadMore(false)
            }
            isRefresh = true
            // page value Default to 1
            page = 1
            listener!!.onRefresh()
        }
    }

    fun setEnableLoadMore(isEnabled: Boolean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(isEnabled)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        if (listener != null) {
            if (this.mRefreshLayout != null) {
                // Refresh stays blocked until the load more result reaches setData, which
                // re-enables it in both of its load more branches.
                this.mRefreshLayout.setEnableRefresh(false)
            }
            isRefresh = false
            // Example: after a refresh page is 1, so the first load more makes it 2 and the next
            // makes it 3.
            page++
            listener!!.onLoadMore()
        }
    }

    fun setEnableRefresh(isEnabled: Boolean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(isEnabled)
        }
    }

    /**
     * 设置数据对象
     * [T] extends Object
     */
    fun setData(datas: List<T>?) {
        // A null or empty result takes the else branch: a refresh clears the adapter, a load more
        // leaves it untouched.
        if (datas != null && datas.size > 0) {
            Logger.record("isRefresh", isRefresh.toString())
            if (isRefresh) {
                Logger.record("setRefreshData", "1")
                if(mAdapter != null){
                    mAdapter.setList(datas)
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh()
                }
                // Example with pageSize 10: a refresh returning 7 items disables load more because
                // no second page is expected, while 10 items enables it.
                if (datas.size < pageSize) {
                    Logger.record("setRefreshData", "2")
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableLoadMore(false)
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableLoadMore(true)
                    }
                }
            } else {
                if(mAdapter != null){
                    mAdapter.addData(datas)
                }
                Logger.record("setRefreshData", "3")
                // A short page ends with the no more data footer; a full page of 10 just ends the
                // spinner so another load more can follow.
                if (datas.size < pageSize) {
                    Logger.record("setRefreshData", "4")
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore()
                    }
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableRefresh(true)
                }
            }
        } else {
            if (isRefresh) {
                Logger.record("setRefreshData", "5")
                // An empty refresh clears the list and leaves load more disabled, as onRefresh set
                // it.
                mAdapter.setList(null)
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh()
                }
            } else {
                Logger.record("setRefreshData", "6")
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnableRefresh(true)
                }
                // An empty load more page is treated as the end, so the footer shows no more data;
                // page keeps its incremented value.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
}
