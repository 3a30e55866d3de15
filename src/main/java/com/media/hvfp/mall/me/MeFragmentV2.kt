/*
 * Shows the signed-in user's profile page. It draws a header from the user-info flow: avatar,
 * name, like, follow and fan counts, a sex, region and ID line, and a signature. Below the header
 * sits either a three-tab pager (published works, collections, likes) or a teenage-mode panel.
 * initView wires the click handlers, starts collecting user info, then reads the stored teenage
 * mode and applies it. Later IntHolder events on EventBus switch the mode again. The collector
 * writes userInfo and merchantRole, and the share dialog, the like toast and initTabs read them.
 * initTabs reads them only when it runs, so values that arrive later reach the first tab only when
 * the tabs are rebuilt.
 */
package com.media.hvfp.mall.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentMeV2Binding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.saveBitmap
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.MyFansAttentionActivity
import com.media.hvfp.mall.me.activity.SettingActivity
import com.media.hvfp.mall.me.activity.ShippingAddressActivity
import com.media.hvfp.mall.me.activity.TeenageModeActivity
import com.media.hvfp.mall.me.activity.UserInfoActivity
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.fragment.CollectionContainerFragmentV2
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragmentV2
import com.media.hvfp.mall.me.fragment.MySendPieceContainerFragment
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.msg.MsgActivity
import com.media.hvfp.mall.store.activity.MyOrderActivity
import com.media.hvfp.mall.travel.TravelOrdersActivity
import com.media.hvfp.mall.widget.ViewBitmapCapture
import com.media.hvfp.mall.widget.dialog.OtherPersonShareDialog
import com.media.hvfp.mall.wxapi.WxShare
import dagger.hilt.android.AndroidEntryPoint
import app.model.IntHolder
import app.model.RefreshAllInfoEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showFragmentCenterToastWithDuration
import org.almenex.hvfp.base.ext.showFragmentToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import logging.Logger
import app.storage.PreferenceUtils

/**
 * Hilt-injected profile fragment; the base class gets its view model and view binding from the two
 * overrides below.
 */
@AndroidEntryPoint
class MeFragmentV2 : Hilt_MeFragmentV2<MeVM, FragmentMeV2Binding>() {

    /**
     * A getter rather than a stored value, so the base class always gets meViewModel, which is
     * created lazily by its delegate on first access.
     */
    override val viewModel get() = meViewModel

    override fun createBinding(inflater: LayoutInflater): FragmentMeV2Binding =
        FragmentMeV2Binding.inflate(inflater)

    /**
     * Used only by onRefresh, to ask for the user info to be fetched again.
     */
    private val appViewModel by globalViewModels<AppViewModel>()

    private val meViewModel by viewModels<MeVM>()

    override fun loadData() {

    }

    /**
     * Created on the first share click and reused afterwards; each click pushes the latest
     * userInfo into it.
     */
    var shareDialog: OtherPersonShareDialog? = null

    /**
     * Last value from the user-info flow, null until one arrives or when the flow emits null; the
     * share callbacks, the like toast and initTabs all read it at the moment they run.
     */
    var userInfo: UserInfoEntity? = null

    /**
     * 1 when the user's merchantType list holds 1 or 2, else 0; initTabs hands it to the
     * published-works tab.
     */
    var merchantRole = 0
    /**
     * Set to null while teenage mode is on, because the pages it held have been removed.
     */
    var pagerAdapter: MySubjectVPAdapter? = null
    /**
     * 1 means teenage mode is on; any other value is treated as off.
     */
    var teenageMode: Int = 0
    override fun initView() {
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        setClickListener()
        subscribeNetInfo()
        // The stored mode defaults to 0, so on a first launch the tabs are built right away.
        teenageMode = PreferenceUtils.getInt("app_teenage_mode", 0)
        handleTeenageMode(teenageMode)
    }

    override fun initData() {
        super.initData()
        // EventBus throws if the same subscriber registers twice, so registration is guarded; it
        // lasts until onDestroy, not just while the view exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Every handler goes through the debounce helper. Most are wrapped in runIfLoggedIn, but the
     * settings page and the teenage-mode page open without that check.
     */
    private fun setClickListener() {
        // 点击个人信息头像
        setDebounceClickListener(binding.layoutHeader.ivUserAvatar) {
            // An empty bundle is attached, so UserInfoActivity receives no arguments from here.
            runIfLoggedIn {
                startActivity(Intent(context, UserInfoActivity::class.java).putExtras(bundleOf()))
            }
        }

        setDebounceClickListener(binding.ivShare) {
            // The listener reads userInfo at click time, not at dialog creation, so building the
            // dialog only once still shares current data.
            if (shareDialog == null) {
                shareDialog =
                    OtherPersonShareDialog(appContext, object : OtherPersonShareDialog.ShareListener {
                        override fun onDownloadClick() {

                        }

                        override fun onSaveClick() {
                            // If no user info has arrived yet, the save button does nothing.
                            userInfo?.let { info ->
                                WxShare.shareToTimeline(
                                    appContext,
                                    info.webpageUrl,
                                    info.nickname,
                                    info.mark,
                                    info.avatar
                                )
                            }
                        }

                        override fun onShareClick() {
                            // Same share data as the timeline button, sent to a single chat
                            // instead.
                            userInfo?.let { info ->
                                WxShare.shareToSession(
                                    appContext,
                                    info.webpageUrl,
                                    info.nickname,
                                    info.mark,
                                    info.avatar
                                )
                            }
                        }

                        override fun onCaptureClick(bg: RelativeLayout) {
                            // Captures the dialog's background layout as a bitmap and saves it; a
                            // null bitmap skips saving and leaves uri null.
                            ViewBitmapCapture.captureView(getFragmentActivity(), bg, object : ViewBitmapCapture.BitmapCallback {
                                override fun onBitmapReady(bitmap: Bitmap?) {
                                    lifecycleScope.launch {
                                        // The millisecond timestamp in the file name gives each
                                        // capture its own file, e.g.
                                        // store-poster-1700000000000.jpg.
                                        val uri = bitmap?.saveBitmap(
                                            appContext,
                                            "store-poster-${System.currentTimeMillis()}.jpg"
                                        )
                                        Logger.debug("uri", "" + uri)
                                        // The "saved" toast appears only when a uri came back;
                                        // otherwise the result is only logged.
                                        if(null != uri){
                                            showFragmentToast("已经保存到相册~")
                                        }
                                    }
                                }
                            })
                        }

                        override fun onCopyLinkClick() {

                        }

                        override fun onReportClick() {

                        }

                        override fun onCancelClick() {

                        }

                        override fun close() {

                        }
                    })
            }
            // User info is refreshed on every click, and show is skipped when the dialog is
            // already open, so repeated taps don't stack it.
            shareDialog?.apply {
                setUserInfo(userInfo)
                if (!isShowing) {
                    show()
                }
            }
        }

        setDebounceClickListener(binding.tvModifyInfo) {
            runIfLoggedIn {
                startActivity(Intent(context, UserInfoActivity::class.java).putExtras(bundleOf()))
            }
        }

        setDebounceClickListener(binding.ivSetting) {
            startActivity(Intent(context, SettingActivity::class.java).putExtras(bundleOf()))
        }

        setDebounceClickListener(binding.ivLocation) {
            runIfLoggedIn {
                startActivity(
                    Intent(
                        context,
                        ShippingAddressActivity::class.java
                    ).putExtras(bundleOf())
                )
            }
        }

        setDebounceClickListener(binding.ivMsg) {
            //我的消息
            runIfLoggedIn {
                startActivity(
                    Intent(
                        context,
                        MsgActivity::class.java
                    ).putExtras(bundleOf())
                )
            }
        }

        setDebounceClickListener(binding.tvCloseTeenageMode) {
            startActivity(
                Intent(
                    context,
                    TeenageModeActivity::class.java
                ).putExtras(bundleOf())
            )
        }

        setDebounceClickListener(binding.layoutHeader.tvStamp) {
            runIfLoggedIn {
                // With a null userInfo the string template prints the literal text null in place
                // of the count.
                showFragmentCenterToastWithDuration("已经获赞 ${userInfo?.stamp}", 0)
            }
        }

        setDebounceClickListener(binding.layoutHeader.tvAttention) {
            runIfLoggedIn {
                // The follow and fan entries open the same activity and differ only in index, 0
                // here and 1 for fans.
                startActivity(
                    Intent(
                        context,
                        MyFansAttentionActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "PageIn" to 0,
                            "index" to 0
                        )
                    )
                )
            }
        }
        setDebounceClickListener(binding.layoutHeader.tvFans) {
            runIfLoggedIn {
                startActivity(
                    Intent(
                        context,
                        MyFansAttentionActivity::class.java
                    ).putExtras(
                        bundleOf("PageIn" to 0, "index" to 1)
                    )
                )
            }
        }

        setDebounceClickListener(binding.layoutHeader.tvGoodsOrder) {
            runIfLoggedIn {
                startActivity(
                    Intent(
                        context,
                        MyOrderActivity::class.java
                    ).putExtras(bundleOf())
                )
            }
        }
        setDebounceClickListener(binding.layoutHeader.tvTravelOrder) {
            runIfLoggedIn {
                startActivity(
                    Intent(
                        context,
                        TravelOrdersActivity::class.java
                    ).putExtras(bundleOf())
                )
            }
        }
    }


    /**
     * Any IntHolder posted on the default bus arrives here on the main thread and is read as a
     * teenage-mode value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenageModeEvent(event: IntHolder) {
        handleTeenageMode(event.value)
    }

    /**
     * Value 1 tears down the pager content and shows the teenage panel. Any other value hides the
     * panel and rebuilds the tabs from scratch with new fragment instances.
     */
    fun handleTeenageMode(type: Int) {
        Logger.debug("onTeenageModeEvent", "MeFragment:${type}")
        teenageMode = type
        if (type == 1) {
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Removes every child fragment, including the pager's pages, so that leaving teenage
            // mode later starts from fresh pages instead of stale ones.
            fragmentManager.fragments.forEach {
                fragmentTransaction.remove(it)
            }
            // Commits synchronously and tolerates a saved state, so the pages are gone before the
            // adapter reference is dropped, even if the event lands after onSaveInstanceState.
            fragmentTransaction.commitNowAllowingStateLoss()
            pagerAdapter = null
            //开启青少年模式
            binding.llTeenageMode.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
            binding.llTab.visibility = View.GONE
        } else {
            //关闭青少年模式
            binding.llTeenageMode.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
            binding.llTab.visibility = View.VISIBLE
            initTabs()
        }
    }

    /**
     * Index of the visible tab; both the pager listener and the tab-strip listener write it, and
     * onRefresh sends it with the refresh event.
     */
    var currentTab = 0

    /**
     * Parallel lists: title i labels fragment i. Both are cleared on every rebuild so entries
     * never pile up.
     */
    val titles = mutableListOf<String>()
    val fragments = mutableListOf<Fragment>()
    private fun initTabs() {
        titles.clear()
        fragments.clear()
        titles.add("发布的作品")
        titles.add("收藏")
        titles.add("赞过")
        // Falls back to 0 when user info hasn't arrived yet.
        val orgAdminID = userInfo?.merchantId ?: 0
        fragments.add(
            MySendPieceContainerFragment.create(
                merchantRole,orgAdminID
            )
        )
        fragments.add(CollectionContainerFragmentV2.newInstance(1))
        fragments.add(MyLikeSubjectFragmentV2.newInstance(2))
        // The adapter uses childFragmentManager, which is the manager handleTeenageMode empties
        // when the mode turns on.
        pagerAdapter = MySubjectVPAdapter(titles, fragments, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // Links the tab strip to the pager so the titles follow the adapter's pages.
        binding.paperTab.setViewPager(binding.viewPager)

        // Only onPageSelected matters here; scroll callbacks are intentionally empty.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            //当前页
            override fun onPageSelected(position: Int) {
                currentTab = position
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

        // Tab taps also update currentTab, keeping it right even before the pager reports the page
        // change.
        binding.paperTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                currentTab = position
            }

            override fun onTabReselect(position: Int) {
            }

        })
    }


    /**
     * The gray color is resolved once per subscription and shared by every span below.
     */
    private fun subscribeNetInfo() {
        val txtColor666 = ContextCompat.getColor(appContext, R.color.gray_666)
        getApp().userInfoFlow.collectWithLifecycle(lifecycle) { user ->
            userInfo = user
            if (null == user) {
                return@collectWithLifecycle
            }
            // takeIf yields null for an empty (or null) nickname, so the also block is skipped and
            // the else branch hides the name view.
            if (user.nickname.takeIf { it != "" }?.also { value ->
                    binding.layoutHeader.tvUserName.visibility = View.VISIBLE
                    binding.layoutHeader.tvUserName.text = value
                } == null) {
                binding.layoutHeader.tvUserName.visibility = View.GONE
                binding.layoutHeader.tvUserName.text = ""
            }
            // A non-empty avatar URL is loaded with a gray placeholder; an empty one shows the
            // bundled default avatar instead.
            if (user.avatar.takeIf { it != "" }?.also { avatar ->
                    val defaultRes = R.drawable.shape_e5e5e5_0dp
                    ImageLoaderV4.getInstance().loadContextSizeOnly(
                        appContext,
                        avatar,
                        binding.layoutHeader.ivUserAvatar,
                        defaultRes
                    )
                } == null) {
                binding.layoutHeader.ivUserAvatar.setImageResource(R.drawable.ic_me_avatar)
            }
            // 获赞
            binding.layoutHeader.tvStamp.text = SpannedString(SpannableStringBuilder().apply {
                val scaleAbove = RelativeSizeSpan(1f)
                var spanStart = length
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                spanStart = length
                append(user.stamp.toString())
                setSpan(boldStyleSpan, spanStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(scaleAbove, spanStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("\n")
                val foregroundColorSpan2 = ForegroundColorSpan(txtColor666)
                val scaleUnder = RelativeSizeSpan(0.75f)
                val spanStart2 = length
                append("获赞")
                setSpan(scaleUnder, spanStart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(foregroundColorSpan2, spanStart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            // 关注
            binding.layoutHeader.tvAttention.text = SpannedString(SpannableStringBuilder().apply {
                val scaleAbove = RelativeSizeSpan(1f)
                var spanStart = length
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                spanStart = length
                append(user.follow.toString())
                setSpan(boldStyleSpan, spanStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(scaleAbove, spanStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("\n")
                val foregroundColorSpan2 = ForegroundColorSpan(txtColor666)
                val scaleUnder = RelativeSizeSpan(0.75f)
                val spanStart2 = length
                append("关注")
                setSpan(scaleUnder, spanStart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(foregroundColorSpan2, spanStart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })
            // 粉丝
            binding.layoutHeader.tvFans.text = SpannedString(SpannableStringBuilder().apply {
                val scaleAbove = RelativeSizeSpan(1f)
                var spanStart = length
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                spanStart = length
                append(user.followed.toString())
                setSpan(boldStyleSpan, spanStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(scaleAbove, spanStart, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append("\n")
                val foregroundColorSpan2 = ForegroundColorSpan(txtColor666)
                val scaleUnder = RelativeSizeSpan(0.75f)
                val spanStart2 = length
                append("粉丝")
                setSpan(scaleUnder, spanStart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(foregroundColorSpan2, spanStart2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            })

            // Fetched on each emission; a null drawable makes the matching sex branch add nothing.
            val manDraw = ContextCompat.getDrawable(appContext, R.drawable.ic_man_icon)
            val womanDraw = ContextCompat.getDrawable(appContext, R.drawable.ic_woman_icon)
            // ID，性别，地理位置
            binding.layoutHeader.tvUserInfo.text = SpannedString(SpannableStringBuilder().apply {
                if (user.sex != 0) {
                    // Only 1 and 2 get an icon and label; any other non-zero value still gets the
                    // divider after it.
                    if (user.sex == 1) {
                        manDraw?.let {
                            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_CENTER)
                            var spanStart = length
                            // The single space is the character the ImageSpan replaces with the
                            // drawable.
                            append(" ")
                            setSpan(
                                imageSpan,
                                spanStart,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val foregroundColorSpan2 = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    appContext,
                                    R.color.gray_666
                                )
                            )
                            spanStart = length
                            append("男")
                            setSpan(
                                foregroundColorSpan2,
                                spanStart,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            // Only the male branch adds these two extra spaces before the shared
                            // divider.
                            append("  ")
                        }

                    } else if (user.sex == 2) {
                        womanDraw?.let {
                            val imageSpan = ImageSpan(it, ImageSpan.ALIGN_CENTER)
                            var spanStart = length
                            append(" ")
                            setSpan(
                                imageSpan,
                                spanStart,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            val foregroundColorSpan2 = ForegroundColorSpan(txtColor666)
                            spanStart = length
                            append("女")
                            setSpan(
                                foregroundColorSpan2,
                                spanStart,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                    append("   ")
                    var spanStart = length
                    val colonStyle = ForegroundColorSpan(
                        ContextCompat.getColor(appContext, R.color.gray_dbdbdb)
                    )
                    spanStart = length
                    append("丨")
                    setSpan(
                        colonStyle,
                        spanStart,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append("   ")
                }
                // The region is added only when it is non-empty, followed by its own divider.
                if (user.ipArea != "") {
                    val foregroundColorSpan2 = ForegroundColorSpan(txtColor666)
                    var spanStart = length
                    append(user.ipArea.toString())
                    setSpan(
                        foregroundColorSpan2,
                        spanStart,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append("   ")
                    val colonStyle = ForegroundColorSpan(
                        ContextCompat.getColor(appContext, R.color.gray_dbdbdb)
                    )
                    spanStart = length
                    append("丨")
                    setSpan(
                        colonStyle,
                        spanStart,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    append("   ")
                }
                // An id of 0 leaves out the account number, so the line may end in a trailing
                // divider.
                if (user.id != 0) {
                    val foregroundColorSpan2 = ForegroundColorSpan(txtColor666)
                    val spanStart = length
                    append("乐途号：${user.id}")
                    setSpan(
                        foregroundColorSpan2,
                        spanStart,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

            })
            // An empty signature is replaced with the placeholder text.
            if (user.mark.takeIf { it != "" }?.also { value ->
                    binding.layoutHeader.tvMark.text = value
                } == null) {
                binding.layoutHeader.tvMark.text = "个性签名:暂无简介"
            }
            // Recomputed on every emission, but it only reaches the pages when initTabs runs
            // again.
            if (user.merchantType.contains(1) || user.merchantType.contains(2)) {
                merchantRole = 1
            } else {
                merchantRole = 0
            }
        }


    }



    /**
     * Requests fresh user info and posts a refresh event tagged with the current tab and the time.
     * After a 200 ms delay it triggers the layout's automatic refresh.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        appViewModel.getUserInfo()
        meViewModel.refreshMyPageAllInfo(
            RefreshAllInfoEvent(
                currentTab, System.currentTimeMillis()
            )
        )
        lifecycleScope.launch {
            delay(200)
            binding.refreshLayout.autoRefresh()
        }
    }
}
