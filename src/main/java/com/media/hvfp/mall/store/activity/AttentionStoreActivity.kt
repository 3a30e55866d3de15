/*
 * Shows the user's followed stores in a paged, pull-to-refresh list and opens a store's home page
 * when its go-to-store button is tapped. RefreshLoadHelper holds the paging state. Refresh and
 * load-more both ask the view model for a page using the helper's pageIndex and pageSize. The
 * activity collects storeFlow and hands each result list back to the helper. initData reads the
 * lateinit refreshPage, so initViews has to run first.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityAttentionStoreBinding
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.store.adapter.AttentionStoreAdapter
import com.media.hvfp.mall.store.vm.AttentionStoreVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.databinding.LayoutEmptyBinding
import org.almenex.hvfp.base.ext.collectWithLifecycle
import app.storage.ClickThrottle

@AndroidEntryPoint
class AttentionStoreActivity : Hilt_AttentionStoreActivity<AttentionStoreVM, ActivityAttentionStoreBinding>() {
    val mAdapter by lazy { AttentionStoreAdapter(this@AttentionStoreActivity, AppResources.Layout2.rv_item_store_info) }
    /**
     * Set in initViews and then read by the load listener, the storeFlow collector and initData.
     */
    private lateinit var refreshPage: RefreshLoadHelper<MyFavoriteStoreEntity>
    override val viewModel: AttentionStoreVM by viewModels()
    override fun createBinding(): ActivityAttentionStoreBinding = ActivityAttentionStoreBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("关注店铺")
        refreshPage = RefreshLoadHelper(binding.rvAttentionStore, mAdapter, binding.refreshLayout)
        refreshPage.listener = (object : OnLoadListener {
            override fun onRefresh() {
                viewModel.getAttentionStore(1, refreshPage.pageIndex, refreshPage.pageSize)
            }

            override fun onLoadMore() {
                // Load-more sends the same request as refresh, so which page comes back depends
                // only on the helper's current pageIndex.
                viewModel.getAttentionStore(1, refreshPage.pageIndex, refreshPage.pageSize)
            }
        })

        //店铺列表
        binding.rvAttentionStore.apply {
            layoutManager = LinearLayoutManager(this@AttentionStoreActivity.context, LinearLayoutManager.VERTICAL, false)
            val itemDecoration = DividerItemDecoration(this@AttentionStoreActivity.context, DividerItemDecoration.VERTICAL)
            // If the drawable lookup returns null, setDrawable is skipped and the decoration keeps
            // its default divider.
            ContextCompat.getDrawable(
                this@AttentionStoreActivity.context,
                AppResources.Drawable2.divider_1dp_gray_200
            )?.let { dividerItem -> itemDecoration.setDrawable(dividerItem) }
            addItemDecoration(itemDecoration)
            adapter = mAdapter
        }
        viewModel.storeFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // An empty result installs a freshly inflated empty view before the list is passed to
            // the helper.
            if (it.list.size <= 0) {
                val emptyBinding = LayoutEmptyBinding.inflate(LayoutInflater.from(this@AttentionStoreActivity)).apply {
                    text.text = "暂无关注的店铺"
                    image.setBackgroundResource(AppResources.Drawable2.ic_empty_content)
                }
                mAdapter.setEmptyView(emptyBinding.root)
            }
            refreshPage.setData(it.list)
        }

        // Only tv_go_store is registered, so the child click listener below fires just for that
        // view.
        mAdapter.addChildClickViewIds(AppResources.Id.tv_go_store)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                // Position indexes the adapter's current data, read for its merchantId.
                val item = mAdapter.data[position]
                // StoreHomeActivity receives the tapped store's id under the extra key
                // "merchantId".
                startActivity(Intent(this, StoreHomeActivity::class.java).putExtras(bundleOf("merchantId" to item.merchantId)))
            }
        }
    }

    override fun initData() {
        // The first request uses whatever page state the helper was created with.
        viewModel.getAttentionStore(1, refreshPage.pageIndex, refreshPage.pageSize)
    }
}
