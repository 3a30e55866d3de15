/*
 * Binds each CategoryListEntity to a row that holds a title and a horizontal nested list of its
 * page items. Each bound row builds its own ItemTravelHomeAdapter. Tapping the collect icon flips
 * that item's favorite flag in place and reports the new state to the listener set through
 * setOnCollectListener. Tapping an item opens RuralTravelDetailsActivity with its ids and, when
 * known, the current location.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.entity.CategoryListEntity

import unnamed.ItemTravelHomeAdapter

class TravelHomeAdapter(val mContext : Context, layoutInt : Int) : BaseQuickAdapter<CategoryListEntity, BaseViewHolder>(layoutInt) {
    /**
     * Stays null until setOnCollectListener is called. The call goes through a safe call, so
     * without a listener the flag still flips locally.
     */
    private var listener : OnCollectListener? = null

    override fun convert(holder : BaseViewHolder, item : CategoryListEntity) {
        // 标题
        holder.getView<TextView>(AppResources.Id.tv_title).text = item.name

        //子项
        val recyclerView = holder.getView<RecyclerView>(AppResources.Id.recyclerView)
        // A new adapter is made on every convert, so the click lambdas below read this row's data.
        val adapter = ItemTravelHomeAdapter(mContext, AppResources.Layout2.item_travel_home)
        // The child click listener only fires for view ids registered here.
        adapter.addChildClickViewIds(AppResources.Id.siv_collect_sc)
        adapter.setOnItemChildClickListener { _,view,position ->
            val isCollect = adapter.data[position].favorite
            val merchantsId = adapter.data[position].merchants.id
            val picUrlBusinessId = adapter.data[position].picUrl.businessId
            when (view.id) {
                AppResources.Id.siv_collect_sc -> {
                  adapter.data[position].favorite = !isCollect
                    adapter.notifyDataSetChanged()
                  listener?.onCollect(picUrlBusinessId, merchantsId, !isCollect)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Replaces the nested list's data with this category's page items.
        adapter.setList(item.pageResult.list)
        adapter.setOnItemClickListener{_,_,position ->
            val entity = adapter.data[position]
            val intent =    Intent(mContext, RuralTravelDetailsActivity::class.java)
            intent.putExtra("id",entity.id)
            intent.putExtra("merchants_id",entity.merchants.id)
            // businessType is passed as the string "2", not as an Int.
            intent.putExtra("businessType","2")
            val locationEntity = getApp().locationEntity
            // lng and lat are added only when a location is available, and both are sent as
            // strings.
            if (locationEntity!=null){
                intent.putExtra("lng",locationEntity?.lng.toString())
                intent.putExtra("lat",locationEntity?.lat.toString())
            }
            mContext.startActivity(intent)
        }

    }
    interface OnCollectListener{
        fun onCollect(businessId: Int,  merchantsId: Int , isCollect : Boolean )
    }
    fun setOnCollectListener(onCollectListener : OnCollectListener){
        this.listener = onCollectListener
    }
}
