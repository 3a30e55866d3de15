/*
 * Binds a UserEntity to a row that shows only its avatar image. An empty avatar string never
 * reaches the loader; booleanavatar picks between the yuan_e2f5f5 and yuan_fafafa drawables
 * instead. Any other string is loaded through ImageLoaderV4, with shape_e5e5e5_0dp as the last
 * argument.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.UserEntity

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class UserAdapter(
    val mContext: Context,
    layoutInt: Int
) : BaseQuickAdapter<UserEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: UserEntity) {
        val siv = holder.getView<ImageView>(AppResources.Id.siv)
        if (item.avatar == "") {
            if (item.booleanavatar) {
                siv.setImageResource(
                    AppResources.Drawable2.yuan_e2f5f5
                )
            } else {
                siv.setImageResource(
                    AppResources.Drawable2.yuan_fafafa
                )
            }
        } else {
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(
                    mContext,
                    item.avatar,
                    siv,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
        }
    }
}
