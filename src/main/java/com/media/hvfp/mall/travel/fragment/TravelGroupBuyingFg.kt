/*
 * Shows a vertical list of travel group-buying entries whose data comes from the view model, and
 * styles the visible rows by their distance from the top of the list. initView reads type, lat and
 * lng from the arguments, wires the adapter and click handlers, and collects combinationPages into
 * the adapter. onResume and onHiddenChanged request data from the view model according to type.
 * Scroll events and each new list fade and shrink rows through onRecyclerScrolled.
 */
package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R
import com.media.hvfp.mall.databinding.FgGroupBuyingBinding
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.TravelListActivity
import com.media.hvfp.mall.travel.adapter.TravelGroupAdapter
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import logging.Logger as LogUtil
import org.almenex.hvfp.base.ext.collectWithLifecycle

@AndroidEntryPoint
class TravelGroupBuyingFg : Hilt_TravelGroupBuyingFg<TravelGroupBuyingFgVM, FgGroupBuyingBinding>() {
    /**
     * Built on first access, which happens in initView when it is attached to the RecyclerView.
     */
    val adapter by lazy {
        TravelGroupAdapter(
            appContext,
            R.layout.rv_item_group_buying
        )
    }
    override val viewModel by viewModels<TravelGroupBuyingFgVM>()
    lateinit var layoutManager : LinearLayoutManager
    var loadJob: Job? = null
    override fun createBinding(inflater: LayoutInflater): FgGroupBuyingBinding {
        return FgGroupBuyingBinding
            .inflate(inflater)
    }
    var type = 0
    var lat=""
    var lng=""
    override fun loadData() {
    }
    /**
     * Stays false until the first list arrives, so scroll callbacks do nothing before then. The
     * collector also turns it off while the list is replaced and applies one styling pass itself.
     */
    var animateOnScroll = false
    override fun initView() {
        // Throws a NullPointerException when the fragment has no arguments bundle; newInstance
        // always sets one.
        type = arguments?.getInt("type")!!
        // A missing key becomes the text "null" through Kotlin's nullable toString, not an empty
        // string.
        lat = arguments?.getString("lat").toString()
        lng = arguments?.getString("lng").toString()
        layoutManager= LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager=layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 在滚动过程中，根据position调整cardView的属性
                if(animateOnScroll) {
                    onRecyclerScrolled(recyclerView)
                }
            }
        })
        // Opens the list screen with the same type and coordinates and a fixed index of 1.
        binding.contentLayout.setOnClickListener {
          startActivity(
              Intent(
                  context, TravelListActivity::class.java
              ).putExtras(
                  bundleOf(
                      "type" to type,  "lat" to lat.toString(),"lng" to lng.toString(), "index" to 1
                  )
              )
          )
        }
        // Reads the tapped row's spuId, merchant id and travel date from adapter.data, and always
        // sends businessType "2".
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(
                    context, RuralTravelDetailsActivity::class.java
                ).putExtras(bundleOf(
                    "id" to adapter.data[position].spuId,  "merchants_id" to adapter.data[position].merchants.id,
                    "businessType" to "2",  "lng" to lng,"travelDate" to adapter.data[position].travelDate, "lat" to lat
                )) )

        }
        binding.recyclerView.requestFocus()
        // Styles the new rows at once, because no scroll event may follow setList.
        viewModel.combinationPages.collectWithLifecycle(lifecycle) {
            animateOnScroll = false
            adapter.setList(it.list)
            onRecyclerScrolled(binding.recyclerView)
            animateOnScroll = true
        }
    }

    /**
     * Runs on both hide and show but reloads only while resumed. Type 1 requests page 1 with size
     * 10, type 3 requests nearby items, and any other type loads nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
            if(type == 1) {
                viewModel.loadCombinationPages(lat, lng, 1, 10)
            }else if(type ==3){
                viewModel.loadNearbyCombinations(lat, lng)
            }
            LogUtil.log("onHiddenChanged", "VideoPlayerFragment---onHiddenChanged111111111:" + hidden+"---isResumed:"+isResumed)
        }
    }
    /**
     * Only type 1 reloads here, so type 3 data is requested only from onHiddenChanged.
     */
    override fun onResume() {
        super.onResume()
        if(type == 1) {
            viewModel.loadCombinationPages(lat, lng, 1, 10)
        }
    }
    /**
     * Visits every visible position. It measures each row's top edge against the list's top,
     * relative to the list height.
     */
    private fun onRecyclerScrolled(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

        // 在可见范围内的UI更新
        for (i in firstVisiblePosition..lastVisiblePosition) {
            val view = layoutManager.findViewByPosition(i)
            view?.let {
                val offset = it.top - recyclerView.top
                val height = recyclerView.height
                val alpha = calcAlpha(offset, height)
                val scale = calcScale(offset, height)

                it.alpha = alpha
                it.scaleX = scale
                it.scaleY = scale
            }
        }
    }

    /**
     * Fades with distance: height 1000 and offset 250 give 0.75, and offset 0 gives 1.
     */
    private fun calcAlpha(offset: Int, height: Int): Float {
        return 1f - (offset.toFloat() / height)
    }

    /**
     * Shrinks a tenth as fast as calcAlpha fades: offset 250 of 1000 gives 0.975, and a full
     * height gives 0.9.
     */
    private fun calcScale(offset: Int, height: Int): Float {
        return 1f - (offset.toFloat() / height) * 0.1f
    }
    companion object {
        /**
         * Stores the three keys that initView reads back.
         */
        fun newInstance(type: Int,lat:String,lng:String): TravelGroupBuyingFg {
            return TravelGroupBuyingFg().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("lat", lat)
                    putString("lng", lng)
                }
            }
        }
    }
}
