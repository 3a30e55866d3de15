/*
 * Spaces items in a staggered-grid RecyclerView. Each item gets a bottom gap, a wide outer margin
 * and a half-divider inner margin based on its column, and, when isNeedSpace is set, a doubled top
 * gap at two chosen adapter positions. The default sizes are converted from dp with the system
 * display metrics.
 */
package com.media.hvfp.mall.widget

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class StaggeredGridDecoration(
    val divider: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt(),
    val space: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt(),
    val topSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt(),
    val bottomSpace: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt(),
    val indexFist: Int = 0,
    val indexSecond: Int = 1,
    val isNeedSpace:Boolean=false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The cast requires a StaggeredGridLayoutManager; any other layout manager makes it throw
        // ClassCastException.
        val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val column = params.spanIndex
        val pos = parent.getChildAdapterPosition(view)
        outRect.bottom = bottomSpace
        if(isNeedSpace){
            if (pos == indexFist || pos == indexSecond) {
                // With the default topSpace of 4dp, positions 0 and 1 (the first row of a
                // two-column grid) get 8dp on top.
                outRect.top = topSpace * 2
            } else {
                outRect.top = 0
            }
        }
        // An even spanIndex is treated as the left column. With the defaults, each item gets 8dp
        // on its outer side and 2dp on its inner side, so the gap between columns totals 4dp. An
        // odd divider in pixels loses one pixel to integer division.
        if (column % 2 == 0) {
            outRect.left = space
            outRect.right = divider / 2
        } else {
            outRect.left = divider / 2
            outRect.right = space
        }
    }
}
