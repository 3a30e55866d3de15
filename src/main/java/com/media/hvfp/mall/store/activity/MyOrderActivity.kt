/*
 * Presents orders in a six-page swipeable pager with a tab strip above it, one page per entry in
 * tabTitles. initData creates the six page fragments and fills the fragments list before anything
 * reads it, then builds the tab strip and only after that hands the lazily created adapter to the
 * pager. Tab titles, the fragments list and the positions handled in onPageSelected all share one
 * order, so a page added or moved must be changed in all three. The header spacer is sized to the
 * status bar because the window is drawn edge to edge.
 */
package com.media.hvfp.mall.store.activity

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityMyOrderBinding
import com.media.hvfp.mall.store.adapter.MyOrderVPAdapter
import com.media.hvfp.mall.store.fragment.AfterSaleOrderFragment
import com.media.hvfp.mall.store.fragment.MyOrderFragment
import com.media.hvfp.mall.store.vm.MyOrderContainerVM
import com.media.hvfp.mall.widget.indicator.magic.CommonNavigator
import com.media.hvfp.mall.widget.indicator.magic.LinePagerIndicator
import com.media.hvfp.mall.widget.indicator.magic.ScaleTransitionPagerTitleView
import dagger.hilt.android.AndroidEntryPoint
import pagerindicator.BodyUtil
import pagerindicator.CommonNavigatorAdapter
import pagerindicator.IPagerIndicator
import pagerindicator.IPagerTitleView

@AndroidEntryPoint
class MyOrderActivity : Hilt_MyOrderActivity<MyOrderContainerVM, ActivityMyOrderBinding>() {
    /**
     * Built on first access, which happens in initData after the fragments list is filled;
     * getFragments hands over the live list, so reading this property earlier would give the
     * adapter an empty list.
     */
    val pagerAdapter by lazy {
        MyOrderVPAdapter(tabTitles, getFragments(), supportFragmentManager)
    }

    /**
     * Index i here is page i in the pager and the value handled in onPageSelected, so the order
     * must match the adds in initData.
     */
    private val tabTitles = listOf("全部", "待付款", "待发货", "待收货", "待评价", "退款/售后")
    /**
     * Kept as typed references, apart from the fragments list, so onPageSelected can call
     * refreshOrders or refreshFromStart; each stays null until initData runs, and the safe calls
     * skip a null one.
     */
    private var pendingReceiptFragment: MyOrderFragment? = null
    private var pendingPaymentFragment: MyOrderFragment? = null
    private var afterSaleFragment: AfterSaleOrderFragment? = null
    private var pendingShipmentFragment: MyOrderFragment? = null
    private var pendingReviewFragment: MyOrderFragment? = null
    private var allOrdersFragment: MyOrderFragment? = null


    override fun createBinding(): ActivityMyOrderBinding {
        return ActivityMyOrderBinding.inflate(layoutInflater)
    }

    /**
     * A color resource passed to getDrawable comes back as a ColorDrawable, so the window behind
     * the pages is filled with that gray.
     */
    override fun applyWindowBackground() {
        this.window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.color.gray_fafafa
            )
        )
    }

    private val containerViewModel: MyOrderContainerVM by viewModels()

    /**
     * Gives the base class the instance scoped to this activity by viewModels().
     */
    override val viewModel: MyOrderContainerVM get() = containerViewModel

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adjustTitleBarHeight()
        binding.tvTitle.text = "订单详情"
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        // Each order page gets its own argument for newInstance, and the after-sale page uses a
        // different fragment type.
        allOrdersFragment = MyOrderFragment.newInstance(-1)
        pendingPaymentFragment = MyOrderFragment.newInstance(0)
        pendingShipmentFragment = MyOrderFragment.newInstance(10)
        pendingReceiptFragment = MyOrderFragment.newInstance(20)
        pendingReviewFragment = MyOrderFragment.newInstance(30)
        afterSaleFragment = AfterSaleOrderFragment.newInstance(1)
        fragments.apply {
            add(allOrdersFragment!!)
            add(pendingPaymentFragment!!)
            add(pendingShipmentFragment!!)
            add(pendingReceiptFragment!!)
            add(pendingReviewFragment!!)
            add(afterSaleFragment!!)

        }
        initIndicator()
        binding.orderPager.adapter = pagerAdapter
        // With six pages and a limit of 4, starting on page 0 keeps pages 1 to 4 alive and creates
        // page 5 only once the user moves closer to it.
        binding.orderPager.currentItem = 0
        binding.orderPager.offscreenPageLimit = 4
    }

    private val fragments = mutableListOf<Fragment>()

    fun getFragments(): List<Fragment> {
        return fragments
    }

    fun initIndicator() {
        binding.indicator.setBackgroundColor(Color.parseColor("#ffffff"))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Titles use this activity rather than the context parameter, which may be null;
                // tapping one moves the pager to that index.
                val simplePagerTitleView = ScaleTransitionPagerTitleView(this@MyOrderActivity)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.normalColor = Color.parseColor("#666666")
                simplePagerTitleView.selectedColor = Color.parseColor("#009F9A")
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setOnClickListener {
                    binding.orderPager.currentItem = index
                }
                return simplePagerTitleView
            }


            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(this@MyOrderActivity)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // Uses system display metrics, so at density 3 the 4dp radius is 12px and the 5dp
                // offset is 15px.
                indicator.roundRadius =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
                indicator.yOffset =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics)
                indicator.setColors(Color.parseColor("#009F9A"))
                return indicator
            }
        }
        binding.indicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        // SHOW_DIVIDER_MIDDLE places a divider only between titles, so six tabs get five gaps,
        // each as wide as DividerDrawable reports.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerDrawable = DividerDrawable()
        BodyUtil.bind(binding.indicator, binding.orderPager)
        val magicIndicator = binding.indicator
        binding.orderPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Selecting a page reloads its list; the first five pages receive the page index (0 to
            // 4), and the after-sale page restarts through its own method.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        allOrdersFragment?.refreshOrders(position)
                    }

                    1 -> {
                        pendingPaymentFragment?.refreshOrders(position)
                    }

                    2 -> {
                        pendingShipmentFragment?.refreshOrders(position)
                    }

                    3 -> {
                        pendingReceiptFragment?.refreshOrders(position)
                    }

                    4 -> {
                        pendingReviewFragment?.refreshOrders(position)
                    }

                    5 -> {
                        afterSaleFragment?.refreshFromStart()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }


    /**
     * LinearLayout sizes its dividers by their intrinsic width, so this 2dp value (6px at density
     * 3) sets the gap between tab titles.
     */
    private class DividerDrawable : ColorDrawable() {
        override fun getIntrinsicWidth(): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    private fun adjustTitleBarHeight() {
        // 获取状态栏高度并设置到头部布局
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // The cast needs statusView to sit inside a LinearLayout; any other parent makes it throw
        // ClassCastException.
        val params = binding.statusView.layoutParams as LinearLayout.LayoutParams
        params.height = statusBarHeight
        // Setting the params again makes the view take the new height on its next layout, so
        // content starts below the status bar.
        binding.statusView.layoutParams = params
    }
}
