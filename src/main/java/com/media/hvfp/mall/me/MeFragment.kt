/*
 * Builds the profile screen: a header with the signed-in user's details, counters and store
 * shortcuts, above a pager of three child tabs. The app-wide user flow fills the header and caches
 * the user in userInfo. MeVM flows supply follower counts and merchant status. The cached id
 * drives each getUserOtherInfo call, made on lazy load, pull-to-refresh, the main screen's refresh
 * flow and a nonzero refresh time. A teenage-mode flag, read from preferences at start and updated
 * by an EventBus event, hides the tabs and disables the counter shortcuts; EventBus registration
 * in initData is undone in onDestroy.
 */
package com.media.hvfp.mall.me

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentMeBinding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.entity.consumer.StoreFunEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.globalViewModels
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.ext.navigateToLogin
import com.media.hvfp.mall.ext.maskPhone
import com.media.hvfp.mall.home.vm.MainVM
import com.media.hvfp.mall.me.activity.MerchantsSettleInActivity
import com.media.hvfp.mall.me.activity.SettingActivity
import com.media.hvfp.mall.me.activity.TeenageModeActivity
import com.media.hvfp.mall.me.activity.UserInfoActivity
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.fragment.CollectionContainerFragment
import com.media.hvfp.mall.me.fragment.MyLikeSubjectFragment
import com.media.hvfp.mall.me.fragment.SubjectContainerFragment
import com.media.hvfp.mall.me.viewmodel.MeVM
import com.media.hvfp.mall.shops.ShopsActivity
import com.media.hvfp.mall.store.activity.AttentionStoreActivity
import com.media.hvfp.mall.store.activity.GoodsBrowseHistoryActivity
import com.media.hvfp.mall.store.activity.MyCollectionGoodsActivity
import com.media.hvfp.mall.store.activity.MyOrderActivity
import com.media.hvfp.mall.store.adapter.StoreFunAdapter
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.wxapi.WxShare
import dagger.hilt.android.AndroidEntryPoint
import app.model.IntHolder
import app.model.TimedIntHolder
import app.storage.ClickThrottle
import logging.Logger
import app.storage.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showFragmentToast
import org.almenex.hvfp.base.frame.BaseFragment
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * Hilt entry point; the generated Hilt_MeFragment base is typed with MeVM and FragmentMeBinding,
 * which viewModel and createBinding below supply.
 */
@AndroidEntryPoint
class MeFragment : Hilt_MeFragment<MeVM, FragmentMeBinding>() {
    /**
     * Parallel to fragments: the title at index i labels the fragment at index i; both lists are
     * cleared and refilled in initTabs.
     */
    private val titles: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    /**
     * Set in initTabs and handed to the pager; it holds the same titles and fragments lists.
     */
    private var mySubjectAdapter: MySubjectVPAdapter? = null

    /**
     * Latest value emitted by app.userInfoFlow; it stays null until the first emission, so the
     * refresh paths that read it skip the other-info request until then.
     */
    private var userInfo: UserInfoEntity? = null
    /**
     * 1 means teenage mode is on and any other value means off; the counter click handlers check
     * it on every tap.
     */
    private var teenageMode = 0

    /**
     * Scoped to the host activity, so emissions on refreshFlow from the main screen reach this
     * fragment.
     */
    private val mainVM by activityViewModels<MainVM>()

    /**
     * Supplies getUserInfo, the page refresh events and the refresh time observed below.
     */
    private val appViewModel by globalViewModels<AppViewModel>()
    /**
     * Created on first use, which is in initStoreFuns.
     */
    private val storeFunAdapter by lazy {
        StoreFunAdapter()
    }

    override fun createBinding(inflater: LayoutInflater): FragmentMeBinding =
        FragmentMeBinding.inflate(inflater)

    override val viewModel: MeVM by viewModels()

    /**
     * The isRegistered check keeps a repeated initData from registering twice, which EventBus
     * rejects with an exception.
     */
    override fun initData() {
        super.initData()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * A user whose id is 0 is treated the same as no user, so the counters are only requested for
     * a real id; the store shortcuts are built in every case.
     */
    override fun loadData() {
        Logger.d("onLazyInit", "onLazyInit${userInfo?.id}")
        userInfo?.let { info ->
            info.takeIf { it.id != 0 }?.also {
                viewModel.getUserOtherInfo(it.id)
            }
        }
        initStoreFuns()
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView() {
        // Observers are attached before refreshPage runs, so the results of that first request
        // reach flows that are already being collected.
        adjustHeaderHeight()
        initTeenageMode()
        initRefreshLayout()
        observeUserInfo()
        observeUserProfile()
        observeMerchantInfo()
        observeUserOtherInfo()
        initClickListeners()
        initTabs()
        // Requests page 0 stamped with the current time, the same call that pull-to-refresh makes.
        viewModel.refreshPage(TimedIntHolder(0, System.currentTimeMillis()))
        // 主页通知刷新时重新拉取用户信息
        mainVM.refreshFlow.collectWithLifecycle(lifecycle) { _ ->
            appViewModel.getUserInfo()
            userInfo?.let { info ->
                info.takeIf { it.id != 0 }?.also {
                    viewModel.getUserOtherInfo(it.id)
                }
            }
        }
    }

    /**
     * Pairs with the registration in initData, so events stop arriving once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
    /**
     * 动态调整头部高度，适配沉浸式状态栏
     */
    private fun adjustHeaderHeight() {
        // The same height is given to the toolbar and to the status spacer view; for example, a 72
        // px status bar makes both views 72 px tall.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // 调整CollapsingToolbarLayout内视图的高度
        val toolbarParams = binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
        toolbarParams.height = statusBarHeight
        binding.toolbar.layoutParams = toolbarParams
        // 调整toolbarLayout的高度
        val statusViewParams = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        statusViewParams.height = statusBarHeight
        binding.viewStatus.layoutParams = statusViewParams
    }

    @SuppressLint("CheckResult")
    private fun initTeenageMode() {
        // Stored flag, with 0 (off) as the default when the key has never been written.
        teenageMode = PreferenceUtils.getInt("app_teenage_mode",0)
        if (teenageMode == 1) {
            binding.llTab.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.llTeenageMode.visibility = View.VISIBLE
        } else {
            binding.llTeenageMode.visibility = View.GONE
            binding.llTab.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
        }
        // Only opens TeenageModeActivity; the new state comes back through onTeenageModeEvent.
        binding.tvCloseTeenageMode.setDebounceClickListener {
            val intent  = Intent(context,TeenageModeActivity::class.java).putExtras(bundleOf())
            startActivity(intent)
        }
    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefreshLayout() {
        // The list only supports pull-down refresh; paging up is disabled.
        binding.refreshLayout.setEnableLoadMore(false)
        // Each pull reloads the user, page 0 and, for a nonzero id, the follower counters.
        binding.refreshLayout.setOnRefreshListener {
            appViewModel.getUserInfo()
            viewModel.refreshPage(TimedIntHolder(0, System.currentTimeMillis()))
            userInfo?.let { info ->
                info.takeIf { it.id != 0 }?.also {
                    viewModel.getUserOtherInfo(it.id)
                }
            }
            // Ends the refresh animation right after the requests above are launched.
            lifecycleScope.launch {
                //刷新完成
                binding.refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * 观察用户信息变化
     */
    private fun observeUserInfo() {
        // The user is cached before the views are updated, so the refresh paths read the newest
        // value; each header field falls back to hidden or default text when its value is null or
        // empty.
        app.userInfoFlow.collectWithLifecycle(lifecycle) { userInfo ->
            this.userInfo = userInfo
            // 更新昵称
            userInfo?.nickname?.takeIf { it.isNotEmpty() }?.let {
                binding.layoutHeader.userName.visibility = View.VISIBLE
                binding.layoutHeader.userName.text = it
            } ?: run {
                binding.layoutHeader.userName.visibility = View.GONE
                binding.layoutHeader.userName.text = ""
            }

            // 更新头像
            userInfo?.avatar?.takeIf { it.isNotEmpty() }?.let {
                // Loads the avatar URL, using a plain shape drawable as the placeholder while the
                // image loads.
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    appContext,
                    it,
                    binding.layoutHeader.userAvatar,
                    R.drawable.shape_e5e5e5_0dp
                )
            } ?: run {
                // Used when the user or the avatar is missing.
                binding.layoutHeader.userAvatar.setImageResource(R.mipmap.ic_launcher_round)
            }

            // 更新手机号
            userInfo?.mobile?.takeIf { it.isNotEmpty() }?.let {
                it.maskPhone()
            }

            // 更新用户ID
            if (userInfo == null || userInfo.id == 0) {
                binding.layoutHeader.userId.visibility = View.GONE
                binding.layoutHeader.userId.text = ""
            } else {
                binding.layoutHeader.userId.visibility = View.VISIBLE
                // The id is shown after the fixed label; an id of 0 hides the row instead.
                binding.layoutHeader.userId.text = "星河号：${userInfo?.id}"
            }

            // 更新IP归属地
            if (userInfo?.ipArea.isNullOrEmpty()){
                binding.layoutHeader.ipArea.visibility = View.GONE
                binding.layoutHeader.ipArea.text = ""
            }else{
                binding.layoutHeader.ipArea.visibility = View.VISIBLE
                binding.layoutHeader.ipArea.text = "归属地：${userInfo?.ipArea}"
            }

            // 更新个性签名
            userInfo?.mark?.takeIf { it.isNotEmpty() }?.let {
                binding.layoutHeader.markText.text = it
            } ?: run {
                binding.layoutHeader.markText.text = "暂无简介"
            }
        }
    }

    /**
     * 监听页面刷新事件
     */
    private fun observeUserProfile() {
        // Page refresh requests raised elsewhere through AppViewModel are passed to this screen's
        // view model.
        appViewModel.refreshMySubjectEvents.collectWithLifecycle(lifecycle) { page ->
            viewModel.refreshPage(page)
        }
        // Any nonzero refresh time re-requests the counters for the cached user.
        appViewModel.refreshTimeFlow.collectWithLifecycle(lifecycle) { lastRefreshTime ->
            if (lastRefreshTime == 0L) return@collectWithLifecycle // 为 0 时忽略
            userInfo?.let { info ->
                info.takeIf { it.id != 0 }?.also {
                    viewModel.getUserOtherInfo(it.id)
                }
            }
        }
    }

    /**
     * 观察商家信息
     */
    private fun observeMerchantInfo() {
        // The shop entry shows only when reviewStatus converts to 1; a null response, a null
        // status or any other value hides it.
        viewModel.merchantInfoFlow.collectWithLifecycle(lifecycle) { response ->
            Logger.d("merchantsInfoFlow", "merchantsInfoFlow："+"$response")
            // 更新商店入口
            if (response == null){
                binding.layoutHeader.mallIcon.visibility = View.GONE
            }else{
                if (response.reviewStatus?.toInt() == 1){
                    //显示入口
                    binding.layoutHeader.mallIcon.visibility = View.VISIBLE
                }else{
                    binding.layoutHeader.mallIcon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 观察用户关注粉丝信息
     */
    private fun observeUserOtherInfo() {
        // A single emission updates all three counters, each drawn as a fixed label followed by
        // the value.
        viewModel.userOtherInfoFlow.collectWithLifecycle(lifecycle) { otherInfo ->
            Logger.d("userOtherInfoFlow", "userOtherInfoFlow")

            // 更新关注数
            binding.layoutHeader.attentionNum.text = "关注 ${otherInfo?.follow}"

            // 更新粉丝数
            binding.layoutHeader.fansNum.text = "粉丝 ${otherInfo?.followed}"
            //获赞与收藏数
            binding.layoutHeader.stampCollectionNum.text = "获赞与收藏 ${otherInfo?.stampAndBookmark}"
        }
    }

    /**
     * 初始化各种点击事件监听
     */
    // === Click Listeners ===
    @SuppressLint("CheckResult")
    private fun initClickListeners() {
        // 用户信息区域点击
        binding.layoutHeader.root.setDebounceClickListener {
            // Tapping anywhere in the header calls navigateToLogin, not a login check.
            navigateToLogin()
        }

        binding.layoutHeader.mallIcon.setDebounceClickListener {
            val intent  = Intent(context,ShopsActivity::class.java).putExtras(bundleOf())
            startActivity(intent)
        }

        // 设置入口
        binding.layoutHeader.settingIcon.setDebounceClickListener {
            val intent  = Intent(context,SettingActivity::class.java).putExtras(bundleOf())
            startActivity(intent)
        }

        // Both this button and the avatar act only through runIfLoggedIn.
        binding.layoutHeader.modifyUserInfoButton.setDebounceClickListener {
            runIfLoggedIn {
                openMerchantAction()
            }
        }
        // 头像点击
        binding.layoutHeader.userAvatar.setDebounceClickListener {
            runIfLoggedIn {
                openAvatarAction()
            }
        }

        //更多按钮点击
        binding.layoutHeader.shareIcon.setDebounceClickListener {
            showMoreDialog()
        }

        //需要调到关注页面
        binding.layoutHeader.attentionNum.setDebounceClickListener {
            // Teenage mode returns early before the login check, so these three counters do
            // nothing while it is on.
            if (teenageMode == 1) return@setDebounceClickListener
            runIfLoggedIn {
                openAttentionAction()
            }
        }

        //粉丝页面
        binding.layoutHeader.fansNum.setDebounceClickListener {
            if (teenageMode == 1) return@setDebounceClickListener
            runIfLoggedIn {
                openFansAction()
            }
        }

        //点赞与收藏页面
        binding.layoutHeader.stampCollectionNum.setDebounceClickListener {
            if (teenageMode == 1) return@setDebounceClickListener
            runIfLoggedIn {
                openSubjectAction()
            }
        }
    }

    /**
     * 打开入驻页面
     */
    private fun openMerchantAction() {
        // Opens the settle-in screen with extra "type" set to 20.
        startActivity(Intent(requireContext(), MerchantsSettleInActivity::class.java).putExtra("type", 20))
    }

    /**
     * 打开头像页面
     */
    private fun openAvatarAction() {
        startActivity(Intent(requireContext(), UserInfoActivity::class.java))
    }

    /**
     * 打开关注页面
     */
    private fun openAttentionAction() {
        // Builds MeOpenFansAttention14 with this fragment and invokes it at once.
        MeOpenFansAttention14(this)()
    }

    /**
     * 打开粉丝页面
     */
    private fun openFansAction() {
        // Builds MeOpenFansAttention15 with this fragment and invokes it at once.
        MeOpenFansAttention15(this)()
    }

    /**
     * 打开帖子页面
     */
    private fun openSubjectAction() {
        // Builds MeOpenStampCollection16 with this fragment and invokes it at once.
        MeOpenStampCollection16(this)()
    }

    /**
     * Created on the first showMoreDialog call and reused after that, so the listener is attached
     * only once.
     */
    private var detailsMoreDialog: SubjectDetailsMoreDialog? = null

    private fun showMoreDialog() {
        if (detailsMoreDialog == null) {
            // Only the report, copy-link and send-message callbacks act; the others do nothing.
            detailsMoreDialog = SubjectDetailsMoreDialog(appContext).apply {
                setListener(object : SubjectDetailsMoreDialog.DetailsActionListener {
                    override fun onEditClick() {
                    }

                    override fun onDeleteClick() {
                    }

                    override fun onSelfActionClick(dialog: SubjectDetailsMoreDialog) {
                    }

                    override fun onBlockClick(block: Boolean) {
                    }

                    override fun onMoreOptionClick() {
                    }

                    // Uses the same share call as send message: flag 1 with the user's avatar, web
                    // page URL, nickname and signature.
                    override fun onReportClick() {
                        userInfo?.let { shareFrom(1, it.avatar, it.webpageUrl, it.nickname, it.mark) }
                    }

                    override fun onCopyLinkClick() {
                        userInfo?.let {
                            val clipboard =
                                getFragmentActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText("subject_link", it.webpageUrl)
                            clipboard.setPrimaryClip(clip)
                            showFragmentToast("已复制到剪贴板!")
                        }
                    }

                    override fun onSendMessageClick() {
                        userInfo?.let { shareFrom(1, it.avatar, it.webpageUrl, it.nickname, it.mark) }
                    }

                    override fun onCancelClick() {
                    }
                })
            }
        }
        detailsMoreDialog?.apply {
            // Role 3 is applied on every call, and show runs only when the dialog is not already
            // visible.
            applyRoleVisibility(3)
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Flag 2 shares to the timeline and flag 1 to a chat session, both through WxShare; any other
     * flag does nothing.
     */
    private fun shareFrom(flag: Int, avatar: String, url: String, title: String, content: String) {
        when (flag) {
            2 -> {
                //发送到微信朋友圈
                WxShare.shareToTimeline(appContext, url, title, content, avatar)
            }

            1 -> {
                /**发送给微信朋友*/
                WxShare.shareToSession(appContext, url, title, content, avatar)
            }

            else -> {}
        }
    }

    private fun initTabs() {
        // Child fragments left over from an earlier view are removed synchronously, so the new
        // adapter starts with an empty child manager.
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentManager.fragments.forEach{
            fragmentTransaction.remove(it)
        }
        fragmentTransaction.commitNowAllowingStateLoss()

        fragments.clear()
        titles.clear()
        // Tab order is publish, collection and liked, created with arguments 1, 3 and 2 in that
        // order, which match titles by index.
        fragments.add(SubjectContainerFragment.newInstance(1))
        fragments.add(CollectionContainerFragment.newInstance(3))
        fragments.add(MyLikeSubjectFragment.newInstance(2))
        titles.add("发布")
        titles.add("收藏")
        titles.add("赞过")
        mySubjectAdapter = MySubjectVPAdapter(titles, fragments, childFragmentManager)
        binding.viewPager.setAdapter(mySubjectAdapter)
        binding.paperTab.setViewPager(binding.viewPager)
        // Merchant info is requested only for a logged-in user; its result arrives through
        // merchantInfoFlow.
        runIfLoggedIn{
            viewModel.getMerchantsInfo()
        }

    }

    /**
     * Five shortcuts, each given a type code from 1 to 5; clicks are handled by the entry's type,
     * not by its position.
     */
    private fun initStoreFuns() {
        val data = mutableListOf<StoreFunEntity>()
        data.add(StoreFunEntity(R.drawable.ic_store_fun_order, 1, "订单", "查看我订单"))
        data.add(StoreFunEntity(R.drawable.ic_good_fun_sscan_history, 2, "足迹", "看过的商品"))
        data.add(StoreFunEntity(R.drawable.ic_store_fun_favorite, 3, "收藏商品", "心愿好物"))
        data.add(StoreFunEntity(R.drawable.ic_store_collection, 4, "收藏店铺", "新品上线"))
        data.add(StoreFunEntity(R.drawable.ic_recom_officer, 5, "推荐官", "分享有奖"))
        binding.layoutHeader.storeFunList.layoutManager = LinearLayoutManager(appContext,LinearLayoutManager.HORIZONTAL,false)
        binding.layoutHeader.storeFunList.adapter = storeFunAdapter
        storeFunAdapter.setList(data)
        storeFunAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)){
                when(storeFunAdapter.data[position].type) {
                    //订单
                    1-> {
                        val intent  = Intent(context, MyOrderActivity::class.java).putExtras(bundleOf())
                        startActivity(intent)
                    }
                    //足迹
                    2-> {
                        val intent  = Intent(context, GoodsBrowseHistoryActivity::class.java).putExtras(bundleOf())
                        startActivity(intent)
                    }
                    //收藏商品
                    3->{
                        val intent  = Intent(context, MyCollectionGoodsActivity::class.java).putExtras(bundleOf())
                        startActivity(intent)
                    }
                    //收藏店铺
                    4->{
                        val intent  = Intent(context, AttentionStoreActivity::class.java).putExtras(bundleOf())
                        startActivity(intent)
                    }
                    5-> {

                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread; it does the same view toggling as initTeenageMode, but takes
     * the value from the event and stores it for the counter click checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTeenageModeEvent(intHolder:IntHolder) {
        Logger.d("onTeenageModeEvent","MeFragment:"+intHolder.value)
        teenageMode = intHolder.value
        if (intHolder.value == 1) {
            binding.llTab.visibility = View.GONE
            binding.viewPager.visibility = View.GONE
            binding.llTeenageMode.visibility = View.VISIBLE
        } else {
            binding.llTeenageMode.visibility = View.GONE
            binding.llTab.visibility = View.VISIBLE
            binding.viewPager.visibility = View.VISIBLE
        }

    }

}
