/*
 * Shows another merchant's tourist routes in a paged vertical list and opens a detail screen when
 * a row's reserve button is tapped. initView reads merchantId, wires the adapter, creates a
 * LoadMoreController and collects touristRouteFlow from the view model. Both loadData and the
 * controller's load-more callback call loadPage, which requests the controller's current page.
 * Each emitted list goes back to the controller. loadPage reads the lateinit loadMoreData, so it
 * fails if called before initView assigns it.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentOtherPersonTouristRouteBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.me.adapter.OtherTouristRouteAdapter
import com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVM
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import app.storage.ClickThrottle
import logging.Logger

@AndroidEntryPoint
class OtherPersonTouristRouteFragment : Hilt_OtherPersonTouristRouteFragment<OtherPersonGoodsVM, FragmentOtherPersonTouristRouteBinding>() {
    companion object {
        /**
         * Arguments travel in a Bundle under the keys "type" and "merchantId"; initView reads
         * merchantId back with the same key.
         */
        fun newInstance(merchantId: Int, type: Int): OtherPersonTouristRouteFragment {
            val fragment = OtherPersonTouristRouteFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("merchantId", merchantId)
            fragment.arguments = args
            return fragment
        } } // end object

    /**
     * Stays 0 when arguments are missing or lack the key, and that 0 is then sent with every page
     * request.
     */
    private var merchantId: Int = 0

    /**
     * Built lazily on first access, which happens in initView when it is attached to the
     * RecyclerView.
     */
    private val mAdapter: OtherTouristRouteAdapter by lazy {
        OtherTouristRouteAdapter(appContext, R.layout.rv_item_other_tourist_route)
    }
    private lateinit var loadMoreData: LoadMoreController<HomeTouristRoteEntity>
    override fun createBinding(inflater: LayoutInflater) =
        FragmentOtherPersonTouristRouteBinding.inflate(inflater)

    override fun initView() {
        merchantId = arguments?.getInt("merchantId", 0) ?: 0

        binding.recyclerView.layoutManager = LinearLayoutManager(
            appContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = mAdapter
        // The reserve button's id is registered here so that the child click listener below fires
        // for taps on that button.
        mAdapter.addChildClickViewIds(R.id.btn_reserve_tourist_route)
        //item 事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(ClickThrottle.allowAfterLongDelay(view.id)){
                val entity = mAdapter.data[position]
                val lng = app.locationEntity?.lng
                val lat = app.locationEntity?.lat
                val intent = Intent(appContext, RuralTravelDetailsActivity::class.java)
                intent.putExtra("id", entity.id)
                intent.putExtra("merchants_id", entity.merchantId)
                // 有定位时才传递经纬度
                app.locationEntity?.let {
                    intent.putExtra("lng", it.lng.toString())
                    intent.putExtra("lat", it.lat.toString())
                }
                startActivity(intent)
            }
        }
        // 初始化加载更多控制器
        loadMoreData = LoadMoreController(mAdapter).apply {
            setLoadMoreListener {
                loadPage()
            }
        }
        // Inflated once and reused as the empty view for every empty emission.
        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyBinding.image.setImageResource(R.drawable.ic_empty_tourist_route)
        emptyBinding.content.text = "暂无旅游线路～"

        // 订阅
        viewModel.touristRouteFlow.collectWithLifecycle(lifecycle) { model ->
            Logger.d("meCollectionSubjectFlow",  "刷新别人发布的旅游线路")
            if(model.list.size > 0) {
            } else {
                mAdapter.setEmptyView(emptyBinding.root);
            }
            // The controller receives each page, and loadPage takes the next page number and page
            // size from it.
            loadMoreData.updateData(model.list)
        }
    }

    override fun loadData() {
        loadPage()
    }

    private fun loadPage() {
        viewModel.getOtherTouristRoute(merchantId, loadMoreData.page, loadMoreData.pageSize)
    }

    override val viewModel: OtherPersonGoodsVM by viewModels()

} // end class
