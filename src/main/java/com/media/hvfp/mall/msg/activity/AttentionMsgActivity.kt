/*
 * Shows a vertical, paged list of follow-notification entries. The page and page size held by a
 * LoadMoreController drive requests to the view model. Results come back through attentionMsgFlow
 * and are handed to the controller. Tapping an entry opens that user's profile. initViews must run
 * before initData, because loadData reads the lateinit controller.
 */
package com.media.hvfp.mall.msg.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityAttentionMsgBinding
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.msg.adapter.SubjectAttentionMsgAdapter
import com.media.hvfp.mall.msg.vm.SubjectMsgVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast

/**
 * 关注消息
 */
@AndroidEntryPoint
class AttentionMsgActivity :
    Hilt_AttentionMsgActivity<SubjectMsgVM, ActivityAttentionMsgBinding>() {

    val mAdapter by lazy {
        SubjectAttentionMsgAdapter(R.layout.layout_item_attention_msg)
    }
    /**
     * Assigned in initViews. Reading it earlier, as loadData does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadMoreData: LoadMoreController<AttentionMsgEntity>

    override val viewModel: SubjectMsgVM by viewModels()

    override fun createBinding(): ActivityAttentionMsgBinding =
        ActivityAttentionMsgBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        showContentView()
        setTitleText("新增关注")
        binding.rvMsg.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter.loadMoreModule.isEnableLoadMore = true
        binding.rvMsg.adapter = mAdapter
        // Each load-more trigger calls loadData, which requests using the controller's current
        // page and pageSize.
        loadMoreData = LoadMoreController(mAdapter).apply {
            setLoadMoreListener {
                loadData()
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // A null user leads to a toast rather than a profile screen. Otherwise the user id
            // travels under the "user_id" extra.
            if (item.user != null) {
                val intent = Intent(this, OtherPersonActivity::class.java).putExtras(
                    bundleOf(
                        "user_id" to item.user!!.id
                    )
                )
                startActivity(intent)
            } else {
                showActivityToast("该用户已注销")
            }
        }
        viewModel.attentionMsgFlow.collectDisWithLifecycle(lifecycle) { msgPageEntity: PageEntity<AttentionMsgEntity> ->
            if (loadMoreData.isLoading) {
                loadMoreData.setData(msgPageEntity.list)
            } else {
                if (msgPageEntity.list.isNotEmpty()) {
                    loadMoreData.setData(msgPageEntity.list)
                    hideLoading()
                } else {
                    // An empty result outside load-more shows the empty view with its message and
                    // icon.
                    showLoading()
                    showEmpty("暂无关注消息",R.drawable.ic_empty_content)
                }
            }
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * The result is not returned here. It arrives asynchronously on attentionMsgFlow, which is
     * collected in initViews.
     */
    private fun loadData() {
        viewModel.attentionMessage(
            loadMoreData.page,
            loadMoreData.pageSize
        )
    }
}
