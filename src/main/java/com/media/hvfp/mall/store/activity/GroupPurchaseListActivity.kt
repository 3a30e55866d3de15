/*
 * Shows a paged, pull-to-refresh list of group-purchase store cards and opens a detail screen when
 * one is tapped. initViews wraps the RecyclerView, adapter and refresh layout in a
 * RefreshLoadHelper, and both refresh and load-more call requestPage. requestPage asks the view
 * model for the helper's current page index and size. Results arrive through viewModel.pages and
 * are handed back to the helper's setData. requestPage reads refreshPage, which initViews sets, so
 * it must not run before initViews.
 */
package com.media.hvfp.mall.store.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityGroupPurchaseListBinding
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.store.adapter.GroupPurchaseAdapter
import com.media.hvfp.mall.store.vm.GroupPurchaseListVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class GroupPurchaseListActivity: Hilt_GroupPurchaseListActivity<GroupPurchaseListVM, ActivityGroupPurchaseListBinding>() {

    private val mViewModel by viewModels<GroupPurchaseListVM>()

    override val viewModel: GroupPurchaseListVM get() = mViewModel

    override fun createBinding(): ActivityGroupPurchaseListBinding {
        return ActivityGroupPurchaseListBinding.inflate(layoutInflater)
    }

    /**
     * Accessing this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var refreshPage: RefreshLoadHelper<StoreCardEntity>

    /**
     * Created lazily on first use, which happens in initViews when the helper and RecyclerView
     * receive it.
     */
    val mAdapter: GroupPurchaseAdapter by lazy { GroupPurchaseAdapter(this@GroupPurchaseListActivity, R.layout.rv_item_group_purchase) }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initData() {
        requestPage()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.apply {
            // Without this, pulling up at the end of the list would not fire onLoadMore.
            binding.refreshLayout.setEnableLoadMore(true)
            refreshPage = RefreshLoadHelper<StoreCardEntity>(
                rvGroupPurchase,
                mAdapter,
                refreshLayout
            )
            // Both callbacks send the same request, so which page loads depends on the helper's
            // pageIndex at that moment.
            refreshPage.listener = (object : OnLoadListener {
                override fun onLoadMore() {
                    requestPage()
                }

                override fun onRefresh() {
                    requestPage()
                }
            })

            mAdapter.setOnItemClickListener(::onGoodsItemClick)

            rvGroupPurchase.layoutManager = LinearLayoutManager(this@GroupPurchaseListActivity)
            rvGroupPurchase.adapter = mAdapter

            // Each emitted page's list goes to the helper, which decides how it joins the adapter
            // data.
            viewModel.pages.collectLastWithLifecycle(this@GroupPurchaseListActivity.lifecycle) {
                refreshPage.setData(it.list)
            }
        }

    }

    private fun onGoodsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position indexes the adapter's current data, so it must match what the helper
        // last set.
        val data = mAdapter.data[position]
        startActivity(
            Intent(this@GroupPurchaseListActivity, GroupBuyingGoodsDetailsActivity::class.java)
                .putExtras(
                    bundleOf(
                        "goodsDetailsId" to data.spuId.toInt(),
                        "get_id" to data.id.toInt()
                    )
                )
        )
    }

    fun requestPage(){
        // The view model loads whatever page the helper is currently tracking.
        viewModel.loadGroupPurchasePage(refreshPage.pageIndex, refreshPage.pageSize)
    }

    override fun setupWindow() {
        enableEdgeToEdge()

        // Only the bottom inset becomes padding, so content can draw under the status bar while
        // staying above the navigation bar or cutout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            // 获取系统栏（状态栏 + 导航栏）的边距
            val systemBarsInsets = insets.getInsets(
                WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout()
            )

            // 为根视图应用 Padding
            v.setPadding(
                0,
                0,
                0,
                systemBarsInsets.bottom // 底部
            )

            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        window.navigationBarColor = ContextCompat.getColor(this, R.color.gray_100)
    }
}
