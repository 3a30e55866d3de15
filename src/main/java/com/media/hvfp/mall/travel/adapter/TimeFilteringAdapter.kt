/*
 * Renders price labels from TproductPriceEntity as chips whose outline and text colour follow the
 * item's select flag. The adapter keeps no selection of its own. Code that changes select on the
 * items must also refresh those rows before the new style appears.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.TproductPriceEntity

class TimeFilteringAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<TproductPriceEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: TproductPriceEntity) {
        val tv_pintuan = holder.getView<TextView>(AppResources.Id.tv_pintuan)
        tv_pintuan.text = item.label
        // Both branches set the background and the colour, so a recycled chip drops the previous
        // item's style.
        if (item.select) {
            tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_stroke_009f9a_8dp)
            tv_pintuan.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_009f9a))
        } else {
            tv_pintuan.setBackgroundResource(AppResources.Drawable2.bg_shape_stroke_f1f1f5_8dp)
            tv_pintuan.setTextColor(
                ContextCompat.getColor(
                    mContext, AppResources.Color2.gray_696974
                )
            )
        }

    }

}
