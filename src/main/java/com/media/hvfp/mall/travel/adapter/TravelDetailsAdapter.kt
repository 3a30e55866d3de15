/*
 * Binds one day of a travel itinerary per row: a day label, an arrow icon and a nested vertical
 * list of that day's spuItems shown through ItemTravelDetailsAdapter.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import com.media.hvfp.mall.widget.NumberConverter

class TravelDetailsAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuItemListEntity, BaseViewHolder>(layoutInt) {
    override fun convert(holder: BaseViewHolder, item: SpuItemListEntity) {
        val tvDays = holder.getView<TextView>(AppResources.Id.tv_days)
        val ivItem = holder.getView<ImageView>(AppResources.Id.iv_item)
        // The day number is NumberConverter.convert applied to itemSort, placed between a fixed
        // prefix and suffix.
        tvDays.text = "第" + NumberConverter.convert(item.itemSort) + "天"
        val rlRoute = holder.getView<RecyclerView>(AppResources.Id.rl_route)
        // When blean is true the nested list is hidden and the up arrow is shown; when it is false
        // the list and the down arrow are shown.
        if (item.blean) {
            rlRoute.visibility = View.GONE
            ivItem.setImageResource(AppResources.Drawable2.up_arrow)
        } else {
            rlRoute.visibility = View.VISIBLE
            ivItem.setImageResource(AppResources.Drawable2.down_arrow)
        }
        // A new nested adapter and layout manager are attached on each bind, so the inner list
        // holds the current item's spuItems.
        val rvModuleHomeAdapter =
            ItemTravelDetailsAdapter(mContext, AppResources.Layout2.item_travel_details)
        rlRoute.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        rlRoute.adapter = rvModuleHomeAdapter
        rvModuleHomeAdapter.setList(item.spuItems)

    }

}
