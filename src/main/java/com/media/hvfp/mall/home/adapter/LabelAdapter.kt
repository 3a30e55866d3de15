/*
 * Shows each TagEntity as a label with "# " before its tag name. A full bind and a bind with
 * payloads both write the same text.
 */
package com.media.hvfp.mall.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.LayoutSendSubjectLabelBinding
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.ext.getOrCreateBinding

class LabelAdapter(layoutInt: Int) :
    BaseQuickAdapter<TagEntity, BaseViewHolder>(layoutInt) {

    /**
     * A payload refresh rewrites the label text as well, so a partial update still shows the
     * current tag name.
     */
    override fun convert(holder: BaseViewHolder, item: TagEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        val binding = holder.getOrCreateBinding(LayoutSendSubjectLabelBinding::bind)
        binding.tagText.text = "# ${item.tagName}"
    }

    override fun convert(holder: BaseViewHolder, item: TagEntity) {
        val binding = holder.getOrCreateBinding(LayoutSendSubjectLabelBinding::bind)
        binding.tagText.text = "# ${item.tagName}"

    }

}
