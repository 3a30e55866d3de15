/*
 * Shows two child pages in a ViewPager behind a two-button RadioGroup, and keeps the checked
 * button and the pager position in step in both directions. initView builds the page list, sets
 * the adapter and listeners, sets the initial labels and registers with the default EventBus.
 * onDestroy unregisters it. MessageEvents posted for the child pages arrive on the main thread and
 * rewrite the two tab labels.
 */
package com.media.hvfp.mall.me.fragment

import org.greenrobot.eventbus.EventBus
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import logging.Logger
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

@AndroidEntryPoint
class CollectionContainerFragment : Hilt_CollectionContainerFragment<SubjectContainerVM,FragmentSubjectContainerBinding>() {
    private val subjectContainerVM by viewModels<SubjectContainerVM>()
    var pagerAdapter: SubjectContainerVPAdapter?=null
    /**
     * initView clears this list before rebuilding it, so a repeated initView does not stack
     * duplicate pages. Index 0 holds the SendSubjectFragment page and index 1 the
     * AnthologyCategoryFragment page, matching the button-to-index mapping in onTabChecked.
     */
    val fragments = mutableListOf<Fragment>()
    companion object {
        // pageIn defaults to 0 and is stored so initView can forward it to both child pages.
        fun newInstance(type: Int, pageIn: Int = 0): CollectionContainerFragment {
            val fragment = CollectionContainerFragment()
            val args = Bundle().apply {
                putInt("type", type)
                putInt("pageIn", pageIn)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Maps the checked button id to a pager index; any other id leaves the page unchanged. The
     * onPageSelected that follows re-checks a button that is already checked, which changes
     * nothing, so the two listeners do not loop.
     */
    private fun onTabChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == binding.openButton.id) {
            Logger.d("setOnCheckedChangeListener","选中第一个")

            binding.subjectPager.currentItem = 0
        }else if (checkedId == binding.anthologyButton.id) {
            Logger.d("setOnCheckedChangeListener","选中第二个")
            binding.subjectPager.currentItem = 1
        }

    }

    override fun createBinding(inflater: LayoutInflater): FragmentSubjectContainerBinding {
        return FragmentSubjectContainerBinding.inflate(inflater)
    }

    override val viewModel: SubjectContainerVM get() {
        return subjectContainerVM
    }

    override fun loadData() {

    }
    override fun initView() {
        EventBus.getDefault().register(this)

        binding.addAnthologyText.visibility = View.GONE
        // A missing argument falls back to page 0.
        val pageIn= arguments?.getInt("pageIn")?:0
        fragments.clear()
        fragments.add(SendSubjectFragment.newInstance(3,pageIn))
        fragments.add(AnthologyCategoryFragment.newInstance(2,pageIn))
        pagerAdapter= SubjectContainerVPAdapter(fragments,childFragmentManager)
        binding.subjectPager.adapter=pagerAdapter
        binding.subjectPager.currentItem=0
        // This runs before the checked-change listener is attached, so the initial check does not
        // call onTabChecked.
        binding.openButton.isChecked=true
        binding.openButton.text="收藏夹"
        binding.anthologyButton.text="合集"

        binding.tabGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabChecked(group,checkedId)

        }

        binding.subjectPager.addOnPageChangeListener( object:ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Any position other than 0 checks the second button, so the mapping assumes
                // exactly two pages.
                if(position==0){
                    binding.openButton.isChecked=true
                }else{
                    binding.anthologyButton.isChecked=true
                }
            }

        })

        // The text is set to GONE earlier in initView, so this listener fires only if the view is
        // made visible again.
        binding.addAnthologyText.setDebounceClickListener {
            runIfLoggedIn {
                val intent = Intent(context, CreateAnthologyActivity::class.java)
                intent.putExtras(bundleOf())
                startActivity(intent)
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in initView, which runs once per attachment; the binding
        // onMessageEvent writes to is kept until then.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Events are matched by name and type together. Type 3 and type 2 are the same values given to
     * the two children's newInstance calls. For example, a SendSubjectFragment event with type 3
     * and message "5" sets the first label to "收藏夹 5". Each label is rebuilt from its base text,
     * so later events replace the suffix instead of adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // 处理接收到的消息事件
        if (messageEvent.name=="SendSubjectFragment") {
            if(messageEvent.type==3) {
                binding.openButton.text="收藏夹 "+messageEvent.message
            }
        }else if (messageEvent.name=="AnthologyCategoryFragment") {
            if(messageEvent.type==2) {
                binding.anthologyButton.text="合集 "+messageEvent.message
            }
        }

    }

}
