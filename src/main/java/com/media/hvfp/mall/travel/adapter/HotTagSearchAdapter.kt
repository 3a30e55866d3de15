/*
 * Binds each hot-search entry to a row by writing its keyword into tv_tag; the constructor's
 * context is kept only so getAppContext can return it.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SearchHotEntity

class HotTagSearchAdapter(mContext: Context, layoutInt: Int) :
    BaseQuickAdapter<SearchHotEntity, BaseViewHolder>(layoutInt) {
    private val mContext = mContext

    fun getAppContext(): Context {
        return mContext
    }

    override fun convert(holder: BaseViewHolder, item: SearchHotEntity) {
        val tv_tag = holder.getView<TextView>(AppResources.Id.tv_tag)
        tv_tag.text = item.keyword
    }
}
