/*
 * Turns hot-search entries into FlowLayout tags: each SearchHotEntity gets a hot tag item showing
 * only its keyword. SearchActivity rebuilds it for every fetched page, and tag clicks read the
 * entry at the same position.
 */
package com.media.hvfp.mall.search

import android.view.View
import com.media.hvfp.mall.databinding.SearchHotTagItemBinding
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter

class HotSearchTagAdapter(private val activity: SearchActivity, list: List<SearchHotEntity>) :
    TagAdapter<SearchHotEntity>(list) {

    override fun getView(parent: FlowLayout?, position: Int, tag: SearchHotEntity): View {
        val flexItemBinding = SearchHotTagItemBinding.inflate(
            activity.layoutInflater, parent, false
        )
        flexItemBinding.tvTagText.text = tag.keyword
        return flexItemBinding.root
    }
}
