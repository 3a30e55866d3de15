/*
 * Binds a comment list that mixes three row kinds: a first-level comment (type 1), a title row
 * showing the reply total (type 2) and sub comments (type 3). Colors and stamp icons are resolved
 * once in init and shared by every row. The two-argument convert does a full bind of a row. The
 * payload overload rewrites only a row's stamp icon and count, for rows refreshed with an Int
 * payload. LoadMoreModule gives the adapter a load-more footer for paging further comments.
 */
package com.media.hvfp.mall.widget.comment

import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ItemSecondCommentDetailsBinding
import com.media.hvfp.mall.databinding.ItemSecondCommentTitleBinding
import com.media.hvfp.mall.databinding.ItemSecondSubCommentDetailsBinding
import com.media.hvfp.mall.entity.SecondCommentEntity
import com.media.hvfp.mall.ext.getBinding
import com.media.hvfp.mall.me.activity.OtherPersonActivity
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * Holds an AppCompatActivity rather than a plain Context, because the reply link in sub comments
 * starts OtherPersonActivity from it.
 */
class SecondCommentAdapter(val mContext: AppCompatActivity) :
    BaseMultiItemQuickAdapter<SecondCommentEntity, BaseViewHolder>(),
    LoadMoreModule {
    /**
     * Color of the " 回复 " prefix in reply-style sub comments.
     */
    var replyTextColor: Int = 0
    /**
     * Color of the clickable target nickname; updateDrawState applies it over the default link
     * color.
     */
    var linkColor: Int = 0
    /**
     * Stamp icons get explicit bounds in init because setCompoundDrawables draws a drawable at its
     * own bounds, and a drawable without bounds would not appear.
     */
    var normalStampDrawable: Drawable? = null
    var checkedStampDrawable: Drawable? = null

    init {
        // These type values must match the itemType checks in both convert overloads, or rows bind
        // with the wrong layout binding.
        addItemType(1, AppResources.Layout2.item_second_comment_details)
        addItemType(2, AppResources.Layout2.item_second_comment_title)
        addItemType(3, AppResources.Layout2.item_second_sub_comment_details)
        replyTextColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
        linkColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_900)
        normalStampDrawable =
            ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_first_comment_stamp_normal)
        // The bounds are the drawable's minimum size, so the icon keeps its natural size beside
        // the count text. The !! is reached only when getDrawable returned non-null, because of
        // the ?. call.
        normalStampDrawable?.setBounds(
            0,
            0,
            normalStampDrawable!!.minimumWidth,
            normalStampDrawable!!.minimumHeight
        )
        checkedStampDrawable =
            ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_first_comment_stamp_checked)
        checkedStampDrawable?.setBounds(
            0,
            0,
            checkedStampDrawable!!.minimumWidth,
            checkedStampDrawable!!.minimumHeight
        )
    }

    /**
     * Partial refresh path: only the stamp view of the row is touched, so the avatar and text are
     * not rebound.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: SecondCommentEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // An empty payload list means a full rebind, which the two-argument convert handles. Only
        // the first payload is read, and it is cast to Int. Values other than 1 or 2 match no
        // branch and change nothing.
        if (payloads.isEmpty()) return
        // Payload 1 refreshes the stamp of a first-level comment, payload 2 that of a sub comment
        when (payloads[0] as Int) {
            1 -> {
                // A payload is applied only when the row type fits it, so payload 1 on a sub
                // comment row is ignored.
                if (item.itemType == 1) {
                    val binding =
                        holder.getBinding(ItemSecondCommentDetailsBinding::bind)
                    item.oneLevelCommentEntity?.let {
                        if (it.stampRecord) binding.commentStamp.setCompoundDrawables(
                            checkedStampDrawable,
                            null,
                            null,
                            null
                        ) else binding.commentStamp.setCompoundDrawables(
                            normalStampDrawable,
                            null,
                            null,
                            null
                        )
                        // A zero count clears the text so only the icon shows. For example, stamp
                        // 5 gives "5" and stamp 0 gives "".
                        if (it.stamp != 0L) {
                            binding.commentStamp.text = "${it.stamp}"
                        } else binding.commentStamp.text = ""
                    }
                }
            }

            2 -> {
                if (item.itemType == 3) {
                    val binding =
                        holder.getBinding(ItemSecondSubCommentDetailsBinding::bind)
                    item.subCommentEntity?.let {
                        if (it.stampRecord) binding.ivSubCommentStamp.setCompoundDrawables(
                            checkedStampDrawable,
                            null,
                            null,
                            null
                        ) else binding.ivSubCommentStamp.setCompoundDrawables(
                            normalStampDrawable,
                            null,
                            null,
                            null
                        )
                        if (it.stamp != 0L) {
                            binding.ivSubCommentStamp.text = "${it.stamp}"
                        } else binding.ivSubCommentStamp.text = ""
                    }
                }
            }
        }
    }

    /**
     * Full bind that selects the binding class by item type. Each branch does nothing when its
     * matching entity field is null.
     */
    override fun convert(holder: BaseViewHolder, item: SecondCommentEntity) {
        when (item.itemType) {
            1 -> {
                val binding = holder.getBinding(ItemSecondCommentDetailsBinding::bind)
                item.oneLevelCommentEntity?.let {
                    ImageLoaderV4.getInstance().loadContextSizeOnly(
                        binding.userAvatar.context,
                        it.user.avatar,
                        binding.userAvatar,
                        AppResources.Drawable2.shape_e5e5e5_0dp,
                    )
                    // String templates turn a null value into the text "null", so null fields from
                    // the entity show literally.
                    binding.nickname.text = "${it.user.nickname}"
                    binding.commentText.text = "${it.details}"
                    binding.timeText.text = "${it.sendTime}"
                    binding.commentStamp.text = "${it.stamp}"
                    if (it.stampRecord) binding.commentStamp.setCompoundDrawables(
                        checkedStampDrawable,
                        null,
                        null,
                        null
                    ) else binding.commentStamp.setCompoundDrawables(
                        normalStampDrawable,
                        null,
                        null,
                        null
                    )
                    if (it.stamp != 0L) {
                        binding.commentStamp.text = "${it.stamp}"
                    }
                }
            }

            2 -> {
                val binding = holder.getBinding(ItemSecondCommentTitleBinding::bind)
                item.commentTitleEntity?.let {
                    // Shows the reply total inside the fixed label, for example total 12 gives
                    // "全部回复(12)".
                    binding.tvCommentNumber.text = "全部回复(${it.total})"
                }
            }

            3 -> {
                val binding = holder.getBinding(ItemSecondSubCommentDetailsBinding::bind)
                item.subCommentEntity?.let {
                    ImageLoaderV4.getInstance().loadContextSizeOnly(
                        binding.ivSubUserAvatar.context,
                        it.user.avatar,
                        binding.ivSubUserAvatar,
                        AppResources.Drawable2.shape_e5e5e5_0dp,
                    )
                    binding.tvSubNickname.text = "${it.user.nickname}"
                    // commentType 2 marks a reply to another user and gets the prefixed, linked
                    // text. Every other type shows the details alone.
                    if (it.commentType == 2) {
                        // For target nickname "Ann" and details "ok", the result is " 回复 Ann:ok":
                        // the prefix in replyTextColor, then "Ann:" as a clickable span.
                        binding.tvSubComment.text = buildSpannedString {
                            inSpans(ForegroundColorSpan(replyTextColor)) {
                                append(" 回复 ")
                            }
                            inSpans(object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // The lambda captures this row's sub comment entity, so the
                                    // click opens the profile of the target user bound at that
                                    // time, passing its id as "user_id".
                                    mContext.startActivity(
                                        Intent(
                                            mContext,
                                            OtherPersonActivity::class.java
                                        )
                                            .putExtras(
                                                bundleOf(
                                                    "user_id" to it.toUser.id
                                                )
                                            )
                                    )
                                }

                                // super sets the default link styling. The color is then replaced
                                // with linkColor and the underline removed, so the nickname looks
                                // like colored plain text.
                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    ds.color = linkColor
                                    ds.isUnderlineText = false
                                }
                            }) {
                                append("${it.toUser.nickname}:")
                            }
                            append("${it.details}")
                        }
                    } else binding.tvSubComment.text = "${it.details}"

                    binding.tvSubTime.text = "${it.sendTime}"
                    // Matches the payload path: zero clears the count text so only the stamp icon
                    // shows. The icon is then chosen by stampRecord.
                    if (it.stamp != 0L) {
                        binding.ivSubCommentStamp.text = "${it.stamp}"
                    } else binding.ivSubCommentStamp.text = ""
                    if (it.stampRecord) binding.ivSubCommentStamp.setCompoundDrawables(
                        checkedStampDrawable,
                        null,
                        null,
                        null
                    ) else binding.ivSubCommentStamp.setCompoundDrawables(
                        normalStampDrawable,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }
}
