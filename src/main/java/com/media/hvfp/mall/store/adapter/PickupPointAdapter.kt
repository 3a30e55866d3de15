/*
 * Binds pickup point entries into list rows, and selectPosition keeps a single row marked as
 * selected. The two-argument convert fills the whole row: the logo or a placeholder, the name, the
 * address, an optional distance with its divider, and the selection look. selectPosition sets or
 * clears the selected flag on entities in data, stores the index in selectedPosition and asks for
 * those rows to be redrawn. The payload overload of convert only restyles the selection when a
 * change arrives with a payload.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.AdapterPickupPointItemBinding
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class PickupPointAdapter(val mContext: Context, layoutResId: Int) :
    BaseQuickAdapter<PickupPointEntity, BaseViewHolder>(layoutResId) {
    /**
     * Index in data of the row marked by selectPosition, or -1 if none has been marked yet. Only
     * selectPosition changes it.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: PickupPointEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // An empty payload list means a full rebind, which the two-argument convert handles. With
        // a payload, only the background and the check mark are restyled from item.selected.
        if (payloads.size > 0) {
            val binding = holder.getBinding(AdapterPickupPointItemBinding::bind)
            if (item.selected) {
                binding.root.setBackgroundResource(R.drawable.shape_selected_pickup_point_bg)
                binding.ivSelectPickupPoint.visibility = View.VISIBLE
            } else {
                binding.root.setBackgroundResource(R.drawable.shape_normal_pickup_point_bg)
                binding.ivSelectPickupPoint.visibility = View.GONE
            }
        }
    }

    /**
     * 设置选择自提点
     */
    fun selectPosition(position: Int) {
        // Moving the selection from one row to another clears and redraws the old row before
        // storing the new index. Passing the position that is already selected does nothing, so a
        // row can't be deselected here. position must be a valid index into data, or the lookup
        // throws.
        if (selectedPosition != position && selectedPosition != -1) {
            data[selectedPosition].selected = false
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            data[selectedPosition].selected = true
            notifyItemChanged(position)
        } else if (selectedPosition == -1) {
            selectedPosition = position
            data[selectedPosition].selected = true
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PickupPointEntity) {
        val binding = holder.getBinding(AdapterPickupPointItemBinding::bind)
        if (item.logo != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext,
                item.logo,
                binding.sivStoreImage,
                R.drawable.shape_e5e5e5_0dp
            )
        } else {
            binding.sivStoreImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }
        binding.tvStoreName.text = item.name.toString()
        binding.tvAddress.text = item.areaName + " " + item.detailAddress
        // A distance of 0 hides both the distance text and its divider view.
        if (item.distance== 0) {
            binding.tvDistance.visibility = View.GONE
            binding.viewLine.visibility = View.GONE

        } else {
            binding.tvDistance.text = item.distance.toString()
            binding.tvDistance.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
        }
        // The selection look is repeated here because selectPosition notifies without a payload,
        // so those rows are drawn only by this method.
        if (item.selected) {
            binding.root.setBackgroundResource(R.drawable.shape_selected_pickup_point_bg)
            binding.ivSelectPickupPoint.visibility = View.VISIBLE
        } else {
            binding.root.setBackgroundResource(R.drawable.shape_normal_pickup_point_bg)
            binding.ivSelectPickupPoint.visibility = View.GONE
        }
    }

}
