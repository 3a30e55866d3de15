/*
 * Binds SubCommentEntity nodes to the layout_child_commend row for a BaseNodeProvider-based
 * adapter, under view type 1. Two stamp icons are loaded and given bounds once in init, then
 * shared by every row. The full convert fills the avatar, name line, content, time and stamp. The
 * payload convert refreshes only the stamp count and icon, so a stamp change updates a row without
 * rebinding the rest.
 */
package com.media.hvfp.mall.widget.comment

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LayoutChildCommendBinding
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 二级子评论
 */
class SecondNodeProvider(val mContext: Context) : BaseNodeProvider() {
    /**
     * This is the view type the node adapter matches to route items to this provider.
     */
    private val itemType = 1
    private val layoutIdRes = R.layout.layout_child_commend

    var normalStampDrawable: Drawable? = null
    var checkedStampDrawable: Drawable? = null

    init {
        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws nothing
        // for a drawable without bounds.
        normalStampDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_first_comment_stamp_normal)
        normalStampDrawable?.setBounds(
            0,
            0,
            normalStampDrawable!!.minimumWidth,
            normalStampDrawable!!.minimumHeight
        )
        checkedStampDrawable =
            ContextCompat.getDrawable(mContext, R.drawable.ic_first_comment_stamp_checked)
        checkedStampDrawable?.setBounds(
            0,
            0,
            checkedStampDrawable!!.minimumWidth,
            checkedStampDrawable!!.minimumHeight
        )
    }

    override val layoutId: Int get() = layoutIdRes

    override val itemViewType: Int get() = itemType

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = helper.getBinding { LayoutChildCommendBinding.bind(it) }
        // Only SubCommentEntity nodes may be routed here. Any other node type makes this cast
        // throw.
        val entity = item as SubCommentEntity
        //头像
        ImageLoaderV4.getInstance().loadContextSizeOnly(
            context,
            entity.user.avatar,
            binding.childAvatar,
            R.drawable.shape_e5e5e5_0dp
        )
        // With commentType 2 the name line reads "sender 回复 target" using toUser. Otherwise it
        // shows only the sender's nickname.
        if (entity.commentType == 2) {
            binding.childNickname.text = entity.user.nickname + " 回复 " + entity.toUser.nickname
        } else {
            binding.childNickname.text = entity.user.nickname.toString()
        }
        val fullWidth = context.resources.displayMetrics.widthPixels
        val leftRightMargins =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 71f, Resources.getSystem().displayMetrics)
        //评论
        binding.childComment.setCommentEntity(entity)
        binding.childComment.setContent(entity.details)
        //时间
        binding.childTime.text = entity.sendTime.toString()
        binding.childStamp.text = entity.stamp.toString()
        // The checked icon appears when stampRecord is true, otherwise the normal icon. The count
        // text is set either way.
        if (entity.stampRecord) {
            binding.childStamp.setCompoundDrawables(checkedStampDrawable, null, null, null)
        } else {
            binding.childStamp.setCompoundDrawables(normalStampDrawable, null, null, null)
        }
    }

    /**
     * This is the partial-update path. After super, it rewrites only the stamp text and icon,
     * leaving the avatar, names, content and time as they were bound before.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        val binding = helper.getBinding { LayoutChildCommendBinding.bind(it) }
        val entity = item as SubCommentEntity
        binding.childStamp.text = entity.stamp.toString()
        if (entity.stampRecord) {
            binding.childStamp.setCompoundDrawables(checkedStampDrawable, null, null, null)
        } else {
            binding.childStamp.setCompoundDrawables(normalStampDrawable, null, null, null)
        }
    }
}
