/*
 * Builds one tag view per history string for a FlowLayout, inflating the history tag item layout
 * and setting its text; SearchActivity installs it with an empty list when history is cleared.
 */
package com.media.hvfp.mall.search

import android.view.View
import com.media.hvfp.mall.databinding.SearchHistoryTagItemBinding
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter

class ClearHistoryTagAdapter(private val activity: SearchActivity, list: List<String>) : TagAdapter<String>(list) {

    override fun getView(
        parent: FlowLayout?,
        position: Int,
        tag: String
    ): View {
        val flexItemBinding = SearchHistoryTagItemBinding.inflate(
            activity.layoutInflater,parent,false
        )
        flexItemBinding.tvTagText.text = tag
        return flexItemBinding.root
    }
}
