/*
 * Supplies FlowLayout tag views for history keywords; SearchActivity uses it when the history flow
 * delivers non-blank strings, and each string gets a new history tag item showing that string.
 */
package com.media.hvfp.mall.search

import android.view.View
import com.media.hvfp.mall.databinding.SearchHistoryTagItemBinding
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter

class HistoryListTagAdapter(list: List<String>, private val activity: SearchActivity) :
    TagAdapter<String>(list) {

    override fun getView(parent: FlowLayout?, position: Int, tag: String): View {
        val flexItemBinding = SearchHistoryTagItemBinding.inflate(
            activity.layoutInflater, parent, false
        )
        flexItemBinding.tvTagText.text = tag
        return flexItemBinding.root
    }
}
