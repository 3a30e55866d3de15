/*
 * Provides a seek bar that signals a selected state by stretching itself vertically and widening
 * its thumb. animateScale animates scaleY to scaleFactor, or back to 1, over 200 ms, then calls
 * updateThumbWidth. updateThumbWidth and applyThumbScale both compute a thumb width from the
 * intrinsic width captured at construction and store it in thumbDrawWidth. onDraw reapplies that
 * stored width before every superclass draw, so the width holds even if the thumb bounds change
 * between draws.
 */
package com.media.hvfp.mall.widget.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import logging.Logger

class ZoomableSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatSeekBar(context, attrs, defStyleAttr) {

    // 缩放比例（例如 1.0f 为正常大小，2.0f 为放大两倍）
    private var scaleFactor = 3.0f
    /**
     * This is read only in init, so a thumb replaced later does not change the base width. If
     * there is no thumb it stays 0, and every computed width is then 0.
     */
    private var originalThumbWidth = 0
    private var viewHeight = 0
    /**
     * This is null until a width is first stored. While it is null, onDraw leaves the thumb bounds
     * unchanged.
     */
    private var thumbDrawWidth: Int? = null

    init {
        originalThumbWidth = thumb?.intrinsicWidth ?: 0
        viewHeight = height
    }

    // 应用滚动块缩放比例
    fun applyThumbScale(zoomFactor: Float, isSelected: Boolean) {
        // 根据缩放因子调整滚动块的宽度
        val newWidth = (originalThumbWidth * if (!isSelected) 1.0f else zoomFactor).toInt()
        // The width is stored before the null-thumb return, so onDraw can still apply it if a
        // thumb exists at draw time. For example, a 20 px thumb with zoomFactor 1.5 becomes 30 px
        // when selected and stays 20 px otherwise.
        thumbDrawWidth = newWidth

        // 设置新的滚动块大小，没有滚动块时不重绘
        val currentThumb = thumb ?: return
        val bounds = currentThumb.bounds
        // Only the right edge moves, so the thumb grows to the right rather than around its
        // center.
        currentThumb.setBounds(bounds.left, bounds.top, bounds.left + newWidth, bounds.bottom)
        invalidate()  // 重绘SeekBar
    }

    // 添加Y轴缩放动画
    fun animateScale(isSelected: Boolean) {
        // The animation runs asynchronously on the whole view, while the thumb width below changes
        // at once rather than being animated.
        ObjectAnimator.ofFloat(this, "scaleY", if (isSelected) scaleFactor else 1.0f).apply {
            duration = 200
            start()
        }
        updateThumbWidth(isSelected)
    }

    // 获取当前缩放因子
    fun getScaleFactor(): Float {
        return scaleFactor
    }

    override fun onDraw(canvas: Canvas) {
        val currentThumb = thumb
        val width = thumbDrawWidth
        if (currentThumb != null && width != null) {
            val bounds = currentThumb.bounds
            currentThumb.setBounds(bounds.left, bounds.top, bounds.left + width, bounds.bottom)
        }
        super.onDraw(canvas)
    }

    fun updateThumbWidth(isSelected: Boolean) {
        val currentThumb = thumb ?: return
        // 根据缩放因子调整滚动块的宽度
        val newWidth = (originalThumbWidth * if (isSelected) scaleFactor else 1.0f).toInt()
        // With the fixed scaleFactor of 3, a 20 px thumb becomes 60 px when selected. Unlike
        // applyThumbScale, this returns without storing a width when there is no thumb.
        thumbDrawWidth = newWidth
        Logger.log("newThumbWidth","zoomIn："+isSelected+"---originalThumbSize:" + originalThumbWidth+"----newThumbWidth:"+newWidth)
        // 设置新的滚动块大小
        val bounds = currentThumb.bounds
        Logger.log("newThumbWidth",""+bounds.left+","+bounds.top+","+(bounds.left + newWidth)+","+            bounds.bottom)
        currentThumb.setBounds(bounds.left, bounds.top, bounds.left + newWidth, bounds.bottom)
        invalidate()  // 重绘SeekBar
    }



}
