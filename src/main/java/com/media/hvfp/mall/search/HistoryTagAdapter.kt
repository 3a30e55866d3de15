/*
 * Renders search-history strings as FlowLayout tags, inflating one history tag item per string;
 * SearchActivity installs it from the searchHistory flow, whose list also backs the tag click
 * lookup.
 */
package com.media.hvfp.mall.search

import android.view.View
import com.media.hvfp.mall.databinding.SearchHistoryTagItemBinding
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter

class HistoryTagAdapter(list: List<String>, private val activity: SearchActivity) : TagAdapter<String>(list) {
    override fun getView(parent: FlowLayout?, position: Int, tag: String): View {
        val flexItemBinding = SearchHistoryTagItemBinding.inflate(activity.layoutInflater, parent, false)
        flexItemBinding.tvTagText.text = tag
        return flexItemBinding.root
    }
}
