/*
 * Shows a two-level comment list for one subject in a bottom sheet, using a node adapter where
 * each top-level comment holds its sub comments followed by a footer node that expands or
 * collapses them. Row taps are routed by view id either to an input dialog for writing a comment
 * or reply, or straight to the CommentIdListener. The caller sends results back through
 * addOneLevelComment, addSubComment, appendSubComments, toggleStamp and the paging methods.
 * commentCount and the header text change together in those methods, and subjectId should be set
 * before the bottom bar is tapped because new comments take it.
 */
package com.media.hvfp.mall.widget.comment

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.VideoCommentDialogBinding
import com.media.hvfp.mall.entity.FooterNode
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.widget.DateUtil
import org.almenex.hvfp.base.ext.showContextCenterToast

class CommendMsgDialog(
    val mContext: Context,
    val onListListener: CommentIdListener
) : BottomSheetDialog(mContext, AppResources.Style.CustomBottomSheetDialogTheme) {
    /**
     * Created lazily in showReplyDialog and then reused; dismissInputDialog releases it only while
     * it is showing, so a hidden instance is kept.
     */
    private var inputDialog: InputCommentDialog? = null
    /**
     * Count shown in the header; it is raised by each local add, overwritten by setCommentCount
     * and reset by clearComments, and nothing here lowers it.
     */
    private var commentCount = 0
    /**
     * Backing list for setFirstPage, which appends to it, so pages pile up until clearComments
     * empties it.
     */
    private val comments: MutableList<BaseNode> = ArrayList()
    /**
     * Assigned in initView, which runs from init, so it is set before any public method can be
     * called.
     */
    lateinit var mAdapter: CommendAdapter
    val adapter: CommendAdapter get() = mAdapter
    fun commentAdapter(): CommendAdapter = mAdapter
    private var subjectId = 0
    private var binding: VideoCommentDialogBinding

    init {
        // The binding must be inflated and set as content before initView, which reads its views.
        binding = VideoCommentDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val window = window
        if (window != null) {
            // Clearing the decor padding and using a match-parent width lets the sheet span the
            // full screen width.
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
        binding.btnClose.setDebounceClickListener {
            this@CommendMsgDialog.dismiss()
        }
        binding.rlBottomComment.setDebounceClickListener {
            // Type 0 with -1 ids and empty names opens the input for a new top-level comment on
            // the current subjectId.
            showReplyDialog(0, -1, subjectId, -1, -1, -1, "", "", -1)
        }

        binding.mRecyclerView.layoutManager = LinearLayoutManager(getContext())
        mAdapter = CommendAdapter(getContext())
        binding.mRecyclerView.adapter = mAdapter

        // Only views registered here reach the child click listener below.
        mAdapter.addChildClickViewIds(
            AppResources.Id.fl_first_comment, AppResources.Id.tv_first_reply,
            AppResources.Id.iv_first_user_avatar, AppResources.Id.iv_first_comment_stamp,
            AppResources.Id.iv_child_user_avatar,AppResources.Id.fl_child_comment,  AppResources.Id.tv_child_reply, AppResources.Id.iv_child_comment_stamp,
            AppResources.Id.more_layoutOpen,  AppResources.Id.more_layoutClose)

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            adapter as BaseNodeAdapter
            // Index of the top-level entity that owns the clicked row; the child and footer
            // branches use it to reach the parent comment.
            val parentPosition = adapter.findParentNode(position)
            when (view.id) {
                AppResources.Id.fl_first_comment -> {
                    val data = mAdapter.data[position] as OneLevelCommentEntity
                    // Type 1 replies to a top-level comment, so its own id is both root and
                    // parent, and its row position stands as parentPosition.
                    showReplyDialog(1, data.id, data.subjectId, data.id, data.id, data.userId, data.user.nickname, data.user.avatar, position)
                }
                AppResources.Id.tv_first_reply -> {
                    val data = mAdapter.data[position] as OneLevelCommentEntity
                    showReplyDialog(1, data.id, data.subjectId, data.id, data.id, data.userId, data.user.nickname, data.user.avatar, position)
                }
                AppResources.Id.iv_first_user_avatar -> {
                    val data = mAdapter.data[position] as OneLevelCommentEntity
                }
                AppResources.Id.iv_first_comment_stamp -> {
                    val data = mAdapter.data[position] as OneLevelCommentEntity
                    // Passes the current stampRecord so the listener can tell which way the toggle
                    // goes.
                    onListListener.onDeleteComment(1, parentPosition, position, data.id, data.stampRecord)
                }
                AppResources.Id.iv_child_user_avatar -> {
                    mAdapter.data[parentPosition]
                    val data = adapter.data[position] as SubCommentEntity
                }
                AppResources.Id.fl_child_comment -> {
                    val pdata = mAdapter.data[parentPosition] as OneLevelCommentEntity
                    val data = adapter.data[position] as SubCommentEntity
                    // Type 2 uses the sub comment's commentId as root and its own id as parent,
                    // with the owning row's position, which addSubComment later uses to place the
                    // reply.
                    showReplyDialog(2, data.id, data.subjectId, data.commentId, data.id, data.userId, data.user.nickname, data.user.avatar, parentPosition)
                }
                AppResources.Id.tv_child_reply -> {
                    val pdata = mAdapter.data[parentPosition] as OneLevelCommentEntity
                    val data = adapter.data[position] as SubCommentEntity
                    showReplyDialog(2, data.id, data.subjectId, data.commentId, data.id, data.userId, data.user.nickname, data.user.avatar, parentPosition)
                }
                AppResources.Id.iv_child_comment_stamp -> {
                    val pdata = mAdapter.data[parentPosition] as OneLevelCommentEntity
                    val data = adapter.data[position] as SubCommentEntity
                    onListListener.onDeleteComment(2, parentPosition, position, data.id, data.stampRecord)
                }
                AppResources.Id.more_layoutOpen -> {
                    val entity = mAdapter.data[parentPosition] as OneLevelCommentEntity
                    // Page to request next; appendSubComments increments it after rows arrive, and
                    // collapsing resets it to 1.
                    val page = entity.childNextPage
                    onListListener?.onLoadSubComments(entity.subjectId, entity.id, page, parentPosition)
                }
                AppResources.Id.more_layoutClose -> {
                    val entity = mAdapter.data[parentPosition] as OneLevelCommentEntity
                    // Folds locally added replies into replyCount, e.g. 5 + 2 added - 0 reduced =
                    // 7, then zeroes both counters; when addCount is 0 the reduce value is left as
                    // is.
                    if (entity.addCount > 0) {
                        entity.replyCount = entity.replyCount + entity.addCount-entity.reduce
                        entity.addCount = 0
                        entity.reduce = 0
                    }
                    entity.childNextPage = 1
                    // Replacing all children with a single footer carrying the count collapses the
                    // thread, so the next expand starts again from page 1.
                    val list: MutableList<BaseNode> = ArrayList()
                    list.add(FooterNode(entity.replyCount))
                    mAdapter.nodeReplaceChildData(entity, list)
                }
            }
        }
    }

    fun setSubjectId(subjectId: Int) {
        this.subjectId = subjectId
    }

    fun resetLoadMore() {
        mAdapter.loadMoreModule.loadMoreToLoading()
    }

    fun addOneLevelComment(
        commentId: Int,
        userId: Int,
        userNickName: String,
        userAvatar: String,
        content: String
    ) {
        // Captured before the insert; when the list was empty, loadMoreComplete re-arms paging
        // once the first row exists.
        val isEmpty = mAdapter.data.size == 0
        val oneLevelComment = OneLevelCommentEntity(subjectId = subjectId)
        oneLevelComment.id = commentId
        oneLevelComment.details = content
        oneLevelComment.userId = userId
        oneLevelComment.user.nickname = userNickName
        oneLevelComment.user.avatar = userAvatar
        oneLevelComment.stamp = 0
        oneLevelComment.createTime = System.currentTimeMillis()
        oneLevelComment.sendTime = DateUtil.formatTime("yyyy-MM-dd HH:mm", oneLevelComment.createTime)
        // Newest comment goes to the top and the list scrolls there so it is visible.
        mAdapter.addData(0,oneLevelComment)
        binding.mRecyclerView.scrollToPosition(0)
        commentCount++
        binding.tvCommentNumber.text = commentCount.toString() + "条评论"

        if (isEmpty) {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    /**
     * Resets every piece of state and closes the sheet through super.dismiss.
     */
    fun clearComments() {
        comments.clear()
        dismissInputDialog()
        commentCount = 0
        subjectId = 0
        mAdapter.data.clear()
        mAdapter.setList(emptyList())
        super.dismiss()
    }

    fun onCommentTypeChanged(commentType: Int) {

    }

    fun addSubComment(
        commentId: Int, userId: Int, userNickName: String, userAvatar: String,
        content: String, beReplyId: Int, beReplyNickName: String, beReplyAvatar: String,
        parentPosition: Int, commentType: Int
    ) {
        val subComment = SubCommentEntity()
        subComment.id = commentId
        subComment.user.id = userId
        subComment.user.nickname = userNickName
        subComment.user.avatar = userAvatar
        subComment.details = content
        subComment.toUser.id = beReplyId
        subComment.toUser.nickname = beReplyNickName
        subComment.toUser.avatar = beReplyAvatar
        subComment.commentType = commentType
        subComment.stamp = 0
        subComment.createTime = System.currentTimeMillis()
        subComment.sendTime = DateUtil.formatTime("yyyy-MM-dd HH:mm", subComment.createTime)
        // parentPosition must index a OneLevelCommentEntity, or the cast throws.
        val entity = mAdapter.data[parentPosition] as OneLevelCommentEntity
        val subCommentList = (mAdapter.data[parentPosition] as BaseNode).childNode?: emptyList()
        // With no children the reply is appended; if the last child is a sub comment it goes at
        // the end; if it is the footer it goes just before it so the footer stays last, e.g. [s1,
        // s2, footer] inserts at index 2. If the last child is neither, nothing is inserted but
        // setAddCountOne and the count still run.
        if (subCommentList.size == 0) {
            mAdapter.nodeAddData(entity, subComment)
            entity.setAddCountOne()
            // Re-setting the entity at its own position refreshes the parent row.
            mAdapter.setData(parentPosition, entity)
        } else {
            if (subCommentList[subCommentList.size - 1] is SubCommentEntity) {
                mAdapter.nodeAddData(entity, subCommentList.size, subComment)
            } else if (subCommentList[subCommentList.size - 1] is FooterNode) {
                mAdapter.nodeAddData(entity, subCommentList.size - 1, subComment)
            }
            entity.setAddCountOne()
            mAdapter.setData(parentPosition, entity)
        }
        commentCount++
        binding.tvCommentNumber.text = commentCount.toString() + "条评论"
    }

    /**
     * Acts only when the entity already has children, whose last one must be the FooterNode; an
     * empty list or no children returns without change.
     */
    fun appendSubComments(parentPosition: Int, list: List<SubCommentEntity>) {
        val entity = mAdapter.data[parentPosition] as OneLevelCommentEntity
        val subCommentList = entity.childNode?: emptyList()
        val newList = ArrayList<SubCommentEntity>()
        if (subCommentList.isNotEmpty()) {
            if (list.size <= 0) {
                return
            }
            // Inserts the page before the footer, at index size - 1.
            mAdapter.nodeAddData(entity, subCommentList.size - 1, list)
            entity.childNextPage = entity.childNextPage + 1
            mAdapter.setData(parentPosition, entity)
            val footerNode = subCommentList[subCommentList.size - 1] as FooterNode
            // the last child is the footer, so the shown sub comment count is size - 1
            if ((entity.childNode?.size ?: 0) - 1 > 0 && (entity.childNode?.size ?: 0) - 1 < entity.replyCount + entity.addCount - entity.reduce) {
                footerNode.setShow(1)
                mAdapter.nodeSetData(entity, subCommentList.size - 1, footerNode)
            } else if ((entity.childNode?.size ?: 0) - 1 >= entity.replyCount + entity.addCount - entity.reduce) {
                footerNode.setShow(2)
                mAdapter.nodeSetData(entity, subCommentList.size - 1, footerNode)
            } else {
                footerNode.setShow(3)
                mAdapter.nodeSetData(entity, subCommentList.size - 1, footerNode)
            }


        }
    }

    /**
     * Same object as onListListener; the submit callback in showReplyDialog publishes through it.
     */
    val commentListener: CommentIdListener
        get() = onListListener

    fun setCommentCount(commentCount: Int) {
        this.commentCount = commentCount
        binding.tvCommentNumber.text = commentCount.toString() + "条评论"
    }

    fun finishLoadMore() {
        // Marks that no further page exists.
        mAdapter.loadMoreModule.loadMoreEnd()
    }

    fun enableLoadMore() {
        // Ends the current load and allows the next page to be requested.
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    fun refreshComments(data: List<OneLevelCommentEntity>) {
        // Replaces the adapter data with a new list; comments and the header count are left as
        // they are.
        mAdapter.setNewInstance(data.toMutableList<BaseNode>())
    }

    fun setFirstPage(pageEntity: List<OneLevelCommentEntity>, total: Int) {
        // Only the header text takes total; commentCount is not changed here.
        binding.tvCommentNumber.text = total.toString() + "条评论"
        comments.addAll(pageEntity)
        mAdapter.setList(comments)
    }

    private fun showReplyDialog(
        type: Int,
        commentId: Int,
        subjectId: Int,
        rootId: Int,
        parentId: Int,
        userId: Int,
        userNickName: String,
        userAvatar: String,
        parentPosition: Int
    ) {
        try {
            if (inputDialog == null) {
                inputDialog = InputCommentDialog(mContext)
            }

            // An open input returns early, before the hint or listener change, so it keeps the
            // target it was opened for.
            if (inputDialog!!.isShowing()) return

            // Type 1 gets the general prompt, every other type a reply prompt naming userNickName.
            if (type == 1) {
                inputDialog?.setInputHint("我也要参与评论~")
            } else {
                inputDialog?.setInputHint("回复 $userNickName")
            }
            inputDialog?.setMaxLength(200)
            inputDialog?.show()

            // The listener is replaced on each call, so a submit publishes with the arguments of
            // the latest call.
            inputDialog?.setListener(object: InputCommentDialog.CommentSubmitListener {
                override fun onSubmit(commentContent: String?) {
                    // Removes every space, not only the ends, so "a b" is sent as "ab" and input
                    // made only of spaces shows the toast instead.
                    var content = commentContent!!.replace(" ","")
                    if (!TextUtils.isEmpty(content)) {
                        commentListener.onPublishComment(content, type, commentId, subjectId, rootId, parentId, userId, userNickName, userAvatar, parentPosition)
                    } else {
                        mContext.showContextCenterToast("请评论内容")
                    }
                }
                override fun onReply(content: String?) {

                }
            })
        } catch (e: Exception) {
            // Exceptions while setting up the input dialog are printed and not rethrown.
            e.printStackTrace()
        }
    }

    /**
     * Flips stampRecord and moves the count by one, never below 0 when removing; e.g. 3 set drops
     * to 2, and a negative count being set becomes 1. For type 2 position indexes the flat adapter
     * data, and payload 1 asks for a partial rebind.
     */
    fun toggleStamp(type: Int, parentPosition: Int, position: Int, stamp: Boolean) {
        if (type == 1) {
            val entity = mAdapter.data[position] as OneLevelCommentEntity
            if (entity.stampRecord) {
                entity.stampRecord = false
                if (entity.stamp <= 0) {
                    entity.stamp = (0).toLong()
                } else {
                    entity.stamp = entity.stamp - 1
                }
            } else {
                entity.stampRecord = true
                if (entity.stamp < 0) {
                    entity.stamp = (1).toLong()
                } else {
                    entity.stamp = entity.stamp + 1
                }
            }
            mAdapter.notifyItemChanged(position, 1)
        } else if (type == 2) {
            val entity = mAdapter.data[position] as SubCommentEntity
            if (entity.stampRecord) {
                entity.stampRecord = false
                if (entity.stamp <= 0) {
                    entity.stamp = (0).toLong()
                } else {
                    entity.stamp = entity.stamp - 1
                }
            } else {
                entity.stampRecord = true
                if (entity.stamp < 0) {
                    entity.stamp = (1).toLong()
                } else {
                    entity.stamp = entity.stamp + 1
                }
            }
            mAdapter.notifyItemChanged(position, 1)
        }
    }

    fun dismissInputDialog() {
        // Only a showing dialog is dismissed, cancelled and released.
        if (inputDialog != null) {
            if (inputDialog!!.isShowing) {
                inputDialog!!.dismiss()
                inputDialog!!.cancel()
                inputDialog = null
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The design_bottom_sheet container exists once the dialog starts, so its background is
        // made transparent here and the layout's own background shows.
        val bottomSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }
    }
}
