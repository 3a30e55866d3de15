package org.almenex.hvfp.base.widget.groupedadapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid for a [GroupedRecyclerViewAdapter]: headers, footers and the empty view take the whole
 * row, children one cell each.
 */
class GroupedGridLayoutManager(
    context: Context,
    spanCount: Int,
    private val adapter: GroupedRecyclerViewAdapter
) : GridLayoutManager(context, spanCount) {
    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD) 1 else spanCount
        }
    }
}
