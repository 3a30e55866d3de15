/*
 * Shows a merchant's goods in a two-column staggered grid, with paging, an empty placeholder and
 * tap-through to a details screen. initView reads the merchant id, wires up the list, decoration
 * and listeners, then collects two flows. Each load goes through loadGoods, which asks
 * MySendGoodsVM for the controller's current page, and each emitted result is handed to
 * LoadMoreController. initView must run before loadData, because loadGoods reads the lateinit
 * controller.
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
import com.media.hvfp.mall.databinding.FragmentCollectionGoodsBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.me.adapter.MySendGoodsAdapter
import com.media.hvfp.mall.me.viewmodel.MySendGoodsVM
import com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVM
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class MySendGoodsFragment : Hilt_MySendGoodsFragment<MySendGoodsVM, FragmentCollectionGoodsBinding>() {

    companion object {
        /**
         * Packs type and merchantId into the arguments bundle so they are kept when the fragment
         * is recreated.
         */
        fun newInstance(type: Int, merchantId: Int): MySendGoodsFragment {
            val subjectFragment = MySendGoodsFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("merchantId", merchantId)
            subjectFragment.arguments = bundle
            return subjectFragment
        }
    }

    private val goodsViewModel by viewModels<MySendGoodsVM>()
    /**
     * Scoped to the parent fragment, so sibling fragments under the same parent share this
     * instance and its eventFlow; requireParentFragment throws if this fragment is not nested.
     */
    private val parentViewModel by viewModels<MySendPieceContainerVM>(ownerProducer = { requireParentFragment() })

    override val viewModel get() = goodsViewModel
    override fun createBinding(inflater: LayoutInflater) = FragmentCollectionGoodsBinding.inflate(inflater)
    override fun loadData() = loadGoods()

    /**
     * Six dp converted to pixels with the system display metrics, e.g. 12 px at density 2.0.
     */
    private val itemSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
    private val mAdapter by lazy { MySendGoodsAdapter(R.layout.rv_item_me_collection_goods) }
    private lateinit var loadMoreData: LoadMoreController<GoodsEntity>
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method
    private var merchantId = 0

    override fun initView() {
        // A missing arguments bundle leaves merchantId at 0.
        merchantId = arguments?.getInt("merchantId") ?: 0
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.goodsList.layoutManager = layoutManager
        binding.goodsList.itemAnimator = null
        binding.goodsList.adapter = mAdapter
        // Hidden RecyclerView hooks used to refresh decoration insets after span gaps are fixed
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        // Each lookup throws NoSuchMethodException if the runtime class lacks that method;
        // isAccessible lets the non-public members be invoked from the scroll listener.
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true
        binding.goodsList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = lp.spanIndex
                val position = parent.getChildAdapterPosition(view)
                outRect.bottom = itemSpacing
                // With itemSpacing at 12 px, the first two items get a 24 px top and every item a
                // 12 px bottom. Span 0 gets 24 px left and 6 px right, and span 1 the mirror, so
                // the outer margins are twice the 12 px gutter.
                if (position == 0 || position == 1) outRect.top = 2 * itemSpacing
                if (spanIndex % 2 == 0) {
                    outRect.left = 2 * itemSpacing
                    outRect.right = itemSpacing / 2
                } else {
                    outRect.left = itemSpacing / 2
                    outRect.right = 2 * itemSpacing
                }
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            val id = mAdapter.data[position].id
            appContext.startActivity(
                Intent(
                    appContext, GoodsDetailsActivity::class.java
                ).putExtras(bundleOf("goodsDetailsId" to id))
            )
        }
        binding.goodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // checkForGaps returns true when it moved items to close span gaps. Those items
                // may now sit in another span, so their insets are marked dirty and getItemOffsets
                // runs again with the new spanIndex.
                if (mCheckForGapMethod.invoke(binding.goodsList.layoutManager) as Boolean) mMarkItemDecorInsetsDirtyMethod.invoke(binding.goodsList)
            }
        })
        loadMoreData = LoadMoreController(mAdapter)
        loadMoreData.setLoadMoreListener { loadGoods() }
        val emptyView = LayoutEmptySendSubjectBinding.inflate(LayoutInflater.from(appContext))
        emptyView.content.text = "暂无收藏的商品"
        emptyView.image.setImageResource(R.drawable.ic_empty_goods)
        goodsViewModel.goodsFlow.collectLastWithLifecycle(lifecycle) {
            Logger.log("meCollectionSubjectFlow", "刷新我收藏的商品")
            // The empty view is attached only when a result has no items, and the list goes to the
            // controller either way.
            if (it.list.size <= 0) mAdapter.setEmptyView(emptyView.root)
            loadMoreData.updateData(it.list)
        }
        parentViewModel.eventFlow.collectLastWithLifecycle(lifecycle) {
            if (it.kind == 0) {
                // Kind 0 restarts paging from the first page and reloads; other kinds are ignored
                // here.
                loadMoreData.page = 1
                loadGoods()
            }
        }
    }

    private fun loadGoods() {
        goodsViewModel.getMySendGoods(merchantId, loadMoreData.page, loadMoreData.pageSize)
    }
}
