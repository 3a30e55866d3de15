/*
 * Shows a tabbed pager of local-content pages: three pages (attention, category, nearby), or only
 * the category page when the teenage-mode value is 1. initView sizes a status-bar spacer and wires
 * the search icon, and loadData builds the pager once from the stored preference. An EventBus
 * subscription, registered in initData and removed in onDestroy, rebuilds the pages whenever an
 * IntHolder event arrives. After each build, the tab strip is re-bound to the pager.
 */
package com.media.hvfp.mall.local

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentLocalBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.local.adapter.LocalVPAdapter
import com.media.hvfp.mall.local.fragment.LocalAttentionFragment
import com.media.hvfp.mall.local.fragment.LocalNearbyFragment
import com.media.hvfp.mall.local.vm.LocalVM
import com.media.hvfp.mall.search.SearchActivity
import app.model.IntHolder
import logging.Logger
import app.storage.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.frame.BaseVMFragment

@AndroidEntryPoint
class LocalFragment : Hilt_LocalFragment<LocalVM, FragmentLocalBinding>() {

    private val appViewModel: AppViewModel by globalViewModels()
    /**
     * These defaults match the three-page layout; initViewPager replaces both lists.
     */
    var titles: MutableList<String> = mutableListOf("关注", "首页", "附近")
    var fragments: MutableList<Fragment> = mutableListOf()
    private val localViewModel: LocalVM by viewModels()
    var viewPagerAdapter: LocalVPAdapter? = null
    /**
     * A value of 1 means single-page mode; any other value gives the full set.
     */
    var teenageMode = 0

    override fun createBinding(inflater: LayoutInflater) = FragmentLocalBinding.inflate(inflater)

    override fun initData() {
        super.initData()
        // The guard stops a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override val viewModel: LocalVM
        get() = localViewModel

    override fun initView() {
        adjustLayoutHeight()
        binding.ivSearch.setDebounceClickListener {
            startActivity(Intent(context, SearchActivity::class.java).putExtras(bundleOf()))
        }
    }

    override fun loadData() {
        Logger.log("onLazyInit", "onLazyInit：onLazyInit")
        initViewPager()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenageModeEvent(event: IntHolder) {
        Logger.log("onTeenageModeEvent", "initVp:${event.value}")
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // All old child pages are removed and committed immediately, even after state is saved, so
        // they are gone before the adapter gets new instances.
        for (fragment in fragmentManager.fragments) {
            transaction.remove(fragment)
        }
        transaction.commitNowAllowingStateLoss()
        // For example, value 1 gives one page at index 0; 0 or any other value gives three pages
        // with index 1, the category page, selected.
        if (event.value == 1) {
            //青少年模式只显示首页
            val newTitles = listOf("首页").toMutableList()
            val newFragments = listOf(
                CategoryFragment.newInstance(3, System.currentTimeMillis()),
            ).toMutableList()
            Logger.log("fragments", "fragments：${newFragments}")
            // If loadData has not run yet, the adapter is null and the page list stays unchanged,
            // but the tab and pager indexes are still set.
            viewPagerAdapter?.updateItems(newFragments, newTitles)
            binding.localVp.currentItem = 0
            binding.paperTab.currentTab = 0
        } else {
            val newTitles = listOf("关注", "首页", "附近").toMutableList()
            val newFragments = listOf(
                LocalAttentionFragment.newInstance(1),
                CategoryFragment.newInstance(2, System.currentTimeMillis()),
                LocalNearbyFragment.newInstance(1),
            ).toMutableList()
            viewPagerAdapter?.updateItems(newFragments, newTitles)
            binding.localVp.currentItem = 1
            binding.paperTab.currentTab = 1
        }
        // Re-binding makes the tab strip rebuild its tabs from the adapter's new titles.
        binding.paperTab.setViewPager(binding.localVp)
    }

    private fun initViewPager() {
        // A missing key reads as 0, so the full three-page layout is the default.
        teenageMode =
            PreferenceUtils.getInt("app_teenage_mode", 0)
        Logger.log("appTeenageMode", "appTeenageMode：$teenageMode")
        // This one instance fills the category slot in both layouts.
        val categoryFragment = CategoryFragment.newInstance(1, System.currentTimeMillis())
        if (teenageMode == 1) {
            //青少年模式只显示首页
            titles = listOf("首页").toMutableList()
            fragments = listOf<Fragment>(
                categoryFragment,
            ).toMutableList()
        } else {
            titles = listOf("关注", "首页", "附近").toMutableList()
            fragments = listOf(
                LocalAttentionFragment.newInstance(1),
                categoryFragment,
                LocalNearbyFragment.newInstance(1),
            ).toMutableList()
        }
        // Pages belong to childFragmentManager, the same manager whose fragments
        // onTeenageModeEvent removes.
        viewPagerAdapter = LocalVPAdapter(titles, fragments, childFragmentManager)
        binding.localVp.adapter = viewPagerAdapter
        binding.paperTab.setViewPager(binding.localVp)
        // In both layouts, the selected index points at the category page.
        if (teenageMode == 1) {
            binding.localVp.currentItem = 0
        } else {
            binding.localVp.currentItem = 1
        }
        // With three pages and index 1 selected, a limit of one page on each side keeps all three
        // alive.
        binding.localVp.offscreenPageLimit = 1
    }


    private fun adjustLayoutHeight() {
        val statusBarHeight =
            ImmersionBar.getStatusBarHeight(this@LocalFragment)
        val layoutParams = binding.viewStatus.layoutParams
        // This cast assumes the spacer's parent is a LinearLayout; any other parent throws
        // ClassCastException.
        val params = layoutParams as LinearLayout.LayoutParams
        params.height = statusBarHeight
        binding.viewStatus.layoutParams = params
    }


}
