/*
 * Shows one collection's episodes as a vertically paged video list and handles the likes,
 * bookmarks, follows, comments, episode picking and sharing that act on them. initViews reads the
 * collection id from the intent, wires both list adapters, and subscribes to the view model's
 * flows. initData asks for the collection details and the first episode page. Click and scroll
 * listeners record the episode being acted on in currentSubject and currentPosition. Each result
 * collector then edits that subject in place and refreshes its row with a numeric payload.
 */
package com.media.hvfp.mall.player

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityVideoEpisodeBinding
import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.checkLogin
import com.media.hvfp.mall.home.activity.SendVideoSubjectActivity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.me.adapter.VideoAnthologyAdapter
import com.media.hvfp.mall.player.adapter.VideoEpisodeAdapter
import com.media.hvfp.mall.player.view.VideoEpisodeListView
import com.media.hvfp.mall.player.vm.VideoSubjectVM
import com.media.hvfp.mall.widget.comment.CommendMsgDialog
import com.media.hvfp.mall.widget.comment.CommentIdListener
import com.media.hvfp.mall.widget.dialog.SelectAnthologyDialog
import com.media.hvfp.mall.widget.dialog.SubjectDetailsMoreDialog
import com.media.hvfp.mall.widget.dialog.ReportDialog
import com.media.hvfp.mall.widget.dialog.VideoMoreDialog
import com.media.hvfp.mall.wxapi.WxShare
import dagger.hilt.android.AndroidEntryPoint
import app.model.TimedIntHolder
import loadmore2.LoadMoreHelper
import com.chad.library.adapter.base.entity.node.BaseNode
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import app.storage.ClickThrottle
import logging.Logger as LogUtil
import app.storage.PreferenceUtils as SpUtil

/**
 * 视频剧集播放页
 */
@AndroidEntryPoint
class VideoEpisodeActivity :
    Hilt_VideoEpisodeActivity<VideoSubjectVM, ActivityVideoEpisodeBinding>() {
    var episodeAdapter: VideoEpisodeAdapter? = null  //剧集列表适配器
    /**
     * One page counter shared by the episode list and the anthology list; both load-more listeners
     * advance it, and 1 means the next result replaces the list instead of extending it.
     */
    private var pageIndex: Int = 1
    /**
     * Requested page size; the anthology insert range below assumes a page adds this many items at
     * most.
     */
    private var pageSize: Int = 10
    /**
     * Episode last scrolled to or clicked; the like, bookmark, follow and comment collectors
     * mutate this object directly rather than a copy from the adapter.
     */
    private var currentSubject: SubjectEntity? = null
    /**
     * Read from the "collection_id" extra; 0 makes initViews stop early, so no listener or
     * collector is registered.
     */
    private var collectionId: Int = 0

    /**
     * Latest collection details; the episodes dialog cannot open until this is non-null.
     */
    private var anthologyCategory: AnthologyCategoryEntity? = null
    /**
     * Built on the player view's adapterList, so it can be notified of inserts without its own
     * addData call.
     */
    var anthologyAdapter: VideoAnthologyAdapter? = null
    /**
     * Created on the first episodes-button click and reused afterwards, so it keeps the category
     * and adapter it was built with.
     */
    private var anthologyDialog: SelectAnthologyDialog? = null
    /**
     * Replaced with a new instance each time showCommentDialog runs for a subject.
     */
    private var commentDialog: CommendMsgDialog? = null
    /**
     * Assigned only in showCommentDialog; the oneLevelComments collector reads it, so comment
     * results must not arrive before the first dialog is built.
     */
    private lateinit var loadMoreComment: LoadMoreHelper<BaseNode>
    private var detailsMoreDialog: SubjectDetailsMoreDialog? = null
    /**
     * Set by showDetailsMoreDialog; the details dialog callbacks and the report collector read it,
     * so they rely on that dialog having been opened once.
     */
    private lateinit var detailsSubject: SubjectEntity
    /**
     * Built on the first long press and reused, so its callbacks read currentSubject when they
     * fire.
     */
    private var moreDialog: VideoMoreDialog? = null
    private var autoPlayPending = false

    /**
     * From the "page_in" extra, -1 when absent; it selects the details dialog's role visibility (2
     * for -1, 1 otherwise).
     */
    private var entryPage = -1

    /**
     * Position of the last handled click, not the last scroll; collectors pass it to
     * notifyItemChanged, so results refresh the row that was clicked.
     */
    private var currentPosition = -1
    /**
     * Last position reported by the scroll listener, used to detect a change of page.
     */
    private var lastPosition = -1
    private val subjectList: MutableList<SubjectEntity> = ArrayList()

    override fun createBinding(): ActivityVideoEpisodeBinding {
        return ActivityVideoEpisodeBinding.inflate(layoutInflater)
    }

    /**
     * App-wide view model; refreshSubject is sent a code (2, 3 or 5 here) paired with the current
     * time.
     */
    private val appViewModel: AppViewModel by globalViewModels()

    override val viewModel: VideoSubjectVM by viewModels()

    /**
     * pageIndex starts at 1, so this loads the first page of episodes alongside the collection
     * details.
     */
    override fun initData() {
        viewModel.getAnthologyDetails(collectionId)
        loadEpisodes()
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black))
    }

    /**
     * Full screen is enabled once the base class reports the window attached.
     */
    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    /**
     * The status bar is darkened before the id check, so even a missing collection shows black
     * bars behind its toast.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        collectionId = intent.getIntExtra("collection_id", 0)
        entryPage = intent.getIntExtra("page_in",-1)
        val controller =
            WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        if (collectionId == 0) {
            showActivityToast("该合集已删除")
            return
        }
        // The episode adapter belongs to the custom list view and is borrowed here, not created.
        episodeAdapter = binding.videoEpisodeList.adapter
        anthologyAdapter = VideoAnthologyAdapter(
            R.layout.rv_item_video_anthology, binding.videoEpisodeList.adapterList!!
        ).apply {
            // Picking an episode in the dialog jumps the player to it with a false flag, marks it
            // as playing and closes the dialog.
            setOnItemClickListener { adapter, view, position ->
                val subject = anthologyAdapter!!.data[position]
                binding.videoEpisodeList.onEpisodeSelected(false, subject)
                anthologyAdapter!!.setPlayPosition(position)
                anthologyDialog?.dismiss()
            }
        }
        // Both lists page through the same pageIndex, so a load-more from either one fetches the
        // next page for both.
        episodeAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageIndex++
            loadEpisodes()
        }
        anthologyAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageIndex++
            loadEpisodes()
        }
        binding.videoEpisodeList.setOnTopBarClickListener(object :
            VideoEpisodeListView.OnTopBarClickListener {
            override fun onTopBarClick(view: View?) {

            }

            override fun onBackClick(view: View?) {
                finish()
            }
        })
        // Only the most recent details are kept, for building the episodes dialog.
        viewModel.anthologyCategory.collectLastWithLifecycle(lifecycle) {
            anthologyCategory = it
        }
        viewModel.anthologyList.collectLastWithLifecycle(lifecycle) {
            // A non-empty page is applied to the episode adapter, and the anthology adapter is
            // only told about the range. The range starts at its current size minus the page size:
            // a first page of 10 gives start 0, and a second page of 10 on 20 items gives start
            // 10.
            if (it.list.size > 0) {
                // Page 1 clears the old episodes first and tells the view to reset with true;
                // later pages append with false.
                if (pageIndex == 1) {
                    episodeAdapter?.data?.clear()
                    episodeAdapter?.addData(it.list)
                    anthologyAdapter?.run {
                        notifyItemRangeInserted(data.size - it.list.size, it.list.size)
                    }
                    episodeAdapter?.loadMoreModule?.loadMoreComplete()
                    anthologyAdapter?.loadMoreModule?.loadMoreComplete()
                    binding.videoEpisodeList.setEpisodes(it.list, true)
                    val listSize = episodeAdapter?.data?.size
                    LogUtil.d("listSize1","final_listSize:$listSize")
                } else {
                    episodeAdapter?.addData(it.list)
                    anthologyAdapter?.run {
                        notifyItemRangeInserted(data.size - it.list.size, it.list.size)
                    }
                    binding.videoEpisodeList.setEpisodes(it.list, false)
                    episodeAdapter?.loadMoreModule?.loadMoreComplete()
                    anthologyAdapter?.loadMoreModule?.loadMoreComplete()
                }
            } else {
                // An empty page ends load-more on both lists; pageIndex stays at the value that
                // returned nothing.
                episodeAdapter?.loadMoreModule?.loadMoreEnd()
                anthologyAdapter?.loadMoreModule?.loadMoreEnd()
            }
        }
        viewModel.stamp.collectLastWithLifecycle(lifecycle) {
            // Only type 20 results toggle the like state locally. If it was liked, the count drops
            // by one but not below 0 (3 becomes 2, 0 stays 0). Otherwise it rises by one, and a
            // negative count becomes 1.
            if (it.type == 20) {
                currentSubject?.run {
                    if (stampRecord) {
                        stampRecord = false
                        stamp = if (stamp <= 0)
                            0
                        else
                            stamp - 1
                    } else {
                        stampRecord = true
                        stamp = if (stamp < 0)
                            1
                        else
                            stamp + 1
                    }
                }
                // Payload 1 targets currentPosition, the last clicked row, and the app refresh is
                // sent even when currentSubject is null.
                binding.videoEpisodeList.adapter.notifyItemChanged(currentPosition, 1)
                appViewModel.refreshSubject(TimedIntHolder(2, System.currentTimeMillis()))
            }
        }
        viewModel.videoCommentStamp.collectLastWithLifecycle(
            lifecycle
        ) {
            // Type 30 results with localType 1 or 2 are forwarded unchanged to the comment dialog;
            // any other localType is ignored.
            if (it.type == 30) {
                if (it.localType == 1) {
                    commentDialog?.toggleStamp(
                        it.localType,
                        it.parentPosition,
                        it.position,
                        it.record
                    )
                } else if (it.localType == 2) {
                    commentDialog?.toggleStamp(
                        it.localType,
                        it.parentPosition,
                        it.position,
                        it.record
                    )
                }
            }
        }
        viewModel.collectionSubject.collectLastWithLifecycle(lifecycle) {
            // Toggles the bookmark state. Removing a bookmark keeps 0 at 0 and otherwise subtracts
            // one. Adding one turns a negative count into 1 and otherwise adds one. Payload 2 and
            // refresh code 3 are sent only when a subject is set.
            currentSubject?.run {
                if (bookmarkRecord) {
                    bookmarkRecord = false
                    bookmark = if (bookmark == 0L)
                        0
                    else
                        bookmark - 1
                } else {
                    bookmarkRecord = true
                    bookmark = if (bookmark < 0)
                        1
                    else
                        bookmark + 1
                }
                binding.videoEpisodeList.adapter.notifyItemChanged(currentPosition, 2)
                appViewModel.refreshSubject(TimedIntHolder(3, System.currentTimeMillis()))
            }
        }
        viewModel.statusFlag.collectLastWithLifecycle(lifecycle) {
            // The follow flag is flipped whatever value the flow emits, then the row is refreshed
            // with payload 3.
            currentSubject?.run {
                followRecord = !followRecord
                binding.videoEpisodeList.adapter.notifyItemChanged(currentPosition, 3)
            }
        }
        // The empty-state view is installed only for the first comment page. The page is handed to
        // the helper, and the dialog is first shown here, after data arrives, not when it is
        // built.
        viewModel.oneLevelComments.collectLastWithLifecycle(lifecycle) {
            if (loadMoreComment.page == 1) {
                commentDialog?.adapter?.setEmptyView(R.layout.layout_comment_empty)
            }
            loadMoreComment.setData(it.list)
            commentDialog?.run {
                setCommentCount(it.total)
                if (!isShowing) {
                    show()
                }
            }
        }
        viewModel.subComments.collectWithLifecycle(lifecycle) {
            // Replies are appended under the top-level comment at parentPosition.
            commentDialog?.appendSubComments(it.parentPosition, it.list)
        }
        viewModel.subCommentPosition.collectLastWithLifecycle(lifecycle) {
            val data = it.subCommentEntity
            // A parentPosition of -1 adds a new top-level comment; any other value adds a reply
            // under that parent with the reply target's user data.
            if (it.parentPosition == -1) {
                if (data != null) {
                    commentDialog?.addOneLevelComment(
                        data.id,
                        data.user.id,
                        data.user.nickname,
                        data.user.avatar,
                        data.details,
                    )
                }
            } else {
                if (data != null) {
                    commentDialog?.addSubComment(
                        data.id,
                        data.user.id,
                        data.user.nickname,
                        data.user.avatar,
                        data.details,
                        data.toUser.id,
                        data.toUser.nickname,
                        data.toUser.avatar,
                        it.parentPosition,
                        data.commentType,
                    )
                }
            }
            // The comment count bump and payload 4 run even when the returned entity is null.
            currentSubject?.run {
                comment += 1
            }
            binding.videoEpisodeList.adapter.notifyItemChanged(currentPosition, 4)
        }
        // Flips the dialog's bookmark display and sends refresh code 5, whatever value was
        // emitted.
        viewModel.collectionAnthology.collectLastWithLifecycle(lifecycle) {
            anthologyDialog?.toggleBookmark()
            appViewModel.refreshSubject(TimedIntHolder(5, System.currentTimeMillis()))
        }
        // A reason picked from the report list reports the episode the details dialog was opened for.
        viewModel.reportDicts.collectWithLifecycle(lifecycle) {
            // A new report dialog is built for every emission; the chosen item's value is
            // submitted with type 20.
            ReportDialog().apply {
                setItems(it)
                setOnItemClickListener { adapter, _, position ->
                    viewModel.submitReport(20, detailsSubject.id, adapter.data[position].value)
                    dismiss()
                }.setDismissCallback { dismiss() }
            }.show(supportFragmentManager, "video_reportDialog")
        }
        // Any emitted id counts as a finished report.
        viewModel.lastId.collectLastWithLifecycle(lifecycle) {
            showActivityToast("已举报!")
        }
        binding.videoEpisodeList.setOnPlayerViewScrollListener { adapter, view, position ->
            if (lastPosition != position) {
                autoPlayPending = false
            }
            lastPosition = position
            LogUtil.d("setOnPlayerViewScrollListener", "PlayerViewScroll:$position")
            // The bounds check guards against positions reported before data arrives or after the
            // list shrinks; only currentSubject changes here, not currentPosition.
            if (binding.videoEpisodeList.adapter.data.size > 0 &&
                position <= binding.videoEpisodeList.adapter.data.size - 1
            ) {
                currentSubject = adapter.data[position] as SubjectEntity
                if (position == binding.videoEpisodeList.adapter.data.size - 1 && binding.videoEpisodeList.adapter.data.size != 1) {
                    LogUtil.d("videoEpisodeList", "已经到底了")
                }
            }
        }
        binding.videoEpisodeList.setOnPlayerViewLongClickListener { adapter, view, position ->
            if (moreDialog == null) {
                moreDialog = VideoMoreDialog(context).apply {
                    setListener(object : VideoMoreDialog.OnMoreActionListener {
                        override fun onCopyLink() {
                            val clipboard =
                                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // Copies the subject's web page URL as plain text labeled
                            // "subject_link".
                            val clipData = ClipData.newPlainText("subject_link", currentSubject?.webpageUrl)
                            clipboard.setPrimaryClip(clipData)
                            showActivityToast("已复制到剪贴板!")
                        }

                        override fun onReport() {
                            // VideoMoreDialog calls onReport for its 朋友圈 button, so this shares to the timeline.
                            shareSubject(2, currentSubject)
                        }

                        // Shares to a chat session (scene 1).
                        override fun onCollect() {
                            shareSubject(1, currentSubject)
                        }

                        override fun onShare() {
                            showActivityToast("设置成功!")
                        }

                        override fun onCancel(dialog: BottomSheetDialog) {

                        }

                        override fun onSpeedChanged(speed: Float) {
                            // The chosen playback speed is applied to the list view's player.
                            this@VideoEpisodeActivity.binding.videoEpisodeList.setSpeed(speed)

                        }
                    })
                }
            }
            moreDialog?.run {
                if (!isShowing) {
                    show()
                }
            }
        }
        binding.videoEpisodeList.setOnPlayerViewClickListener { adapter, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                currentSubject = adapter.data[position] as SubjectEntity
                when (view.id) {
                    R.id.iv_like_video -> {
                        // Sends the opposite of the current like state; the count and icon change
                        // only when the stamp flow returns a type 20 result.
                        checkLogin {
                            currentSubject?.run {
                                viewModel.stampRecord(
                                    1, 20, id, !stampRecord
                                )
                            }
                        }
                    }

                    R.id.iv_video_share -> {  //分享
                        // The share button opens the details dialog for this episode rather than
                        // sharing directly.
                        currentSubject?.let {
                            showDetailsMoreDialog(it)
                        }
                    }

                    R.id.iv_video_collection -> { //收藏
                        checkLogin {
                            currentSubject?.run {
                                viewModel.collectionSubject(
                                    1, id, !bookmarkRecord
                                )
                            }
                        }
                    }

                    R.id.tv_attention_user -> {
                        // Sends the opposite follow state for the episode's author; statusFlag
                        // later flips it locally.
                        checkLogin {
                            currentSubject?.run {
                                viewModel.followRecord(user.id, !followRecord)
                            }
                        }
                    }

                    R.id.iv_video_comment -> {
                        checkLogin {
                            // currentPosition still holds the previous click's position here.
                            // Tapping comment on row 3 twice reuses the dialog, while row 3 then
                            // row 4 builds a new one for row 4's subject.
                            if (currentPosition == position) {
                                if (commentDialog != null) {
                                    if (!commentDialog!!.isShowing) {
                                        commentDialog!!.show()
                                    }
                                } else {
                                    commentDialog?.run {
                                        adapter.setList(emptyList())
                                        resetLoadMore()
                                    }
                                    LogUtil.d(
                                        "commendMsgDialog", "评论Dialog"
                                    )
                                    currentSubject?.run {
                                        showCommentDialog(id)
                                    }
                                }
                            } else {
                                commentDialog?.run {
                                    adapter.setList(emptyList())
                                    resetLoadMore()
                                }
                                LogUtil.d(
                                    "commendMsgDialog", "评论Dialog"
                                )
                                currentSubject?.run {
                                    showCommentDialog(id)
                                }
                            }
                        }
                    }

                    R.id.tv_episodes -> {
                        // All three are needed because the dialog is built from the category and
                        // the shared anthology adapter.
                        if (currentSubject != null && anthologyCategory != null && anthologyAdapter != null) {
                            if (anthologyDialog == null) {
                                anthologyDialog = SelectAnthologyDialog(
                                    context,
                                    anthologyCategory!!,
                                    anthologyAdapter!!,
                                    object : SelectAnthologyDialog.AnthologyActionListener {
                                        override fun onCollectionClick(info: AnthologyCategoryEntity) {
                                            // Sends the inverse of the category's bookmark flag
                                            // with type 10; the dialog is updated when
                                            // collectionAnthology emits.
                                            val isCollection = !info.bookmarkRecord
                                            viewModel.collectionAnthologyCategory(
                                                10, info.id, isCollection
                                            )
                                        }

                                        override fun onDialogDismissed(dialog: BottomSheetDialog) {
                                            dialog.dismiss()
                                        }
                                    }
                                )
                            }
                            anthologyDialog?.run {
                                if (!isShowing) {
                                    show()
                                }
                            }
                        }
                    }

                    R.id.ll_user_info -> {
                        currentSubject?.run {
                            // Opens the author's profile, passing userId under "user_id".
                            startActivity(
                                Intent(this@VideoEpisodeActivity, OtherPersonActivity::class.java)
                                    .putExtras(
                                        bundleOf(
                                            "user_id" to userId
                                        )
                                    )
                            )

                        }
                    }
                }
                // Recorded after every throttled click, whichever view it was, so later results
                // patch this row.
                currentPosition = position
            }
        }
    }

    /**
     * Uses pageIndex as it stands; load-more listeners increment it before calling.
     */
    fun loadEpisodes() {
        viewModel.getAnthologyList(collectionId, pageIndex, pageSize)
    }

    /**
     * Builds a new comment dialog and a new paging helper bound to its adapter, then requests the
     * first page. The dialog itself is shown by the oneLevelComments collector.
     */
    private fun showCommentDialog(subjectId: Int) {
        commentDialog = CommendMsgDialog(context,
            object : CommentIdListener {

                override fun onPublishComment(
                    commentContent: String?,
                    type: Int,
                    id: Int,
                    subjectId: Int,
                    rootId: Int,
                    sourcePosition: Int,
                    beReplyId: Int,
                    beReplyNickName: String,
                    beReplyAvatar: String,
                    parentPosition: Int
                ) {
                    // The stored user id decides whether to publish; 0 means no signed-in user and
                    // the call is dropped.
                    val userId = SpUtil.getInt(
                        "userid", 0
                    )
                    if (userId == 0) {

                    } else {
                        LogUtil.d(
                            "comment",
                            "id:${id} --subjectId:${subjectId} --commentId:${rootId} --type:${type} --userI:${userId} --content:${commentContent} --beReplyId:${beReplyId}--parentPosition:${parentPosition}"
                        )
                        // commentContent is force-unwrapped, so a null content throws here.
                        viewModel.videoCommentReplay(
                            id, subjectId, rootId, sourcePosition, type, userId, commentContent!!, beReplyId, parentPosition
                        )
                    }
                }

                override fun onLoadSubComments(
                    subjectId: Int,
                    parentId: Int,
                    page: Int,
                    parentPosition: Int
                ) {
                    LogUtil.d(
                        "getSecondList", "请求二级评论接口:subjectId:${subjectId} ---parentId:${parentId} ---page:${page}----parentPosition:${parentPosition}"
                    )
                    // Replies are fetched 10 at a time for the given parent position.
                    viewModel.getVideoSubComment(
                        parentPosition,subjectId,parentId,page,10
                    )
                }

                override fun onDeleteSubComment(
                    subjectId: Int,
                    parentId: Int,
                    page: Int,
                    parentPosition: Int
                ) {

                }

                // Despite its name, this toggles a comment like. It sends type 30 with the inverse
                // of record, and the result returns through videoCommentStamp.
                override fun onDeleteComment(
                    type: Int, id: Int, position: Int, commentId: Int, record: Boolean
                ) {
                    LogUtil.d(
                        "giveLikes", "${type} --${id}---${position} --${commentId}----${record}"
                    )
                    viewModel.videoCommentStampRecord(
                        type, 30, commentId, !record, id, position
                    )
                }

                override fun onRefresh() {

                }

                override fun onLoadMore() {

                }


            })
        commentDialog!!.setSubjectId(subjectId)
        // Each load-more request asks the helper for its current page, so the helper decides the
        // page number.
        loadMoreComment = LoadMoreHelper(commentDialog!!.adapter).apply {
            setLoadMoreListener {
                requestComments(subjectId)
            }
        }
        requestComments(subjectId)
    }


    /**
     * Page and size come from the helper of the dialog currently open.
     */
    private fun requestComments(subjectId: Int){
        viewModel.getVideoComment(subjectId,loadMoreComment.page,loadMoreComment.pageSize)
    }

    private fun showDetailsMoreDialog(subject: SubjectEntity) {
        // The subject is stored before the dialog is reused, so callbacks built for an earlier
        // episode act on this one.
        detailsSubject = subject
        if (detailsMoreDialog == null) {
            detailsMoreDialog =
                SubjectDetailsMoreDialog(this).apply {
                    setListener(object : SubjectDetailsMoreDialog.DetailsActionListener {
                        override fun onSelfActionClick(dialog: SubjectDetailsMoreDialog) {

                        }

                        override fun onSendMessageClick() {
                            shareSubject(1,detailsSubject)
                        }

                        // The dialog calls onReportClick for its 朋友圈 button and onCancelClick for its 举报 row.
                        override fun onReportClick() {
                            shareSubject(2,detailsSubject)
                        }

                        override fun onBlockClick(isBlock: Boolean) {

                        }

                        // 编辑 calls onMoreOptionClick, 不感兴趣 onEditClick and 删除 onDeleteClick.
                        override fun onMoreOptionClick() {
                            startActivity(
                                Intent(
                                    this@VideoEpisodeActivity, SendVideoSubjectActivity::class.java
                                ).putExtras(
                                    bundleOf(
                                        "subject_id" to detailsSubject.id
                                    )
                                )
                            )
                        }

                        // Copies the details subject's web page URL, not currentSubject's.
                        override fun onCopyLinkClick() {
                            val clipboard =
                                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clipData = ClipData.newPlainText("subject_link", detailsSubject.webpageUrl)
                            clipboard.setPrimaryClip(clipData)
                            showActivityToast("已复制到剪贴板!")
                        }

                        override fun onEditClick() {
                            showActivityToast("设置成功!")
                        }

                        override fun onDeleteClick() {
                        }

                        // Only the report request is made after the login check; the list of
                        // reasons appears when the reportDicts collector fires.
                        override fun onCancelClick() {
                            this@VideoEpisodeActivity.checkLogin {
                                viewModel.report(1, 10)
                            }
                        }

                    })
                }
        }
        detailsMoreDialog?.run {
            // Role visibility is applied on every show, not only when the dialog is built.
            if (entryPage ==-1){
                applyRoleVisibility(2)
            }else{
                applyRoleVisibility(1)
            }
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * A null subject is ignored. Scene 1 goes to a chat session and scene 2 to the timeline; any
     * other scene does nothing. Each share sends the subject's URL, title, details and cover media
     * URL.
     */
    private fun shareSubject(scene: Int,subject: SubjectEntity?){
        if (subject==null){
            return
        }
        when(scene){
            1 -> {
                WxShare.shareToSession(context, subject.webpageUrl,
                    subject.title, subject.details, subject.cover.mediaUrl)
            }
            2 -> {
                WxShare.shareToTimeline(context, subject.webpageUrl,
                    subject.title, subject.details, subject.cover.mediaUrl)

            }
        }
    }

}
