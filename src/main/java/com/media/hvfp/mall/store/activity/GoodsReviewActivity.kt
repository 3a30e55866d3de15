/*
 * Shows the paginated reviews of one product, taken from the spuId extra, under five filter tabs
 * whose labels carry per-type counts from the view model. Tab selection, pull-to-refresh and
 * load-more all call viewModel.loadGoodsComments with the current tab's comment type and the page
 * index and size held by refreshPage. Pages come back through goodsCommentPage and go to
 * refreshPage, and the list is cleared first whenever the page index is 1. Replying goes through
 * one reused input dialog: submitting records the target comment id and asks the view model to
 * submit, and the refreshCommentEvent collector then prepends the reply to that row locally.
 * Tapping a comment's media opens a full-screen previewer over all of that comment's media.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import cc.shinichi.library.bean.ImageInfo
import cc.shinichi.library.bean.Type
import cc.shinichi.library.view.listener.OnBigImageClickListener
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener
import cc.shinichi.library.view.listener.OnCustomLayoutCallback
import cc.shinichi.library.view.listener.OnOriginProgressListener
import cc.shinichi.library.view.listener.OnPageFinishListener
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityGoodsReviewBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.store.adapter.CommentImageAdapter
import com.media.hvfp.mall.store.adapter.GoodsCommentDetailsAdapter
import com.media.hvfp.mall.store.vm.GoodsReviewVM
import com.media.hvfp.mall.widget.comment.InputCommentDialog
import app.storage.ClickThrottle
import logging.Logger
import app.storage.PreferenceUtils as Prefs
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.OnLoadListener
import loadmore2.RefreshLoadHelper
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast

/**
 * initData reads refreshPage, which is only assigned inside initViews, so initData must not run
 * before initViews.
 */
@AndroidEntryPoint
class GoodsReviewActivity : Hilt_GoodsReviewActivity<GoodsReviewVM, ActivityGoodsReviewBinding>() {

    /**
     * Created on the first reply and kept for later ones; onDestroy dismisses it and clears the
     * reference.
     */
    private var commentDialog: InputCommentDialog?=null

    /**
     * Holds the pageIndex and pageSize sent with every load request; it is lateinit and assigned
     * in initRecyclerView, so any read before that throws.
     */
    private lateinit var refreshPage: RefreshLoadHelper<ProductDetailsReviewEntity>

    /**
     * Product id from the spuId intent extra; it is 0 when the extra is absent and is sent
     * unchanged in every request.
     */
    private var spuId=0
    // position of the selected comment tab
    private var selectedTab = 0
    /**
     * Built lazily on first use; initRecyclerView attaches it to rvComment and refreshPage, and
     * both collectors in initSearchResult change its data list directly.
     */
    private  val commentAdapter by lazy {
        GoodsCommentDetailsAdapter(
            this@GoodsReviewActivity,
            R.layout.rv_item_goods_comment_details,
        )
    }
    /**
     * Index of the page last shown in the media previewer: reset to 0 when a preview starts and
     * updated by the page-change listener.
     */
    private var previewPosition = 0
    // id of the comment that the latest submitted reply belongs to
    private var replyCommentId = 0

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    override val viewModel: GoodsReviewVM by viewModels()

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("商品评价")
        spuId=intent.getIntExtra("spuId", 0)

        // initRecyclerView has to come before the other two calls because it assigns refreshPage,
        // which the tab listener and the page collector both read.
        initRecyclerView()

        initCommentTab()

        initSearchResult()
    }

    private fun initCommentTab() {
        // Tabs are built only once the tab counts arrive. Each label has two lines, a dark title
        // and a grey count looked up by the type key; for example, the 好评 tab shows tabScore["1"].
        viewModel.commentTabScore.collectLastWithLifecycle(lifecycle){ tabScore->
            binding.paperTab.addTab(binding.paperTab.newTab().setText(
                buildSpannedString {
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_333333)) {
                        append("全部")
                    }
                    append("\n")
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_999999)) {
                        append(tabScore["0"].toString())
                    }
                }))

            binding.paperTab.addTab(binding.paperTab.newTab().setText(
                buildSpannedString {
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_333333)) {
                        append("图/视频")
                    }
                    append("\n")
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_999999)) {
                        append(tabScore["9"].toString())
                    }
                }))

            binding.paperTab.addTab(binding.paperTab.newTab().setText(
                buildSpannedString {
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_333333)) {
                        append("好评")
                    }
                    append("\n")
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_999999)) {
                        append(tabScore["1"].toString())
                    }
                }))

            binding.paperTab.addTab(binding.paperTab.newTab().setText(
                buildSpannedString {
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_333333)) {
                        append("中评")
                    }
                    append("\n")
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_999999)) {
                        append(tabScore["2"].toString())
                    }
                }))

            binding.paperTab.addTab(binding.paperTab.newTab().setText(
                buildSpannedString {
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_333333)) {
                        append("差评")
                    }
                    append("\n")
                    color(ContextCompat.getColor(this@GoodsReviewActivity, R.color.color_999999)) {
                        append(tabScore["3"].toString())
                    }
                }))

            // The listener is attached after the five tabs are added. TabLayout selects the first
            // added tab on its own, so that selection triggers no load here, and initData's type-0
            // request supplies the first page instead.
            binding.paperTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTab = tab.position
                    // Resetting to page 1 makes the goodsCommentPage collector clear the old rows,
                    // so switching tabs replaces the list instead of appending to it.
                    refreshPage.pageIndex = 1
                    // Tab positions map to request types 0, 9, 1, 2, 3, the same mapping as
                    // commentType; for example, tab 1 (图/视频) requests type 9.
                    when (tab.position) {
                        // 全部
                        0 -> {
                            viewModel.loadGoodsComments(0, spuId,refreshPage.pageIndex,refreshPage.pageSize)
                        }
                        // 图/视频
                        1 -> {
                            viewModel.loadGoodsComments(9, spuId,refreshPage.pageIndex,refreshPage.pageSize)
                        }
                        // 好评
                        2 -> {
                            viewModel.loadGoodsComments(1, spuId,refreshPage.pageIndex,refreshPage.pageSize)
                        }
                        // 中评
                        3 -> {
                            viewModel.loadGoodsComments(2, spuId,refreshPage.pageIndex,refreshPage.pageSize)
                        }
                        // 差评
                        4 -> {
                            viewModel.loadGoodsComments(3, spuId,refreshPage.pageIndex,refreshPage.pageSize)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /** Comment type requested for the tab at [position]. */
    private fun commentType(position: Int): Int = when (position) {
        // Used by refresh and load-more so they keep the current tab's filter; position 0, and any
        // position outside 1..4, passes through unchanged.
        1 -> 9
        2 -> 1
        3 -> 2
        4 -> 3
        else -> position
    }

    private fun initSearchResult(){
        // Empty-state view that the adapter shows when it has no rows.
        val view = LayoutEmptySendSubjectBinding.inflate(layoutInflater)
        view.image.setImageResource(R.drawable.ic_empty_goods_comment_details)
        view.content.text = "小主,您暂时还没有评论哦~"
        commentAdapter.setEmptyView(view.root)

        viewModel.goodsCommentPage.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED){
            // Page 1 means a first load, a refresh or a tab switch, so existing rows are dropped
            // and loading is hidden before the new list is handed over; later pages go to setData
            // without clearing.
            if (refreshPage.pageIndex == 1) {
                commentAdapter.data.clear()
                commentAdapter.notifyDataSetChanged()
                hideLoading()
            }
            refreshPage.setData(it.list)
        }

        viewModel.refreshCommentEvent.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED){
            // it.position is the row index passed to submitComment from showReplyDialog. It is
            // used as an index into commentAdapter.data once that row is still the replied comment.
            val index = it.position
            // Guards against the list having changed since the reply was sent, for example by a
            // tab switch or refresh that replaced rows. If the row at index is missing or now
            // holds a different comment id, the reply is not shown locally.
            if (commentAdapter.data.getOrNull(index)?.id != replyCommentId) {
                return@collectWithLifecycle
            }
            // The reply is inserted at the head of that comment's reply list with the current
            // user's avatar and nickname, or empty strings when no user info is available. The
            // reply total is raised by one to match.
            commentAdapter.data[index].replyPageResult.list.add(0,
                GoodsCommentReplyEntity(
                    content = it.content,
                    createTime = it.time,
                    userAvatar = getApp().userInfo?.avatar ?: "",
                    userNickname = getApp().userInfo?.nickname ?: ""
                )
            )
            commentAdapter.data[index].replyPageResult.total += 1
            // The non-null payload lets the adapter rebind only part of that row if it handles
            // payloads.
            commentAdapter.notifyItemChanged(index,1)
        }

    }

    private fun initRecyclerView(){
        binding.rvComment.layoutManager = LinearLayoutManager(this@GoodsReviewActivity,RecyclerView.VERTICAL,false)
        // The divider uses the gray 1dp drawable when it resolves; otherwise the default divider
        // stays.
        binding.rvComment.addItemDecoration(DividerItemDecoration(
            this@GoodsReviewActivity,
            DividerItemDecoration.VERTICAL
        ).apply {
            ContextCompat.getDrawable(this@GoodsReviewActivity, R.drawable.divider_1dp_gray_f1f1f5)?.let {
                this.setDrawable(it)
            }
        })

        binding.rvComment.adapter = commentAdapter

        refreshPage = RefreshLoadHelper(
            binding.rvComment, commentAdapter, binding.refreshLayout
        )

        // Refresh and load-more send the same request and differ only in the pageIndex that
        // refreshPage holds at that moment. Both use commentType(selectedTab), so the current
        // filter is kept.
        refreshPage.listener = (
            object : OnLoadListener {
                override fun onLoadMore() {
                    viewModel.loadGoodsComments(commentType(selectedTab), spuId,refreshPage.pageIndex,refreshPage.pageSize)
                }

                override fun onRefresh() {
                    viewModel.loadGoodsComments(commentType(selectedTab), spuId,refreshPage.pageIndex,refreshPage.pageSize)
                }
            }
        )

        // Only the reply button is registered for child clicks, so the when below has a single
        // branch.
        commentAdapter.addChildClickViewIds(R.id.tv_reply_comment)
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val item = commentAdapter.data[position]
                when (view.id) {
                    R.id.tv_reply_comment -> {
                        // The row position is passed along so that the later refresh event can
                        // find the row to update.
                        showReplyDialog(item.id,item.userNickname,position)
                    }
                }
            }
        }
        // Tapping the row body opens GoodsCommentReplyActivity with the comment id under the key
        // "id".
        commentAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                startActivity(
                    Intent(this, GoodsCommentReplyActivity::class.java).putExtras(bundleOf(
                        "id" to commentAdapter.data[position].id
                    ))
                )
            }
        }
        commentAdapter.setImageClickListener(object : GoodsCommentDetailsAdapter.ImageClickListener {
            override fun onImageClick(
                adapter: CommentImageAdapter,
                view: View,
                position: Int
            ) {
                // position is an index into this adapter's media list. Every item yields exactly
                // one ImageInfo, in order, so the same index opens the tapped item; for example,
                // media [jpg, mp4, jpg] tapped at 1 starts the preview on the video.
                adapter.data.let {
                    if (it.size > 0) {
                        val imageInfoList = ArrayList<ImageInfo>()
                        it.forEach { media ->
                            if (media.mediaType.contains("mp4")){
                                ImageInfo().apply {
                                    this.type = Type.VIDEO
                                    this.thumbnailUrl = media.mediaUrl
                                    this.originUrl = media.mediaUrl
                                }.also { imageInfo ->
                                    imageInfoList.add(imageInfo)
                                }
                            } else {
                                ImageInfo().apply {
                                    this.type = Type.IMAGE
                                    this.thumbnailUrl = media.mediaUrl
                                    this.originUrl = media.mediaUrl
                                }.also { imageInfo ->
                                    imageInfoList.add(imageInfo)
                                }
                            }
                        }
                        if (imageInfoList.size > 0) {
                            showImagePreview(position,imageInfoList)
                        }
                    }
                }
            }
        })
    }

    private fun showReplyDialog(id:Int,beReplyNickName:String,position:Int) {
        // One dialog is reused for every reply, and a tap while it is already open is ignored.
        if (commentDialog==null){
            commentDialog = InputCommentDialog(this@GoodsReviewActivity)
        }
        if (commentDialog!!.isShowing) {
            return
        }

        commentDialog?.setInputHint("回复 @$beReplyNickName")
        commentDialog?.setMaxLength(200)
        commentDialog?.show()

        // The listener is set again on every call and replaces the previous one, so the captured
        // id, nickname and position always belong to the comment just tapped.
        commentDialog?.setListener(object : InputCommentDialog.CommentSubmitListener {
            override fun onSubmit(content: String?) {
                // All spaces are removed, including those between words: "  hi there " becomes
                // "hithere", and a reply made only of spaces counts as empty.
                val nowContent = content!!.replace(" ", "")
                if (!TextUtils.isEmpty(nowContent)) {
                    //判断是否登录
                    if (Prefs.getInt("userid", 0) == 0) {
                        // With no stored userid (0), the submission stops silently, without a
                        // toast.
                        return
                    }
                    Logger.log("comment","id:"+id+" ----content:"+nowContent+" --beReplyNickName:"+beReplyNickName)
                    // Recorded before submitting so the refreshCommentEvent collector can check
                    // that the target row still holds this comment.
                    replyCommentId = id
                    viewModel.submitComment(id,false,nowContent,position, 0,"","")
                } else {
                    showActivityToast("请输入回复内容")
                }
            }

            override fun onReply(content: String?) {
            }
        })
    }

    fun showImagePreview(position:Int,imageInfoList: List<ImageInfo>) {
        // Reset for the new preview; onPageSelected then tracks the page being viewed.
        previewPosition = 0
        ImagePreview.instance
            // 上下文
            .with(this)
            // 设置从第几张开始看（索引从0开始）
            .setIndex(position)
            // 图片数据。
            .setMediaInfoList(imageInfoList)
            .setLoadStrategy(ImagePreview.LoadStrategy.Default) // 加载策略
            .setLongPicDisplayMode(ImagePreview.LongPicDisplayMode.Default) // 长图展现模式
            .setFolderName("BigImageView") // 下载保存的文件夹名字
            .setZoomTransitionDuration(300) // 弹出缩放动画执行时间
            .setShowErrorToast(true) // 是否显示加载失败Toast
            // 设置是否启用点击大图关闭。
            .setEnableClickClose(true)
            // 设置是否启用下拉手势滑动关闭。
            .setEnableDragClose(false)
            // 设置是否启用上拉手势滑动关闭。
            .setEnableUpDragClose(false)
            // 设置是否启用下拉关闭时应用缩放动画效果。
            .setEnableDragCloseIgnoreScale(true)
            // 设置是否显示关闭按钮，
            .setShowCloseButton(false)
            // 设置是否显示下载按钮，
            .setShowDownButton(false)
            // 设置是否显示数字页码。
            .setShowIndicator(true)
            // 设置页码显示的背景drawable
            .setIndicatorShapeResId(cc.shinichi.library.R.drawable.shape_indicator_bg)
            // 加载失败时占位图
            .setErrorPlaceHolder(cc.shinichi.library.R.drawable.load_failed)
            // 大图被点击监听。
            .setBigImageClickListener(object : OnBigImageClickListener {
                override fun onClick(activity: Activity, view: View, position: Int) {
                    Logger.log("BigImageClick", "点击了: position = $position")
                }
            })
            // 大图切换监听。
            .setBigImagePageChangeListener(object : OnBigImagePageChangeListener {
                override fun onPageSelected(
                    position: Int, imageInfoList: List<ImageInfo>
                ) {
                    Logger.log("onPageSelected", "onPageSelected: position = $position")
                    previewPosition = position
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // 所有页加载结束监听。
            .setOnPageFinishListener(object : OnPageFinishListener() {
                override fun onFinish(activity: Activity) {
                    Logger.log("PageFinish", "onFinish: ")
                }
            })
            // 原图进度展示。
            .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, object : OnOriginProgressListener {
                // Receives the original-image download progress and writes it into the library's
                // progress bar and text; for example, 42 shows "42%".
                override fun progress(activity: Activity, parentView: View, progress: Int) {
                    Logger.log("progress", "原图progress: $progress")
                    val progressView = parentView.findViewById<ProgressBar>(cc.shinichi.library.R.id.sh_progress_view)!!
                    val progressText = parentView.findViewById<TextView>(cc.shinichi.library.R.id.sh_progress_text)!!
                    progressView.progress = progress
                    progressText.text = "$progress%"
                }

                override fun finish(activity: Activity, parentView: View) {
                    Logger.log("progressfinish", "progressfinish")
                }
            })
            // 自定义预览界面的图层。
            .setPreviewLayoutResId(R.layout.custom_layout_preview, object : OnCustomLayoutCallback {
                override fun onLayout(activity: Activity, parentView: View) {
                    val btn = parentView.findViewById<RelativeLayout>(R.id.custom_view_container)!!
                    val btnClose = parentView.findViewById<ImageView>(R.id.img_close_button_custom)!!
                    // The top padding equals the status bar height, so the custom overlay and its
                    // close button sit below the status bar. The close button ends the preview
                    // through ImagePreview.instance.finish().
                    btn.setPadding(0, ImmersionBar.getStatusBarHeight(this@GoodsReviewActivity), 0, 0)
                    btnClose.setOnClickListener {
                        ImagePreview.instance.finish()
                    }
                }

            })

            // 开始预览
            .start()
    }

    /**
     * Loads the tab counts and the first page of type 0 (全部), which matches the first tab; this
     * depends on refreshPage having been set in initViews.
     */
    override fun initData() {
        viewModel.loadCommentTabScore(spuId)
        viewModel.loadGoodsComments(0, spuId,refreshPage.pageIndex,refreshPage.pageSize)

    }

    /**
     * Inflates the layout binding that the base class exposes as binding.
     */
    override fun createBinding(): ActivityGoodsReviewBinding = ActivityGoodsReviewBinding.inflate(layoutInflater)

    override fun onDestroy() {
        // The dialog is dismissed and its reference cleared so it does not outlive the activity.
        commentDialog?.dismiss()
        commentDialog = null
        super.onDestroy()
    }
}
