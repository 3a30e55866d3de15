/*
 * Shows a paged list of notification messages whose category comes from the intent's "type" extra,
 * which also picks the title. Pages from systemMsgFlow go through LoadMoreController into the
 * adapter. Tapping a row opens MsgDetailsActivity and, if the message is unread, asks the view
 * model to mark it read. Each unreadCountFlow emission then marks the last tapped row read and
 * stamps the shared AppViewModel with the current time. loadMore reads loadMoreData, which is
 * assigned only in initViews, so initViews must run before initData.
 */
package com.media.hvfp.mall.msg.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivitySysMsgBinding
import com.media.hvfp.mall.entity.SystemMsgEntity
import com.media.hvfp.mall.msg.adapter.SiteMsgAdapter
import com.media.hvfp.mall.msg.vm.SubjectMsgVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class SySMsgActivity : Hilt_SySMsgActivity<SubjectMsgVM, ActivitySysMsgBinding>() {
    private val mAdapter by lazy {
        SiteMsgAdapter(context,AppResources.Layout2.layout_site_msg_item)
    }
    private val appViewModel by globalViewModels<AppViewModel>()

    private val subjectViewModel by viewModels<SubjectMsgVM>()

    /**
     * Defaults to 0 when the intent has no "type" extra; only 2, 10 and 20 set a title, and any
     * other value leaves the title unchanged.
     */
    private var listType = 0
    /**
     * 页面需要显示的内容数据的加载逻辑
     */
    override fun initData() {
        loadMore()
    }

    private fun loadMore() {
        viewModel.getSystemNotifyMessageList(loadMoreData.page, loadMoreData.pageSize,listType)
    }

    override fun createBinding(): ActivitySysMsgBinding {
        return ActivitySysMsgBinding.inflate(inflater)
    }

    override val viewModel: SubjectMsgVM
        get() = subjectViewModel



    private lateinit var loadMoreData: LoadMoreController<SystemMsgEntity>
    /**
     * Shared between the click listener and the unreadCountFlow collector, so a later tap before a
     * read result arrives moves which row gets updated.
     */
    private var clickedPosition = 0
    /**
     * 页面加载时调用
     * 初始化视图，包括设置加载更多的提供器以及点击事件等等
     */
    override fun initViews(savedInstanceState: Bundle?) {
        showContentView()
        listType = intent.getIntExtra("type", 0)
        if(listType == 2)
            setTitleText("系统消息")
        else if(listType == 10)
            setTitleText("订单消息")
        else if(listType == 20)
            setTitleText("售后消息")
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter.loadMoreModule.isEnableLoadMore = true
        binding.recyclerView.adapter = mAdapter
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
            loadMore()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val msg = mAdapter.data[position]
            clickedPosition = position
            val intent = Intent(context, MsgDetailsActivity::class.java)
            intent.putExtra("msg_details", msg)
            startActivity(intent)
            if (!msg.readStatus) {
                viewModel.readSystemMsg(listOf(msg.id))
            }
        }
        viewModel.systemMsgFlow.collectWithLifecycle(lifecycle){
            // While a page load is in progress, even an empty list goes to the controller;
            // otherwise an empty list shows the empty state.
            if (loadMoreData.isLoading) {
                loadMoreData.setData(it.list)
            } else {
                if (it.list.isNotEmpty()) {
                    loadMoreData.setData(it.list)
                    hideLoading()
                } else {
                    showLoading()
                    showEmpty("暂无关注消息", AppResources.Drawable2.ic_empty_content)
                }
            }
        }
        viewModel.unreadCountFlow.collectWithLifecycle(lifecycle){
            // Assumes the adapter data still holds clickedPosition when the emission arrives.
            mAdapter.data[clickedPosition].readStatus = true
            mAdapter.notifyItemChanged(clickedPosition,1)
            appViewModel.setStampTime(System.currentTimeMillis())
        }
    }
}
