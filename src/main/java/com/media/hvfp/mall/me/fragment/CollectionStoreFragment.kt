/*
 * Shows the user's collected stores as a paged list inside a parent fragment. initView sets up the
 * RecyclerView, the click handlers and a LoadMoreController. That controller calls loadStores with
 * its current page and page size, and loadData starts the first fetch. Lists from the view model's
 * merchant flow go into the controller. Collection-change events from the app-wide view model and
 * refresh events from the parent's view model reset the page to 1 and fetch again. loadStores
 * reads loadMoreData, which is assigned only in initView, so a fetch before initView would throw.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentCollectionStoreBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.entity.consumer.MerchantsInfoEntity
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM
import com.media.hvfp.mall.store.activity.StoreHomeActivity
import com.media.hvfp.mall.store.adapter.CollectionStoreAdapter
import com.media.hvfp.mall.store.vm.GoodsCollectionVM
import dagger.hilt.android.AndroidEntryPoint
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.collectWithLifecycle
import app.storage.ClickThrottle
import logging.Logger
import loadmore2.LoadMoreController

@AndroidEntryPoint
class CollectionStoreFragment : Hilt_CollectionStoreFragment<GoodsCollectionVM, FragmentCollectionStoreBinding>() {

    /**
     * Holds the page, pageSize and loading state that loadStores and the refresh handlers read and
     * reset.
     */
    lateinit var loadMoreData: LoadMoreController<MerchantsInfoEntity>
    val mAdapter: CollectionStoreAdapter by lazy {
        CollectionStoreAdapter(
            appContext, AppResources.Layout2.rv_item_collection_store_info
        )
    }
    private val appViewModel: AppViewModel by globalViewModels()
    /**
     * Scoped to the parent fragment, so this fragment receives the events the parent emits on that
     * same instance.
     */
    private val containerViewModel: CollectionContainerVM by viewModels({ requireParentFragment() })
    override val viewModel: GoodsCollectionVM by viewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentCollectionStoreBinding {
        return FragmentCollectionStoreBinding.inflate(inflater)
    }

    override fun loadData() {
        loadStores()
    }

    private fun loadStores() {
        // The page and page size come from the controller, so the refresh paths set page to 1
        // before calling here.
        viewModel.fetchAttentionStore(1, loadMoreData.page, loadMoreData.pageSize)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(appContext, AppResources.Drawable2.divider_1dp_gray_200)?.let {
                setDrawable(it)
            }
        })
        binding.recyclerView.adapter = mAdapter
        // The throttle is keyed on the view id, so a quick second tap on the same view is ignored.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                // The position indexes the adapter's current data, whose items are
                // MerchantsInfoEntity.
                val item = mAdapter.data[position]
                startActivity(Intent(context, StoreHomeActivity::class.java).putExtras(bundleOf("merchantId" to item.id)))
            }
        }
        // Only ids registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(AppResources.Id.tv_go_store)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val item = mAdapter.data[position]
                when (view.id) {
                    AppResources.Id.tv_go_store -> {
                        startActivity(Intent(context, StoreHomeActivity::class.java).putExtras(
                            bundleOf("merchantId" to item.id)))
                    }
                }
            }
        }
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener {
            loadStores()
        }
        // The empty view is inflated once and reused for every empty result.
        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyBinding.content.setText("暂无收藏店铺")
        emptyBinding.image.setImageResource(AppResources.Drawable2.ic_empty_store)
        viewModel.getMerchantsListFlow().collectWithLifecycle(lifecycle) { it ->
            if (it.size<=0){
                mAdapter.setEmptyView(emptyBinding.root)
            }
            loadMoreData.setData(it)
        }
        //收藏状态改变了刷新
        appViewModel.refreshCollectionEvents.collectWithLifecycle(lifecycle) {
            if (it.type == CollectionEventType.CollectionStore){
                // A change in store collections reloads from the first page, since the earlier
                // pages may no longer match.
                loadMoreData.page = 1
                loadStores()

            }
        }
        //下拉刷新刷新我收藏的店铺页面
        containerViewModel.events.collectWithLifecycle(lifecycle) {
            if (it.kind==1){
                Logger.d("myPageEventFlow", "下拉刷新刷新我收藏的店铺页面：${it.kind}")
                loadMoreData.page = 1
                // Unlike the collection-change path, pull-to-refresh also clears the controller's
                // loading flag before fetching.
                loadMoreData.loading = false
                loadStores()
            }
        }
    }

    companion object{
        /**
         * Puts the given type into the arguments bundle under the key "type".
         */
        fun newInstance(type: Int) = CollectionStoreFragment().apply {
            arguments = Bundle().apply {
                putInt("type", type)
            }
        }
    }

}
