/*
 * Shows a two-column grid of goods for one label and pages through them through the view model.
 * initView builds the grid, its spacing and a LoadMoreController around the adapter, then collects
 * pageFlow so each emitted page's list goes to that controller. The first load from loadData and
 * every later load-more request both go through requestNextPage. That method reads the lateinit
 * loadMoreHelper, so initView must run before any request.
 */
package com.media.hvfp.mall.store.fragment

import androidx.lifecycle.Lifecycle
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.hvfp.mall.databinding.FragmentLabelGoodsBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.store.adapter.HomeLabelGoodsAdapter
import com.media.hvfp.mall.store.vm.LabelGoodsVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 标签商品
 */
@AndroidEntryPoint
class LabelGoodsFragment
    : Hilt_LabelGoodsFragment<LabelGoodsVM, FragmentLabelGoodsBinding>() {

    companion object {
        fun newInstance(label: String) =
            LabelGoodsFragment().apply {
                // The label is kept in the arguments bundle under the key "label", so it survives
                // fragment recreation.
                arguments = Bundle().apply { putString("label", label) }
            }
    }

    // Converts 4dp to whole pixels with the system display metrics, dropping any fraction; at
    // density 2.0 this is 8 px.
    private val itemSpacing =
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f,
            Resources.getSystem().displayMetrics
        )).toInt()

    override val viewModel: LabelGoodsVM by viewModels()

    private val goodsAdapter by lazy {
        HomeLabelGoodsAdapter(
            appContext,
            AppResources.Layout2.rv_item_label_goods
        )
    }

    private lateinit var loadMoreHelper: LoadMoreController<GoodsEntity>

    override fun createBinding(inflater: LayoutInflater) =
        FragmentLabelGoodsBinding.inflate(inflater)

    override fun loadData() {
        requestNextPage()
    }

    override fun initView() {
        binding.rvGoods.run {
            layoutManager = GridLayoutManager(appContext, 2)
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    val params = (view.layoutParams as GridLayoutManager.LayoutParams)
                    val position = parent.getChildAdapterPosition(view)

                    outRect.bottom = itemSpacing
                    // Adapter positions 0 and 1 form the first row, so only they get the doubled
                    // top gap.
                    if (position == 0 || position == 1) {
                        outRect.top = itemSpacing * 2
                    }

                    // With two spans, even positions sit in the left column. At 8 px spacing, left
                    // items get 16 left and 4 right, right items 4 left and 16 right. The inner
                    // gap then totals 8 px, one itemSpacing.
                    if (position % 2 == 0) {
                        outRect.left = itemSpacing * 2
                        outRect.right = itemSpacing / 2
                    } else {
                        outRect.left = itemSpacing / 2
                        outRect.right = itemSpacing * 2
                    }
                }
            })
            adapter = goodsAdapter
        }

        // The controller keeps the paging state; its page and pageSize feed requestNextPage.
        loadMoreHelper = LoadMoreController(goodsAdapter)
        loadMoreHelper.setLoadMoreListener {
            requestNextPage()
        }

        // Pages are collected only while at least STARTED.
        viewModel.pageFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) { page ->
            loadMoreHelper.setData(page.list)
        }
    }

    private fun requestNextPage() {
        viewModel.getProductRecommendPage(
            loadMoreHelper.page,
            loadMoreHelper.pageSize
        )
    }
}
