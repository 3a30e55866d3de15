/*
 * Builds the store home screen: a two-column staggered list of recommended goods whose adapter
 * carries two header views, a banner carousel and then a horizontal strip of store cards.
 * RefreshLoadHelper drives the list, and its refresh and load-more callbacks ask StoreVM for data.
 * Three flows collected with the fragment lifecycle push banner, card and goods results back into
 * the views. On each scroll, reflective calls into RecyclerView internals re-mark decoration
 * insets when the staggered layout reports gaps. initView must run before loadData, because
 * loadData reads the lateinit refreshPage.
 */
package com.media.hvfp.mall.store

import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.FragmentStoreBinding
import com.media.hvfp.mall.databinding.LayoutStoreBannerBinding
import com.media.hvfp.mall.databinding.LayoutStoreCardBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.activity.AttentionStoreActivity
import com.media.hvfp.mall.store.activity.GoodsBrowseHistoryActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.store.activity.GroupBuyingGoodsDetailsActivity
import com.media.hvfp.mall.store.activity.GroupPurchaseListActivity
import com.media.hvfp.mall.store.activity.MyOrderActivity
import com.media.hvfp.mall.store.adapter.GoodsAdapter
import com.media.hvfp.mall.store.adapter.HomeBannerAdapter
import com.media.hvfp.mall.store.adapter.StoreCardAdapter
import com.media.hvfp.mall.store.vm.StoreVM
import com.media.hvfp.mall.me.activity.ShippingAddressActivity
import com.media.hvfp.mall.widget.StaggeredGridDecoration
import com.media.hvfp.mall.widget.banner.BannerDimens
import com.media.hvfp.mall.widget.dialog.StoreHomeMoreDialog
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Method
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import app.storage.ClickThrottle
import logging.Logger

@AndroidEntryPoint
class StoreFragment : Hilt_StoreFragment<StoreVM, FragmentStoreBinding>() {
    /**
     * Holds the page index and page size used for recommended goods; it stays lateinit until
     * initView, so reading it earlier throws.
     */
    private lateinit var refreshPage: RefreshLoadHelper<GoodsEntity>
    /**
     * Counts store cards requested per load, separate from refreshPage.pageSize, which sizes goods
     * pages.
     */
    private val pageSize = 6 // 显示6个商品卡片

    val goodsAdapter: GoodsAdapter by lazy {
        GoodsAdapter(appContext, AppResources.Layout2.recommend_rv_item_goods)
    }

    /**
     * Handles to private framework methods, resolved once in initView and invoked on every scroll
     * event.
     */
    private lateinit var mCheckForGapMethod: Method
    private lateinit var mMarkItemDecorInsetsDirtyMethod: Method

    private lateinit var storeCardAdapter: StoreCardAdapter

    /**
     * Converts 4 dp to pixels with the system display metrics; for example, density 2.75 gives 4 ×
     * 2.75 = 11 px.
     */
    private var cardSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt() // 卡片间距

    override val viewModel: StoreVM by viewModels()

    override fun initView() {
        applyStatusBarHeight() // 设置状态栏高度
        refreshPage = RefreshLoadHelper(
            binding.goodsList,
            goodsAdapter,
            binding.refreshLayout
        ).apply {
            // On refresh it requests banners, the goods page at the helper's current index, and a
            // fresh batch of store cards.
            listener = (object : OnLoadListener {
                override fun onRefresh() {
                    resetPageIndex()
                    refreshGoods()
                    loadGoodsPage() // 加载商品卡片数据
                }

                // Load-more only requests goods at refreshPage.pageIndex; banner and cards are
                // left as they are.
                override fun onLoadMore() {
                    refreshGoods() // 加载推荐商品的下一页
                }
            })
        }

        // GAP_HANDLING_NONE means the layout manager does not close gaps by itself, so the scroll
        // listener below deals with them.
        val layoutManager = StaggeredGridLayoutManager(
            2,
            RecyclerView.VERTICAL
        ).apply { gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE } // 这里只使用双列（2）

        binding.goodsList.layoutManager = layoutManager
        binding.goodsList.itemAnimator = null // 禁用动画效果
        binding.goodsList.addItemDecoration(StaggeredGridDecoration(cardSpacing, 1, 2))

        // getDeclaredMethod throws NoSuchMethodException if the RecyclerView library in use lacks
        // these private names, which would crash initView.
        mCheckForGapMethod = StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        mMarkItemDecorInsetsDirtyMethod = RecyclerView::class.java.getDeclaredMethod("markItemDecorInsetsDirty")
        mCheckForGapMethod.isAccessible = true
        mMarkItemDecorInsetsDirtyMethod.isAccessible = true

        binding.goodsList.adapter = goodsAdapter;

        // 监听滚动事件
        binding.goodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 瀑布流出现间隙时，标记 ItemDecoration 的偏移需要重新计算
                if (mCheckForGapMethod.invoke(binding.goodsList.layoutManager) as Boolean) {
                    mMarkItemDecorInsetsDirtyMethod.invoke(binding.goodsList)
                }
            }
        })

        // ClickThrottle is keyed by view id, and the clicked goods' id is passed as
        // "goodsDetailsId".
        goodsAdapter.setOnItemClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id))
                startActivity(
                    Intent(context, GoodsDetailsActivity::class.java)
                        .putExtras(bundleOf("goodsDetailsId" to goodsAdapter.data[position].id))
                )
        }

        // Assigns the lateinit banner field, which the bannerFlow collector below relies on.
        banner = LayoutStoreBannerBinding.inflate(layoutInflater)
        banner.bannerPager.apply {
            setLifecycleRegistry(this@StoreFragment.lifecycle)
            setAdapter(HomeBannerAdapter(appContext))
            setPageMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
            setScrollDuration(800)
            // The same 20 dp value is used for both sides.
            setRevealWidth(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
            )
            setIndicatorStyle(4)
            setIndicatorSliderRadius(BannerDimens.dp2px(4f))
            setIndicatorSliderColor(
                ContextCompat.getColor(appContext, AppResources.Color2.gray_200),
                ContextCompat.getColor(appContext, AppResources.Color2.green_600),
            )
            setPageStyle(8, 0.9f)
            create()
        }
        // 将 banner 添加到 goodsAdapter
        goodsAdapter.addHeaderView(banner.root)

        // The card strip is added as a header after the banner.
        val cardBinding = LayoutStoreCardBinding.inflate(layoutInflater)
        // 初始化 storeCardAdapter
        storeCardAdapter = StoreCardAdapter(requireContext(), AppResources.Layout2.store_card_rv_item)
        // spuId and id are converted with toInt and sent as "goodsDetailsId" and "get_id"; unlike
        // goods clicks, these clicks are not throttled.
        storeCardAdapter.setOnItemClickListener { _, view, position ->
            val storeCardEntity = storeCardAdapter.data[position]
            startActivity(
                Intent(context, GroupBuyingGoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to storeCardEntity.spuId.toInt(), "get_id" to storeCardEntity.id.toInt()))
            )

        }

        cardBinding.cardIcon.setOnClickListener {
            startActivity(Intent(context, GroupPurchaseListActivity::class.java).putExtras(bundleOf()))
        }
        // 获取 cardBinding 的 cardRecyclerView
        val cardRecyclerView = cardBinding.cardRecyclerView
        // 设置 cardRecyclerView 的布局方向为水平方向
        cardRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // 设置适配器
        cardRecyclerView.adapter = storeCardAdapter
        // 设置 cardBinding 为当前 视图的一部分
        goodsAdapter.addHeaderView(cardBinding.root)

        // Each emitted card list replaces the adapter contents and is logged.
        viewModel.storeCardFlow.collectLastWithLifecycle(lifecycle) {
                storeCardAdapter.setList(it)
            Logger.log( "storeCardFlow","$it")

        }

        // Each emitted banner list replaces the pager's data.
        viewModel.bannerFlow.collectLastWithLifecycle(lifecycle) {
            banner.bannerPager.refreshData(it)
        }
        // 观察商品页面数据流
        viewModel.recommendPageFlow.collectLastWithLifecycle(lifecycle) { pageGoods ->
            refreshPage.setData(pageGoods.list)

        }

        // 监听更多图标点击事件
        binding.moreIcon.setDebounceClickListener {
            // The dialog is created on the first click only and kept in moreDialog for later
            // clicks.
            if (moreDialog == null) {
                moreDialog = StoreHomeMoreDialog(appContext, object : StoreHomeMoreDialog.OnMoreActionListener {
                    override fun onOptionOneClick() {
                        startActivity(Intent(context, MyOrderActivity::class.java).putExtras(bundleOf()))
                    }

                    override fun onOptionTwoClick() {
                        startActivity(Intent(context, AttentionStoreActivity::class.java).putExtras(bundleOf()))
                    }

                    override fun onOptionThreeClick() {
                    }

                    override fun onOptionFourClick() {
                        startActivity(Intent(context, ShippingAddressActivity::class.java).putExtras(bundleOf()))
                    }

                    override fun onOptionFiveClick() {
                        startActivity(Intent(context, GoodsBrowseHistoryActivity::class.java).putExtras(bundleOf()))
                    }

                })
            } // 实例化 moreDialog
            // The isShowing check means repeated clicks do not call show on a dialog that is
            // already visible.
            if (moreDialog != null && !moreDialog!!.isShowing) { // 检查 moreDialog 是否为 null 及其显示状态
                moreDialog!!.show() // 显示对话框
            }
        }
    }

    /**
     * Sends the same three requests as onRefresh, but the goods page is requested before the
     * banner and cards.
     */
    override fun loadData() {
        refreshGoods()// 加载更多的商品数据
        resetPageIndex()
        loadGoodsPage() // 加载商品卡片数据


    }

    /**
     * Stays null until the first click on the more icon.
     */
    private var moreDialog: StoreHomeMoreDialog? = null

    override fun createBinding(inflater: LayoutInflater): FragmentStoreBinding {
        return FragmentStoreBinding.inflate(inflater)
    }

    /**
     * Passes the helper's own index and size; results come back through recommendPageFlow into
     * refreshPage.setData.
     */
    fun refreshGoods() {
        viewModel.getProductRecommendPage(refreshPage.pageIndex, refreshPage.pageSize) // 加载更多的商品数据
    }
    /**
     * Requests pageSize (6) store cards; they arrive through storeCardFlow.
     */
    fun loadGoodsPage() {
        viewModel.getStoreCard( pageSize)// 加载商品卡片数据
    }

    /**
     * Sizes the statusBar spacer view to the system status bar height; the cast needs its parent
     * to be a LinearLayout, otherwise it throws ClassCastException.
     */
    private fun applyStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val params = binding.statusBar.layoutParams as LinearLayout.LayoutParams
        params.height = statusBarHeight
        binding.statusBar.layoutParams = params


    }


    /**
     * Assigned in initView and read by the bannerFlow collector.
     */
    lateinit var banner: LayoutStoreBannerBinding

    /**
     * Only requests banner page 1; it does not change refreshPage.pageIndex.
     */
    fun resetPageIndex() {
        viewModel.getBanner(1)
    }

}
