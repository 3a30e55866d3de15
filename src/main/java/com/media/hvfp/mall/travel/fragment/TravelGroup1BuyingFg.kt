package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import com.media.mall.R
import com.media.hvfp.mall.databinding.FgGroupBuyingBinding
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.TravelListActivity
import com.media.hvfp.mall.travel.adapter.PackageGroupAdapter
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

/**
 * Fragment that lists recommended packages in a vertical list; it reloads the first page on
 * resume, fades and shrinks each visible row by its vertical position, and opens the list or
 * details screen on tap.
 */
@AndroidEntryPoint
class TravelGroup1BuyingFg :
    Hilt_TravelGroup1BuyingFg<TravelGroupBuyingFgVM, FgGroupBuyingBinding>() {

    /**
     * Created on first use in initView, so appContext must be ready before the view is set up.
     */
    private val adapter: PackageGroupAdapter by lazy {
        PackageGroupAdapter(appContext, R.layout.rv_item_package_groupm)
    }
    override val viewModel: TravelGroupBuyingFgVM by viewModels()
    private lateinit var layoutManager: LinearLayoutManager
    var type = 0
    /**
     * Gates the scroll listener so rows are restyled only after the collector below has filled and
     * styled a list.
     */
    var loading: Boolean = false
    var job: Job? = null
    /**
     * lat and lng are read from the arguments in initView and passed to the reload calls and both
     * target screens.
     */
    var lat=""
    var lng=""
    companion object {
        /**
         * The bundle keys written here must match the keys initView reads back.
         */
        fun newInstance(type: Int,lat:String,lng:String): TravelGroup1BuyingFg {
            val fragment = TravelGroup1BuyingFg()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("lat", lat)
            bundle.putString("lng", lng)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater): FgGroupBuyingBinding {
        return FgGroupBuyingBinding.inflate(inflater)
    }

    override fun loadData() {}

    override fun initView() {
        type = arguments?.getInt("type")!!
        lat = arguments?.getString("lat").toString()
        lng = arguments?.getString("lng").toString()

        // Kept in a field and also set on the RecyclerView, which updateVisibleItems casts back to
        // a LinearLayoutManager.
        layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = this@TravelGroup1BuyingFg.layoutManager
            adapter = this@TravelGroup1BuyingFg.adapter
        }


        // 监听 RecyclerView 滚动事件
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll step restyles every visible row from its new offset.
                if (loading) {
                    updateVisibleItems(recyclerView)
                }
            }
        })
        // 单击事件：跳转到列表页面
        binding.contentLayout.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    TravelListActivity::class.java
                ).putExtras(
                    bundleOf(
                        "type" to type,
                        "lat" to lat.toString(),
                        "lng" to lng.toString(),
                        "index" to 2
                    )
                )
            )
        }

        // Each item is cast to SpuRecommendPageEntity, and its id and merchant id go to the
        // details screen with businessType "2".
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as SpuRecommendPageEntity

            startActivity(Intent(context, RuralTravelDetailsActivity::class.java)
                .putExtras(bundleOf("id" to item.id, "merchants_id" to item.merchants.id,
                "businessType" to "2","lng" to lng,"lat" to lat)))
        }





        binding.recyclerView.requestFocus()


        // loading is cleared while the new list is set and styled, so scroll callbacks skip during
        // that update. It is set again afterwards so that later scrolls restyle rows.
        viewModel.spuRecommendPages.collectLastWithLifecycle(lifecycle) {
            loading = false
            adapter.setList(it.list)
            updateVisibleItems(binding.recyclerView)
            loading = true
        }
    }

    /**
     * 动态更新可见item的动画
     */
    private fun updateVisibleItems(recyclerView: RecyclerView) {
        // Only laid-out rows between the first and last visible positions are touched, and rows
        // without a view are skipped.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePos = layoutManager.findLastVisibleItemPosition()

        for (i in firstVisiblePos..lastVisiblePos) {
            val view = layoutManager.findViewByPosition(i)
            if (view != null) {
                // 默认动画参数：透明度和缩放
                val yOffset = view.top - recyclerView.top
                val alpha = computeAlpha(yOffset, recyclerView.height)
                val scale = computeScale(yOffset, recyclerView.height)

                // 立即设置属性
                view.alpha = alpha
                view.scaleX = scale
                view.scaleY = scale

                // The computed alpha and scale are also stored on the adapter's data item at the
                // same position.
                adapter.data[i].alpha = alpha
                adapter.data[i].scale = scale
            }
        }
    }

    /**
     * Reloads on both hide and show, but only while the fragment is resumed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) {
            viewModel.loadSpuRecommendPages(lat,  lng, 1, 10)
            Logger.ddd("onHiddenChanged", "VideoPlayerFragment---onHiddenChanged:$hidden---isResumed:$isResumed")
        }
    }

    override fun onResume() {
        super.onResume()
        // Always requests page 1 with 10 items, and the collected result replaces the whole list.
        viewModel.loadSpuRecommendPages(lat,  lng, 1, 10)
    }

    /**
     * 计算透明度
     * @param yOffset  item 相对于RecyclerView顶部的偏移量
     * @param rvHeight RecyclerView的总高度
     * @return 透明度
     */
    private fun computeAlpha(yOffset: Int, rvHeight: Int): Float {
        // Example: with a height of 1000 and a yOffset of 250, progress is 0.25 and alpha is 0.75,
        // so a row reaches 0 at the bottom edge.
        val progress = yOffset.toFloat() / rvHeight  // 归一化百分比
        return 1f- progress
    }

    /**
     * 计算缩放因子
     * @param yOffset  item相对于RecyclerView顶部的偏移量
     * @param rvHeight RecyclerView的总高度
     * @return 缩放比例
     */
    private fun computeScale(yOffset: Int, rvHeight: Int): Float {
        val progress = yOffset.toFloat() / rvHeight  // 归一化百分比
        // Only a tenth of progress is subtracted, so with the same 250 of 1000 the scale is 0.975,
        // and the smallest scale is 0.9 at full height.
        return 1f-progress * 0.1f
    }

}
