/*
 * Shows rural-travel group-buying cards in a vertical list, fading and slightly shrinking each
 * card the further its top sits down the list. initView copies type, lat and lng from the
 * arguments, wires the list and clicks, and collects the view model's nearbyCombinationPages into
 * the adapter. onResume and onHiddenChanged start loads whose method depends on type. Tapping the
 * header or a card opens another activity with the same coordinates.
 */
package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.mall.R
import com.media.hvfp.mall.databinding.FgGroupBuyingBinding
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.TravelListActivity
import com.media.hvfp.mall.travel.adapter.TravelGroupAdapter
import com.media.hvfp.mall.travel.viewmodel.TravelGroupBuyingFgVM
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import logging.Logger
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 乡村游商家的拼团集合页面
 */
@AndroidEntryPoint
class TravelGroup3BuyingFg : Hilt_TravelGroup3BuyingFg<TravelGroupBuyingFgVM, FgGroupBuyingBinding>() {

    override val viewModel by viewModels<TravelGroupBuyingFgVM>()

    /**
     * Selects the loading path: 1 loads paged combinations (page 1, size 10) in onHiddenChanged, 3
     * loads nearby combinations in onResume and onHiddenChanged, and any other value loads nothing
     * here.
     */
    var type = 0
    var lat = ""
    var lng = ""

    /** 列表适配器 (卡片流形式) */
    val adapter by lazy { TravelGroupAdapter(mContext, R.layout.rv_item_group_buying) }
    lateinit var layoutManager: LinearLayoutManager
    private var loadJob: Job? = null
    /**
     * Blocks the scroll listener's transform while the adapter's list is being replaced.
     */
    var scrollEnabled = false

    companion object {
        /**
         * The argument keys must match the ones initView reads back.
         */
        fun newInstance(type: Int, lat: String, lng: String) = TravelGroup3BuyingFg().apply {
            arguments = Bundle().apply {
                putInt("type", type)
                putString("lat", lat)         // 纬度
                putString("lng", lng)         // 经度
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater) = FgGroupBuyingBinding.inflate(inflater)


    override fun loadData() {
    }

    override fun initView() {
        // getInt gives 0 for an absent key, but the !! throws if the fragment has no arguments at
        // all.
        type = arguments?.getInt("type")!!
        // toString on a missing String? yields the text "null", so lat and lng are never Kotlin
        // null.
        lat = (arguments?.getString("lat")).toString()
        lng = (arguments?.getString("lng")).toString()
        // applyItemTransform casts the RecyclerView's layout manager, so it must stay a
        // LinearLayoutManager.
        layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = this@TravelGroup3BuyingFg.layoutManager
            adapter = this@TravelGroup3BuyingFg.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (scrollEnabled) applyItemTransform(recyclerView)
                }
            })
        }

        binding.contentLayout.setOnClickListener { v ->
            //跳转游乐列表
            openTravelList(v)
        }

        //商家点击跳转事件
        adapter.setOnItemClickListener { adapter, view, position ->
            openGroupDetail(adapter, view, position)
        }

        binding.recyclerView.requestFocus()
        //获取数据
        viewModel.nearbyCombinationPages.collectWithLifecycle(lifecycle) {
            // Each new list is set with the listener off, then transformed once, so cards have
            // their alpha and scale before the first scroll.
            scrollEnabled = false
            adapter.setList(it.list)
            applyItemTransform(binding.recyclerView)
            scrollEnabled = true
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads only while resumed, so a visibility change before onResume starts no request.
        if (isResumed) {
            if (type == 1) {
                viewModel.loadCombinationPages(lat, lng, 1, 10)
            } else if (type == 3) {
                viewModel.loadNearbyCombinations(lat, lng)
            }
            Logger.log("onHiddenChanged", "VideoPlayerFragment---onHiddenChanged111111111:" + hidden + "---isResumed:" + isResumed)
        }
    }

    override fun onResume() {
        super.onResume()
        // Type 3 reloads on every resume; type 1 loads only when visibility changes.
        if (type == 3) {
            viewModel.loadNearbyCombinations(lat, lng)
        }
    }

    /**
     * 按可见卡片距顶部的距离设置透明度与缩放
     */
    private fun applyItemTransform(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val first = lm.findFirstVisibleItemPosition()
        val last = lm.findLastVisibleItemPosition()

        // With nothing visible both positions are -1, the range holds one index, and
        // findViewByPosition returns null, so continue skips it.
        for (i in first..last) {
            val view = lm.findViewByPosition(i) ?: continue
            // Offset = view 距 RecyclerView 顶部距离
            val offset = view.top - recyclerView.top
            val height = recyclerView.height

            val alpha = computeAlpha(offset, height)

            val scale = computeScale(offset, height)

            view.alpha = alpha
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /**
     * Offset 越大透明度越低（淡出）
     */
    private fun computeAlpha(offset: Int, height: Int): Float {
        // progress is the offset as a fraction of list height: 0 at the top gives alpha 1, offset
        // equal to height gives 0.
        val progress = offset.toFloat() / height
        return 1f - progress
    }

    /**
     * 卡片缩放参数
     * offset 越大越缩小
     */
    private fun computeScale(offset: Int, height: Int): Float {
        val progress = offset.toFloat() / height
        // At offset equal to height the scale is 0.9.
        return 1f - progress * 0.1f // 缩小最多 10%
    }

    /**
     * The parameter v is not read; only type, the coordinates and index 3 are passed.
     */
    private fun openTravelList(v: View) {
        //跳转游乐列表
        startActivity(
            Intent(context, TravelListActivity::class.java).putExtras(
                bundleOf(
                    "type" to type,
                    "lat" to lat.toString(),
                    "lng" to lng.toString(),
                    "index" to 3,
                )
            )
        )
    }

    private fun openGroupDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is read from this fragment's adapter, not the callback's; its items are
        // CombinationPageEntity.
        val entity = this.adapter.data[position]
        // Passes the item's spu id, merchant id and travel date with the fragment's coordinates;
        // businessType is always the string "2".
        startActivity(
            Intent(context, RuralTravelDetailsActivity::class.java).putExtras(
                bundleOf(
                    "id" to entity.spuId,
                    "merchants_id" to entity.merchants.id,
                    "businessType" to "2",
                    "lng" to lng,
                    "travelDate" to entity.travelDate,
                    "lat" to lat,
                )
            )
        )
    }

}
