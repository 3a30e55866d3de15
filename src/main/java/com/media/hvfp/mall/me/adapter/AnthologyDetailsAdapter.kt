/*
 * Binds the episodes of an anthology into rows showing play and like counts, a numbered title, a
 * cover and a selected state. A full bind fills every field. A bind that carries payloads only
 * repaints the selection border and check icon. A caller that toggles item.selected can therefore
 * notify the row with a payload, so the cover is not loaded again.
 */
package com.media.hvfp.mall.me.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources.Drawable2
import com.media.hvfp.mall.databinding.RvItemAnthologyDetailsBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class AnthologyDetailsAdapter(layoutResId:Int) :BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutResId), LoadMoreModule {
    var modifyType = 0
    override fun convert(holder: BaseViewHolder, item: SubjectEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // The payload contents are never read, so any non-empty payload list triggers this
        // selection-only refresh and leaves the text and cover as they were.
        if(payloads.size > 0) {
            val binding = holder.getOrCreateBinding(RvItemAnthologyDetailsBinding::bind)
            if(item.selected){
                binding.itemLayout.setBackgroundResource(Drawable2.shape_round_white_border_00a052_3dp)
                binding.ivSelect.setImageResource(Drawable2.ic_modify_anthology_select)
            } else{
                binding.itemLayout.setBackgroundResource(Drawable2.shape_round_white_3dp)
                // Resource id 0 removes the check icon, so an unselected row that is reused does
                // not keep the mark from a selected item.
                binding.ivSelect.setImageResource(0)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemAnthologyDetailsBinding::bind)
        binding.tvPv.setText(item.pv.toString())
        binding.ivLike.setText(item.stamp.toString())
        // The episode number comes from the row's layout position plus one, not from the entity,
        // so position 0 reads "第1集"; rows inserted or removed above shift the numbers on their
        // next bind.
        binding.tvAnthologyName.setText("第" + (+holder.layoutPosition + 1) + "集 " + item.details)
        // A cover that is missing or still loading shows the plain grey shape as a placeholder.
        ImageLoaderV4.getInstance().loadContextSizeOnly(binding.sivCover.context,item.cover.mediaUrl,binding.sivCover,Drawable2.shape_e5e5e5_0dp)
        if (item.selected) {
            binding.itemLayout.setBackgroundResource(Drawable2.shape_round_white_border_00a052_3dp)
            binding.ivSelect.setImageResource(Drawable2.ic_modify_anthology_select)
        } else {
            binding.itemLayout.setBackgroundResource(Drawable2.shape_round_white_3dp)
            binding.ivSelect.setImageResource(0)
        }
    }
}
