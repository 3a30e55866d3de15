/*
 * Shows the user's travel orders as a swipeable pager with a tab strip, one order-list fragment
 * per status code. initData fills `fragments` before `orderAdapter` is first read, so the lazily
 * built adapter is created with all five pages. It then attaches the adapter to the pager and
 * links the tab strip to that pager. initViews sizes a spacer view to the status bar height for
 * the edge-to-edge window and wires the back button to finish the screen.
 */
package com.media.hvfp.mall.travel

import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityTravelOrdersBinding
import com.media.hvfp.mall.store.adapter.MyOrderVPAdapter
import com.media.hvfp.mall.travel.fragment.TravelOrdersFragmeng
import com.media.hvfp.mall.travel.viewmodel.TravelOrdersVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TravelOrdersActivity : Hilt_TravelOrdersActivity<TravelOrdersVM, ActivityTravelOrdersBinding>() {

    /**
     * Titles pair with pages by position, so this order must match the order of the `newInstance`
     * calls in initData.
     */
    private val tabTitles = listOf("全部", "待付款", "待分享", "未出行", "退款/售后")
    /**
     * Must be filled before `orderAdapter` is first read, because the adapter is built from this
     * list.
     */
    val fragments: MutableList<Fragment> = mutableListOf<Fragment>()
    /**
     * Built on first access in initData, after all five fragments have been added.
     */
    private val orderAdapter by lazy {
        MyOrderVPAdapter(tabTitles, fragments, supportFragmentManager)
    }
    override val viewModel: TravelOrdersVM by viewModels()

    /**
     * Gives statusView the status bar height in pixels. The cast throws ClassCastException if
     * statusView's layout params are not LinearLayout params.
     */
    private fun adjustTopBarHeight(){
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val lp =  binding.statusView.layoutParams as LinearLayout.LayoutParams
        lp.height = statusBarHeight
        binding.statusView.layoutParams = lp
    }

    override fun initData() {
        // One page per tab, each filtered by its order status code
        fragments.add(TravelOrdersFragmeng.newInstance("-1"))
        fragments.add(TravelOrdersFragmeng.newInstance("0"))
        fragments.add(TravelOrdersFragmeng.newInstance("10"))
        fragments.add(TravelOrdersFragmeng.newInstance("20"))
        fragments.add(TravelOrdersFragmeng.newInstance("100"))
        // The pager receives its adapter before the tab strip is linked to it on the next line.
        binding.orderPager.adapter = orderAdapter
        binding.paperTab.setViewPager(binding.orderPager)
        // Opens on the first tab, which is the page created with "-1".
        binding.orderPager.currentItem = 0
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context,AppResources.Color2.gray_fafafa))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adjustTopBarHeight()
        binding.title.text = "订单详情"
        binding.backImage.setOnClickListener {
            finish()
        }
    }

    override fun createBinding() = ActivityTravelOrdersBinding.inflate(inflater)
}
