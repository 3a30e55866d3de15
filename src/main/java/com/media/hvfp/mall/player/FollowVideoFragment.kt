/*
 * Shows a vertical video list of followed subjects, loading pages through PlayerVM only when the
 * "type" argument is 1 or absent and a user is logged in; otherwise it shows an empty layout with
 * a login button. Each tap on an item control stores the tapped SubjectEntity and its position,
 * then asks the view model for a like, bookmark, follow or comment action. The view model's result
 * flows change that stored subject's fields in place and redraw the stored position with payloads
 * 1 to 4. The comment dialog is built on demand for one subject, and the comment flows feed pages,
 * new comments and reply pages back into it. The lifecycle callbacks switch the player between
 * foreground and background playback from the hidden and resumed state.
 */
package com.media.hvfp.mall.player

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentPlayerBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.login.UserLoginActivity
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.player.vm.PlayerVM
import com.media.hvfp.mall.widget.ToastUtils2
import com.media.hvfp.mall.widget.comment.CommendMsgDialog
import com.media.hvfp.mall.widget.comment.CommentIdListener
import dagger.hilt.android.AndroidEntryPoint
import loadmore2.LoadMoreHelper
import loadmore2.OnLoadListener
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import com.chad.library.adapter.base.entity.node.BaseNode
import app.storage.ClickThrottle
import logging.Logger
import app.storage.PreferenceUtils

@AndroidEntryPoint
class FollowVideoFragment : Hilt_FollowVideoFragment<PlayerVM, FragmentPlayerBinding>() {
    /**
     * viewModels() scopes PlayerVM to this fragment, so its flows live as long as the fragment
     * does.
     */
    override val viewModel: PlayerVM by viewModels()

    companion object {
        // The value is stored under "type"; requestData reads it with a default of 1, and only 1
        // triggers any loading, so other values leave the list empty.
        fun newInstance(type: Int): FollowVideoFragment {
            val fragment = FollowVideoFragment()
            val args = android.os.Bundle()
            args.putInt("type", type)
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Replaced on every tap that passes the throttle; the result collectors change this object in
     * place, so a result that arrives after a later tap is applied to the newer subject.
     */
    private var selectedSubject: SubjectEntity? = null //当前选中的目标
    /**
     * Null until the first comment tap; this is why every collector reaches the dialog through
     * safe calls.
     */
    private var commentDialog: CommendMsgDialog? = null
    /**
     * Assigned only in showCommentDialog, and the first-level comment collector reads its page
     * directly, so that collector relies on a dialog having been opened before any comment page is
     * emitted.
     */
    private lateinit var loadMoreHelper: LoadMoreHelper<BaseNode> //一级请求
    /**
     * Reset to false by the scroll listener each time it reports a new position.
     */
    private var isScrollRecorded: Boolean = false
    /**
     * Updated by the scroll listener; it is compared with the next reported position to detect a
     * move to another item.
     */
    private var currentPosition: Int = -1 // 当前滑动到的位置
    /**
     * -1 means no item has been tapped yet; the result collectors redraw this position.
     */
    private var lastClickedPosition = -1                          // 上一次点击的位置
    /**
     * -1 means no comment dialog has been opened yet; it decides whether a comment tap reuses the
     * open dialog.
     */
    private var commentClickedPosition = -1


    override fun createBinding(inflater: LayoutInflater): FragmentPlayerBinding {
        return FragmentPlayerBinding.inflate(inflater)
    }

    /**
     * Stops the pull-to-refresh indicator when a request ends in a business error, so it does not
     * keep spinning.
     */
    override fun onBusinessError(code: Int, msg: String?) {
        super.onBusinessError(code, msg)
        binding.youVideoList.refreshYouPage.mRefreshLayout.finishRefresh()
    }

    /**
     * 展示评论Dialog
     */
    private fun showCommentDialog(subjectId: Int) {
        // Each call builds a new dialog and a new LoadMoreHelper, replacing the previous ones. The
        // refresh, load-more and delete callbacks are left empty here, so paging goes only through
        // the helper's listener.
        commentDialog = CommendMsgDialog(appContext, object : CommentIdListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {

            }

            override fun onPublishComment(
                content: String?,
                type: Int,
                id: Int,
                subjectId: Int,
                commentId: Int,
                replyUserId: Int,
                beReplyId: Int,
                beReplyNickName: String,
                beReplyAvatar: String,
                parentPosition: Int
            ) {
                // A stored user id of 0 means no logged-in user, and the comment is dropped
                // without feedback; content!! throws if the dialog passes null.
                val accountId = PreferenceUtils.getInt("userid", 0)
                if (accountId == 0) return
                Logger.log(
                    "comment",
                    "id:$id --subjectId:$subjectId --commentId:$commentId --type:$type --userI:$accountId" +
                        " --content:$content --beReplyId:$beReplyId--parentPosition:$parentPosition"
                )
                // The created comment comes back through subCommentPosition, which is handled
                // further down in initView.
                viewModel.replyComment(
                    id, subjectId, commentId, replyUserId, type, accountId, content!!, beReplyId, parentPosition
                )
            }

            override fun onLoadSubComments(
                subjectId: Int,
                parentId: Int,
                page: Int,
                parentPosition: Int
            ) {
                Logger.log(
                    "getSecondList",
                    "请求二级评论接口:subjectId:$subjectId ---parentId:$parentId ---page:$page" +
                        "----parentPosition:$parentPosition"
                )
                // Reply pages are requested ten at a time, and parentPosition is passed through so
                // subCommentPage can append the page under the right parent comment.
                viewModel.loadSubComments(parentPosition, subjectId, parentId, page, 10)
            }

            override fun onDeleteSubComment(
                commentId: Int,
                parentId: Int,
                subjectId: Int,
                parentPosition: Int
            ) {
            }

            override fun onDeleteComment(
                commentId: Int,
                subjectId: Int,
                parentId: Int,
                parentPosition: Int,
                isSubComment: Boolean
            ) {
            }
        })

        commentDialog?.setSubjectId(subjectId)

        // The load-more listener captures this subjectId, so later pages are always for the
        // subject the dialog was opened with.
        loadMoreHelper = LoadMoreHelper(commentDialog!!.adapter).apply {
            setLoadMoreListener {
                loadComments(subjectId)
            }

        }
        // The dialog is not shown here; the oneLevelCommentPage collector shows it once the first
        // page arrives.
        loadComments(subjectId)
    }

    /**
     * Page and page size come from the helper's state, so the same call serves the first load and
     * each later load-more.
     */
    private fun loadComments(subjectId: Int) {
        viewModel.loadVideoComments(
            subjectId, loadMoreHelper.page,
            loadMoreHelper.pageSize,
        )
    }

    /**
     * true returns the player to foreground playback; false puts it into background mode.
     */
    private fun setPlayerBackground(isResumed: Boolean) {
        if (isResumed) {
            binding.youVideoList.setOnBackground(false)//处理后台播放音乐
        } else {
            binding.youVideoList.setOnBackground(true)
        }
    }
    /**
     * The initial load, pull-to-refresh and load-more all land here, and they differ only by the
     * paging state held in refreshYouPage. Logged out: the list is hidden and the login prompt is
     * shown. Logged in: the list is shown and subjectType 10 is requested with the current page
     * and page size.
     */
    fun requestData() {
        when (arguments?.getInt("type") ?: 1) {
            1 -> {
                if (!isLoggedIn()) {
                    binding.youVideoList.visibility = View.GONE
                    binding.emptyLayout.root.visibility = View.VISIBLE
                    // The listener is set again on every logged-out call; the debounce helper
                    // prevents repeated taps from opening several login screens.
                    binding.emptyLayout.loginButton.setDebounceClickListener {
                        startActivity(
                            Intent(
                                context, UserLoginActivity::class.java
                            ).putExtras(bundleOf())
                        )
                    }
                } else {
                    binding.youVideoList.visibility = View.VISIBLE
                    binding.emptyLayout.root.visibility = View.GONE
                    viewModel.loadFollowVideos(
                        subjectType = 10,
                        binding.youVideoList.refreshYouPage.page,
                        binding.youVideoList.refreshYouPage.pageSize
                    )
                }
            }

            else -> {}
        }
    }

    override fun loadData() {
        requestData()
    }

    override fun initView() {
        // When userInfoFlow turns null, the empty layout is shown, but the list's own visibility
        // is not changed. When a user arrives, the layout is hidden and data is requested only if
        // the layout was visible; this gives one load per login and no second request when content
        // is already shown.
        app.userInfoFlow.collectLastWithLifecycle(lifecycle) {
            if (null == it) {
                Logger.log("layoutEmpty", " 没有登录")
                binding.emptyLayout.root.visibility = View.VISIBLE
            } else {
                Logger.log("layoutEmpty", " 已经登录")
                if (binding.emptyLayout.root.visibility == View.GONE) {
                    Logger.log("layoutEmpty", "layoutEmpty 已隐藏")
                    return@collectLastWithLifecycle
                }
                if (binding.emptyLayout.root.visibility == View.VISIBLE) {
                    Logger.log("layoutEmpty", "layoutEmpty 马上隐藏请求接口")
                    binding.emptyLayout.root.visibility = View.GONE
                    requestData()
                }
            }
        }
        // Refresh and load-more both delegate to requestData; which page is fetched depends on
        // refreshYouPage's paging state, not on which callback fired.
        binding.youVideoList.refreshYouPage.setOnLoadMoreListener(object : OnLoadListener {

            override fun onLoadMore() {
               requestData()
            }

            override fun onRefresh() {
                requestData()
            }

        })
        viewModel.subjectPage.collectLastWithLifecycle(lifecycle) {
            // Each emitted page's list is handed to the video list; whether it replaces or appends
            // is decided by loadSubjects.
            binding.youVideoList.loadSubjects(it.list)
        }

        viewModel.stampRecord.collectLastWithLifecycle(lifecycle) {
            // Only type 20 is handled, which matches the type the like tap sends through
            // recordStamp.
            when (it.type) {
                20 -> {
                    // The count is toggled locally instead of being read from the result. For
                    // example, liked with stamp 5 becomes unliked with 4, and liked with stamp 0
                    // stays at 0. Unliked with stamp 3 becomes liked with 4, and unliked with
                    // stamp -1 becomes liked with 1.
                    selectedSubject?.let { subject ->
                        val gradeCount =1
                        if (subject.stampRecord) {
                            subject.stampRecord = false
                            if (subject.stamp <= 0) {
                                subject.stamp = 0
                            } else {
                                subject.stamp -= gradeCount
                            }
                        } else {
                            subject.stampRecord=true
                            if (subject.stamp < 0) {
                                subject.stamp = 1
                            } else {
                                subject.stamp += gradeCount
                            }
                        }
                    }

                    // Payload 1 lets the adapter rebind only the like part of the item at the last
                    // tapped position.
                    binding.youVideoList.adapter.notifyItemChanged(
                        lastClickedPosition, 1
                    )
                }
            }
        }
        // Same toggle as likes, applied to bookmarks. Bookmarked with 0 stays at 0, and bookmarked
        // with 7 drops to 6. Not bookmarked with a negative count becomes 1, and not bookmarked
        // with 2 becomes 3. The redraw uses payload 2.
        viewModel.subjectCollectionRecord.collectLastWithLifecycle(lifecycle) {
            selectedSubject?.let { subject ->
                if (subject.bookmarkRecord) {
                    subject.bookmarkRecord = false
                    if (subject.bookmark == 0L) {
                        subject.bookmark = 0
                    } else {
                        subject.bookmark -= 1
                    }
                } else {
                    subject.bookmarkRecord=true
                    if (subject.bookmark < 0.toLong()) {
                        subject.bookmark = 1
                    } else {
                        subject.bookmark += 1
                    }
                }
                binding.youVideoList.adapter.notifyItemChanged(
                    lastClickedPosition, 2
                )
            }
        }
        // Only the follow flag flips, with no counter change, and the item is redrawn with payload
        // 3.
        viewModel.goodsCollectionRecord.collectLastWithLifecycle(lifecycle) {
            selectedSubject?.let { subject ->
                subject.followRecord = !subject.followRecord
                binding.youVideoList.adapter.notifyItemChanged(
                    lastClickedPosition, 3
                )
            }
        }
        // On page 1 the empty view is installed before the data, so an empty first page shows the
        // empty comment layout. The helper receives each page, the header count is set from total,
        // and the dialog is shown the first time data arrives.
        viewModel.oneLevelCommentPage.collectLastWithLifecycle(lifecycle) { data ->
            if (loadMoreHelper.page == 1) {
                commentDialog?.adapter?.setEmptyView(R.layout.layout_comment_empty)
            }
            loadMoreHelper.setData(data.list)
            commentDialog?.apply {
                setCommentCount(data.total)
                if (!isShowing) show()
            }
        }
        // Appends each page of replies under the first-level comment at parentPosition.
        viewModel.subCommentPage.collectDisWithLifecycle(lifecycle) { subCommentResult ->
            commentDialog?.appendSubComments(
                subCommentResult.parentPosition, subCommentResult.list
            )
        }
        // A parentPosition of -1 marks a new first-level comment; any other value is the index of
        // the parent that the reply is inserted under, with its reply target.
        viewModel.subCommentPosition.collectLastWithLifecycle(lifecycle) {
            if (it.parentPosition == -1) { // 一级评论
                it.subCommentEntity?.let { subComment ->
                    commentDialog?.addOneLevelComment(
                        commentId = subComment.id,
                        userId = subComment.user.id,
                        userNickName = subComment.user.nickname,
                        userAvatar = subComment.user.avatar,
                        content = subComment.details
                    )
                }
            } else { // 二级评论
                it.subCommentEntity?.let { subComment ->
                    commentDialog?.addSubComment(
                        commentId = subComment.id,
                        userId = subComment.user.id,
                        userNickName = subComment.user.nickname,
                        userAvatar = subComment.user.avatar,
                        content = subComment.details,
                        beReplyId = subComment.toUser.id,
                        beReplyNickName = subComment.toUser.nickname,
                        beReplyAvatar = subComment.toUser.avatar,
                        parentPosition = it.parentPosition,
                        commentType = subComment.commentType
                    )
                }
            }
            // The subject's comment count rises by one even when subCommentEntity is null. For
            // example, 12 becomes 13, and the redraw uses payload 4.
            selectedSubject?.apply {
                comment += 1
            }

            binding.youVideoList.adapter.notifyItemChanged(
                lastClickedPosition, 4
            )
        }

        // The toast fires on reaching the last item; for example, with 8 loaded items it fires at
        // position 7, and an empty list never triggers it.
        binding.youVideoList.setOnPlayerViewScrollListener { adapter, view, position ->
            if (currentPosition != position) {
                isScrollRecorded = false
            }
            currentPosition = position
            Logger.log("setOnPlayerViewScrollListener", "PlayerViewScroll:${position}")
            if (binding.youVideoList.adapter.data.size > 0 && position == binding.youVideoList.adapter.data.size - 1) {
                ToastUtils2.showToast(appContext, "已经到底了~")
            }
        }

        //开始监听子View 点击事件
        binding.youVideoList.setOnPlayerViewClickListener { adapter, view, position ->
            if (!ClickThrottle.allowAfterLongDelay(view.id)) return@setOnPlayerViewClickListener //防抖
            // The cast requires every adapter item to be a SubjectEntity; any other node type
            // throws here.
            selectedSubject = adapter.data[position] as SubjectEntity

            when (view.id) {
                R.id.iv_like_video -> {
                    selectedSubject?.let {
                        // 20 is the type the stampRecord collector checks for, and the requested
                        // state is the opposite of the current flag.
                        viewModel.recordStamp(
                            1,
                            20,
                            it.id,
                            !it.stampRecord
                        )
                    }
                }
                //收藏
                R.id.iv_video_collection -> {
                    selectedSubject?.let {
                        // Asks for the opposite of the current bookmark flag; the collector then
                        // flips the flag and the count.
                        viewModel.collectSubject(
                            1,
                            it.id,
                            !it.bookmarkRecord,
                        )
                    }
                }
                //关注
                R.id.tv_attention_user -> {
                    selectedSubject?.let {
                        // Follow targets the subject's author id, not the subject id.
                        viewModel.recordFollow(
                            1, it.user.id, !it.followRecord
                        )
                    }
                }
                // Opens the author's profile, passing the author id as "user_id".
                R.id.iv_user_avatar -> {
                    selectedSubject?.let {
                        startActivity(
                            Intent(
                                context, OtherPersonActivity::class.java
                            ).putExtras(bundleOf("user_id" to it.user.id))
                        )
                    }
                }
                R.id.iv_video_comment -> {
                    // Tapping comment on the same item reopens the existing dialog and keeps its
                    // list and input. lastClickedPosition is updated before this early return.
                    if (commentClickedPosition == position) {
                        commentDialog?.takeIf { !it.isShowing }?.show()
                        lastClickedPosition = position
                        return@setOnPlayerViewClickListener
                    } else {
                        // 清空旧数据
                        commentDialog?.apply {
                            this.mAdapter.setList(emptyList())
                            dismissInputDialog()
                        }
                    }
                    // Stored before the dialog is built, so the next comment tap on this same item
                    // takes the reuse branch above.
                    commentClickedPosition = position
                    Logger.log("commendMsgDialog", "评论Dialog")
                    selectedSubject?.let {
                        showCommentDialog(it.id)
                    }
                }
            }
            // Set after the request is sent; results arrive later through the flows and redraw
            // this position.
            lastClickedPosition = position // 更新上一次点击的位置
        }
    }

    /**
     * Only logs; no player or dialog teardown is done here.
     */
    override fun onDestroy() {
        Logger.log("FollowVideoFragment", "FollowVideoFragment onDestroy")
        super.onDestroy()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Foreground playback needs the fragment to be both shown and resumed.
        setPlayerBackground(!hidden && isResumed)
        Logger.log(
            "onHiddenChanged", "FollowVideoFragment---onHiddenChanged:${hidden}---isResumed:${isResumed}"
        )
    }

    override fun onPause() {
        super.onPause()
        Logger.log(
            "setUserVisibleHint",
            "FollowVideoFragment onPause-----isResumed:$isResumed --- userVisibleHint:$userVisibleHint"
        )
        // AndroidX lowers the fragment state before calling onPause, so isResumed reads false here
        // and the player moves to background mode.
        setPlayerBackground(isResumed)
    }

    override fun onResume() {
        super.onResume()
        Logger.log(
            "setUserVisibleHint",
            "FollowVideoFragment onResume-----isResumed:$isResumed --- userVisibleHint:$userVisibleHint"
        )
        // A resumed fragment that is hidden stays in background mode, which matches the rule
        // applied in onHiddenChanged.
        setPlayerBackground(isResumed && !isHidden)
    }
}
