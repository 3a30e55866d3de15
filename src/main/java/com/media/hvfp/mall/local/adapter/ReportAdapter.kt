/*
 * Fills each row of a report list with the label of a dictionary entry, so one report option shows
 * per DictEntity.
 */
package com.media.hvfp.mall.local.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.DialogReportItemBinding
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class ReportAdapter(layoutId: Int) : BaseQuickAdapter<DictEntity, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: DictEntity) {
        holder.getOrCreateBinding(DialogReportItemBinding::bind).apply {
            tvReportContent.text = item.label
        }
    }
}
