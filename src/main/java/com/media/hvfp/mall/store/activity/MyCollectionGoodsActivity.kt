/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more. Each
 * request goes through the view model, and every page arrives later through
 * getFavoriteStorePageFlow, collected in initViews. The isRefreshing and isLoadingMore flags tell
 * the collector whether to replace or append the data. They also keep the two gestures apart until
 * a page has arrived. Tapping a row opens the store home page, and tapping a nested item opens its
 * goods details.
 */
package com.media.hvfp.mall.store.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.hvfp.mall.databinding.ActivityMyCollectionGoodsBinding
import com.media.hvfp.mall.store.adapter.CollectionGoodsAdapter
import com.media.hvfp.mall.store.vm.GoodsCollectionVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import app.storage.ClickThrottle

@AndroidEntryPoint
class MyCollectionGoodsActivity : Hilt_MyCollectionGoodsActivity<GoodsCollectionVM, ActivityMyCollectionGoodsBinding>() {
    private var isLoadingMore = false // 标记是否正在加载更多
    private val pageSize = 10    // 每页条数
    private var page = 1    // 当前页码
    /**
     * Starts true, so the first load from initData is treated as a refresh that replaces the list.
     * It also ignores pull-to-refresh until that first page arrives.
     */
    private var isRefreshing = true // 是否正在刷新
    private val collectionViewModel: GoodsCollectionVM by viewModels()

    override val viewModel: GoodsCollectionVM get() = collectionViewModel

    override fun createBinding(): ActivityMyCollectionGoodsBinding {
        return ActivityMyCollectionGoodsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadData()
    }

    private fun loadData() {
        // The page is not returned here; it is delivered through the flow collected in initViews.
        viewModel.fetchCollectionGoods(2, page, pageSize)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("全部收藏")
        val adapter = CollectionGoodsAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnRefreshListener {
            if (!isRefreshing) {
                isRefreshing = true
                // Load-more stays off while page is reset to 1. The collector turns it back on
                // only if the first page comes back full.
                binding.refreshLayout.setEnableLoadMore(false)
                page = 1
                loadData()
            }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            if (!isLoadingMore) {
                isLoadingMore = true
                page += 1
                // Refresh stays off until this page arrives, so a refresh cannot reset page in the
                // middle of a load-more.
                binding.refreshLayout.setEnableRefresh(false)
                loadData()
            }
        }
        adapter.setOnItemClickListener { _, _, pos: Int ->
            if (ClickThrottle.allowAfterLongDelay(pos)) { // 防抖
                val entity = adapter.getData()[pos]
                val intent = Intent(this, StoreHomeActivity::class.java)
                    .putExtras(bundleOf("merchantId" to entity.merchantId))
                startActivity(intent)
            }
        }
        adapter.setOnChildClickListener { _, _, pos: Int, subPos: Int ->
            if (ClickThrottle.allowAfterLongDelay(("" + pos + subPos).toInt())) { // 防抖
                val entity = adapter.getData()[pos]
                val item = entity.spuList[subPos]
                val intent = Intent(this@MyCollectionGoodsActivity, GoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to item.id))
                this@MyCollectionGoodsActivity.startActivity(intent)
            }
        }

        viewModel.getFavoriteStorePageFlow()
            .collectLastWithLifecycle(lifecycle) { entity ->
                val result = entity.list
                // The flag set by the gesture that sent the request decides whether this result
                // replaces the list or is appended to it.
                if (isRefreshing) {
                    if (result.isEmpty()) {
                        adapter.setEmptyVisible(true)
                        adapter.setData(result.toMutableList())
                        binding.refreshLayout.finishRefresh()
                        isRefreshing = false
                    } else {
                        adapter.setEmptyVisible(false)
                        adapter.setData(result.toMutableList())
                        // A short page means there is no more data, so 7 items against a pageSize
                        // of 10 turns load-more off.
                        if (result.size < pageSize) {
                            binding.refreshLayout.setEnableLoadMore(false)
                        } else {
                            binding.refreshLayout.setEnableLoadMore(true)
                        }
                        binding.refreshLayout.finishRefresh()
                        isRefreshing = false
                    }
                } else {
                    if (!result.isEmpty()) {
                        adapter.addMoreData(result.toMutableList())
                    }
                    // A full page of 10 lets load-more run again, and anything shorter marks the
                    // end of the list.
                    if (result.size < pageSize) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    binding.refreshLayout.setEnableRefresh(true)
                    // Load-more is allowed again only here, once the page has been handled.
                    isLoadingMore = false
                }
            }
    }
}
