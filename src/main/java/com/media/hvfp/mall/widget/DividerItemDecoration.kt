/*
 * RecyclerView decoration that reserves space below each item and draws a divider drawable there.
 * Every row except the first gets a wider left inset. The drawable is loaded once in init. Its
 * intrinsic height sets both the space reserved in getItemOffsets and the height painted in
 * onDraw.
 */
package com.media.hvfp.mall.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null

    init {
        divider = ContextCompat.getDrawable(context,
            R.drawable.divider_1dp_gray_f1f1f5)

    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Rect set(left, top, right, bottom): only the bottom offset is non-zero, and it applies
        // to every item, including those onDraw skips.
        outRect[0, 0, 0] = divider!!.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // 最后一项不画分割线，多于两项时最后两项都不画
            if (i == childCount - 1 || childCount > 2 && i == childCount - 2) {
                continue
            }
            val view = parent.getChildAt(i)
            val left: Int
            val right: Int
            if (i == 0) {
                // The first child's divider starts 12dp in from the left padding and later ones
                // 40dp. The dp conversion uses the system display metrics rather than the
                // context's.
                left = parent.paddingLeft + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    12f, Resources.getSystem().displayMetrics).toInt()
                // In both branches right reaches 12dp past the inner edge of the right padding.
                right =
                    parent.width - parent.paddingRight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        12f, Resources.getSystem().displayMetrics).toInt()
            } else {
                left = parent.paddingLeft + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40f, Resources.getSystem().displayMetrics).toInt()
                right =
                    parent.width - parent.paddingRight + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        12f, Resources.getSystem().displayMetrics).toInt()
            }
            // The divider starts just below the child's bottom margin, inside the space reserved
            // by getItemOffsets.
            val top = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
    }
}
