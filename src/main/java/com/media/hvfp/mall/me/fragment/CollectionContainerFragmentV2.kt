/*
 * Shows five collection lists as pages of a ViewPager, with a radio-button tab group that stays in
 * step with the pager both ways. initView builds the child fragments in a fixed order, installs
 * the adapter, and then wires two listeners. The page listener checks the matching radio, and the
 * check listener moves the pager only when the user presses a radio. It also passes refresh events
 * from the parent fragment's MeVM to this fragment's own view model, so it must be hosted inside a
 * parent fragment.
 */
package com.media.hvfp.mall.me.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.model.RefreshAllInfoEvent
import logging.Logger
import com.media.hvfp.mall.databinding.FragmentCollectionContainerBinding
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.viewmodel.CollectionContainerVM
import com.media.hvfp.mall.me.viewmodel.MeVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle

@AndroidEntryPoint
class CollectionContainerFragmentV2 :
    Hilt_CollectionContainerFragmentV2<CollectionContainerVM, FragmentCollectionContainerBinding>() {
    /**
     * Scoped to the parent fragment, so this instance is shared with the parent and its other
     * children; requireParentFragment throws if there is no parent fragment.
     */
    private val meVM: MeVM by viewModels(ownerProducer = { requireParentFragment() })

    companion object {
        // Stores type and pageIn in the arguments bundle under those exact keys; pageIn defaults
        // to 0 when omitted.
        fun newInstance(type: Int, pageIn: Int = 0): CollectionContainerFragmentV2 {
            val fragment =
                CollectionContainerFragmentV2()
            Bundle().apply {
                putInt("type", type)
                putInt("pageIn", pageIn)
                fragment.arguments = this
            }
            return fragment
        }
    }

    private val collectionVM by viewModels<CollectionContainerVM>()
    override val viewModel: CollectionContainerVM get() = collectionVM

    override fun createBinding(inflater: LayoutInflater): FragmentCollectionContainerBinding =
        FragmentCollectionContainerBinding.inflate(inflater)

    override fun loadData() {

    }

    private var currentPage = 0
    private var adapter: MySubjectVPAdapter? = null
    private val titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun initView() {
        // The order of adding fixes the page indexes 0 to 4, and both listeners below depend on
        // them; for example, goods is index 1 and pairs with goodsRadio.
        fragments.add(CollectionSubjectFragment.newInstance(1))
        fragments.add(CollectionGoodsFragment.newInstance(2))
        fragments.add(CollectionStoreFragment.newInstance(3))
        fragments.add(CollectionTouristRouteFragment.newInstance(4))
        fragments.add(CollectionRecPersonFragment.newInstance(5))

        // Uses childFragmentManager so the page fragments are owned by this fragment rather than
        // the activity.
        adapter = MySubjectVPAdapter(titles, fragments, childFragmentManager)
        binding.pager.adapter = adapter

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position

                // A position outside 0 to 4 matches no branch and leaves the checked radio
                // unchanged.
                when (currentPage) {
                    0 -> {
                        binding.subjectRadio.isChecked = true
                    }
                    1 -> {
                        binding.goodsRadio.isChecked = true
                    }
                    2 -> {
                        binding.storeRadio.isChecked = true
                    }
                    3 -> {
                        binding.travelRadio.isChecked = true
                    }
                    4 -> {
                        binding.recommendRadio.isChecked = true
                    }
                }

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Only switch pages for checks made by the user, not by onPageSelected
        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            val rb: RadioButton =
                group.findViewById(checkedId) ?: return@setOnCheckedChangeListener
            Logger.i("rgTab", "isPressed:${rb.isPressed}")
            // Checks set in code, as in onPageSelected, report isPressed false and stop here, so
            // the pager is not set again from its own page change.
            if (!rb.isPressed) return@setOnCheckedChangeListener
            when (checkedId) {
                binding.subjectRadio.id -> {
                    binding.pager.currentItem = 0
                }
                binding.goodsRadio.id -> {
                    binding.pager.currentItem = 1
                }
                binding.storeRadio.id -> {
                    binding.pager.currentItem = 2
                }
                binding.travelRadio.id -> {
                    binding.pager.currentItem = 3
                }
                binding.recommendRadio.id -> {
                    binding.pager.currentItem = 4
                }
            }
        }
        // Runs after both listeners are attached; the check on the next line is made in code, so
        // the check listener ignores it and only the pager line picks the first page.
        binding.pager.currentItem = 0
        binding.subjectRadio.isChecked = true

        // Each emitted item keeps its kind and gets the current time in milliseconds before it is
        // passed to this fragment's own view model.
        meVM.refreshMyPageAllInfoFlow.collectLastWithLifecycle(lifecycle) {
            collectionVM.refreshMyPageInfo(RefreshAllInfoEvent(it.kind, System.currentTimeMillis()))
        }
    }
}
