/*
 * Hosts a tabbed pager of follow and fan lists. initViews reads the intent extras, builds a title
 * list and a matching fragment list, hands both to FansVpAdapter and binds the tab strip to the
 * pager. With no PageIn extra it shows three tabs (mutual, following, fans). With one it shows two
 * tabs and keeps references to those two fragments until onDestroy clears them.
 */
package com.media.hvfp.mall.me.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityMyFansAttentionBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.FansVpAdapter
import com.media.hvfp.mall.me.fragment.AttentionFragment
import com.media.hvfp.mall.me.fragment.FansFragment
import com.media.hvfp.mall.me.fragment.TogetherAttentionFragment
import com.media.hvfp.mall.me.viewmodel.MyFansAttentionVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * @des 我的关注、粉丝
 */
@AndroidEntryPoint
class MyFansAttentionActivity : Hilt_MyFansAttentionActivity<MyFansAttentionVM, ActivityMyFansAttentionBinding>() {
    override val viewModel by viewModels<MyFansAttentionVM>()
    private var vpAdapter: FansVpAdapter? = null
    private var attentionFragment: AttentionFragment? = null
    private var fansFragment: FansFragment? = null
    private var titles = listOf("相互关注", "关注", "粉丝")
    private val fragments = mutableListOf<Fragment>()
    private var userId: Int = 0

    override fun createBinding() = ActivityMyFansAttentionBinding.inflate(inflater)

    override fun initData() {
    }

    override fun onAttachReady() {
        super.onAttachReady()
        //全屏
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        //设置状态栏颜色
        this.window.statusBarColor = ContextCompat.getColor(this, R.color.gray_100)
        //获取关注、粉丝哪页进来
        val pageIn = intent.getIntExtra("PageIn", -1)
        // Defaults to 0, the first tab, and is applied only after the adapter is attached further
        // down.
        val currentIndex = intent.getIntExtra("index", 0)
        // -1 is the default when no PageIn extra was sent, so a plain launch gets three tabs, with
        // titles[i] labelling fragments[i].
        if (pageIn == -1) {
            titles = listOf("相互关注", "关注", "粉丝")
            fragments.add(TogetherAttentionFragment.newFragment(1))
            fragments.add(AttentionFragment.newInstance(1))
            fragments.add(FansFragment.newInstance(1))
        } else {
            //获取个人ID
            userId = intent.getIntExtra("userId", 0)
            // Must keep the same order and count as the fragments added below, because both lists
            // go to the adapter together.
            titles = listOf("关注", "粉丝")
            attentionFragment = AttentionFragment.newInstance(1)
            fansFragment = FansFragment.newInstance(1)
            // The fields keep these two instances so they can be released in onDestroy.
            fragments.add(attentionFragment!!)
            fragments.add(fansFragment!!)
        }
        vpAdapter =
            FansVpAdapter(titles, fragments, supportFragmentManager)
        binding.viewPager.adapter = vpAdapter
        // Runs after the adapter is set, so the tab layout is bound to a pager that already holds
        // its pages.
        binding.tabLayout.setViewPager(binding.viewPager)
        //接收传递的Index，用于显示默认界面
        binding.viewPager.currentItem = currentIndex

        //后退键
        binding.ivBack.setDebounceClickListener { finish() }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the activity holds no fragment references once it is
        // destroyed.
        attentionFragment = null
        fansFragment = null
        super.onDestroy()
    }
}
