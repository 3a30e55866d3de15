/*
 * Shows one merchant's goods in a two-column staggered grid, loads them page by page through the
 * view model, and opens a details screen when an item is tapped. initView sets up the grid,
 * spacing, click handling, the gap-repair scroll listener and the LoadMoreController. loadData and
 * the load-more listener both call loadGoods, which sends the controller's current page and page
 * size to the view model. Each result from goodsFlow goes to the controller, and an empty view is
 * set when that result's list is empty. loadMoreData is lateinit and assigned only in initView, so
 * loadGoods needs initView to have run first.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import logging.Logger
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentOtherPersonGoodsBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.me.adapter.OtherPersonGoodsAdapter
import com.media.hvfp.mall.me.viewmodel.OtherPersonGoodsVM
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 功能：别人的商品
 */
@AndroidEntryPoint
class OtherPersonGoodsFragment :
    Hilt_OtherPersonGoodsFragment<OtherPersonGoodsVM, FragmentOtherPersonGoodsBinding>() {
    /**
     * Read from the "merchantId" argument in initView and stays 0 when it is absent; the "type"
     * argument stored by newInstance is not read in this class.
     */
    private var merchantId = 0
    /**
     * 6dp converted to pixels with the system display metrics, e.g. 18px at density 3.0;
     * getItemOffsets uses it whole, doubled or halved.
     */
    private val itemSpacing =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics)
            .toInt()

    private fun getGoodsAdapter() = mAdapter
    /**
     * Created on first access; the same instance serves the list, the click handler and the
     * LoadMoreController.
     */
    private val mAdapter by lazy {
        OtherPersonGoodsAdapter(
            R.layout.rv_item_other_person_goods
        )
    }

    private val goodsViewModel: OtherPersonGoodsVM by viewModels()

    private lateinit var loadMoreData: LoadMoreController<GoodsEntity>

    /**
     * Non-public methods looked up by reflection in initView and called from the scroll listener.
     */
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method

    companion object {
        fun newInstance(merchantId: Int, type: Int): OtherPersonGoodsFragment {
            val fragment = OtherPersonGoodsFragment()
            val args = Bundle()
            args.putInt("type", type)
            args.putInt("merchantId", merchantId)
            fragment.arguments = args
            return fragment
        }
    }

    override val viewModel: OtherPersonGoodsVM get() {
        return goodsViewModel
    }

    override fun createBinding(inflater: LayoutInflater): FragmentOtherPersonGoodsBinding =
        FragmentOtherPersonGoodsBinding.inflate(inflater)

    override fun loadData() {
        loadGoods()
    }

    /**
     * Page number and page size come from the controller, which owns the paging state.
     */
    private fun loadGoods() {
        viewModel.run {
            getOtherPersonGoods(
                merchantId = merchantId,
                pageNo = loadMoreData.page,
                pageSize = loadMoreData.pageSize
            )
        }
    }

    override fun initView() {
        merchantId = arguments?.getInt("merchantId", 0) ?: 0

        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = getGoodsAdapter()

        //反射获取 checkForGaps 与 markItemDecorInsetsDirty，滚动时出现空缺则刷新条目间隔

        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        // getDeclaredMethod throws NoSuchMethodException if the class does not declare the named
        // method, which would fail initView.
        mMarkItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")

        // Access checks must be turned off before the non-public methods can be invoked.
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true

        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The cast holds because the layout manager set above is a
                // StaggeredGridLayoutManager.
                val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = params.spanIndex
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = itemSpacing
                // The first two adapter positions get a double top gap, e.g. 36px at 18px spacing.
                if (position == 0 || position == 1)
                    outRect.top = itemSpacing * 2
                // Span 0 gets left 36 and right 9, span 1 gets left 9 and right 36 (at 18px), so
                // the gap between columns is 18px and each outer edge is 36px.
                if (spanIndex % 2 == 0) {
                    outRect.left = itemSpacing * 2
                    outRect.right = itemSpacing / 2
                } else {
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing * 2
                }
            }
        })
        //点击商品跳转到商品详情
        getGoodsAdapter().setOnItemClickListener { _, _, position ->
            val goodsId = getGoodsAdapter().data[position].id
            val context = appContext
            val intent = Intent(context, GoodsDetailsActivity::class.java)
                .putExtras(bundleOf("goodsDetailsId" to goodsId))
            context.startActivity(intent)
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                // Runs on every scroll event; when the layout manager reports gaps, the decoration
                // insets are marked dirty so getItemOffsets is computed again.
                val hasGaps = mCheckForGapMethod.invoke(binding.recyclerView.layoutManager) as Boolean
                if (hasGaps) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.recyclerView)
                }
            }
        })


        // Must exist before any loadGoods call, since that call reads its page fields; its
        // listener fetches the next page.
        loadMoreData = LoadMoreController(getGoodsAdapter())
        loadMoreData.setLoadMoreListener {
            loadGoods()
        }

        //空页面
        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        // Inflated once and reused whenever a result comes back empty.
        emptyBinding.content.text = "暂无商品"
        emptyBinding.image.setImageResource(R.drawable.ic_empty_goods)

        viewModel.goodsFlow.collectWithLifecycle(lifecycle) { it ->
            Logger.log("meCollectionSubjectFlow", "刷新别人的商品")
            // The empty view is set only for an empty list; every list, empty or not, is still
            // passed to the controller.
            if (it.list.isEmpty()) {
                getGoodsAdapter().setEmptyView(emptyBinding.root)
            }
            loadMoreData.updateData(it.list)
        }

    }
}
