/*
 * Hosts two swipeable pages in a ViewPager and keeps them in step with a two-button RadioGroup.
 * Checking a button moves the pager, and swiping the pager checks the matching button. Each page's
 * tab label is rewritten when an EventBus message names that page's fragment class. initView
 * builds the pages and listeners; onDestroy ends the EventBus subscription that initView starts.
 */
package com.media.hvfp.mall.me.fragment

import org.greenrobot.eventbus.EventBus
import logging.Logger as LogUtil
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.media.hvfp.mall.databinding.FragmentSubjectContainerBinding
import com.media.hvfp.mall.entity.merchants.MessageEvent
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.CreateAnthologyActivity
import com.media.hvfp.mall.me.adapter.SubjectContainerVPAdapter
import com.media.hvfp.mall.me.viewmodel.SubjectContainerVM
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.os.bundleOf
import android.content.Intent

@AndroidEntryPoint
class SubjectContainerFragment : Hilt_SubjectContainerFragment<SubjectContainerVM, FragmentSubjectContainerBinding>() {

    private var viewPagerAdapter: SubjectContainerVPAdapter? = null
    /**
     * Order matters: index 0 is the "公开" page and index 1 the "合集" page, matching the indices used
     * by onTabChecked and onPageSelected.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun createBinding(inflater: LayoutInflater): FragmentSubjectContainerBinding {
        return FragmentSubjectContainerBinding.inflate(inflater)
    }

    override val viewModel: SubjectContainerVM by viewModels()

    override fun loadData() {
    }

    override fun initView() {
        // A missing argument bundle or key falls back to 0; the same value is handed to both child
        // pages.
        var pageIn = arguments?.getInt("pageIn")?:0
        // Registration here (once per attachment) is paired with the unregister in onDestroy, so
        // events stop reaching this fragment once it is gone.
        EventBus.getDefault().register(this)
       
        fragments.add(SendSubjectFragment.newInstance(1,pageIn))
        fragments.add(AnthologyCategoryFragment.newInstance(1,pageIn))

        viewPagerAdapter = SubjectContainerVPAdapter(fragments, childFragmentManager)
        binding.subjectPager.adapter = viewPagerAdapter
        binding.subjectPager.currentItem = 0
        // Checking here runs before the listener on the next line is attached, so it fires no
        // onTabChecked call.
        binding.openButton.isChecked=true
        binding.openButton.text="公开"
        binding.anthologyButton.text="合集"

        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group, checkedId)
        }

        // 监听左右滑动事件
        binding.subjectPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Checking a button fires onTabChecked, which asks for the page already shown;
            // ViewPager ignores a request for its current item, so the two listeners do not loop.
            override fun onPageSelected(position: Int) {
                // 根据页面选中状态更新按钮的选中状态
                if (position==0){
                    binding.openButton.isChecked=true
                }else{
                    binding.anthologyButton.isChecked=true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.addAnthologyText.setDebounceClickListener {
            runIfLoggedIn {
                    // The empty bundle adds no extras to the intent.
                    startActivity(Intent(context, CreateAnthologyActivity::class.java).putExtras(bundleOf()))
            }
        }
    }

    /**
     * Any other checkedId leaves the pager where it is.
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        // 处理选中事件
        if (checkedId == binding.openButton.id) {
            // 处理第一个按钮选中的逻辑
            LogUtil.log("setOnCheckedChangeListener","选中第一个")
            binding.subjectPager.setCurrentItem(0)
        } else if (checkedId == binding.anthologyButton.id) {
            // 处理第二个按钮选中的逻辑
            LogUtil.log("setOnCheckedChangeListener","选中第二个")
            binding.subjectPager.setCurrentItem(1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivery on the main thread lets the handler change button text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // 处理收到的EventBus消息
        Log.i("tester","aaa  "+event.name+"   "+event.type+"   "+event.message)
        // Only type 1 changes a label, by appending the message after a space. For example,
        // message "12" gives "公开 12". Other types and names are only logged.
        if (event.name == "SendSubjectFragment"){
            if (event.type==1){
                binding.openButton.text="公开 "+event.message
            }
        }else if(event.name == "AnthologyCategoryFragment"){
            if (event.type==1){
                binding.anthologyButton.text="合集 "+event.message
            }
        }
    }

    companion object {
        /**
         * pageIn defaults to 0, the same value initView falls back to when it is absent.
         */
        fun newInstance(type: Int,pageIn:Int = 0): SubjectContainerFragment {
            return SubjectContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("pageIn", pageIn)
                }
            }
        }
    }

}
