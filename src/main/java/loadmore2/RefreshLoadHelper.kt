package loadmore2

import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import logging.Logger
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 刷新+加载更多助手类
 * 
 * 功能：
 * - 配合SmartRefreshLayout和BaseQuickAdapter使用
 * - 自动处理刷新和加载更多逻辑
 * - 自动分页管理
 * 
 * @param T    数据类型
 * @param mRecyclerView 列表视图
 * @param mAdapter 适配器
 * @param layout 刷新布局（可为null）
 */
class RefreshLoadHelper<T>(
    mRecyclerView: RecyclerView,
    mAdapter: BaseQuickAdapter<T, *>,
    layout: SmartRefreshLayout?
) : OnRefreshLoadMoreListener {

    /** 加载监听器 */
    var listener: OnLoadListener? = null

    /** 列表视图 */
    val recyclerView: RecyclerView = mRecyclerView

    /** 适配器 */
    val adapter: BaseQuickAdapter<T, *> = mAdapter

    /** 刷新布局 */
    val layout: SmartRefreshLayout? = layout

    /** 当前页码（从1开始） */
    var pageIndex = 1

    /** 每页数量（默认10） */
    var pageSize = 10

    /** 是否为刷新模式（true=刷新，false=加载更多） */
    var refreshMode = true

    init {
        // 初始化刷新布局的Footer样式
        if (layout != null) {
            // Only a ClassicsFooter is restyled, and any other footer keeps its own style.
            if (layout.refreshFooter is ClassicsFooter) {
                (layout.refreshFooter as ClassicsFooter).setFinishDuration(0)
                (layout.refreshFooter as ClassicsFooter).setSpinnerStyle(SpinnerStyle.Translate)
            }
            layout.setOnRefreshListener(this)
            // 设置刷新布局的监听器
            layout.setOnLoadMoreListener(this)
            layout.setEnableFooterFollowWhenNoMoreData(true)
        }
    }

    /**
     * 判断是否正在刷新或加载中
     */
    val isBusy: Boolean
        get() = layout!!.isRefreshing || layout.isLoading

    /**
     * 禁用刷新和加载更多
     */
    fun disableRefreshAndLoadMore() {
        layout?.setEnableRefresh(false)
        layout?.setEnableLoadMore(false)
    }

    /**
     * 完成加载/刷新
     */
    fun finishLoading() {
        layout?.closeHeaderOrFooter()
    }

    /**
     * 设置无更多数据
     * @param noMoreData 未使用
     */
    fun setNoMoreData(noMoreData: Boolean) {
        // noMoreData is ignored.
        layout?.finishLoadMoreWithNoMoreData()
    }

    /**
     * 触发下拉刷新
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Without a listener, nothing is reset and pageIndex keeps its value.
        listener?.let {
            layout?.setEnableLoadMore(false)
            refreshMode = true
            pageIndex = 1
            it.onRefresh()
        }
    }

    /**
     * 重置刷新状态
     */
    fun resetRefresh() {
        layout?.finishLoadMore()
        layout?.setEnableLoadMore(false)
    }

    /**
     * 完成请求加载
     */
    fun finishRequest() {
        if (refreshMode) {
            layout?.finishRefresh()
        } else {
            layout?.finishLoadMore()
        }
    }

    /**
     * 触发加载更多
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        listener?.let {
            // Pull-to-refresh is switched off while more items load, and only setData switches it
            // back on, so finishRequest alone leaves refresh disabled.
            layout?.setEnableRefresh(false)
            refreshMode = false
            // pageIndex rises before the request is made and is never rolled back, even when the
            // page comes back empty.
            pageIndex++  // 页码自增
            it.onLoadMore()
        }
    }

    /**
     * 设置下拉刷新/加载更多的Footer样式
     * @param style Footer样式
     */
    fun setFooterStyle(style: SpinnerStyle) {
        if (layout != null && layout.refreshFooter is ClassicsFooter) {
            (layout.refreshFooter as ClassicsFooter).setSpinnerStyle(style)
        }
    }

    /**
     * 设置是否启用下拉刷新
     * @param enabled true=启用，false=禁用
     */
    fun setEnableRefresh(enabled: Boolean) {
        layout?.setEnableRefresh(enabled)
    }

    /**
     * 判断是否正在刷新
     */
    val isRefreshing: Boolean
        get() = layout!!.isRefreshing

    /**
     * 设置数据
     * 
     * 根据当前模式（刷新/加载更多）自动处理数据
     * 
     * @param list 数据列表
     */
    fun setData(list: List<T>?) {
        // With a null or empty list, a refresh clears the adapter, while a load more leaves rows
        // already shown.
        if (list == null || list.size <= 0) {
            if (refreshMode) {
                Logger.i("setRefreshData", "5")
                adapter.setList(null)
                layout?.finishRefresh()
            } else {
                Logger.i("setRefreshData", "6")
                layout?.setEnableRefresh(true)
                layout?.finishLoadMoreWithNoMoreData()
            }
        } else {
            Logger.i("isRefresh", java.lang.String.valueOf(refreshMode))
            if (refreshMode) {
                Logger.i("setRefreshData", "1")
                adapter.setList(list)
                layout?.finishRefresh()
                if (list.size < pageSize) {
                    Logger.i("setRefreshData", "2")
                    // A short first page takes the same setEnableLoadMore(false) path as a new refresh, while a
                    // short later page goes through the same call as setNoMoreData. With pageSize
                    // 10, a first page of 7 items takes the first path and a third page of 7 takes
                    // the second.
                    if (pageIndex != 1) {
                        layout?.finishLoadMoreWithNoMoreData()
                    } else {
                        layout?.setEnableLoadMore(false)
                    }
                } else {
                    layout?.setEnableLoadMore(true)
                }
            } else {
                adapter.addData(list)
                Logger.i("setRefreshData", "3")
                if (list.size < pageSize) {
                    Logger.i("setRefreshData", "4")
                    layout?.finishLoadMoreWithNoMoreData()
                } else {
                    layout?.finishLoadMore()
                }
                layout?.setEnableRefresh(true)
            }
        }
    }
}
