/*
 * Shows another user's profile page. initViews reads the target id from the intent and the
 * logged-in id from preferences, starts collecting the profile flow, then requests the profile.
 * initData wires the more-menu and report dialogs to ViewModel flows. Profile, block-state and
 * follow results all arrive as flows collected against the activity lifecycle and are cached in
 * userOtherInfo and blockUserState, which click handlers read at click time. Dialog actions call
 * ViewModel methods, and the header and menu change only when the matching flow emits.
 */
package com.media.hvfp.mall.me.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityPersonDetailsBinding
import com.media.hvfp.mall.entity.BlockUserStateEntity
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.adapter.MySubjectVPAdapter
import com.media.hvfp.mall.me.fragment.PersonSubjectFragment
import com.media.hvfp.mall.me.viewmodel.PersonVM
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.wxapi.WxShare
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.storage.PreferenceUtils

/**
 * 其他用户的主页
 * */
@AndroidEntryPoint
class PersonDetailsActivity : Hilt_PersonDetailsActivity<PersonVM, ActivityPersonDetailsBinding>() {
    /**
     * tabTitles and fragments are paired by index in the pager adapter, so they must stay the same
     * length: one title here, and one fragment added in initViews.
     */
    private val tabTitles = listOf("动态")
    private val fragments = mutableListOf<Fragment>()

    /**
     * Holds the logged-in user's id read from preferences, not the viewed user's id. It stays 0 if
     * initViews returns early. It is compared with userOtherInfo.id to choose the more-menu mode.
     */
    private var userId = 0

    /**
     * Lazy, so the adapter is built only when first read, after initViews has filled the same
     * fragments list it receives.
     */
    val vpAdapter by lazy { MySubjectVPAdapter(tabTitles, fragments, supportFragmentManager) }

    private val appViewModel: AppViewModel by globalViewModels()

    override val viewModel: PersonVM by viewModels()

    private var subjectMoreDialog: SubjectDetailsMoreDialog? = null

    private var reportDialog: ReportDialog? = null

    /**
     * Last emitted block state. While it is null the more-menu falls back to an unblocked button.
     */
    private var blockUserState: BlockUserStateEntity? = null

    /**
     * Profile of the viewed user, set by the userOtherInfoFlow collector; handlers that need it do
     * nothing while it is null. The follow collector mutates its followRecord in place.
     */
    private var userOtherInfo: UserOtherInfoEntity? = null

    /**
     * Edge-to-edge drawing puts content under the status bar, so the spacer takes the status bar
     * height and the title bar takes that plus 48dp. For example, a 72px status bar at system
     * density 3 gives 72 + 144 = 216px.
     */
    private fun applyStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // headerView
        val topViewLayoutParams = binding.topView.layoutParams as LinearLayout.LayoutParams
        topViewLayoutParams.height = statusBarHeight
        binding.topView.layoutParams = topViewLayoutParams
        // titleBar
        val topTitleBarLayoutParams = binding.topBarLayout.layoutParams as LinearLayout.LayoutParams
        topTitleBarLayoutParams.height = statusBarHeight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, Resources.getSystem().displayMetrics).toInt()
        binding.topBarLayout.layoutParams = topTitleBarLayoutParams
    }

    override fun initData() {
        // Each emission only triggers a fresh block-state query for the loaded profile, keeping
        // blockUserState in step after takeBlockUser. It is skipped if no profile has loaded yet.
        viewModel.blockTimeFlow.collectWithLifecycle(lifecycle) { timeResult ->
            userOtherInfo?.let { viewModel.getBlockUserState(1, it.id) }
        }

        // 拉黑状态流处理
        viewModel.blockUserStateFlow.collectWithLifecycle(lifecycle) { status ->
            blockUserState = status
        }

        viewModel.reportTimeFlow.collectWithLifecycle(lifecycle) { time ->
           this.showActivityToast("已举报!")
        }

        // The dialog is created once and reused; every emitted reason list resets its items and
        // listeners and shows it again.
        viewModel.dictListFlow.collectWithLifecycle(lifecycle) { dicts ->
            if (reportDialog == null) {
                reportDialog = ReportDialog()
            }

            reportDialog?.let { dialog ->
                dialog.setItems(dicts)
                dialog.setOnItemClickListener { adapter, view, position ->
                    if (adapter != null) {
                        // The chosen reason's value is submitted with the viewed user's id. The
                        // dialog closes even without a loaded profile, but stays open when adapter
                        // is null.
                        val item = adapter.data[position]
                        val otherInfo = this@PersonDetailsActivity.userOtherInfo
                        if (otherInfo != null) {
                            viewModel.submitReport(50, otherInfo.id, item.value)
                        }
                        dialog.dismiss()
                    }
                }.setDismissCallback {
                    dialog.dismiss()
                }.show(supportFragmentManager, "reportDialog")
            }
        }

        // The menu dialog is built on first tap and reused. Its listeners read the activity's
        // fields at click time, so they see the latest profile and state.
        binding.titleBarBinding.ivMore.setDebounceClickListener {
            if (subjectMoreDialog == null) {
                subjectMoreDialog = SubjectDetailsMoreDialog(context).apply {
                    // 设置监听器
                    setListener(object : SubjectDetailsMoreDialog.DetailsActionListener {
                        override fun onDeleteClick() {
                        }

                        // Passes the profile's webpageUrl, nickname, mark and avatar to
                        // WxShare.shareToSession; the same fields go to shareToTimeline in
                        // onSendMessageClick.
                        override fun onReportClick() {
                            userOtherInfo?.let { otherInfo ->
                                WxShare.shareToSession(this@PersonDetailsActivity.context, otherInfo.webpageUrl, otherInfo.nickname, otherInfo.mark, otherInfo.avatar)
                            }
                        }

                        override fun onEditClick() {
                        }

                        override fun onSendMessageClick() {
                            userOtherInfo?.let { otherInfo ->
                                WxShare.shareToTimeline(this@PersonDetailsActivity.context, otherInfo.webpageUrl, otherInfo.nickname, otherInfo.mark, otherInfo.avatar)
                            }
                        }

                        // Copies webpageUrl as plain text under the label subject_link and
                        // confirms with a toast; does nothing before the profile loads.
                        override fun onCopyLinkClick() {
                            if (userOtherInfo != null) {
                                val manager = this@PersonDetailsActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                manager.setPrimaryClip(ClipData.newPlainText("subject_link", userOtherInfo!!.webpageUrl))
                                this@PersonDetailsActivity.showActivityToast("已复制到剪贴板!")
                            }
                        }

                        // Sends the inverse of the current state: isBlocked true sends false,
                        // false sends true. The outcome comes back through blockTimeFlow, which
                        // re-queries the state.
                        override fun onBlockClick(isBlocked: Boolean) {
                            userOtherInfo?.let {
                                if (isBlocked) {
                                    viewModel.takeBlockUser(1, it.id, false)
                                } else {
                                    viewModel.takeBlockUser(1, it.id, true)
                                }
                            }
                        }

                        override fun onMoreOptionClick() {
                        }

                        override fun onSelfActionClick(dialog: SubjectDetailsMoreDialog) {
                        }

                        // viewModel.report runs only if runIfLoggedIn lets the block through.
                        override fun onCancelClick() {
                            this@PersonDetailsActivity.runIfLoggedIn {
                                viewModel.report(1, 10)
                            }
                        }
                    })
                }
            }

            subjectMoreDialog?.let { dialog ->
                blockUserState?.let { status ->
                    val otherInfo = this@PersonDetailsActivity.userOtherInfo
                    // Mode 5 with false is used when the viewed id equals the logged-in id;
                    // otherwise mode 4 carries the cached status. For example, userId 7 viewing
                    // profile 7 gives (5, false), and profile 9 with status true gives (4, true).
                    // The elvis branch repeats the test with false when no state has arrived.
                    if (otherInfo != null && userId == otherInfo.id) {
                        dialog.updateBlockButton(5, false)
                    } else {
                        dialog.updateBlockButton(4, status.status)
                    }
                } ?: run {
                    val otherInfo = this@PersonDetailsActivity.userOtherInfo
                    if (otherInfo != null && userId == otherInfo.id) {
                        dialog.updateBlockButton(5, false)
                    } else {
                        dialog.updateBlockButton(4, false)
                    }
                }

                // Repeated taps while the dialog is open do not call show again.
                if (!dialog.isShowing) {
                    dialog.show()
                }
            }
        }
    }

    override fun onNetworkError(code: Int, msg: String?) {
    }

    /**
     * Because of this, applyStatusBarHeight has to pad the header manually.
     */
    override fun setupWindow() {
        enableEdgeToEdge()
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun createBinding() = ActivityPersonDetailsBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        applyStatusBarHeight()
        // This local userId shadows the field: it is the profile to show, while the field gets the
        // logged-in id. A missing or 0 extra returns before any collector, pager or request is set
        // up, leaving the page unfilled.
        val userId = intent.getIntExtra("user_id", 0)
        if (userId == 0) {
            return
        }
        this.userId = PreferenceUtils.get("userid", 0)
        // Each profile emission refreshes the whole header, then requests that user's block state.
        viewModel.userOtherInfoFlow.collectWithLifecycle(lifecycle) { userInfo ->
            userInfo.let {
                userOtherInfo = it
                // An empty nickname leaves the current text as it is, unlike mark, which gets
                // placeholder text.
                it.nickname.takeIf { it != "" }?.let { binding.headerBinding.tvUserName.text = it }
                // An empty avatar shows the launcher round icon; a non-empty one loads with a
                // shape placeholder.
                it.avatar.takeIf { it != "" }?.let { ImageLoaderV4.getInstance().loadContextSizeOnly(context, it, binding.headerBinding.ivUserAvatar, R.drawable.shape_e5e5e5_0dp) } ?: binding.headerBinding.ivUserAvatar.setImageResource(R.mipmap.ic_launcher_round)
                // This text is replaced by the ID block below, which also hides the view when id
                // is 0.
                it.id.takeIf { it != 0 }?.let { binding.headerBinding.tvUserId.text = it.toString() } ?: run { binding.headerBinding.tvUserId.text = "暂无果农号" }
                it.mark.takeIf { it != "" }?.let { binding.headerBinding.tvMark.text = it } ?: run { binding.headerBinding.tvMark.text = "暂无简介" }

                // ID
                if (it.id != 0) {
                    binding.headerBinding.tvUserId.visibility = View.VISIBLE
                    binding.headerBinding.tvUserId.text = "百村号：${it.id}"
                } else {
                    binding.headerBinding.tvUserId.visibility = View.GONE
                    binding.headerBinding.tvUserId.text = ""
                }

                // IP
                if (it.ipArea != "") {
                    binding.headerBinding.tvIpArea.visibility = View.VISIBLE
                    binding.headerBinding.tvIpArea.text = "归属地：${it.ipArea}"
                } else {
                    binding.headerBinding.tvIpArea.visibility = View.GONE
                    binding.headerBinding.tvIpArea.text = ""
                }

                // Follow
                if (it.followRecord) {
                    binding.headerBinding.tvAttention.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_100))
                    binding.headerBinding.tvAttention.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_700))
                    binding.headerBinding.tvAttention.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_900)))
                    binding.headerBinding.tvAttention.text = "已关注"
                    binding.headerBinding.tvAttention.visibility = View.VISIBLE
                } else {
                    binding.headerBinding.tvAttention.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700))
                    binding.headerBinding.tvAttention.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700))
                    binding.headerBinding.tvAttention.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_100)))
                    binding.headerBinding.tvAttention.text = "关注"
                    binding.headerBinding.tvAttention.visibility = View.VISIBLE
                }

                //统计
                binding.headerBinding.tvAttentionNum.text = "关注 ${it.follow}"
                binding.headerBinding.tvFansNum.text = "粉丝 ${it.followed}"
                binding.headerBinding.tvStampCollectionNum.text = "获赞与收藏 ${it.stampAndBookmark}"
            }

            // 拉黑的状态
            viewModel.getBlockUserState(1, userInfo.id)
        }
        // The fragment gets the viewed user's id and must be in the list before the adapter is
        // attached.
        fragments.add(PersonSubjectFragment.newInstance(userId, 1))
        binding.viewPager.adapter = vpAdapter
        binding.tabLayout.setViewPager(binding.viewPager)

        viewModel.getUserOtherInfo(userId)
        // With zero dynamics the header gets no scroll flags and stays fixed. Otherwise it scrolls
        // away and exits until collapsed. The layout params are reassigned so the change takes
        // effect.
        viewModel.dynamicsSizeEventFlow.collectWithLifecycle(lifecycle) { event ->
            val appBarChild = binding.appBarLayout.getChildAt(0)
            val params = appBarChild.layoutParams as AppBarLayout.LayoutParams
            if (event.size == 0) {
                params.scrollFlags = 0
            } else {
                params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            }
            appBarChild.layoutParams = params
        }

        binding.headerBinding.tvAttention.setDebounceClickListener {
            userOtherInfo?.let {
                // Requests the opposite of the cached follow state. The button changes only when
                // collectionRecordFlow emits.
                viewModel.followRecord(it.id, !it.followRecord)
            }
        }

        binding.titleBarBinding.ivBack.setDebounceClickListener {
            finish()
        }

        // Each emission flips the cached followRecord and restyles the button without reading a
        // server value, so it stays correct only with one emission per followRecord call. It then
        // stamps the shared AppViewModel with the current time.
        viewModel.collectionRecordFlow.collectWithLifecycle(lifecycle) { event ->
            userOtherInfo?.let { userInfo ->
                if (userInfo.followRecord) {
                    userInfo.followRecord = false
                    binding.headerBinding.tvAttention.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700))
                    binding.headerBinding.tvAttention.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.green_700))
                    binding.headerBinding.tvAttention.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_100)))
                    binding.headerBinding.tvAttention.text = "关注"
                } else {
                    userInfo.followRecord = true
                    binding.headerBinding.tvAttention.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_100))
                    binding.headerBinding.tvAttention.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_700))
                    binding.headerBinding.tvAttention.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_900)))
                    binding.headerBinding.tvAttention.text = "已关注"
                }
                binding.headerBinding.tvAttention.visibility = View.VISIBLE
                appViewModel.setRefreshTime(System.currentTimeMillis())
            }
        }
    }
}
