/*
 * Shows the user's published items as a tabbed pager. Video and article tabs are always present,
 * and goods and tourist-route tabs are added only when merchantType contains 1 or 2. initView
 * builds radio buttons in code and adds them to radioGroup in the same order as pageFragments, so
 * each tab index equals its page index. Two listeners keep tabs and pages in step: a page change
 * checks the matching button, and a finger tap on a button moves the pager. Refresh events from
 * the parent's MeVM are passed on to this fragment's own view model.
 */
package com.media.hvfp.mall.me.fragment

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentMySendPieceContainerBinding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.me.adapter.MySendPieceVPAdapter
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.me.viewmodel.MySendPieceContainerVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import app.model.RefreshAllInfoEvent
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 我发布的内容
 */
@AndroidEntryPoint
class MySendPieceContainerFragment :
    Hilt_MySendPieceContainerFragment<MySendPieceContainerVM, FragmentMySendPieceContainerBinding>() {

    /**
     * Stays null unless initView creates it for a merchant user, so the page listener uses a safe
     * call on it; touristRouteButton follows the same rule.
     */
    var goodsButton: RadioButton? = null

    var touristRouteButton: RadioButton? = null
    /**
     * Scoped to the parent fragment, so this view model is shared with the parent;
     * requireParentFragment throws if this fragment is not hosted inside another fragment.
     */
    private val meViewModel by viewModels<MeVM>({ requireParentFragment() })
    private val containerViewModel by viewModels<MySendPieceContainerVM>()

    private val pageFragments = mutableListOf<Fragment>()
    /**
     * Mirrors the pager position (0 to 3) and is written by both the page listener and the tab
     * handler.
     */
    private var currentTab: Int = 0
    override val viewModel: MySendPieceContainerVM get() {
        return containerViewModel
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMySendPieceContainerBinding {
        return FragmentMySendPieceContainerBinding.inflate(inflater)
    }

    override fun loadData() {
    }

    override fun initView() {
        val videoButton = createTabButton(
            R.id.rb_video,
            "视频",
            checked = false
        )

        val articleButton = createTabButton(
            R.id.rb_article,
            "文章",
            checked = false
        )
        binding.radioGroup.addView(videoButton)
        binding.radioGroup.addView(articleButton)

        // Cleared first so that a second initView call on the same instance does not append
        // duplicate pages.
        pageFragments.clear()
        // The type passed to each page is its index plus one (1 to 4), matching the tab order.
        pageFragments.add(MySendPieceFragment.newInstance(type = 1, 0))
        pageFragments.add(MySendArticleFragment.newInstance(type = 2, 0))

        // When the app holds no user info, a default-constructed entity is checked instead, so the
        // merchant test below never sees null.
        val userInfo = getApp().userInfo ?: UserInfoEntity()

        if (userInfo.merchantType.contains(1) || userInfo.merchantType.contains(2)) {
            goodsButton = createTabButton(
                R.id.rb_goods,
                "商品",
                checked = false
            )

            touristRouteButton = createTabButton(
                R.id.rb_tourist_route,
                "旅游线路",
                checked = false
            )
            pageFragments.add(
                MySendGoodsFragment.newInstance(
                    type = 3,
                    merchantId = userInfo.merchantId
                )
            )
            pageFragments.add(
                MySendTouristRouteFragment.newInstance(
                    type = 4,
                    merchantId = userInfo.merchantId
                )
            )

            // These buttons are added after video and article, so radioGroup children 2 and 3 line
            // up with pages 2 and 3.
            binding.radioGroup.addView(goodsButton)
            binding.radioGroup.addView(touristRouteButton)
        }


        // The adapter is built only after the page list is complete, because it receives that
        // list.
        pagerAdapter = MySendPieceVPAdapter(pageFragments, childFragmentManager)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Checking a button here is programmatic. onTabCheckedChange ignores it because the
            // button is not pressed, which stops the two listeners from driving each other in a
            // loop.
            override fun onPageSelected(position: Int) {
                currentTab = position
                Logger.log("onPageSelected", "onPageSelected:${currentTab}")
                when (currentTab) {
                    0 -> videoButton.isChecked = true
                    1 -> articleButton.isChecked = true
                    2 -> goodsButton?.isChecked = true
                    3 -> touristRouteButton?.isChecked = true
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Registered before the initial check below, so that check also reaches the handler, which
        // returns early because nothing is pressed.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onTabCheckedChange(this, group, checkedId)
        }

        if (binding.radioGroup.childCount > 0) {
            // Marks the first tab, matching the pager's default page 0.
            videoButton.isChecked = true
        }

        // Collection is tied to this fragment's lifecycle. Each incoming event is rebuilt with the
        // same kind and a fresh timestamp before it is handed to viewModel.
        meViewModel
            .refreshMyPageAllInfoFlow
            .collectWithLifecycle(
                lifecycle
            ) {
                viewModel.refreshMyPageInfo(
                    RefreshAllInfoEvent(
                        it.kind,
                        System.currentTimeMillis()
                    )
                )
            }
    }

    /**
     * Maps the checked button id to a page index. For example, tapping the goods tab gives
     * rb_goods, which sets currentItem to 2. That fires onPageSelected(2), which re-checks the
     * same button without effect.
     */
    private fun onTabCheckedChange(
        fragment: MySendPieceContainerFragment,
        group: RadioGroup,
        checkedId: Int
    ) {
        with(fragment) {
            // Returns when no child carries checkedId.
            val firstChild = group.findViewById<RadioButton>(checkedId) ?: return
            Logger.log("rgTab", "isPressed:${firstChild.isPressed}")
            // Only react to taps; programmatic checks from page changes are ignored
            if (!firstChild.isPressed) {
                return
            }
            when (checkedId) {
                R.id.rb_video -> {
                    binding.viewPager.currentItem = 0
                    currentTab = 0
                }

                R.id.rb_article -> {
                    binding.viewPager.currentItem = 1
                    currentTab = 1
                }

                R.id.rb_goods -> {
                    binding.viewPager.currentItem = 2
                    currentTab = 2
                }

                R.id.rb_tourist_route -> {
                    binding.viewPager.currentItem = 3
                    currentTab = 3
                }
            }
        }
    }

    private var pagerAdapter: MySendPieceVPAdapter? = null

    /**
     * Converts dp to pixels with the system display metrics. At density 2.0, the 30dp height
     * becomes 60px, the 10dp start margin becomes 20px, and the 12dp side padding becomes 24px.
     * Top and bottom padding are kept as they are.
     */
    fun createTabButton(
        tabId: Int,
        tabText: String,
        checked: Boolean
    ): RadioButton {
        val radioButton = RadioButton(context)
        radioButton.id = tabId
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                Resources.getSystem().displayMetrics
            ).toInt()
        ).apply {
            marginStart =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    Resources.getSystem().displayMetrics
                ).toInt()
        }

        radioButton.layoutParams =
            params
        radioButton.background =
            ContextCompat.getDrawable(radioButton.context, R.drawable.selector_tab_radio_button)
        // Removing the radio circle leaves the selector background and text colour to show which
        // tab is checked.
        radioButton.buttonDrawable = null
        radioButton.isChecked = checked
        radioButton.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            radioButton.paddingTop,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            radioButton.paddingBottom
        )
        radioButton.text = tabText
        radioButton.setTextColor(
            ContextCompat.getColorStateList(
                radioButton.context,
                R.color.selector_tab_radio_text_color
            )
        )
        // The textSize setter takes scaled pixels, so this is 12sp.
        radioButton.textSize = 12f
        return radioButton
    }

    companion object FACTORY {
        /**
         * Stores type and merchantId in the arguments Bundle under the keys "type" and
         * "merchantId".
         */
        fun create(type: Int, merchantId: Int): MySendPieceContainerFragment {
            return MySendPieceContainerFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("merchantId", merchantId)
                }
            }
        }
    }


}
