/*
 * Binds a three-type comment detail list. Type 1 shows the original comment with its like state,
 * score and a three-column image grid. Type 2 shows a reply, with a colored "回复" prefix when it is
 * addressed to another user. Type 3 shows a tip text. Like icons and two gray colors are resolved
 * once and reused on every bind. The square image cell size is computed in
 * onAttachedToRecyclerView and handed to each nested image adapter. Payload binds refresh only the
 * like icon and count. Image taps are forwarded to the listener set through
 * setOnImageClickListener.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvItemCommentReplyBinding
import com.media.hvfp.mall.databinding.RvItemCommentReplyEmptyBinding
import com.media.hvfp.mall.databinding.RvItemCommentReplyTopInfoBinding
import com.media.hvfp.mall.entity.GoodsCommentReplyDetailsEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.media.hvfp.mall.widget.GridSpaceItemDecoration
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * The base adapter starts with a null data list, and items are supplied later through the base
 * adapter's data methods.
 */
class GoodsCommentReplyAdapter(val mContext: Context) :
    BaseMultiItemQuickAdapter<GoodsCommentReplyDetailsEntity, BaseViewHolder>(null), LoadMoreModule {

    private var imageClickListener: OnImageClickListener? = null
    /**
     * itemWidth and itemSize always receive the same value, so imageSize is square; neither field
     * is read anywhere except when imageSize is built.
     */
    private var itemSize: Int = 0
    private var itemWidth: Int = 0

    private var likeDrawable: Drawable? = null

    private var likeCheckedDrawable: Drawable? = null

    /**
     * Stays Size(0, 0) until onAttachedToRecyclerView runs, and image adapters built before then
     * receive that zero size.
     */
    private var imageSize: Size = Size(0, 0)

    init {
        // These keys must match the itemType values that convert switches on; a type with no case
        // here has no layout to inflate.
        addItemType(1, AppResources.Layout2.rv_item_comment_reply_top_info)
        addItemType(2, AppResources.Layout2.rv_item_comment_reply)
        addItemType(3, AppResources.Layout2.rv_item_comment_reply_empty)
        likeDrawable = ContextCompat.getDrawable(
            mContext,
            AppResources.Drawable2.ic_goods_comment_like_normal
        )
        // setCompoundDrawables draws a drawable using its own bounds, so without this call the
        // icon would have empty bounds and not appear. A null drawable falls back to 0 for both
        // sizes.
        likeDrawable?.setBounds(
            0,
            0,
            likeDrawable?.minimumWidth ?: 0,
            likeDrawable?.minimumHeight ?: 0
        )
        likeCheckedDrawable = ContextCompat.getDrawable(
            mContext,
            AppResources.Drawable2.ic_goods_comment_like_checked
        )
        likeCheckedDrawable?.setBounds(
            0,
            0,
            likeCheckedDrawable?.minimumWidth ?: 0,
            likeCheckedDrawable?.minimumHeight ?: 0
        )
    }

    private val gray999Color = ContextCompat.getColor(
        mContext,
        AppResources.Color2.gray_999
    )
    private val gray333Color = ContextCompat.getColor(
        mContext,
        AppResources.Color2.gray_333
    )


    fun setOnImageClickListener(listener: OnImageClickListener) {
        imageClickListener = listener
    }

    interface OnImageClickListener {
        fun onItemClick(imageAdapter: CommentReplyImageAdapter, view: View, position: Int)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsCommentReplyDetailsEntity) {
        when (item.itemType) {
            1 -> {
                // A type-1 item with no commentInfo returns without touching the holder's views.
                val commentInfo = item.commentInfo ?: return
                holder.getOrCreateBinding(RvItemCommentReplyTopInfoBinding::bind).apply {
                    tvUserName.text = commentInfo.userNickname.toString()
                    if (commentInfo.stampRecord) {
                        ivStamp.setCompoundDrawables(likeCheckedDrawable, null, null, null)
                    } else {
                        ivStamp.setCompoundDrawables(likeDrawable, null, null, null)
                    }
                    // With a count of zero or below, the text is cleared.
                    if (commentInfo.stamp > 0) {
                        ivStamp.text = commentInfo.stamp.toString()
                    } else {
                        ivStamp.text = ""
                    }
                    // An empty avatar string skips the loader and shows the default avatar
                    // resource directly.
                    if (commentInfo.userAvatar != "") {
                        ImageLoaderV4.getInstance().loadContextSizeOnly(
                            mContext,
                            commentInfo.userAvatar,
                            ivUserImage,
                            AppResources.Drawable2.ic_me_avatar
                        )
                    } else {
                        ivUserImage.setImageResource(AppResources.Drawable2.ic_me_avatar)
                    }
                    // A score that cannot be parsed as a float is shown as 0.
                    prbScore.setScore(commentInfo.scores.toFloatOrNull() ?: 0f)
                    tvComment.text = commentInfo.content.toString()
                    tvTime.text = commentInfo.buyTime.toString()

                    if (commentInfo.picUrls.size > 0) {
                        rvImage.visibility = View.VISIBLE
                        // A new three-column grid manager is set on every bind, replacing any
                        // manager left from an earlier bind of this recycled view.
                        rvImage.layoutManager = GridLayoutManager(mContext, 3)
                        // Recycled holders keep their decorations, so the 12dp spacing is added
                        // only once; adding it on each bind would stack the spacing.
                        if (rvImage.itemDecorationCount <= 0) {
                            rvImage.addItemDecoration(
                                GridSpaceItemDecoration(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        12f,
                                        Resources.getSystem().displayMetrics
                                    ).toInt(), true
                                )
                            )
                        }
                        // A fresh adapter is built per bind from a copy of picUrls and the
                        // imageSize current at bind time.
                        val commentReplyImageAdapter = CommentReplyImageAdapter(
                            mContext,
                            AppResources.Layout2.rv_item_comment_reply_image,
                            commentInfo.picUrls.toMutableList(),
                            imageSize
                        )
                        rvImage.adapter = commentReplyImageAdapter
                        // The callback receives the nested adapter that holds the tapped image, so
                        // the listener can resolve the URL at that position.
                        commentReplyImageAdapter.setOnItemClickListener { _, view, position ->
                            imageClickListener?.onItemClick(commentReplyImageAdapter, view, position)
                        }
                    } else {
                        // Clearing the manager and adapter stops a recycled holder from keeping
                        // images from a previous comment.
                        rvImage.visibility = View.GONE
                        rvImage.layoutManager = null
                        rvImage.adapter = null
                    }
                }
            }

            2 -> {
                val reply = item.reply ?: return
                holder.getOrCreateBinding(RvItemCommentReplyBinding::bind).apply {
                    tvUserName.text = reply.userNickname.toString()
                    if (reply.userAvatar != "") {
                        ImageLoaderV4.getInstance().loadContextSizeOnly(
                            mContext,
                            reply.userAvatar,
                            ivUserImage,
                            AppResources.Drawable2.ic_me_avatar
                        )
                    } else {
                        ivUserImage.setImageResource(AppResources.Drawable2.ic_me_avatar)
                    }
                    tvTime.text = reply.replyTime.toString()
                    // A toUserId of 0 marks a plain reply. Otherwise, with toUserNickname "A" and
                    // content "ok", the text reads "回复" in gray 999 followed by "A:ok" in gray
                    // 333.
                    if (reply.toUserId != 0) {
                        tvContent.text = buildSpannedString {
                            color(gray999Color) {
                                append("回复")
                            }
                            color(gray333Color) {
                                append(reply.toUserNickname)
                                append(":")
                                append(reply.content)
                            }
                        }
                    } else {
                        tvContent.text = reply.content.toString()
                    }
                }
            }

            3 -> {
                val rvEmpty = item.empty
                // An empty tip string returns without binding, so the tip view is left as it was.
                if (rvEmpty == "") return
                holder.getOrCreateBinding(RvItemCommentReplyEmptyBinding::bind).apply {
                    tvTip.text = rvEmpty
                }
            }
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: GoodsCommentReplyDetailsEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // The payload contents are never inspected; any non-empty payload list triggers the
        // like-only refresh, and only type 1 handles it.
        if (payloads.size > 0) {
            when (item.itemType) {
                1 -> {
                    val commentInfo = item.commentInfo ?: return
                    holder.getOrCreateBinding(RvItemCommentReplyTopInfoBinding::bind).apply {
                        if (commentInfo.stampRecord) {
                            ivStamp.setCompoundDrawables(likeCheckedDrawable, null, null, null)
                        } else {
                            ivStamp.setCompoundDrawables(likeDrawable, null, null, null)
                        }
                        // This repeats the full bind's like logic so that a payload update matches
                        // what convert would show.
                        if (commentInfo.stamp > 0) {
                            ivStamp.text = commentInfo.stamp.toString()
                        } else {
                            ivStamp.text = ""
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Three image columns sharing the screen width minus 48dp of horizontal space
        val itemPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            Resources.getSystem().displayMetrics
        ).toInt()
        // For example, on a 1080px-wide screen at density 3, 48dp becomes 144px, and (1080 - 144)
        // / 3 = 312, giving Size(312, 312); integer division drops any remainder. The dp value is
        // converted with the system display metrics, while the width comes from the adapter
        // context's resources.
        val imageItemWidth = (context.resources.displayMetrics.widthPixels - itemPadding) / 3
        itemWidth = imageItemWidth
        itemSize = imageItemWidth
        imageSize = Size(itemWidth, itemSize)
    }
}
