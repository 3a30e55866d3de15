/*
 * Shows one goods review and its replies in a paged list, lets the user stamp the review, reply to
 * it or to a reply's author, and preview attached media. initViews reads the review id from the
 * intent, builds the list and its load-more controller, and subscribes to the view-model flows;
 * initData requests the details with that id, so it relies on initViews having set commentId. The
 * controller's isLoading flag decides which flow's result is used: replyDetails replaces the list
 * only outside a load-more, and replyDetailsList appends only during one. A submitted reply comes
 * back through refreshCommentEvent, which either reloads everything or appends a local row.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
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
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityCommentReplyBinding
import com.media.hvfp.mall.entity.GoodsCommentReplyDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.CommentReplyImageAdapter
import com.media.hvfp.mall.store.adapter.GoodsCommentReplyAdapter
import com.media.hvfp.mall.store.vm.GoodsReviewVM
import com.media.hvfp.mall.widget.DividerItemDecoration
import com.media.hvfp.mall.widget.comment.InputCommentDialog
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreController
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import app.storage.ClickThrottle
import logging.Logger
import app.storage.PreferenceUtils as SpUtils

/**
 * 评价回复详情
 */
@AndroidEntryPoint
class GoodsCommentReplyActivity : Hilt_GoodsCommentReplyActivity<GoodsReviewVM, ActivityCommentReplyBinding>() {

    /**
     * Built on first access, which is the binding in initViews; the load-more controller wraps
     * this same instance.
     */
    private val mAdapter by lazy { GoodsCommentReplyAdapter(this@GoodsCommentReplyActivity) }
    /**
     * Stays 0 when the intent has no "id" extra, and every request is then sent with id 0.
     */
    private var commentId = 0
    /**
     * Assigned in initViews before any listener or collector that reads it is registered.
     */
    private lateinit var loadMoreData: LoadMoreController<GoodsCommentReplyDetailsEntity>
    /**
     * Created on the first showReplyInput and reused afterwards, so each call only swaps its hint
     * and listener.
     */
    private var inputDialog: InputCommentDialog? = null
    /**
     * First element of the latest non-empty replyDetails list; every reply targets its commentInfo
     * id. While it is null, reply taps and the bottom bar do nothing.
     */
    private var commentEntity: GoodsCommentReplyDetailsEntity? = null

    override val viewModel by viewModels<GoodsReviewVM>()

    override fun createBinding(): ActivityCommentReplyBinding =
        ActivityCommentReplyBinding.inflate(layoutInflater)

    override fun initData() {
        viewModel.loadReplyDetails(commentId)
    }

    private fun loadComments() {
        // Page and size come from the controller, which advances them itself; the result is only
        // applied by the replyDetailsList collector while isLoading is true.
        viewModel.loadGoodsCommentReplies(commentId, loadMoreData.page, loadMoreData.pageSize)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("评价回复")
        commentId = intent.getIntExtra("id", 0)
        binding.rvReply.layoutManager = LinearLayoutManager(this@GoodsCommentReplyActivity, RecyclerView.VERTICAL, false)
        val divider = DividerItemDecoration(this@GoodsCommentReplyActivity)
        binding.rvReply.addItemDecoration(divider)
        binding.rvReply.adapter = mAdapter

        loadMoreData = LoadMoreController<GoodsCommentReplyDetailsEntity>(mAdapter)
        //上拉加载监听
        loadMoreData.setLoadMoreListener { loadComments() }

        // Only these two child views reach the listener below. On an itemType 1 row only iv_stamp
        // is handled. On an itemType 2 row, either view opens the reply input.
        mAdapter.addChildClickViewIds(R.id.iv_stamp, R.id.iv_user_image)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                val entity = mAdapter.data[position]
                if (entity.itemType == 1) {
                    when (view.id) {
                        R.id.iv_stamp -> {
                            if (entity.commentInfo == null) return@setOnItemChildClickListener
                            // The requested state is the inverse of the current stampRecord. The
                            // position is passed along so commentRefreshEvent can find the same
                            // row when the result arrives.
                            viewModel.toggleFavoriteComment(
                                position,
                                21,
                                entity.commentInfo!!.id,
                                entity.commentInfo!!.merchantId,
                                !entity.commentInfo!!.stampRecord
                            )
                        }
                    }
                } else if (entity.itemType == 2) {
                    // A reply to a reply is still posted under the review's id, but it is
                    // addressed to that reply's author.
                    val reply = entity.reply ?: return@setOnItemChildClickListener
                    if (commentEntity == null) return@setOnItemChildClickListener
                    if (commentEntity?.commentInfo == null) return@setOnItemChildClickListener
                    showReplyInput(
                        commentEntity!!.commentInfo!!.id,
                        reply.userId,
                        reply.userNickname,
                        reply.userAvatar
                    )
                }
            }
        }

        // Rebuilds the gallery from the tapped row's media list each time. Every item adds exactly
        // one entry, so the tapped position doubles as the preview's start index.
        mAdapter.setOnImageClickListener(object : GoodsCommentReplyAdapter.OnImageClickListener {
            override fun onItemClick(adapter: CommentReplyImageAdapter, view: View, position: Int) {
                if (adapter.data.isNotEmpty()) {
                    val mAlGallery = ArrayList<ImageInfo>()
                    adapter.data.forEach {
                        // Any mediaType containing "mp4" is shown as a video and anything else as
                        // an image; both use mediaUrl as thumbnail and original.
                        if (it.mediaType.contains("mp4")) {
                            val videoInfo = ImageInfo()
                            videoInfo.type = Type.VIDEO
                            videoInfo.thumbnailUrl = it.mediaUrl
                            videoInfo.originUrl = it.mediaUrl
                            mAlGallery.add(videoInfo)
                        } else {
                            val imageInfo = ImageInfo()
                            imageInfo.type = Type.IMAGE
                            imageInfo.thumbnailUrl = it.mediaUrl
                            imageInfo.originUrl = it.mediaUrl
                            mAlGallery.add(imageInfo)
                        }
                    }
                    if (mAlGallery.isNotEmpty()) {
                        showImagePreview(position, mAlGallery)
                    }
                }
            }

        })

        // On an empty list, nothing happens. If any row has itemType 3, the page is reset to 1 and
        // loading is cleared, then the details are fetched again, so the new reply arrives through
        // a full reload. Otherwise the reply is appended locally without a request.
        viewModel.refreshCommentEvent.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            if (mAdapter.data.isNotEmpty()) {
                for (item in mAdapter.data) {
                    if (item.itemType == 3) {
                        loadMoreData.page = 1
                        loadMoreData.loading = false
                        viewModel.loadReplyDetails(commentId)
                        return@collectWithLifecycle
                    }
                }

                // Falls back to empty strings when no user info is available, so the row still
                // renders with no avatar or name.
                val header = app.userInfo?.avatar ?: ""
                val userName = app.userInfo?.nickname ?: ""

                val data = GoodsCommentReplyEntity(
                    false,
                    0,
                    it.content,
                    it.time,
                    0,
                    header,
                    0,
                    userName,
                    false,
                    it.toUserId,
                    it.toUserName,
                    it.toUserHeader
                )

                // The new row goes at the end, so index size - 1 in the next lines is that row.
                mAdapter.data.add(
                    GoodsCommentReplyDetailsEntity(reply = data)
                )
                mAdapter.notifyItemInserted(mAdapter.data.size - 1)
                mAdapter.notifyItemChanged(mAdapter.data.size - 1)
                // Scrolls so the newly appended reply comes into view.
                binding.rvReply.smoothScrollToPosition(mAdapter.data.size - 1)
            }
        }

        viewModel.replyDetails.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            Logger.log("replyDetailsInfoFlow", "loadMore:${loadMoreData.isLoading}")
            // Results that arrive while a load-more is running are dropped here, and
            // replyDetailsList handles them instead. An empty list is ignored and leaves the
            // current rows in place.
            if (!loadMoreData.isLoading) {
                if (it.isNotEmpty()) {
                    // Assumes the first row is the review itself, since replies are posted under
                    // its commentInfo id.
                    commentEntity = it[0]
                    loadMoreData.setData(it)
                }
            }
        }

        viewModel.replyDetailsList.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            Logger.log("replyListFlow", "loadMore:${loadMoreData.isLoading}")
            if (loadMoreData.isLoading) {
                // updateData is only called during a load-more; outside one, this flow's values
                // are ignored.
                loadMoreData.updateData(it)
            }
        }

        viewModel.commentRefreshEvent.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            // Finds the row by the position sent with toggleFavoriteComment, not by comment id.
            val entity = mAdapter.data[it.position]
            if (entity.itemType == 1) {
                if (entity.commentInfo == null) return@collectWithLifecycle
                if (it.status) {
                    entity.commentInfo!!.stamp++
                } else {
                    entity.commentInfo!!.stamp--
                }
                // Clamps the count at zero. For example, stamp 0 with status false goes to -1 and
                // is reset to 0.
                if (entity.commentInfo!!.stamp <= 0) {
                    entity.commentInfo!!.stamp = 0
                }
                entity.commentInfo!!.stampRecord = it.status
                // Passes payload 1 so the adapter can do a partial rebind of this row instead of a
                // full one.
                mAdapter.notifyItemChanged(it.position, 1)
            }
        }

        setDebounceClickListener(binding.rlBottomComment) {
            if (commentEntity == null) return@setDebounceClickListener
            if (commentEntity!!.commentInfo == null) return@setDebounceClickListener
            // The bottom bar always answers the review's author: toUserId keeps its default 0 and
            // no avatar is sent.
            showReplyInput(
                commentEntity!!.commentInfo!!.id,
                toUserNickname = commentEntity!!.commentInfo!!.userNickname,
                toUserAvatar = ""
            )
        }
    }

    /**
     * Returns early while the dialog is visible, so a second tap cannot rebind a dialog that is
     * already open. Otherwise the listener is replaced after show, and a submission uses the id
     * and target from the latest call.
     */
    private fun showReplyInput(id: Int, toUserId: Int = 0,toUserNickname:String,
                               toUserAvatar: String) {
        // 评价
        if (inputDialog == null) {
            inputDialog = InputCommentDialog(this@GoodsCommentReplyActivity)
        }
        if (inputDialog!!.isShowing) return
        inputDialog?.setInputHint("回复 @" + toUserNickname)
        inputDialog?.setMaxLength(200)
        inputDialog?.show()
        inputDialog?.setListener(object : InputCommentDialog.CommentSubmitListener {
            override fun onReply(nickname: String?) {
            }

            override fun onSubmit(content: String?) {
                // Removes every space character, so "a b" becomes "ab", and input made only of
                // spaces counts as empty.
                val text = content!!.replace(" ", "")
                if (!TextUtils.isEmpty(text)) {
                    // With no stored user id, the submission is dropped silently and no toast is
                    // shown.
                    if (SpUtils.getInt("userid", 0) == 0) return
                    Logger.log(
                        "comment",
                        "id:" + id + " ----content:" + text + " --beReplyNickName:" + toUserNickname
                    )
                    // The outcome does not come back here; it arrives through refreshCommentEvent.
                    viewModel.submitComment(
                        id, false, text, -1, toUserId = toUserId, toUserNickname,
                        toUserAvatar
                    )
                } else {
                    showActivityToast("请输入回复内容")
                }
            }
        })
    }

    override fun onDestroy() {
        // Dismisses and drops the dialog; the dialog is rebuilt only if showReplyInput runs again.
        inputDialog?.dismiss()
        inputDialog = null
        super.onDestroy()
    }

    /**
     * Configures the shared ImagePreview builder and opens it at index. Drag-to-close is off, a
     * single tap closes, and the indicator is shown.
     */
    fun showImagePreview(index: Int, list: List<ImageInfo>) {
        ImagePreview.getInstance()
            .with(this)
            .setIndex(index)
            .setMediaInfoList(list)
            .setLoadStrategy(ImagePreview.LoadStrategy.Default)
            .setLongPicDisplayMode(ImagePreview.LongPicDisplayMode.Default)
            .setFolderName("BigImageView")
            .setZoomTransitionDuration(300) // 设置图片缩放动画时间
            .setShowErrorToast(true) // 设置是否显示加载错误toast
            .setEnableClickClose(true) // 设置单击关闭页面
            .setEnableDragClose(false)
            .setEnableUpDragClose(false)
            .setEnableDragCloseIgnoreScale(true)
            .setShowCloseButton(false)//是否显示关闭页面按钮
            .setShowDownButton(false)//是否显示下载图片按钮
            .setShowIndicator(true)//是否显示顶部的指示器
            .setIndicatorShapeResId(cc.shinichi.library.R.drawable.shape_indicator_bg)
            .setErrorPlaceHolder(cc.shinichi.library.R.drawable.load_failed)
            .setBigImageClickListener(object : OnBigImageClickListener {
                override fun onClick(
                    activity: Activity,
                    view: View,
                    position: Int
                ) {
                    // The click and page listeners only log and do not change what the preview
                    // does.
                    Logger.log("BigImageClick", "点击了: position = $position")
                }
            })
            .setBigImagePageChangeListener(object : OnBigImagePageChangeListener {
                override fun onPageSelected(
                    position: Int,
                    imageInfoList: MutableList<ImageInfo>
                ) {
                    Logger.log("onPageSelected", "onPageSelected: position = $position")
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
            .setOnPageFinishListener(object : OnPageFinishListener() {
                override fun onFinish(activity: Activity) {
                    Logger.log("PageFinish", "onFinish: ")
                }
            })
            .setProgressLayoutId(
                ImagePreview.PROGRESS_THEME_CIRCLE_TEXT,
                object : OnOriginProgressListener {
                    override fun finish(
                        activity: Activity,
                        parentView: View
                    ) {
                        Logger.log("progressfinish", "progressfinish")
                    }

                    override fun progress(
                        activity: Activity,
                        parentView: View,
                        progress: Int
                    ) {
                        Logger.log("progress", "原图progress: $progress")
                        // Views come from the library's circle-text progress layout and are
                        // updated on each callback; for example, progress 45 shows "45%".
                        val progressBar = parentView.findViewById<ProgressBar>(cc.shinichi.library.R.id.sh_progress_view)!!
                        val tvProgress = parentView.findViewById<TextView>(cc.shinichi.library.R.id.sh_progress_text)!!
                        progressBar.progress = progress
                        tvProgress.text = "$progress%"
                    }
                }
            )
            .setPreviewLayoutResId(R.layout.custom_layout_preview,
                object : OnCustomLayoutCallback {
                    override fun onLayout(activity: Activity, customerLayout: View) {
                        val viewContainer = customerLayout.findViewById<RelativeLayout>(R.id.custom_view_container)!!
                        val btnClose = customerLayout.findViewById<ImageView>(R.id.img_close_button_custom)!!
                        // Pads the custom layout's top by the status bar height, keeping the close
                        // button below the status bar.
                        viewContainer.setPadding(0, ImmersionBar.getStatusBarHeight(this@GoodsCommentReplyActivity), 0, 0)
                        // Closes through the shared ImagePreview instance that start() opened.
                        btnClose.setOnClickListener { view ->
                            ImagePreview.getInstance().finish()
                        }
                    }
                })
            .start()
    }
}
