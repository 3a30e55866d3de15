/*
 * Shows a merchant's paged list of tourist routes and opens a route's detail screen when one is
 * tapped. Each request goes through the view model, and the results come back on its
 * touristRouteFlow. They are then handed to a LoadMoreController that feeds the adapter and tracks
 * the page. A view model shared with the parent fragment can send an event that resets paging to
 * page 1 and reloads the list.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentCollectionTouristRouteBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.me.adapter.MySendTouristRouteAdapter
import com.media.hvfp.mall.me.viewmodel.MySendGoodsVM
import com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVM
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showFragmentToast

/**
 * 旅游线路列表
 */
@AndroidEntryPoint
class MySendTouristRouteFragment: Hilt_MySendTouristRouteFragment<MySendGoodsVM, FragmentCollectionTouristRouteBinding>() {
    companion object {
        /**
         * Stores both values in the arguments, but this class reads back only merchantId.
         */
        fun newInstance(type: Int, merchantId: Int): MySendTouristRouteFragment {
            val fragment = MySendTouristRouteFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("merchantId", merchantId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 when the arguments lack it, and is sent unchanged with every page request.
     */
    private var merchantId = 0

    private lateinit var loadMoreData: LoadMoreController<HomeTouristRoteEntity>
    private val mAdapter: MySendTouristRouteAdapter by lazy {
        MySendTouristRouteAdapter(appContext, R.layout.rv_item_my_send_tourist_route)
    }
    /**
     * Scoped to the parent fragment, so this fragment receives events from the parent's view model
     * instance.
     */
    private val pieceContainerVM : MySendPieceContainerVM by viewModels({ requireParentFragment() })
    private val goodsViewModel: MySendGoodsVM by viewModels()
    /**
     * Returns the fragment-scoped instance, so the base class and this class call the same view
     * model.
     */
    override val viewModel: MySendGoodsVM get() {
        return goodsViewModel
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCollectionTouristRouteBinding {
        return FragmentCollectionTouristRouteBinding.inflate(inflater)
    }

    override fun loadData() {
        loadTouristRoutePage()
    }

    override fun initView() {
        // getInt yields 0 for a missing key, and the elvis operator covers null arguments.
        merchantId = arguments?.getInt("merchantId") ?: 0
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(appContext, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        ContextCompat.getDrawable(appContext, R.drawable.divider_15dp_transparent)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = mAdapter

        // The third parameter is the clicked position, used to look up the item in the adapter's
        // current data.
        mAdapter.setOnItemClickListener { _, _, it ->
            val item = mAdapter.data[it]
            // An id of 0 is treated as a route that is no longer listed, so a toast is shown
            // instead of navigating.
            if (item.id == 0) {
                showFragmentToast("旅游线路已下架")
            } else {
                startActivity(Intent(appContext, RuralTravelDetailsActivity::class.java).apply {
                    putExtra("id", item.id)
                    putExtra("merchants_id", item.merchantId)
                    // Coordinates are added as strings only when a location is known; otherwise
                    // the extras are absent.
                    val location = app.locationEntity
                    if (location != null) {
                        putExtra("lng", location.lng.toString())
                        putExtra("lat", location.lat.toString())
                    }
                })
            }
        }

        // loadTouristRoutePage reads the page from this controller, so it has to be created before any load
        // runs. Touching it earlier throws, since it is lateinit.
        loadMoreData = LoadMoreController(mAdapter)
        // Each load-more trigger requests again with the controller's current page and pageSize.
        loadMoreData.setLoadMoreListener {
            loadTouristRoutePage()
        }
        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyBinding.image.setImageResource(R.drawable.ic_empty_tourist_route)
        emptyBinding.content.text = "抱歉小主，暂无旅游线路～"
        // The empty view is set only when the emitted list is empty, while the list is always
        // passed to updateData.
        viewModel.touristRouteFlow.collectWithLifecycle(lifecycle) {
            Logger.log("meCollectionSubjectFlow", "刷新我收藏的旅游线路")
            if (it.list.size <= 0) {
                mAdapter.setEmptyView(emptyBinding.root)
            }
            loadMoreData.updateData(it.list)
        }
        // Only kind 0 triggers a reload; for example, after paging to page 3, such an event makes
        // the next request ask for page 1.
        pieceContainerVM.eventFlow.collectWithLifecycle(lifecycle) {
            if (it.kind == 0) {
                loadMoreData.page = 1
                loadTouristRoutePage()
            }
        }
    }

    /**
     * Results are not returned here; they arrive asynchronously through touristRouteFlow.
     */
    private fun loadTouristRoutePage() {
        viewModel.getMySendTouristRoute(merchantId, loadMoreData.page, loadMoreData.pageSize)
    }
}
