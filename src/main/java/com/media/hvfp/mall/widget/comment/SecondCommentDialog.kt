/*
 * A bottom-sheet dialog that shows a comment list through a SecondCommentAdapter and turns taps
 * and long-presses on its rows into calls on a CommentEntityListener. initView, run from init,
 * stretches the window to full width, wires the close button and the list, and attaches a
 * long-press handler and a child-click handler. Reply taps open one shared InputCommentDialog
 * through showCommentInput, and the submitted text, with spaces stripped, goes to onPublishComment
 * along with the ids of the tapped row. Delete stamps and long-presses pass the row's entity and
 * adapter position to the listener. The dialog never changes the adapter data itself, so the owner
 * updates the list through getAdapter.
 */
package com.media.hvfp.mall.widget.comment

import android.content.Intent
import android.text.TextUtils
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogSecondCommentBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.media.hvfp.mall.widget.RecyclerViewItemTouchListener
import org.almenex.hvfp.base.ext.showActivityToast
import app.storage.ClickThrottle

/**
 * 一级评论列表
 */
class SecondCommentDialog(
    val mContext: AppCompatActivity,
    val onSecondCommentListener: CommentEntityListener
) : BottomSheetDialog(mContext, R.style.CustomBottomSheetDialogTheme) {
    /**
     * Lazy, but first read by setContentView in init, so it is inflated during construction with
     * the dialog's own layoutInflater.
     */
    private val binding by lazy { DialogSecondCommentBinding.inflate(layoutInflater) }

    /**
     * One input dialog is reused for every reply and is only created on the first reply tap.
     */
    private val inputDialog by lazy { InputCommentDialog(mContext) }
    /**
     * Assigned in initView, which init calls, so it is set by the time the constructor returns.
     */
    private lateinit var mAdapter: SecondCommentAdapter

    init {
        // The content view must be set before initView, because initView reaches the views through
        // binding.
        setContentView(binding.root)
        initView()
    }

    /**
     * All ids, the nickname, the avatar and the position are passed unchanged to onPublishComment.
     * type is 1 for rows carrying oneLevelCommentEntity and 2 for rows carrying subCommentEntity.
     * position is the adapter index of the tapped row.
     */
    private fun showCommentInput(
        type: Int,
        id: Int,
        subjectId: Int,
        commentId: Int,
        replyId: Int,
        userId: Int,
        nickname: String,
        avatar: String,
        position: Int
    ) {
        // While the input is open, further reply taps do nothing, so the listener from the first
        // tap stays in place.
        if (!inputDialog.isShowing) {
            if (type == 1) {
                inputDialog.setInputHint("我也要参与评论~")
            } else {
                inputDialog.setInputHint("回复 $nickname")
            }
            inputDialog.setMaxLength(200)
            inputDialog.show()
            // The listener is replaced on each opening, so submit reports the ids captured from
            // the row tapped when the dialog was opened.
            inputDialog.setListener(object : InputCommentDialog.CommentSubmitListener {
                override fun onReply(s: String?) {
                }

                override fun onSubmit(s: String?) {
                    // Strips every plain space, including inner ones, so "a b" is published as
                    // "ab". Text made only of spaces becomes empty and triggers the toast. s must
                    // not be null.
                    val sStr = s!!.replace(" ", "")
                    if (TextUtils.isEmpty(sStr)) {
                        mContext.showActivityToast("请评论内容")
                        return
                    }
                    // The stripped text, not the raw input, is what gets published.
                    onSecondCommentListener?.onPublishComment(
                        sStr, type, id, subjectId, commentId, replyId, userId, nickname, avatar, position
                    )
                }
            })
        }
    }
    private fun initView() {
        // Zero decor padding plus MATCH_PARENT width makes the sheet span the full screen width.
        window?.let { window ->
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
        binding.btnClose.setDebounceClickListener {
            dismiss()
        }
        binding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mAdapter = SecondCommentAdapter(mContext)
        binding.mRecyclerView.adapter = mAdapter
        val itemTouch = RecyclerViewItemTouchListener(mContext, binding.mRecyclerView)
        itemTouch.setLongPressListener(object : RecyclerViewItemTouchListener.ItemLongPressListener {
            override fun onItemLongPress(position: Int) {
                // Rows with itemType 2 are ignored. itemType 1 sends the one-level entity with a
                // null sub entity, and 3 sends null plus the sub entity. Any other type sends
                // nothing. position indexes mAdapter.data directly.
                if (mAdapter.data[position].itemType == 2) {
                } else {
                    if (mAdapter.data[position].itemType == 1) {
                        val oneEntity = mAdapter.data[position].oneLevelCommentEntity
                        onSecondCommentListener.onCommentAction(
                            mAdapter.data[position].itemType, position, oneEntity, null
                        )
                    } else {
                        if (mAdapter.data[position].itemType == 3) {
                            val subEntity = mAdapter.data[position].subCommentEntity
                            onSecondCommentListener.onCommentAction(
                                mAdapter.data[position].itemType, position, null, subEntity
                            )
                        }
                    }
                }
            }
        })

        binding.mRecyclerView.addOnItemTouchListener(itemTouch)
        // Only clicks on these views reach the child-click listener below.
        mAdapter.addChildClickViewIds(
            R.id.iv_second_user_avatar,
            R.id.tv_second_comment,
            R.id.tv_second_reply,
            R.id.iv_second_comment_stamp,
            R.id.iv_sub_user_avatar,
            R.id.tv_sub_comment,
            R.id.tv_sub_reply,
            R.id.iv_sub_comment_stamp
        )
        // The throttle is keyed by view id, so a quick tap on the same kind of view in another row
        // can be dropped too.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickThrottle.allowAfterLongDelay(view.id)) {
                when (view.id) {
                    // Opens the commenter's profile, passing the one-level entity's userId as the
                    // "user_id" extra.
                    R.id.iv_second_user_avatar -> {
                        val annexLevelCommentEntity = mAdapter.data[position].oneLevelCommentEntity
                        annexLevelCommentEntity?.let {
                            val intent = Intent(mContext, OtherPersonActivity::class.java)
                                .putExtras(bundleOf("user_id" to annexLevelCommentEntity.userId))
                            mContext.startActivity(intent)
                        }
                    }

                    // For a one-level comment, its own id fills id, commentId and replyId. For
                    // example, comment 42 by user 5 gives id=42, commentId=42, replyId=42,
                    // userId=5.
                    R.id.tv_second_comment -> {
                        val secondComment = mAdapter.data[position].oneLevelCommentEntity
                        secondComment?.let {
                            showCommentInput(
                                1,
                                secondComment.id,
                                secondComment.subjectId,
                                secondComment.id,
                                secondComment.id,
                                secondComment.user.id,
                                secondComment.user.nickname,
                                secondComment.user.avatar,
                                position
                            )
                        }
                    }

                    // Makes the same call as tv_second_comment, so both views open an identical
                    // reply.
                    R.id.tv_second_reply -> {
                        val secondComment = mAdapter.data[position].oneLevelCommentEntity
                        secondComment?.let {
                            showCommentInput(
                                1,
                                secondComment.id,
                                secondComment.subjectId,
                                secondComment.id,
                                secondComment.id,
                                secondComment.user.id,
                                secondComment.user.nickname,
                                secondComment.user.avatar,
                                position
                            )
                        }
                    }

                    // Delete forwards node.type, not itemType, and a fixed 0 as the third
                    // argument.
                    R.id.iv_second_comment_stamp -> {
                        val node = mAdapter.data[position]
                        val oneLevelCommentEntity = node.oneLevelCommentEntity
                        oneLevelCommentEntity?.let {
                            onSecondCommentListener.onDeleteComment(
                                oneLevelCommentEntity,
                                node.type,
                                0,
                                position
                            )
                        }
                    }

                    R.id.iv_sub_user_avatar -> {
                        val subCommentEntity = mAdapter.data[position].subCommentEntity
                    }

                    // For a sub comment, commentId comes from the entity's commentId and replyId
                    // is its own id. For example, sub comment 7 under comment 42 gives id=7,
                    // commentId=42, replyId=7. userId is taken from entity.userId rather than
                    // user.id.
                    R.id.tv_sub_comment -> {
                        val subCommentEntity = mAdapter.data[position].subCommentEntity
                        subCommentEntity?.let {
                            showCommentInput(
                                2,
                                subCommentEntity.id,
                                subCommentEntity.subjectId,
                                subCommentEntity.commentId,
                                subCommentEntity.id,
                                subCommentEntity.userId,
                                subCommentEntity.user.nickname,
                                subCommentEntity.user.avatar,
                                position
                            )
                        }
                    }

                    // Makes the same call as tv_sub_comment.
                    R.id.tv_sub_reply -> {
                        val subCommentEntity = mAdapter.data[position].subCommentEntity
                        subCommentEntity?.let {
                            showCommentInput(
                                2,
                                subCommentEntity.id,
                                subCommentEntity.subjectId,
                                subCommentEntity.commentId,
                                subCommentEntity.id,
                                subCommentEntity.userId,
                                subCommentEntity.user.nickname,
                                subCommentEntity.user.avatar,
                                position
                            )
                        }
                    }

                    // Mirrors the one-level delete, but calls onDeleteSubComment with the sub
                    // entity.
                    R.id.iv_sub_comment_stamp -> {
                        val node = mAdapter.data[position]
                        val subCommentEntify = node.subCommentEntity
                        subCommentEntify?.let {
                            onSecondCommentListener.onDeleteSubComment(
                                subCommentEntify,
                                node.type,
                                0,
                                position
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * The owner fills and refreshes the list through this adapter. Positions reported to the
     * listener index into its data.
     */
    fun getAdapter(): SecondCommentAdapter = mAdapter
}
