/*
 * Shows one product category: a header built from intent extras and a two-column staggered grid of
 * goods loaded page by page. initViews reads the extras, then sets up the list, the paging
 * controller, click handlers and item spacing, and subscribes to the view model. initData requests
 * the first page. Each goodsPage emission goes into the paging controller, whose load-more
 * callback calls loadGoods for the next page. collectionRecord then updates the like state of one
 * row. loadGoods reads the lateinit loadMoreHelper, so it can only run after initViews has
 * assigned it.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityGoodsCategoryBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.GoodsCategoryAdapter
import com.media.hvfp.mall.store.vm.GoodsCategoryVM
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.storage.ClickThrottle
import java.lang.reflect.Method

@AndroidEntryPoint
class GoodsCategoryActivity : Hilt_GoodsCategoryActivity<GoodsCategoryVM, ActivityGoodsCategoryBinding>() {
    private lateinit var loadMoreHelper: LoadMoreController<GoodsEntity>
    /**
     * Handles to private members of StaggeredGridLayoutManager and RecyclerView. They are looked
     * up and made accessible in initViews.
     */
    lateinit var checkForGapMethod: Method
    lateinit var markItemDecorInsetsDirtyMethod: Method
    var goodsCategoryId: Int = 0
    /**
     * 4dp converted to pixels with the system display metrics and truncated, e.g. density 2.75
     * gives 11.0, so 11 px.
     */
    var itemSpacing: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics
    ).toInt()

    var categoryUrl: String = ""

    private val adapter by lazy { GoodsCategoryAdapter(this@GoodsCategoryActivity, R.layout.rv_item_goods_category) }
    private fun loadGoods() {
        // Page number and size come from the controller, so each call asks for whichever page it
        // currently tracks.
        viewModel.getProductCategoryPage(
            keyword = null,
            categoryId = goodsCategoryId,
            pageNo = loadMoreHelper.page,
            pageSize = loadMoreHelper.pageSize
        )
    }

    override fun initData() {
        loadGoods()
    }

    /**
     * The cast requires viewStatus to sit in a LinearLayout. Reassigning layoutParams makes the
     * new height take effect.
     */
    private fun adjustListHeight() {
        // 将状态栏占位视图的高度设为状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatus.layoutParams = layoutParams
    }
    override fun createBinding(): ActivityGoodsCategoryBinding {
        return ActivityGoodsCategoryBinding.inflate(layoutInflater)
    }

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adjustListHeight()

        // Defaults to 0 when the extra is absent, and that 0 is then sent as the category id.
        goodsCategoryId = intent.getIntExtra("goodsCategoryId", 0)

        categoryUrl = intent.getStringExtra("categoryUrl") ?: ""
        val categoryTitle: String = intent.getStringExtra("categoryTitle") ?: ""
        val categoryRemark: String = intent.getStringExtra("categoryRemark") ?: ""
        binding.tvCategoryTitle.text = categoryTitle
        binding.tvMark.text = categoryRemark
        binding.ivBack.setDebounceClickListener { finish() }
        // An empty URL shows a local shape drawable instead of loading an image.
        if (categoryUrl != "")
            ImageLoaderV4.getInstance().loadContext(this@GoodsCategoryActivity, categoryUrl, binding.ivCategoryImage)
        else
            binding.ivCategoryImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        // 创建瀑布流布局管理器，列数为2
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvGoodsCategory.layoutManager = layoutManager
        // With no item animator, page inserts and like-state updates redraw in place.
        binding.rvGoodsCategory.itemAnimator = null

        binding.rvGoodsCategory.adapter = adapter
        // 初始化反射方法
        checkForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        markItemDecorInsetsDirtyMethod =
            RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        // 设置方法可访问（绕过私有修饰符）
        checkForGapMethod.isAccessible = true
        markItemDecorInsetsDirtyMethod.isAccessible = true
        // 初始化加载更多助手，用于处理分页加载逻辑
        loadMoreHelper = LoadMoreController(adapter)
        loadMoreHelper.setLoadMoreListener {
            loadGoods()
        }
        // The throttle is keyed by the clicked view's id, so taps inside its delay window open
        // nothing.
        adapter.setOnItemClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val item = adapter.data[position]
                val goodsDetailsId = item.id
                val intent = Intent(this@GoodsCategoryActivity, GoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to goodsDetailsId))
                startActivity(intent)
            }
        }
        binding.rvGoodsCategory.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // With two spans, spanIndex 0 is the left column and 1 the right. The outer edge
                // gets double spacing and the inner edge half. With spacing 11, the left column
                // gets left 22 and right 5, since 11/2 truncates to 5.
                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = layoutParams.spanIndex
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = itemSpacing
                // Positions 0 and 1 form the first row and get extra top space. A detached view
                // reports position -1 and gets none.
                when (position) {
                    0, 1 -> {
                        outRect.top = itemSpacing * 2
                    }
                }
                if (spanIndex % 2 == 0) {
                    outRect.left = itemSpacing * 2
                    outRect.right = itemSpacing / 2
                } else {
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing * 2
                }
            }
        })
        // 喜欢
        adapter.addChildClickViewIds(R.id.iv_like)
        // Requests the opposite of the current favorite flag. The row position is passed along so
        // the result can be applied to that row.
        adapter.setOnItemChildClickListener { _, _, position ->
            val entity = adapter.data[position]
            viewModel.collectionGoods(
                businessType = 2,
                businessId = entity.id,
                merchantId = entity.merchantId,
                status = !entity.favorite,
                position = position
            )
        }


        binding.tvSearch.setDebounceClickListener {
            val intent = Intent(this@GoodsCategoryActivity, SearchGoodsActivity::class.java)
                .putExtras(bundleOf())
            startActivity(intent)
        }
        val emptyBinding = LayoutEmptySendSubjectBinding.inflate(layoutInflater)
        emptyBinding.image.setImageResource(R.drawable.ic_empty_goods)
        emptyBinding.content.text = "抱歉小主，暂无商品~"
        // Collected only while at least STARTED. An empty list shows the empty view only on page
        // 1. An empty later page is still passed to the controller, which handles the end of
        // paging.
        viewModel.goodsPage.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            if (it.list.size <= 0) {
                if (loadMoreHelper.page == 1) {
                    adapter.setEmptyView(emptyBinding.root)
                }
            }
            loadMoreHelper.setData(it.list)
        }
        viewModel.collectionRecord.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // Indexes by the stored position, so it assumes the list has not shifted since the
            // request. The payload lets the adapter rebind only the changed part.
            adapter.data[it.position].favorite = it.record
            adapter.notifyItemChanged(it.position, 1)
        }
    }

    /**
     * Hilt provides the view model through the viewModels() delegate. It is scoped to this
     * activity and outlives configuration changes.
     */
    override val viewModel: GoodsCategoryVM by viewModels()
}
