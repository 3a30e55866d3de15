/*
 * Binds each travel-detail entry to a row with its HTML description and a title, then fills two
 * nested lists inside that row. A vertical list gets the entry's media through
 * ItemImageTravelDetailsAdapter. A horizontal list gets its goods through
 * ItemGoodsTravelDetailsAdapter and is shown only when there are any.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.SpuItemListObjEntity

class ItemTravelDetailsAdapter(val mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SpuItemListObjEntity, BaseViewHolder>(layoutInt) {

    override fun convert(holder: BaseViewHolder, item: SpuItemListObjEntity) {

        holder.getView<TextView>(AppResources.Id.tv_item_desc).text = Html.fromHtml(item.itemDesc)
        // The title is the ETA and the name joined by one space.
        holder.getView<TextView>(AppResources.Id.tv_title).text = "${item.itemEta} ${item.itemName}"

        val recyclerView: RecyclerView = holder.getView(AppResources.Id.rly_image)
        // A new nested adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous entry's images.
        val imageAdapter = ItemImageTravelDetailsAdapter(
            mContext,
            AppResources.Layout2.item_travel_details_image
        )
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = imageAdapter
        imageAdapter.setList(item.mediaList)

        val recyclerViewGoods: RecyclerView = holder.getView(AppResources.Id.rlv_goods)
        if(!item.spuList.isNullOrEmpty()){
            recyclerViewGoods.visibility = View.VISIBLE
            val adapter = ItemGoodsTravelDetailsAdapter(
                mContext,
                AppResources.Layout2.item_travel_details_goods
            )
            recyclerViewGoods.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerViewGoods.adapter = adapter
            adapter.setList(item.spuList)
        }else{
            // Hiding the list explicitly matters because a recycled row may still show goods from
            // an earlier entry.
            recyclerViewGoods.visibility = View.GONE
        }
    }
}
