/*
 * Binds a list of shipping addresses into rows, each showing area, detail address, name with
 * mobile, a default-address icon drawn to the left of a label, and a check image for the selected
 * address. The adapter keeps at most one default row and one selected row by position.
 * selectDefaultPosition and selectPosition clear the old row's flag in the data and set the new
 * one. They then call notifyItemChanged with payload 1 or 2, which the payload convert handles by
 * redrawing only that one marker. A full bind also records the position of any item already
 * flagged default or selected, so the two fields follow the data as rows are bound.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.AdapterShippingAddressItemBinding
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.ext.getBinding

/**
 * Description : 地址册
 */
class ShippingAddressAdapter (private val mContext: Context, layoutResId: Int) : BaseQuickAdapter<GoodsReceiveAddress, BaseViewHolder>(layoutResId) {

    /**
     * Index of the row shown as selected, -1 when none is known; it is written by selectPosition
     * and by every bind of an item whose selected flag is true.
     */
    var selectedPosition = -1
    private var defaultPosition = -1
    private val defaultCheckedIcon = ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_address_default_checked)
    private val defaultUncheckedIcon = ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_address_default_unchecked)

    /**
     * setCompoundDrawables draws with each drawable's own bounds, so the icons are given their
     * intrinsic size here once; without this they would have empty bounds and not show.
     */
    init {
        defaultCheckedIcon?.setBounds(0, 0, defaultCheckedIcon.intrinsicWidth, defaultCheckedIcon.intrinsicHeight)
        defaultUncheckedIcon?.setBounds(0, 0, defaultUncheckedIcon.intrinsicWidth, defaultUncheckedIcon.intrinsicHeight)
    }

    fun getHostContext(): Context {
        return mContext
    }

    fun setDefaultPosition(position: Int) {
        defaultPosition = position;
    }

    /**
     * payloads多个参数代表如下:
     * 1 修改 默认地址
     * 2 标记 选中地址
     */
    override fun convert(holder: BaseViewHolder, item: GoodsReceiveAddress, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Only the first payload is read and it is cast to Int, so any other payload type throws;
        // values other than 1 and 2 change nothing.
        if (payloads.size > 0) {
            val status = payloads[0] as Int
            val binding = holder.getBinding(AdapterShippingAddressItemBinding::bind)
            when (status) {
                1 -> // 选中默认地址
                    if (item.defaultStatus) {
                        // Recording the row here lets the next selectDefaultPosition call find and
                        // clear this row.
                        defaultPosition = holder.adapterPosition;
                        binding.tvDefaultAddress.setCompoundDrawables(defaultCheckedIcon, null, null, null);
                    } else {
                        binding.tvDefaultAddress.setCompoundDrawables(defaultUncheckedIcon, null, null, null);
                    }
                2 -> // 选中地址
                    if (item.selected) {
                        selectedPosition = holder.adapterPosition;
                        binding.selectAddress.setImageResource(AppResources.Drawable2.ic_selector_check);
                    } else {
                        binding.selectAddress.setImageResource(0);
                    }
                else -> {}
            }
        }
    }

    fun getDefaultPosition(): Int {
        return defaultPosition
    }

    fun getDefaultUncheckedIcon(): Drawable? {
        return defaultUncheckedIcon
    }


    fun getDefaultCheckedIcon(): Drawable? {
        return defaultCheckedIcon
    }

    // 跟新选中地址
    fun selectPosition(position: Int) {
        // Example: with row 1 selected, selectPosition(3) clears row 1 and rebinds it with payload
        // 2, then flags and rebinds row 3; a second call with 3 matches neither branch and does
        // nothing. The position must index into data or the lookup throws.
        if (selectedPosition != position && selectedPosition != -1) {
            data[selectedPosition].selected = false
            notifyItemChanged(selectedPosition, 2)
            selectedPosition = position
            data[selectedPosition].selected = true
            notifyItemChanged(selectedPosition, 2)
        } else if (selectedPosition == -1) {
            selectedPosition = position
            data[selectedPosition].selected = true
            notifyItemChanged(selectedPosition, 2)
        }
    }

    // 跟新默认地址
    fun selectDefaultPosition(position: Int) {
        // Same flow as selectPosition but for the default flag with payload 1: e.g. default at 0,
        // selectDefaultPosition(2) unflags 0, flags 2, and redraws both icons.
        if (defaultPosition != position && defaultPosition != -1) {
            data[defaultPosition].defaultStatus = false
            notifyItemChanged(defaultPosition, 1)
            defaultPosition = position
            data[defaultPosition].defaultStatus = true
            notifyItemChanged(defaultPosition, 1)
        } else if (defaultPosition == -1) {
            defaultPosition = position
            data[defaultPosition].defaultStatus = true
            notifyItemChanged(defaultPosition, 1)
        }
    }


    override fun convert(holder: BaseViewHolder, item: GoodsReceiveAddress) {
        val binding = holder.getBinding(AdapterShippingAddressItemBinding::bind)
        binding.apply {
            tvAddress.text = item.areaName.toString()
            tvAddressDetails.text = item.detailAddress.toString()
            tvUserInfo.text = item.name + " " + item.mobile
            // 默认地址
            if (item.defaultStatus) {
                // A full bind overwrites the field with this row's position, so if several items
                // carry the flag, the field holds whichever of them was bound last.
                defaultPosition = holder.adapterPosition;
                tvDefaultAddress.setCompoundDrawables(defaultCheckedIcon, null, null, null);
            } else {
                tvDefaultAddress.setCompoundDrawables(defaultUncheckedIcon, null, null, null);
            }
            // 选中地址
            if (item.selected) {
                selectedPosition = holder.adapterPosition;
                selectAddress.setImageResource(AppResources.Drawable2.ic_selector_check);
            } else {
                selectAddress.setImageResource(0);
            }
            // 分割线 隐藏最后一条数据
            if (holder.layoutPosition == data.size - 1) {
                viewBottomLine.visibility = View.GONE
            } else {
                viewBottomLine.visibility = View.VISIBLE
            }
        }
    }

}
