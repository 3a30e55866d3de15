/*
 * Builds a screen titled for the user's collections, with an explanatory header text above a tab
 * strip bound to a pager of three fragments. Data loading and attach handling add nothing, so all
 * setup happens in initViews. There the header is filled, then fragments and tab titles are built
 * in matching order. They are handed to MySubjectVPAdapter with the activity's fragment manager,
 * and the tab layout is bound to the pager only after the adapter is set.
 */
package com.media.hvfp.mall.me

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.media.hvfp.mall.databinding.ActivityConsecutiveScrollerLayoutBinding
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.fragment.CollectionContainerFragmentV2
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentV2
import com.media.hvfp.mall.me.fragment.MySendPieceContainerFragment
import com.media.hvfp.mall.me.viewmodel.MeVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConsecutiveScrollerLayoutActivity :
    Hilt_ConsecutiveScrollerLayoutActivity<MeVM, ActivityConsecutiveScrollerLayoutBinding>() {

    override fun createBinding(): ActivityConsecutiveScrollerLayoutBinding {
        return ActivityConsecutiveScrollerLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Created lazily and scoped to this activity; viewModel returns this same instance.
     */
    private val viewModelDelegate: MeVM by viewModels()
    override val viewModel: MeVM get() {
        return viewModelDelegate
    }


    override fun initData() {

    }

    override fun onAttachReady() {
        super.onAttachReady()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("我的收藏")
        binding.refreshLayout.setEnableRefresh(false)

        binding.text.text = "子view通过实现IConsecutiveScroller接口，可以使ConsecutiveScrollerLayout能正确地处理子view的下级view的滑动事件。\n" +
                "下面的例子中，通过自定义ViewPager，实现IConsecutiveScroller接口，ConsecutiveScrollerLayout能正确的处理ViewPager里的子布局。如果ViewPager的内容是可以垂直滑动的，请使用ConsecutiveScrollerLayout或者RecyclerView等可滑动布局作为它内容的根布局。\n" +
                "下面的列子中使用ViewPager承载多个Fragment，Fragment的根布局为ConsecutiveScrollerLayout。"

        val fragments: MutableList<Fragment> = ArrayList()
        // Order matters: titles pair with fragments by index, so published works, collections and
        // likes sit at 0, 1 and 2.
        val titles = listOf("发布的作品", "收藏", "赞过")

        fragments.add(MySendPieceContainerFragment.create(0, 0))
        fragments.add(CollectionContainerFragmentV2.newInstance(1))
        fragments.add(MyLikeSubjectFragmentV2.newInstance(2))

        val adapter = MySubjectVPAdapter(titles, fragments, supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }
}
