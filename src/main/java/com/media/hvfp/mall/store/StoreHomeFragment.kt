/*
 * Runs the store home screen: a five-column category grid above a two-column staggered goods feed
 * with refresh and load-more. loadData asks StoreVM for a goods page and for the categories, and
 * the results come back through view-model flows that fill the two adapters. Tapping the like icon
 * sends a toggle request, and the favorite flag changes only when collectionRecordFlow reports the
 * result, which is then broadcast through the app-wide AppViewModel. refreshPage is lateinit, so
 * refreshGoodsList works only after initGoodsList has assigned it.
 */
package com.media.hvfp.mall.store

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentStoreHomeBinding
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.activity.GoodsCategoryActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.activity.SearchGoodsActivity
import com.media.hvfp.mall.store.adapter.HomeLabelGoodsAdapter
import com.media.hvfp.mall.store.adapter.StoreHeaderFunAdapter
import com.media.hvfp.mall.store.vm.StoreVM
import com.media.hvfp.mall.widget.StaggeredGridDecoration
import dagger.hilt.android.AndroidEntryPoint
import app.model.RefreshCollectionEvent
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import app.storage.ClickThrottle
import java.lang.reflect.Method

@AndroidEntryPoint
class StoreHomeFragment :
    Hilt_StoreHomeFragment<StoreVM, FragmentStoreHomeBinding>() {

    companion object {
        fun newInstance(type: Int) =
            StoreHomeFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
    }

    /**
     * Holds the paging state; refreshGoodsList reads its pageIndex and pageSize for each request.
     */
    private lateinit var refreshPage: RefreshLoadHelper<GoodsEntity>
    private lateinit var markItemDecorInsetsDirtyMethod: Method
    private lateinit var checkForGapMethod: Method
    /**
     * Converts 6dp with the system display metrics rather than the fragment's resources,
     * truncating to whole pixels; at density 3.0 this gives 18 px.
     */
    private val itemSpacing =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics)
            .toInt()

    private val appViewModel by globalViewModels<AppViewModel>()
    override val viewModel: StoreVM by viewModels()

    /**
     * Lazy, so the adapter is built on first use in initGoodsList, when appContext is available.
     */
    private val goodsAdapter by lazy {
        val layoutId = R.layout.rv_item_label_goods
        HomeLabelGoodsAdapter(appContext, layoutId)
    }

    private val headerAdapter by lazy {
        val layoutId = R.layout.rv_item_store_header_fun
        StoreHeaderFunAdapter(layoutId)
    }

    /**
     * Serves both refresh and load-more; which page is fetched depends only on
     * refreshPage.pageIndex at call time.
     */
    fun refreshGoodsList() {
        viewModel.getProductPage(
            pageNo = refreshPage.pageIndex,
            pageSize = refreshPage.pageSize,
        )
    }

    fun fetchStoreData() {
        viewModel.goodsCategory()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentStoreHomeBinding {
        return FragmentStoreHomeBinding.inflate(inflater)
    }

    /**
     * The two requests are independent, and each result arrives later through its own flow.
     */
    override fun loadData() {
        refreshGoodsList()
        fetchStoreData()
    }

    override fun initView() {
        applyStatusBarHeight()
        binding.searchText.setDebounceClickListener {
            val intent = Intent(context, SearchGoodsActivity::class.java).putExtras(bundleOf())
            startActivity(intent)
        }
        initHeaderList()
        initGoodsList()
        // Each emitted category list replaces the header grid contents as a whole.
        viewModel.categoryFlow.collectLastWithLifecycle(lifecycle) { list ->
            headerAdapter.setList(list)
        }
    }

    /**
     * Sizes the placeholder view to the status bar height so the content starts below it; the cast
     * requires the view's parent to be a LinearLayout.
     */
    private fun applyStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val params = (binding.statusBar.layoutParams as LinearLayout.LayoutParams)
            .apply { height = statusBarHeight }
        // Reassigning the params makes the view request a new layout with the new height.
        binding.statusBar.layoutParams = params
    }

    fun initHeaderList() {
        binding.categoryList.layoutManager = GridLayoutManager(appContext, 5)
        binding.categoryList.adapter = headerAdapter
        // position indexes headerAdapter.data directly, so it must match the list last passed to
        // setList.
        headerAdapter.setOnItemClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val item = headerAdapter.data[position]
                val intent = Intent(context, GoodsCategoryActivity::class.java).putExtras(
                    bundleOf(
                        "goodsCategoryId" to item.id,
                        "categoryUrl" to item.picUrl,
                        "categoryTitle" to item.name,
                        "categoryRemark" to item.remark,
                    )
                )
                startActivity(intent)
            }
        }
    }

    fun initGoodsList() {
        // Both callbacks make the same request; refresh and load-more differ only through the page
        // index that refreshPage keeps.
        refreshPage =
            RefreshLoadHelper(binding.goodsList, goodsAdapter, binding.refreshLayout).apply {
                listener = (object : OnLoadListener {
                    override fun onLoadMore() {
                        refreshGoodsList()
                    }

                    override fun onRefresh() {
                        refreshGoodsList()
                    }
                })
            }
        binding.goodsList.layoutManager = StaggeredGridLayoutManager(
            2,
            RecyclerView.VERTICAL
        ).also {
            // With GAP_HANDLING_NONE the layout manager does not rearrange items on its own to
            // close gaps between columns.
            it.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        // Without an item animator, notifyItemChanged redraws a card in place with no change
        // animation.
        binding.goodsList.itemAnimator = null
        binding.goodsList.addItemDecoration(
            StaggeredGridDecoration(
                itemSpacing,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    0f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    8f,
                    Resources.getSystem().displayMetrics
                ).toInt(),
                0,
                1
            )
        )
        // Hidden RecyclerView internals, used to refresh decoration insets after gap fixing
        checkForGapMethod =
            StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        // Both methods are private members of the RecyclerView library, so they are looked up by
        // name.
        markItemDecorInsetsDirtyMethod = RecyclerView::class
            .java.getDeclaredMethod("markItemDecorInsetsDirty")
        // setAccessible is required before private methods can be invoked.
        checkForGapMethod.isAccessible = true
        markItemDecorInsetsDirtyMethod.isAccessible = true
        binding.goodsList.adapter = goodsAdapter
        binding.goodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Checked on every scroll event; when checkForGaps returns true, the decoration
                // insets are marked dirty so they are recomputed on the next layout.
                if (checkForGapMethod.invoke(binding.goodsList.layoutManager) as Boolean) {
                    markItemDecorInsetsDirtyMethod.invoke(binding.goodsList)
                }
            }
        })
        goodsAdapter.setOnItemClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val item = goodsAdapter.data[position]
                val intent = Intent(context, GoodsDetailsActivity::class.java).putExtras(
                    bundleOf("goodsDetailsId" to item.id)
                )
                startActivity(intent)
            }
        }
        // Registers the like icon as a child click view for the handler below.
        goodsAdapter.addChildClickViewIds(R.id.iv_like)
        // Asks for the opposite of the current favorite flag without changing it locally; unlike
        // the item click, this is not throttled.
        goodsAdapter.setOnItemChildClickListener { _, view, position ->
            val item = goodsAdapter.data[position]
            viewModel.collectionGoods(
                businessType = 2,
                businessId = item.id,
                merchantId = item.merchantId,
                status = !item.favorite,
                position = position,
            )
        }
        // The result carries the position of the tapped item; for example, liking position 3 sets
        // data[3].favorite to the returned record and rebinds only that item with payload 1, then
        // posts a CollectionGoods event to the app-wide view model.
        viewModel.collectionRecordFlow.collectLastWithLifecycle(lifecycle) { params ->
            val goods = goodsAdapter.data[params.position]
            goods.favorite = params.record
            goodsAdapter.notifyItemChanged(params.position, 1)
            appViewModel.refreshCollectionEvent(RefreshCollectionEvent(CollectionEventType.CollectionGoods))
        }
        // Each loaded page goes to refreshPage, which applies it using its own paging state.
        viewModel.productPageFlow.collectLastWithLifecycle(lifecycle) { page ->
            refreshPage.setData(page.list)
        }
    }

}
