/*
 * Lists payment channels, each with a radio icon, and tracks which one is selected.
 * selectedPosition mirrors the entity whose selected flag is true: setSelectedPosition flips the
 * flags and requests payload refreshes, and both convert overloads record the position again when
 * they bind a selected item. A full bind sets the name, icon and radio, while a payload bind
 * redraws only the radio.
 */
package com.media.hvfp.mall.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.AdapterPayChannelItemBinding
import com.media.hvfp.mall.entity.consumer.PayChannelEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

import logging.Logger

class PayChannelAdapter(layoutResId: Int) :
    BaseQuickAdapter<PayChannelEntity, BaseViewHolder>(layoutResId) {

    /**
     * A value of -1 means nothing has been selected yet, and setSelectedPosition treats it as the
     * first-selection case.
     */
    private var selectedPosition = -1

    // Partial refresh: only the radio icon is updated when a payload is present
    override fun convert(holder: BaseViewHolder, item: PayChannelEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // The payload 1 sent by setSelectedPosition arrives here, so only the radio image is
        // swapped and the name and icon stay as they are.
        if (payloads.isNotEmpty()) {
            val binding = holder.getOrCreateBinding(AdapterPayChannelItemBinding::bind)
            if (item.selected) {
                selectedPosition = holder.adapterPosition
                binding.ivChannelSelect.setImageResource(R.drawable.ic_radio_checked)
            } else {
                binding.ivChannelSelect.setImageResource(R.drawable.ic_radio_unchecked)
            }
        }
    }

    // Moves the selection to position and refreshes the old and new rows with a payload
    fun setSelectedPosition(position: Int) {
        Logger.log("setPosition", "$selectedPosition-------position$position")
        // Selecting the current position again does nothing. For example, with row 2 selected, a
        // call with 4 clears row 2, marks row 4 and refreshes both rows.
        if (selectedPosition != position && selectedPosition != -1) {
            data[selectedPosition].selected = false
            notifyItemChanged(selectedPosition, 1)
            selectedPosition = position
            data[position].selected = true
            notifyItemChanged(position, 1)
        } else if (selectedPosition == -1) {
            selectedPosition = position
            data[position].selected = true
            notifyItemChanged(position, 1)
        }
    }

    override fun convert(holder: BaseViewHolder, item: PayChannelEntity) {
        val binding = holder.getOrCreateBinding(AdapterPayChannelItemBinding::bind)
        binding.tvPayChannelName.text = item.name
        binding.ivPayIcon.setImageResource(item.icon)
        if (item.selected) {
            // A full bind of an item that is already selected also records its position, so a
            // later setSelectedPosition knows which row to clear.
            selectedPosition = holder.adapterPosition
            binding.ivChannelSelect.setImageResource(R.drawable.ic_radio_checked)
        } else {
            binding.ivChannelSelect.setImageResource(R.drawable.ic_radio_unchecked)
        }
    }
}
