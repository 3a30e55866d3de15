/*
 * Runs the home screen's tabbed video pager, a ViewPager fed by HomeVPAdapter with a tab strip
 * bound to it, whose page set depends on a stored teenage-mode flag. loadData builds the pager
 * from the saved preference, and later IntHolder events from EventBus rebuild it by clearing every
 * child fragment and swapping the adapter's data. The subscription is registered in initData and
 * removed in onDestroy. initView only sizes the status-bar spacer.
 */
package com.media.hvfp.mall.home

import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.model.IntHolder
import logging.Logger
import app.storage.PreferenceUtils
import com.chad.library.adapter.base.entity.node.BaseNode

import com.gyf.immersionbar.ImmersionBar
import com.media.hvfp.mall.databinding.FragmentHomeBinding
import com.media.hvfp.mall.home.adapter.HomeVPAdapter
import com.media.hvfp.mall.home.vm.HomeVM
import com.media.hvfp.mall.local.fragment.LocalNearbyFragment
import com.media.hvfp.mall.player.FollowVideoFragment
import com.media.hvfp.mall.player.VideoPlayerFragment
import com.media.hvfp.mall.widget.comment.CommendMsgDialog

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus

import loadmore2.LoadMoreHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class HomeFragment: Hilt_HomeFragment<HomeVM, FragmentHomeBinding>() {

    /**
     * Null until setupViewPager runs; an earlier event skips replaceData through the safe call but
     * still moves the pager and tab strip.
     */
    var vpAdapter:HomeVPAdapter ?= null
    lateinit var commendMsgDialog: CommendMsgDialog
    private lateinit var stateLazy: LoadMoreHelper<BaseNode>

    /**
     * A value of 1 gives the single-tab layout; any other value gives three tabs.
     */
    var teenageMode = 0

    private var isDataLoaded = false

    /**
     * These starting values are replaced in setupViewPager before the adapter reads them.
     */
    private var tabTitles = mutableListOf(//选项卡的数据
        "关注",
        "推荐",
        "附近")

    private var tabFragments = mutableListOf<Fragment>()

    private val homeVM: HomeVM by viewModels()

    override fun initView() {
        applyStatusBarHeight()
    }

    override fun initData() {
        super.initData()
        // The check stops a repeated initData from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override val viewModel: HomeVM
        get() = homeVM

    private fun applyStatusBarHeight() {
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        // The cast assumes the spacer's parent is a LinearLayoutCompat; any other parent throws
        // here.
        val params = binding.viewStatus.layoutParams as LinearLayoutCompat.LayoutParams
        params.height = statusHeight
        // Assigning the params back requests a new layout, which changing the height field alone
        // does not.
        binding.viewStatus.layoutParams = params
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

    }

    fun setupViewPager() {
        // A missing key reads as 0, so the three-tab layout is the default.
        teenageMode = PreferenceUtils.getInt("app_teenage_mode", 0)
        Logger.log("appTeenageMode", "appTeenageMode："+teenageMode)
        // Built once so both branches share the same recommend page instance.
        val recommendFragment = VideoPlayerFragment.newInstanceByType(2)
        if (teenageMode == 1) {
            tabTitles = mutableListOf(
                "推荐"
            )
            tabFragments = mutableListOf(
                recommendFragment
            )
        } else {
            tabTitles = mutableListOf(
                "关注",
                "推荐",
                "附近"
            )
            tabFragments = mutableListOf(
                VideoPlayerFragment.newInstanceByType(1),
                recommendFragment,
                VideoPlayerFragment.newInstanceByType(3)
            )
        }
        // Titles and fragments are paired by index, so both lists must keep the same length and
        // order.
        vpAdapter= HomeVPAdapter(tabTitles, tabFragments, childFragmentManager)
        binding.vpRecommend.adapter = this.vpAdapter
        binding.paperTab.setViewPager(binding.vpRecommend)

        // Opens on the recommend tab, which is index 0 in the single list and index 1 in the
        // three-tab list.
        if (teenageMode == 1) {
            binding.vpRecommend.currentItem = 0
        } else {
            binding.vpRecommend.currentItem =1
        }
        // From the middle tab a limit of 2 keeps all three pages alive.
        binding.vpRecommend.offscreenPageLimit = 2
    }

    override fun loadData() {
        setupViewPager()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenageModeEvent(event: IntHolder) {
        Logger.log("onTeenageModeEvent", "initVp:"+event.value)

        // 1. 先获取 childFragmentManager 和 transaction
        // 2. 强制移除所有 Fragment（包括未显示的）
        val fragmentManager = childFragmentManager
        // Empties the child manager so no fragment from the old page set stays attached when the
        // adapter data is replaced.
        val transaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach { fragment ->
            transaction.remove(fragment)
        }
        // Committing now finishes the removal before replaceData runs, and allowing state loss
        // avoids the exception when state is already saved.
        transaction.commitNowAllowingStateLoss() // 使用立即提交



        // Only 1 selects the single-page set; every other value restores three pages.
        if (event.value == 1) {
            val titles = mutableListOf(
                "推荐"
            )
            val fragments = mutableListOf(
                FollowVideoFragment.newInstance(1)
            )
            Logger.log("fragments", "fragments："+fragments)
            vpAdapter?.replaceData(fragments, titles)

            binding.vpRecommend.currentItem =0
            binding.paperTab.currentTab = 0
        } else {
            val titles = mutableListOf(
                "关注",
                "推荐",
                "附近"
            )
            val fragments = mutableListOf(
                VideoPlayerFragment.newInstanceByType(1),
                FollowVideoFragment.newInstance(1),
                LocalNearbyFragment.newInstance(1)
            )
            vpAdapter?.replaceData(fragments, titles)
            binding.vpRecommend.currentItem =1
            binding.paperTab.currentTab = 1
        }

        // Rebinding makes the tab strip rebuild its tabs from the new titles.
        binding.paperTab.setViewPager(binding.vpRecommend)
    }

}
