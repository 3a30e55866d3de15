/*
 * Shows the user's collected tourist routes as a paged list and opens a route's detail screen when
 * its reserve button is tapped. initView wires the adapter, the click handling and a
 * LoadMoreController, then subscribes to three flows. fetchData asks the view model for the page
 * held by that controller, and collectionTouristFlow results go back to the controller through
 * updateData. An app-wide collection event and a pull-to-refresh event from the parent fragment
 * both reset the controller to page 1 and fetch again.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentCollectionTouristRouteBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.entity.consumer.CollectionTouristEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.me.adapter.TouristRouteAdapter
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM
import com.media.hvfp.mall.me.viewmodel.CollectionTouristRouteVM
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.getApplicationViewModelStore
import org.almenex.hvfp.base.ext.showFragmentToast
import app.storage.ClickThrottle
import logging.Logger

@AndroidEntryPoint
class CollectionTouristRouteFragment : Hilt_CollectionTouristRouteFragment<CollectionTouristRouteVM, FragmentCollectionTouristRouteBinding>() {

    private val adapter by lazy { TouristRouteAdapter(appContext, AppResources.Layout2.rv_item_tourist_route) }
    /**
     * Scoped to the parent fragment, so this fragment shares one CollectionContainerVM instance
     * with its parent and receives the parent's events.
     */
    private val containerVM by viewModels<CollectionContainerVM>(
        ownerProducer = { requireParentFragment() }
    )
    // 从应用级ViewModelStore获取共享的AppViewModel
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { getApplicationViewModelStore() },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    override val viewModel: CollectionTouristRouteVM by viewModels()
    companion object {
        // Stores the given type in the arguments under the key "type".
        fun newInstance(type: Int): CollectionTouristRouteFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = CollectionTouristRouteFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCollectionTouristRouteBinding {
        return FragmentCollectionTouristRouteBinding.inflate(inflater)
    }

    override fun loadData() {
        fetchData()
    }
    /**
     * Assigned only in initView, so fetchData called before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadMoreData: LoadMoreController<CollectionTouristEntity>
    private fun fetchData() {
        // Page and page size are read from the controller, so the same call serves the first load,
        // load-more and refreshes.
        viewModel.getCollectionTouristRoute(2, loadMoreData.page,loadMoreData.pageSize)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        //分割线
        val itemDecoration = DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL).apply {
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(appContext, AppResources.Drawable2.divider_15dp_transparent)?.let { setDrawable(it) }
        }
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Adapter
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(AppResources.Id.btn_reserve_tourist_route)
        //item子view点击事件
        adapter.setOnItemChildClickListener { _, view, position ->
            if (!ClickThrottle.allowAfterLongDelay(view.id)) {
                return@setOnItemChildClickListener
            } else {
                val item = adapter.data[position]
                // A route with id 0 and a route whose status is anything other than 1 (for example
                // 2) both get the same toast, and no screen opens.
                if (item.spu.id == 0) {
                    showFragmentToast("旅游线路已下架")
                    return@setOnItemChildClickListener
                } else if (item.spu.status != 1) {
                    showFragmentToast("旅游线路已下架")
                    return@setOnItemChildClickListener
                }
                val intent = Intent(appContext, RuralTravelDetailsActivity::class.java)
                intent.putExtra("id",item.spu.id)
                intent.putExtra("merchants_id",item.merchantId)
                // Coordinates are added as strings and only when a location is known; otherwise
                // the detail screen gets no lng or lat extras.
                getApp().locationEntity?.let {
                    intent.putExtra("lng",it.lng.toString())
                    intent.putExtra("lat",it.lat.toString())
                }
                startActivity(intent)
            }
        }
        //总布局展示加载更多
        loadMoreData = LoadMoreController(adapter)
        // Each load-more request refetches using the controller's current page.
        loadMoreData.setLoadMoreListener {
            fetchData()
        }

        //空布局
        val emptyViewBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyViewBinding.image.setImageResource(AppResources.Drawable2.ic_empty_tourist_route)
        emptyViewBinding.content.setText("抱歉小主，暂无旅游线路～")
        viewModel.collectionTouristFlow.collectLastWithLifecycle(lifecycle) { result ->
            Logger.logE("meCollectionSubjectFlow","刷新我收藏的旅游线路")
            // The empty view is set only for an empty result, but updateData still runs, so the
            // controller also sees an empty page.
            if(result.list.size<=0){
                adapter.setEmptyView(emptyViewBinding.root)
            }
            loadMoreData.updateData(result.list)
        }
        appViewModel.refreshCollectionEvents.collectLastWithLifecycle(lifecycle){
            if (it.type == CollectionEventType.CollectionTouristRoute) {
                // Resetting to page 1 makes the next fetch reload the list from its first page
                // after this kind of collection changes elsewhere.
                loadMoreData.page = 1
                fetchData()
            }
        }
        // 下拉刷新
        containerVM.events.collectWithLifecycle(lifecycle) {
            // Only events of kind 1 trigger a refresh here; any other kind is ignored.
            if (it.kind == 1) {
                Logger.logE("myPageEventFlow","下拉刷新刷新我收藏的旅游线路页面：${it.kind}")
                loadMoreData.page = 1
                // The controller's loading flag is cleared along with the page reset before this
                // refresh refetches from page 1.
                loadMoreData.loading = false
                fetchData()
            }
        }
    }

}
