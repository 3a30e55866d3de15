/*
 * Binds one recommended package per row: the row view takes the item's own alpha and scale, a
 * title of the merchant user's nickname, a fixed label and the item name, and a bullet-joined tag
 * line. All display state comes from the item, so the adapter keeps nothing between binds.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity

class PackageGroupAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuRecommendPageEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: SpuRecommendPageEntity) {
        // Alpha and both scale axes are set on every bind, so a recycled view does not keep the
        // transform of the item it showed before.
        holder.itemView.alpha = item.alpha
        holder.itemView.scaleX = item.scale
        holder.itemView.scaleY = item.scale
        val tvName = holder.getView<TextView>(AppResources.Id.tv_name)
        val tvText = holder.getView<TextView>(AppResources.Id.tv_text)
        tvName.text = "${item.merchants.user.nickname}推荐 - ${item.name}"
        // Tags are joined with a bullet between them and none after the last: ["A","B","C"] gives
        // "A•B•C". The text is cleared when there are no tags.
        if (item.tagList.size>0){
            val tag = StringBuilder()
            for (i in item.tagList.indices) {
                if (i == item.tagList.size - 1) {
                    tag.append(item.tagList[i].tagName)
                } else {
                    val tag1 = item.tagList[i].tagName + "\u2022"
                    tag.append(tag1)
                }
            }
            tvText.text = tag.toString()
        } else {
            tvText.text = ""
        }
    }

}
