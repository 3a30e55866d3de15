package loadmore

import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.AppResources
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.level.Flags
import loadmore2.OnLoadListener
import refresh.OnKernelListener
import refreshapi.Callback
import logging.Logger2

/**
 * Paging helper: refresh restarts at page 1, load-more advances page, and setData must be called
 * with each result so the layout follows.
 */
class LoadMoreHelper<T>(val mAdapter: BaseQuickAdapter<T, *>,
                        val mRefreshLayout: SmartRefreshLayout) :
    OnKernelListener {
    /**
     * page is 1-based; pageSize is the threshold setData uses to spot the last page.
     */
    var page = 1
    var pageSize = 10
    private var listener: OnLoadListener? = null
    private val enableLoadMore = true
    private val enableAutoLoadMore = true
    /**
     * Records which callback ran last; setData and autoLoad branch on it.
     */
    var isRefresh = true
        private set

    init {
        if (mRefreshLayout.refreshHeader is MaterialHeader) {
            (mRefreshLayout.refreshHeader as MaterialHeader).丨lL(AppResources.Color2.color_ff5967)
            (mRefreshLayout.refreshHeader as MaterialHeader).lI丨lii(AppResources.Color2.white)
        }
        if(mRefreshLayout.refreshFooter is ClassicsFooter){
            (mRefreshLayout.refreshFooter as ClassicsFooter).llI(0)
            (mRefreshLayout.refreshFooter as ClassicsFooter).il丨l丨(Flags.BASE)
        }
        mRefreshLayout.L1iI1(this)
        mRefreshLayout.LI丨l(this)
        mRefreshLayout.丨丨LLlI1(true)
        mRefreshLayout.L丨1l(true)
    }

    fun setOnLoadMoreListener(listener: OnLoadListener) {
        this.listener = listener
    }

    fun autoLoad() {
        if (isRefresh) {
            if (mRefreshLayout != null) {
                mRefreshLayout.ll丨L1ii()
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.LLL()
            }
        }
    }

    fun restoreLoadMore() {
        mRefreshLayout.丨丨丨丨(true)
    }

    /**
     * Does nothing until a listener is set, so page and isRefresh stay unchanged.
     */
    override fun onKernelAttached(refreshLayout: Callback) {
        if (listener != null) {
            if (this.mRefreshLayout != null) {
                this.mRefreshLayout.丨丨丨丨(false)
            }
            isRefresh = true
            // page value Default to 1
            page = 1
            listener!!.onRefresh()
        }
    }

    fun setEnableLoadMore(isEnabled: Boolean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.丨丨丨丨(isEnabled)
        }
    }

    override fun onKernelInit(refreshLayout: Callback) {
        if (listener != null) {
            if (this.mRefreshLayout != null) {
                this.mRefreshLayout.丨i1丨1i(false)
            }
            isRefresh = false
            // Incremented before onLoadMore so the listener reads the page to fetch: after page 1
            // it sees 2.
            page++
            listener!!.onLoadMore()
        }
    }

    fun setEnableRefresh(isEnabled: Boolean) {
        if (mRefreshLayout != null) {
            mRefreshLayout.丨i1丨1i(isEnabled)
        }
    }

    /**
     * 设置数据对象
     * [T] extends Object
     */
    fun setData(datas: List<T>?) {
        // A null or empty result takes the else branch and leaves the adapter untouched.
        if (datas != null && datas.size > 0) {
            Logger2.record("isRefresh", isRefresh.toString())
            if (isRefresh) {
                Logger2.record("setRefreshData", "1")
                if(mAdapter != null){
                    mAdapter.丨IiIi(datas)
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.ll丨L1ii()
                }
                // A page shorter than pageSize counts as the last one: with pageSize 10, 7 items
                // take this branch, 10 do not.
                if (datas.size < pageSize) {
                    Logger2.record("setRefreshData", "2")
                    if (mRefreshLayout != null) {
                        mRefreshLayout.丨丨丨丨(false)
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.丨丨丨丨(true)
                    }
                }
            } else {
                if(mAdapter != null){
                    mAdapter.lIi丨I(datas)
                }
                Logger2.record("setRefreshData", "3")
                // Same last-page rule as for refresh, applied to a load-more result.
                if (datas.size < pageSize) {
                    Logger2.record("setRefreshData", "4")
                    if (mRefreshLayout != null) {
                        mRefreshLayout.iiIIi丨11()
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.LLL()
                    }
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.丨i1丨1i(true)
                }
            }
        } else {
            if (isRefresh) {
                Logger2.record("setRefreshData", "5")
                if (mRefreshLayout != null) {
                    mRefreshLayout.ll丨L1ii()
                }
            } else {
                Logger2.record("setRefreshData", "6")
                if (mRefreshLayout != null) {
                    mRefreshLayout.丨i1丨1i(true)
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.iiIIi丨11()
                }
            }
        }
    }
}
