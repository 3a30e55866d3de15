package org.almenex.hvfp.base.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * Dimension 尺寸
 *
 * dp -> px 屏幕密度
 * px -> dp 屏幕密度
 *
 * sp -> px 字体大小
 * px -> sp 字体大小
 */

inline val displayMetrics: DisplayMetrics
    get() = Resources.getSystem().displayMetrics


/**
 * dp to px, screen density.
 */
inline val Int.dpToPx: Int
    /**
     * This truncates instead of rounding. For example, 1 dp at density 2.625 gives 2.625 px, which
     * becomes 2.
     */
    inline get() = this.toFloat().dpToPx.toInt()


inline val Float.dpToPx: Float
    /**
     * Uses the system-wide metrics from Resources.getSystem(), not the app's own resources.
     */
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

/**
 * px to dp, screen density.
 */
inline val Int.pxToDp: Int
    inline get()  = this.toFloat().pxToDp.toInt()

/**
 * px to dp, screen density.
 */
inline val Float.pxToDp: Int
    /**
     * Adding 0.5 before toInt rounds half up. For example, 50 px at density 3 gives 16.67 + 0.5,
     * which becomes 17.
     */
    inline get() = (this.div(displayMetrics.density) + 0.5f).toInt()

val Double.dpToPx: Float
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics)

val Long.dpToPx: Float
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics)

val Double.pxToDp: Int
    inline get() = this.toFloat().pxToDp


val Long.pxToDp: Int
    inline get() = this.toFloat().pxToDp

/**
 * sp to px, scaled density.
 */
inline val Float.spToPx: Float
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)

inline val Double.spToPx: Float
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), displayMetrics)

inline val Long.spToPx: Float
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), displayMetrics)

inline val Int.normalizeSp: Int
    /**
     * Converts to px and back, so the result is a whole sp. For example, 15 sp at scaledDensity
     * 2.625 gives 39.375 px, which gives 15.
     */
    inline get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), displayMetrics).pxToSp


/**
 * px to sp, scaled density.
 */
inline val Int.pxToSp: Int
    inline get() = this.toFloat().pxToSp.toInt()

/**
 * px to sp, scaled density.
 */
inline val Float.pxToSp: Int
    inline get() = (this.div(displayMetrics.scaledDensity) + 0.5f).toInt()

inline val Double.pxToSp: Int
    inline get() = this.toFloat().pxToSp

inline val Long.pxToSp: Int
    inline get() = this.toFloat().pxToSp
