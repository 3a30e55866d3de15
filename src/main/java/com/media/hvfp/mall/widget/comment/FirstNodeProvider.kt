/*
 * Binds one top-level comment row: avatar, nickname, content text, send time, and the like count
 * with an icon that shows whether the comment has been liked. The full convert fills every field.
 * The payload convert runs on partial refreshes and only updates the like count and icon. Both
 * icons are loaded once per provider from the context set in init, and every row shares them.
 */
package com.media.hvfp.mall.widget.comment

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.LayoutMainCommendBinding
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.ext.getBinding

import com.chad.library.adapter.base.entity.node.BaseNode

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class FirstNodeProvider(mContext: Context) : BaseNodeProvider() {
    override val itemViewType: Int get() {
        return 0
    }

    override val layoutId: Int get() {
        return R.layout.layout_main_commend
    }

    /**
     * This must come before the drawable fields below. Property initializers run in declaration
     * order, and both fields read context.
     */
    init { context = mContext }

    /**
     * Partial-refresh path: after the base call, it redraws only the like count and icon, so a
     * like toggle leaves the avatar and text untouched.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        with(helper.getBinding(LayoutMainCommendBinding::bind)) {
            val entity = item as OneLevelCommentEntity
            firstCommentStamp.text = entity.stamp.toString()
            if (entity.stampRecord) {
                firstCommentStamp.setCompoundDrawables(checkedDrawable, null, null, null)
            } else {
                firstCommentStamp.setCompoundDrawables(normalDrawable, null, null, null)
            }
        }

    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        with(helper.getBinding(LayoutMainCommendBinding::bind)) {
            val entity = item as OneLevelCommentEntity
            this.firstUserAvatar.apply {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    this.context, entity.user.avatar, this,
                    R.drawable.shape_e5e5e5_0dp
                )
            }
            this.firstNickname.text = entity.user.nickname.toString()
            val width =
                this.firstCommentText.context.resources.displayMetrics.widthPixels//获取屏幕宽
            val btnWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 71f,
                    Resources.getSystem().displayMetrics
                )
            this.firstCommentText.bindEntity(entity)
            this.firstCommentText.setContent(entity.details)
            this.firstCommentText.setOnClickListener { Toast.makeText(context,"您点击了第${helper.layoutPosition}个Item",Toast.LENGTH_SHORT).show() }
            this.firstTimeView.text = entity.sendTime.toString()
            this.firstCommentStamp.text = entity.stamp.toString()
            // When stampRecord is true the row shows the checked icon, otherwise the normal one.
            // If the drawable is null, the start slot stays empty.
            if (entity.stampRecord) {
                this.firstCommentStamp.setCompoundDrawables(checkedDrawable, null, null, null)
            } else {
                this.firstCommentStamp.setCompoundDrawables(normalDrawable, null, null, null)
            }

        }
    }

    /**
     * 点赞默认
     */
    var normalDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.ic_first_comment_stamp_normal
    )?.apply {
        // setCompoundDrawables draws with the drawable's existing bounds. They are set here to its
        // minimum size because default bounds are empty and the icon would not show.
        bounds = Rect(
            0, 0,
            minimumWidth,
            minimumHeight
        )
    }

    /**
     * 点赞选中
     */
    var checkedDrawable = ContextCompat.getDrawable(
        context,
        R.drawable.ic_first_comment_stamp_checked
    )?.apply {
        bounds = Rect(
            0, 0,
            minimumWidth,
            minimumHeight
        )
    }


}
