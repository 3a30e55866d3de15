/*
 * Shows another user's content in a two-page ViewPager: page 0 is that user's subject list and
 * page 1 is the anthology categories. A radio group and the pager drive each other: checking a
 * button moves the pager, and selecting a page checks the matching button. newInstance stores the
 * arguments and initView reads them back.
 */
package com.media.hvfp.mall.me.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.media.hvfp.mall.databinding.FragmentSubjectContainerBinding
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.CreateAnthologyActivity
import com.media.hvfp.mall.me.adapter.SubjectContainerVPAdapter
import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM
import logging.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtherSubjectContainerFragment() : Hilt_OtherSubjectContainerFragment<SubjectContainerVM, FragmentSubjectContainerBinding>() {
    companion object{
        /**
         * Values go into the fragment arguments so they survive recreation; pageIn defaults to 0.
         */
        fun newInstance(userId:Int, type: Int, pageIn: Int = 0): OtherSubjectContainerFragment {
            val fragment = OtherSubjectContainerFragment()
            val args= Bundle()
            args.putInt("type", type)
            args.putInt("pageIn", pageIn)
            args.putInt("user_id", userId)

            fragment.arguments = args
            return fragment
        }
    }

    private var pagerAdapter: SubjectContainerVPAdapter? = null
    /**
     * The list order fixes the page indices: index 0 pairs with openButton and index 1 with
     * anthologyButton.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override val viewModel: SubjectContainerVM by viewModels()

    override fun loadData() {

    }

    override fun initView() {
        // A missing bundle or key yields 0 for each value.
        val type = arguments?.getInt("type") ?: 0
        val pageIn = arguments?.getInt("pageIn") ?: 0
        val userId = arguments?.getInt("user_id")?:0

        // The entry is hidden, but the click listener below is still attached.
        binding.addAnthologyText.visibility = View.GONE

        // Clearing first stops a repeated initView call from appending duplicate pages.
        fragments.clear()
        fragments.add(PersonSubjectFragment.newInstance(userId, type))
        fragments.add(OtherAnthologyCategoryFragment.newInstance(type,pageIn))

        // childFragmentManager nests the pages in this fragment's lifecycle.
        pagerAdapter = SubjectContainerVPAdapter(fragments, childFragmentManager)
        binding.subjectPager.adapter = pagerAdapter

        // 把Fragment依次放入ViewPager中，默认展示第一个Fragment
        binding.subjectPager.currentItem = 0

        // This is set before the tab group listener exists, so it does not trigger a page change.
        binding.openButton.isChecked = true

        binding.openButton.text = "公开"
        binding.anthologyButton.text = "合集"

        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == binding.openButton.id) {
                Logger.d("setOnCheckedChangeListener", "选中第一个")
                binding.subjectPager.currentItem = 0
            } else if (checkedId == binding.anthologyButton.id) {
                Logger.d("setOnCheckedChangeListener", "选中第二个")
                binding.subjectPager.currentItem = 1
            }
        }

        binding.subjectPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Any position other than 0 checks the anthology button; with two pages, that is
                // position 1. The checked change then sets the pager to the page already shown.
                if (position == 0) {
                    binding.openButton.isChecked = true
                } else {
                    binding.anthologyButton.isChecked = true
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.addAnthologyText.setDebounceClickListener {
            // The activity starts only if runIfLoggedIn runs the block, with an empty extras
            // bundle.
            runIfLoggedIn {
                val intent = Intent(context, CreateAnthologyActivity::class.java)
                    .putExtras(bundleOf())
                startActivity(intent)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentSubjectContainerBinding =
        FragmentSubjectContainerBinding.inflate(inflater)
}
