/*
 * Shows another user's profile page with a header, a follow button, share and report dialogs, and
 * tabbed content lists. initViews reads the user id, attaches click listeners and starts
 * collecting the view model flows; initData asks for the profile, and it comes back through
 * userOtherInfoFlow. That collector fills the header, stores the result in userInfo, fetches the
 * block state when logged in and builds the tabs once. Every click handler reads userInfo and does
 * nothing until the first profile has arrived, and the app bar offset drives the fade-in of the
 * top bar.
 */
package com.media.hvfp.mall.me.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityOtherPersonBinding
import com.media.hvfp.mall.entity.BlockUserStateEntity
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.saveToAlbum
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.fragment.OtherPersonDynamicsFragment
import com.media.hvfp.mall.me.fragment.OtherPersonGoodsFragment
import com.media.hvfp.mall.me.fragment.OtherPersonPieceFragment
import com.media.hvfp.mall.me.fragment.OtherPersonTouristRouteFragment
import com.media.hvfp.mall.me.viewmodel.PersonVM
import com.media.hvfp.mall.widget.ViewBitmapCapture
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.ShareDialog2
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.wxapi.WxShare

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

import app.model.RefreshCollectionEvent
import app.storage.PreferenceUtils
import logging.Logger

/**
 * The activity registers itself as the app bar's offset listener, so collapsing the header calls
 * onOffsetChanged directly.
 */
@AndroidEntryPoint
class OtherPersonActivity : Hilt_OtherPersonActivity<PersonVM, ActivityOtherPersonBinding>() ,
    AppBarLayout.OnOffsetChangedListener {

    /**
     * App-wide view model, used here only to broadcast a RefreshCollectionEvent after a merchant's
     * follow state changes.
     */
    private val appViewModel : AppViewModel by globalViewModels()
    /**
     * Profile owner's id from the "user_id" extra; 0 means the extra was missing, and initViews
     * then stops early.
     */
    private var userId: Int = 0
    /**
     * Read from the "userid" preference with 0 as the default.
     */
    private var loginUserId: Int = 0
    override val viewModel: PersonVM by viewModels()
    override fun createBinding(): ActivityOtherPersonBinding =
       ActivityOtherPersonBinding.inflate(inflater)
    /**
     * Content draws behind the system bars; adjustToolbarHeights adds the status bar height back
     * so the toolbar is not covered.
     */
    override fun setupWindow() {
        enableEdgeToEdge()
    }
    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    /**
     * Relies on userId having been read from the intent already; the result is delivered through
     * userOtherInfoFlow, not returned.
     */
    override fun initData() {
        viewModel.getUserOtherInfoV2(userId)
    }

    /**
     * Guards setupViewPager so a second profile emission does not build a new pager and new
     * fragments.
     */
    private var tabsLoaded = false

    override fun initViews(savedInstanceState: Bundle?) {
        userId = intent.getIntExtra("user_id", 0)
        // With no id, no listener or collector is attached, so a profile result would never reach
        // the screen.
        if (userId == 0) {
            return
        }
        loginUserId = PreferenceUtils.get("userid", 0)
        binding.appBarLayout.addOnOffsetChangedListener(this)
        // 调整工具栏高度
        adjustToolbarHeights()

        initUserInfo()

        // After a block action, the block state is fetched again for the shown user; if no profile
        // has loaded yet, the signal is dropped.
        viewModel.blockTimeFlow.collectWithLifecycle(lifecycle){
            userInfo?.let{
                viewModel.getBlockUserState(1,it.id)
            }
        }

        // Emits once a report has been accepted; the only response is the toast.
        viewModel.reportTimeFlow.collectWithLifecycle(lifecycle){
            showActivityToast("已举报!")
        }

        // Each list of report reasons shows the report dialog; it is created on the first emission
        // and reused afterwards, with its items replaced each time.
        viewModel.dictListFlow.collectWithLifecycle(lifecycle){ list ->
            var reportDialog = reportDialog
            if (null == reportDialog) {
                reportDialog = ReportDialog()
                this@OtherPersonActivity.reportDialog = reportDialog
            }
            reportDialog?.let { dialog ->
                dialog.setItems(list)
                // Takes the tapped entry's value as the reason and reports the profile user's id;
                // the dialog closes only when the adapter is non-null, even if userInfo is still
                // null.
                dialog.setOnItemClickListener { adapter, _, position ->
                        adapter?.let{
                           // Items are DictEntity. The item's value
                           // is sent as the report reason.
                           val dictEntity =  it.data[position]
                            userInfo?.let{
                                viewModel.submitReport(50,it.id,dictEntity.value)
                            }
                            dialog.dismiss()
                        }
                    }
                    .setDismissCallback {
                        dialog.dismiss()
                    }
                    .show(supportFragmentManager, "reportDialog")
            }
        }

        // Sends the inverse of the current follow flag; the button itself changes only when
        // collectionRecordFlow emits, not at the moment of the click.
        binding.headerBinding.btnAttention.setDebounceClickListener {
            userInfo?.let{
                viewModel.followRecord(it.id,!it.followRecord)
            }
        }

        binding.titleBarBinding.ivBack.setDebounceClickListener {
            finish()
        }

        // Creates the share dialog on the first tap and keeps it for later taps; bindUser runs
        // every time so it shows the latest profile, and show is skipped if it is already open.
        binding.titleBarBinding.ivMore.setDebounceClickListener {
            val dialog = shareDialog
            if (null == dialog) {
                shareDialog = ShareDialog2(
                    context,
                    object : ShareDialog2.ShareListener {
                        override fun onTopAreaClick(bg: RelativeLayout) {
                            // Renders the dialog's top area to a bitmap; saving runs in
                            // lifecycleScope, so it is dropped if the activity is destroyed while
                            // it runs.
                            ViewBitmapCapture.captureView(
                                this@OtherPersonActivity,
                                bg,
                                object : ViewBitmapCapture.BitmapCallback {
                                    override fun onBitmapReady(bitmap: Bitmap?) {
                                        lifecycleScope.launch {
                                            // The current time in milliseconds makes each saved
                                            // poster's name unique, so repeated saves do not
                                            // clash.
                                            val fileName =
                                                "store-poster-${System.currentTimeMillis()}.jpg"
                                            val  uri = bitmap?.let {
                                                   it.saveToAlbum(context, fileName)
                                                }
                                            Logger.d("uri", "$uri")
                                            // A null bitmap or a failed save gives a null uri, so
                                            // no toast is shown.
                                            if (uri != null) {
                                                showActivityToast("已经保存到相册~")
                                            }
                                        }
                                    }
                                })
                        }

                        // Shares the profile's web page link, with nickname, introduction and
                        // avatar as title, text and image; nothing happens before the profile has
                        // loaded.
                        override fun onWechatShare() {
                            this@OtherPersonActivity.userInfo?.let{
                                WxShare.shareToSession(
                                    context,
                                    it.webpageUrl,
                                    it.nickname,
                                    it.mark, it.avatar
                                )
                            }

                        }

                        override fun onMomentsShare() {
                            this@OtherPersonActivity.userInfo?.let{
                                WxShare.shareToTimeline(
                                    context,
                                    it.webpageUrl,
                                    it.nickname,
                                    it.mark, it.avatar
                                )
                            }
                        }
                        override fun onSaveImage() {
                        }

                        override fun onDownload() {
                        }

                        // Puts only the profile's web page link on the clipboard, under the label
                        // "link".
                        override fun onCopyLink() {
                            this@OtherPersonActivity.userInfo?.let{
                                ContextCompat.getSystemService(
                                    this@OtherPersonActivity,
                                    ClipboardManager::class.java
                                )?.setPrimaryClip(ClipData.newPlainText("link", it.webpageUrl))
                            }
                        }

                        override fun close() {
                        }

                        override fun onPosterShare() {
                        }
                    }
                )
            }
            shareDialog?.let {
                it.bindUser(this@OtherPersonActivity.userInfo)
                if (!it.isShowing)
                    it.show()
            }

        }
    }


    /**
     * The offset runs from 0 when fully expanded to -totalScrollRange when fully collapsed, so
     * alpha goes from 0 to 255; for a range of 600 and an offset of -300, 255/600*300 = 127.5,
     * which truncates to 127.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // 根据折叠距离计算透明度
        val alpha = Math.abs(255.0f / appBarLayout!!.totalScrollRange * verticalOffset).toInt()

        // The bar fades in as white while the title fades in as black text, so the title only
        // appears as the header collapses.
        binding.topBarLayout.setBackgroundColor(
            Color.argb(
                alpha,
                255,
                255,
                255
            )
        )

        binding.titleBarBinding.tvTitle.setTextColor(
            Color.argb(
                alpha,
                0,
                0,
                0
            )
        )
    }

    /**
     * Video and article tabs always appear, keyed by userId. A goods tab is added when
     * merchantType contains 1 and a tourist-route tab when it contains 2; both are keyed by
     * merchantId, or 0 if it is absent. For example, merchantType [2] gives three tabs: video,
     * article and tourist route.
     */
    private fun setupViewPager() {
        // merchantType is read only from the first profile emission; later changes to it do not
        // change the tabs.
        if (tabsLoaded) return
        tabsLoaded = true

        val titles = mutableListOf<String>()
        val fragments = arrayListOf<Fragment>()

        titles.add("视频")
        titles.add("文章")
        fragments.add(OtherPersonPieceFragment.newInstance(userId,1))
        fragments.add(OtherPersonDynamicsFragment.newInstance(userId,1))
        val list = userInfo?.merchantType ?: listOf()
        val merchantId =  userInfo?.merchantId ?: 0
        if (list.contains(1)) {
            titles.add("商品")
            fragments.add(OtherPersonGoodsFragment.newInstance(merchantId,1))
        }
        if (list.contains(2)) {
            titles.add("旅游路线")
            fragments.add(OtherPersonTouristRouteFragment.newInstance(merchantId,1))
        }

        // titles and fragments are filled in step, so index i of each describes the same tab.
        val adapter = MySubjectVPAdapter(titles, fragments, supportFragmentManager)
        binding.viewPager.adapter = adapter
        // The tab strip is bound after the adapter is set, so it reads the final tab count.
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    /**
     * Latest profile, null until the first emission; the follow toggle changes its followRecord in
     * place.
     */
    private var userInfo: UserOtherInfoEntity? = null
    /**
     * Latest block state from blockUserStateFlow.
     */
    private var blockState: BlockUserStateEntity? = null
    private var moreDialog: SubjectDetailsMoreDialog? = null
    private var shareDialog: ShareDialog2? = null
    private fun initUserInfo() {
        // Resolved once and shared by all the header spans built below.
        val textColorSecondary = ContextCompat.getColor(
            context,
            R.color.gray_666
        )

       // Each emission replaces userInfo and repaints the header. An empty or null nickname leaves
       // the current name in place, and a null or empty avatar falls back to the launcher icon.
       viewModel.userOtherInfoFlow.collectWithLifecycle(lifecycle){
           userInfo = it
            it.nickname?.takeIf { it.isNotEmpty() }?.let {
                binding.headerBinding.tvUserName.text = it
                binding.titleBarBinding.tvTitle.text = it
             }
            it.avatar?.takeIf { it.isNotEmpty() }?.let {
                ImageLoaderV4.getInstance()
                    .loadContextSizeOnly(
                        context,
                        it,
                        binding.headerBinding.ivUserAvatar,
                        R.drawable.shape_e5e5e5_0dp
                    )
            } ?: binding.headerBinding.ivUserAvatar.setImageResource(R.mipmap.ic_launcher_round)
            // 商家 IP 属地
            binding.headerBinding.tvUserInfo.text = buildSpannedString {
                // The area and a spaced separator are added only when ipArea is not the empty
                // string, and the id text only when the id is non-zero, so either part can be
                // absent.
                if (it.ipArea != "") {
                    color(
                        textColorSecondary
                    ) { this.append(it.ipArea.toString()) }
                    this.append("   ")
                    color(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_dbdbdb
                        )
                    ) { this.append("丨") }
                    this.append("   ")
                }
                if (it.id != 0) {
                    color(
                        textColorSecondary
                    ) { this.append("百村号：${it.id}") }
                }
            }

            //简介
            it.mark?.takeIf { it.isNotEmpty() }?.let{
                binding.headerBinding.tvMark.text = it
            } ?: run {
                binding.headerBinding.tvMark.text = "暂无简介"
            }
            // These two styles, grey for followed and blue for not followed, are repeated in the
            // collectionRecordFlow handler; a change to one must be made in both places.
            if(it.followRecord){
                binding.headerBinding.btnAttention.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_100
                        )
                    )
                binding.headerBinding.btnAttention.strokeColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.gray_700
                    )
                )

                binding.headerBinding.btnAttention.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_900
                        )
                    )
                )
                binding.headerBinding.btnAttention.text = "已关注"
            }else{
                binding.headerBinding.btnAttention.backgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_100
                        )
                    )

                binding.headerBinding.btnAttention.strokeColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_100
                    )
                )

                binding.headerBinding.btnAttention.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_100
                        )
                    )
                )
                binding.headerBinding.btnAttention.text = "+关注"
            }
            //社交数据
            binding.headerBinding.tvStamp.text = buildSpannedString {
                // Each count is bold at full size with its label on the next line, bold, scaled to
                // 75% and in the secondary colour; the same pattern is used for likes, following
                // and fans.
                scale(1.0f) { bold { this.append("${it.stamp}") } }
                this.append("\n")
                color(
                    textColorSecondary
                ){
                    scale(0.75f){
                        bold {
                            this.append("获赞")
                        }
                    }
                }
            }
            binding.headerBinding.tvAttention.text = buildSpannedString {
                scale(1.0f) { bold { this.append("${it.follow}") } }
                this.append("\n")
                color(
                    textColorSecondary
                ){
                    scale(0.75f){
                        bold {
                            this.append("关注")
                        }
                    }
                }
            }
            binding.headerBinding.tvFans.text = buildSpannedString {
                scale(1.0f) { bold { this.append("${it.followed}") } }
                this.append("\n")
                color(
                    textColorSecondary
                ){
                    scale(0.75f){
                        bold {
                            this.append("粉丝")
                        }
                    }
                }
            }

            // The block state is fetched only for a logged-in viewer; otherwise blockState stays
            // null.
            if(isLoggedIn()){
                viewModel.getBlockUserState(1,it.id)
            }
            // Called after userInfo is assigned because it reads merchantType and merchantId from
            // it.
            this.setupViewPager()
       }

        // The emitted value is ignored: every emission flips the local followRecord and restyles
        // the button, so each emission is treated as one successful toggle.
        viewModel.collectionRecordFlow.collectWithLifecycle(lifecycle){
            userInfo?.let{
                if(it.followRecord){
                    it.followRecord = false
                    binding.headerBinding.btnAttention.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.blue_100
                            )
                        )

                    binding.headerBinding.btnAttention.strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_100
                        )
                    )

                    binding.headerBinding.btnAttention.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_100
                            )
                        )
                    )
                    binding.headerBinding.btnAttention.text = "+关注"
                }else{
                    it.followRecord = true
                    binding.headerBinding.btnAttention.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_100
                            )
                        )
                    binding.headerBinding.btnAttention.strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_700
                        )
                    )

                    binding.headerBinding.btnAttention.setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.gray_900
                            )
                        )
                    )
                    binding.headerBinding.btnAttention.text = "已关注"
                }
                // Only merchants, with type 1 or 2, trigger the app-wide event that refreshes
                // recommended-person collections.
                val list = userInfo?.merchantType ?: listOf()
                if (list.contains(1) || list.contains(2)){
                    appViewModel.refreshCollectionEvent(
                        RefreshCollectionEvent(
                            CollectionEventType.CollectionRecommendPerson)
                    )

                }
            }
        }

        // Kept for later use; nothing in this activity redraws when the block state changes.
        viewModel.blockUserStateFlow.collectWithLifecycle(lifecycle){
            blockState = it
        }
    }

    /**
     * Created lazily by the dictListFlow collector and reused for later reports.
     */
    private var reportDialog: ReportDialog? = null

    /**
     * The top spacer gets the status bar height; the placeholder and toolbar get 48dp plus that
     * height. For example, at a density of 3 with a 72px status bar, 48dp is 144px, so each is
     * 216px. The casts require the views' parents to stay a LinearLayout and a
     * CollapsingToolbarLayout.
     */
    private fun adjustToolbarHeights() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        // topView
        binding.topView.layoutParams = (binding.topView.layoutParams as LinearLayout.LayoutParams).apply {
            height = statusBarHeight
        }

        // placeholderView
        binding.placeholderView.layoutParams = (binding.placeholderView.layoutParams as LinearLayout.LayoutParams).apply {
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                Resources.getSystem().displayMetrics
            ).toInt() + statusBarHeight
        }

        // toolbar
        binding.toolbar.layoutParams = (binding.toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams).apply {
            height = statusBarHeight + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }
    }
}
