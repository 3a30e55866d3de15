/*
 * Shows one merchant's storefront: a header with the merchant's name, sales count, logo and follow
 * button, above a two-column staggered grid of that merchant's goods that can be paged and
 * searched. initViews reads merchantId from the intent and wires the adapter, paging controller,
 * list spacing, search box, dialogs and flow collectors. initData asks the view model for the
 * store details and the first goods page. Results come back through StoreHomeVM flows, which are
 * collected only while the activity is at least STARTED, and they update the views and the shared
 * fields merchantInfo, favorite and goodsList. The more-menu and report dialogs later read those
 * fields. loadGoods uses loadMoreData, which initViews assigns, so initViews must run before any
 * goods load.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityStoreHomeBinding
import com.media.hvfp.mall.databinding.SearchResultEmptyBinding
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import com.media.hvfp.mall.ext.onTextChangedFlow
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.saveImage
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.FeedBackActivity
import com.media.hvfp.mall.store.adapter.StoreHomeAdapter
import com.media.hvfp.mall.store.vm.StoreHomeVM
import com.media.hvfp.mall.widget.ViewCapture
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.StoreHomeMoreDialogV2
import com.media.hvfp.mall.wxapi.WxShare
import com.netease.yunxin.kit.corekit.route.XKitRouter
import dagger.hilt.android.AndroidEntryPoint
import app.model.RefreshCollectionEvent
import loadmore2.LoadMoreController
import app.storage.ClickThrottle
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import org.almenex.hvfp.base.frame.BaseActivity
import java.lang.reflect.Method
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoreHomeActivity : Hilt_StoreHomeActivity<StoreHomeVM, ActivityStoreHomeBinding>(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Built on first access, which happens in initViews when the adapter is attached to rvStore.
     * Each item uses the recommend goods item layout.
     */
    private val adapter: StoreHomeAdapter by lazy {
        StoreHomeAdapter(this@StoreHomeActivity, AppResources.Layout2.recommend_rv_item_goods)
    }

    override fun createBinding(): ActivityStoreHomeBinding {
        return ActivityStoreHomeBinding.inflate(layoutInflater)
    }

    /**
     * These hold reflective handles to non-public framework methods. initViews resolves them and
     * the scroll listener calls them, so they must be set before the first scroll event.
     */
    private lateinit var checkForGapMethod: Method
    private lateinit var markItemDecorInsetsDirtyMethod: Method
    override val viewModel: StoreHomeVM by viewModels()
    private val appViewModel: AppViewModel by globalViewModels()

    //商家信息
    private var merchantInfo: OtherMerchantInfoEntity? = null

    //商家Id
    private var merchantId: Int = 0

    //商商品信息
    private var goodsList: List<GoodsEntity>? = null

    //搜索关键字
    private var keyword: String = ""

    //是否关注
    private var favorite = false

    /**
     * Holds the current page and page size sent to the view model. Each new search resets page to
     * 1 through loadGoods. Its load-more listener fetches the next page for the current keyword.
     */
    private lateinit var loadMoreData: LoadMoreController<GoodsEntity>//分页控制实例

    //更多操作Dialog
    private var moreDialog: StoreHomeMoreDialogV2? = null

    //举报Dialog
    private var objVideoReportDialog: ReportDialog? = null

    /**
     * Both requests use merchantId, which initViews has already read from the intent. The first
     * goods page has no keyword filter and keeps any existing list.
     */
    override fun initData() {
        viewModel.loadStoreDetails(merchantId)
        loadGoods(null, false)
    }

    /**
     * A null keyword requests the unfiltered list. When isClearSearch is true, paging restarts at
     * page 1 and the adapter is emptied first, so results for a new keyword replace the old grid
     * instead of being appended to it. The request itself always uses the controller's current
     * page and pageSize.
     */
    private fun loadGoods(keyword: String?, isClearSearch: Boolean) {
        if (isClearSearch) {
            loadMoreData.page = 1
            // The notify only happens when there were rows to remove.
            if (adapter.data.size > 0) {
                adapter.data.clear()
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.loadGoods(
            keyword, merchantId,
            loadMoreData.page, loadMoreData.pageSize
        )
    }

    /**
     * The AppBarLayout drag callback reads this flag each time a drag starts. goodsPageFlow sets
     * it to false when the first page holds fewer than 10 goods.
     */
    private var appBarDragEnabled = true  // 控制 AppBarLayout 是否可拖动

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(this@StoreHomeActivity, AppResources.Color2.gray_100))
    }

    /**
     * This is 4dp converted with the system display metrics; at a density of 3.0 it is 12 px. It
     * is the base unit for all grid spacing in the item decoration below.
     */
    private var itemSpacing =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
            .toInt()

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun onAttachReady() {
        super.onAttachReady()
        handleKeyboard()
    }

    // The keyboard stays hidden until the in-shop search box is tapped.
    private fun handleKeyboard() {
        // The soft keyboard is not opened automatically when the window appears.
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // 动态调整高度
        adjustHeaderHeights()
        // When the extra is missing, this falls back to 0, and every later load and toggle uses
        // that value.
        merchantId = intent.getIntExtra("merchantId", 0)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvStore.layoutManager = layoutManager
        // With no item animator, page appends and the notifyDataSetChanged after a cleared search
        // are applied without item animations.
        binding.rvStore.itemAnimator = null
        binding.rvStore.adapter = adapter

        // 反射获取方法
        checkForGapMethod = StaggeredGridLayoutManager::class.java
            .getDeclaredMethod("checkForGaps")
        markItemDecorInsetsDirtyMethod = RecyclerView::class.java
            .getDeclaredMethod("markItemDecorInsetsDirty")

        // Both methods are non-public, so they can only be invoked after their access check is
        // turned off. getDeclaredMethod above throws NoSuchMethodException if a method is not
        // present.
        checkForGapMethod.isAccessible = true
        markItemDecorInsetsDirtyMethod.isAccessible = true

        //分页控制实例
        loadMoreData = LoadMoreController<GoodsEntity>(adapter)
        // Each load-more request reads the keyword field at call time, so later pages stay
        // filtered by the last search.
        loadMoreData.setLoadMoreListener { loadGoods(keyword, false) }

        binding.rvStore.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // spanIndex is 0 for the left column and 1 for the right. Position is the item's
                // adapter position.
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val spanIndex = lp.spanIndex
                val itemPosition = parent.getChildAdapterPosition(view)
                // 底部间距
                outRect.bottom = itemSpacing
                // 第一行顶部间距
                if (itemPosition == 0 || itemPosition == 1) {
                    // Positions 0 and 1 are the first two goods; each gets a double top margin.
                    outRect.top = itemSpacing * 2
                }
                // 水平间距
                if (spanIndex % 2 == 0) {
                    // 左列
                    outRect.left = itemSpacing * 2
                    // With itemSpacing = 12 px: a left-column item gets 24 left and 6 right, and a
                    // right-column item gets 6 left and 24 right. That leaves 12 px between the
                    // columns and 24 px at each screen edge, and every item has 12 px below it.
                    outRect.right = itemSpacing / 2
                } else {
                    // 右列
                    outRect.left = itemSpacing / 2
                    outRect.right = itemSpacing * 2
                }
            }
        })

        // The activity registers itself here, but its onOffsetChanged does nothing.
        binding.appbarLayout.addOnOffsetChangedListener(this)

        // 滚动监听，用于解决间隙
        binding.rvStore.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // checkForGaps on the staggered layout manager reports whether the columns have
                // become misaligned. When it has, the item decoration insets are marked dirty, so
                // getItemOffsets runs again on the next layout pass.
                val hasGap = checkForGapMethod
                    .invoke(binding.rvStore.layoutManager) as Boolean
                if (hasGap) {
                    markItemDecorInsetsDirtyMethod
                        .invoke(binding.rvStore)
                }
            }
        })

        //店铺商品点击事件
        adapter.setOnItemClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                // The click only opens the detail page if ClickThrottle allows it for this view
                // id. The goods id is passed under the key "goodsDetailsId".
                val intent = Intent(this, GoodsDetailsActivity::class.java)
                    .putExtras(bundleOf("goodsDetailsId" to adapter.data[position].id))
                startActivity(intent)
            }
        }

        //关注/取消关注商家
        binding.tvAttention.setDebounceClickListener {
            runIfLoggedIn {
                // The request asks for the opposite of the current favorite value. The new state
                // arrives through attentionFlow, which restyles the button.
                viewModel.toggleAttention(1, merchantId, merchantId, !favorite)
            }
        }
        //刷新店铺关注
        viewModel.attentionFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // The server's returned flag becomes the new favorite value and drives the button
            // style: grey with a dark outline and "已关注" when followed, blue with "关注" when not.
            // Each emission then posts a CollectionStore RefreshCollectionEvent to the shared
            // AppViewModel.
            favorite = it.data
            if (favorite) {
                binding.tvAttention.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.gray_100))
                binding.tvAttention.strokeColor =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.gray_700))
                binding.tvAttention.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@StoreHomeActivity,
                            AppResources.Color2.gray_900
                        )
                    )
                )
                binding.tvAttention.text = "已关注"
            } else {
                binding.tvAttention.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.blue_100))
                binding.tvAttention.strokeColor =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.blue_100))
                binding.tvAttention.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@StoreHomeActivity,
                            AppResources.Color2.gray_100
                        )
                    )
                )
                binding.tvAttention.text = "关注"
            }
            appViewModel.refreshCollectionEvent(RefreshCollectionEvent(CollectionEventType.CollectionStore))
        }

        //商家信息
        viewModel.merchantInfoFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // The stored merchant info is later read by the report click, the share actions, the
            // chat route and the more dialog's bindMerchant.
            merchantInfo = it
            binding.tvStoreName.text = (it.merchantName)
            binding.tvSalesGoods.text = ("已售卖" + (it.salesCount) + "件")
            // The logo is only loaded when the URL is non-empty. Otherwise sivStoreImage keeps
            // what it already shows.
            if (it.merchantLogo != "") {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    this@StoreHomeActivity, it.merchantLogo, binding.sivStoreImage,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
            }
            // This initial follow state from the store details decides what the first
            // toggleAttention call will request.
            favorite = it.favorite
            if (favorite) {
                binding.tvAttention.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.gray_100))
                binding.tvAttention.strokeColor =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.gray_700))
                binding.tvAttention.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@StoreHomeActivity,
                            AppResources.Color2.gray_900
                        )
                    )
                )
                binding.tvAttention.text = "已关注"
            } else {
                binding.tvAttention.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this@StoreHomeActivity, AppResources.Color2.blue_100))
                binding.tvAttention.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@StoreHomeActivity,
                            AppResources.Color2.gray_100
                        )
                    )
                )
                binding.tvAttention.text = "关注"
            }
        }

        //店铺商品分页数据
        val emptyView = SearchResultEmptyBinding.inflate(LayoutInflater.from(this@StoreHomeActivity))
        // An empty page sets the empty view. goodsList is only replaced by non-empty pages, so a
        // search with no results leaves the previous list for the more dialog. When
        // loadMoreData.page is 1, a page with fewer than 10 goods turns off app bar dragging and
        // nested scrolling. For example, 7 results disable both, and 10 or more enable them again.
        viewModel.goodsPageFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            if (it.list.size <= 0) {
                adapter.setEmptyView(emptyView.root)
            }
            if (it.list.size > 0) {
                goodsList = it.list
            }
            loadMoreData.setData(it.list)
            if (loadMoreData.page == 1) {
                if (it.list.size < 10) {
                    appBarDragEnabled = false
                    binding.rvStore.isNestedScrollingEnabled = false
                } else {
                    appBarDragEnabled = true
                    binding.rvStore.isNestedScrollingEnabled = true
                }
            }
        }
        // Pressing the keyboard's search action reloads from page 1 with the raw box text, and the
        // event is consumed. Any other editor action returns false and is left to default
        // handling.
        binding.edittextSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.edittextSearch.text.toString()
                loadGoods(keyword, true)
                return@setOnEditorActionListener true  // 返回 true 表示事件已处理
            }
            false
        }
        // Text changes are debounced by 500 ms and repeated values are dropped, so fast typing
        // triggers one load after the user pauses. The trimmed text becomes keyword. A blank box
        // reloads the unfiltered list with a null keyword, and in both cases the list restarts at
        // page 1. Errors in the flow are printed, and the collection stops.
        lifecycleScope.launch {
            binding.edittextSearch.onTextChangedFlow()
                .debounce(500)
                .distinctUntilChanged()
                .catch { ex -> println(ex.message) }
                .flowOn(Dispatchers.IO)
                .collect { str: CharSequence? ->
                    val cs = str?.toString() ?: ""
                    Logger.loge("str", "str:" + cs)
                    keyword = cs.trim()
                    if (keyword == "") {
                        loadGoods(null, true)
                    } else {
                        loadGoods(keyword, true)
                    }
                }
        }

        //举报店铺
        viewModel.countFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // Every emission of countFlow shows the "reported" toast, whatever value it carries.
            showActivityToast("已举报!")
        }

        //举报后台返回举报理由枚举
        viewModel.dictListFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // One ReportDialog is created and reused. Each dictListFlow emission refills its items
            // and shows it. Tapping an item submits a report with the merchant id and that item's
            // value, then dismisses the dialog. While merchantInfo is null, a tap neither submits
            // nor dismisses.
            if (objVideoReportDialog == null) {
                objVideoReportDialog = ReportDialog()
            }
            objVideoReportDialog?.run {
                setItems(it)
                setOnItemClickListener { reportAdapter, _, position ->
                    merchantInfo?.apply {
                        // 添加点击事件的处理
                        viewModel.submitReport(
                            1, this.id, reportAdapter.data[position].value
                        )
                        dismiss()
                    }
                }
                    .setDismissCallback {
                        dismiss()
                    }
                    .show(supportFragmentManager, "video_reportDialog")
            }
        }

        // 更多菜单 Dialog
        binding.ivMore.setDebounceClickListener {
            // The dialog and its listener are built on the first tap only and reused after that.
            if (moreDialog == null) {
                moreDialog = StoreHomeMoreDialogV2(this@StoreHomeActivity, object : StoreHomeMoreDialogV2.MoreActionListener {
                    override fun onTopLayoutClick(bg: RelativeLayout) {
                        // The bg layout is captured to a bitmap and saved under a
                        // millisecond-timestamped .jpg name from lifecycleScope. A null bitmap
                        // skips saving. The success toast only appears when saveImage returns a
                        // non-null uri.
                        ViewCapture.captureView(this@StoreHomeActivity, bg, object : ViewCapture.Callback {
                            override fun onCaptured(bitmap: Bitmap?) {
                                lifecycleScope.launch {
                                    val name = "store-poster-${System.currentTimeMillis()}.jpg"
                                    val uri = bitmap?.let { bitMap ->
                                        saveImage(
                                            bitMap,
                                            this@StoreHomeActivity,
                                            name
                                        )
                                    }
                                    Logger.loge("uri", uri.toString())
                                    uri?.let {
                                        showActivityToast("已经保存到相册~")
                                    }
                                }
                            }
                        })
                    }

                    override fun onOptionOneClick() {
                        merchantInfo?.apply {
                            // This shares the merchant's webpage URL, name and logo to the WeChat
                            // timeline with an empty description. Nothing happens until
                            // merchantInfo has been loaded.
                            WxShare.shareToTimeline(
                                context = this@StoreHomeActivity, url = webpageUrl,
                                title = merchantName, description = "",
                                imgurl = merchantLogo
                            )
                        }
                    }

                    override fun onOptionTwoClick() {
                        runIfLoggedIn {
                            // Reporting starts here: the reason list request answers on
                            // dictListFlow, and that collector shows the ReportDialog.
                            viewModel.loadDictList(
                                1, 10
                            )
                        }
                    }

                    override fun onOptionThreeClick() {
                    }

                    override fun onOptionFourClick() {
                        merchantInfo?.let {
                            // This is the same share as option one, but sent to a chat session
                            // instead of the timeline.
                            WxShare.shareToSession(
                                context = this@StoreHomeActivity, url = it.webpageUrl,
                                title = it.merchantName, description = "",
                                imgurl = it.merchantLogo
                            )
                        }
                    }

                    override fun onOptionFiveClick() {
                        val intent = Intent(
                            this@StoreHomeActivity,
                            FeedBackActivity::class.java
                        ).putExtras(bundleOf())
                        // The feedback screen is opened with an empty extras bundle.
                        startActivity(intent)
                    }

                    override fun onOptionSixClick() {
                        runIfLoggedIn {
                            // This opens a one-to-one chat with the merchant id as the account. If
                            // merchantInfo is null, the Kotlin toString of the null id passes the
                            // text "null".
                            XKitRouter
                                .withKey("imkit://chat/p2pChat.page")
                                .withParam("chat_account_id", (merchantInfo?.id).toString())
                                .withContext(this@StoreHomeActivity)
                                .navigate()
                        }
                    }

                    override fun close() {
                    }
                })

            }

            // The dialog is rebound on every tap, so it shows the latest merchant info and goods
            // list. show is only called when the dialog is not already visible.
            moreDialog?.apply {
                bindMerchant(merchantInfo, goodsList)
                if (!isShowing) {
                    show()
                }
            }
        }


        binding.ivBack.setDebounceClickListener {
            finish()
        }

        // 获取 AppBarLayout 的 LayoutParams
        val behavior =
            (binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as AppBarLayout.Behavior?


        // 设置拖动限制回调
        behavior?.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            // The flag is read on every drag attempt, so later changes from goodsPageFlow take
            // effect without registering a new callback.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = appBarDragEnabled
        })
    }

    /**
     * This callback is registered in initViews but performs no work.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
    }

    /**
     * These heights depend on the runtime status bar height. For example, a 72 px status bar at
     * density 3.0 gives viewHolder and toolbar 72 + 162 = 234 px, and viewStatus 72 px. Each cast
     * assumes the view's parent type: ConstraintLayout, LinearLayout and CollapsingToolbarLayout.
     * A different parent would throw ClassCastException.
     */
    private fun adjustHeaderHeights() {
        // 获取状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        // 调整viewHolder的高度：状态栏高度 + 54dp
        binding.viewHolder.layoutParams = (binding.viewHolder.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = statusBarHeight +
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 54f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
        }

        // 调整viewStatus的高度：状态栏高度
        binding.viewStatus.layoutParams = (binding.viewStatus.layoutParams as LinearLayout.LayoutParams).apply {
            height = statusBarHeight
        }

        // 调整toolbar的高度：状态栏高度 + 54dp
        binding.toolbar.layoutParams = (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams)
            .apply {
                height = statusBarHeight +
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 54f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
            }
    }

}
