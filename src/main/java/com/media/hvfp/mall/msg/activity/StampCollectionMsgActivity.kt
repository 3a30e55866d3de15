/*
 * Shows like and favorite messages in a RecyclerView that pages through a LoadMoreController.
 * initData and each load-more callback ask the view model for a page, using the controller's
 * current page and pageSize. Results come back on subjectMsgFlow, collected with the lifecycle.
 * The controller's isLoading flag decides whether a result goes straight into the list or is
 * handled as a first page, which may show the empty view.
 */
package com.media.hvfp.mall.msg.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityStampCollectionMsgBinding
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import com.media.hvfp.mall.msg.adapter.SubjectMsgAdapter
import com.media.hvfp.mall.msg.vm.SubjectMsgVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 点赞与收藏
 */
@AndroidEntryPoint
class StampCollectionMsgActivity: Hilt_StampCollectionMsgActivity<SubjectMsgVM,ActivityStampCollectionMsgBinding>(){

    override val viewModel: SubjectMsgVM by viewModels()
    override fun createBinding(): ActivityStampCollectionMsgBinding {
        return ActivityStampCollectionMsgBinding.inflate(inflater)
    }

    /**
     * Read by loadData and onNetworkError, so initViews must assign it before either runs.
     */
    lateinit var loadMoreData: LoadMoreController<SubjectMsgEntity>
    val mAdapter: SubjectMsgAdapter by lazy { SubjectMsgAdapter(R.layout.layout_item_subject_msg) }

    override fun initViews(savedInstanceState: Bundle?) {
        showContentView()
        setTitleText("赞与收藏")
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
            loadData()
        }
        binding.rvMsg.layoutManager = LinearLayoutManager(context)
        binding.rvMsg.adapter = mAdapter
        viewModel.subjectMsgFlow.collectWithLifecycle(lifecycle) { it: PageEntity<SubjectMsgEntity> ->

            if (loadMoreData.isLoading) {
                loadMoreData.setData(it.list);
            } else {
                if (it.list.size > 0) {
                    loadMoreData.setData(it.list);
                    hideLoading();
                } else {
                    showEmpty("暂无点赞和收藏消息",R.drawable.ic_empty_content)
                }
            }
        }
    }
    private fun loadData(){
        viewModel.stampCollectionMsg(loadMoreData.page,loadMoreData.pageSize)
    }
    override fun initData() {
        loadData()
    }
    override fun onNetworkError(code: Int, msg: String?) {
        // A failed load-more keeps the rows already shown; only a failed first page replaces them
        // with the error text.
        if (!loadMoreData.isLoading) {
            showEmpty(msg.toString(), R.drawable.ic_empty_content)
        }
    }
}
