/*
 * TextView whose text is clipped to an animated width that moves between a 40dp size and a width
 * set by the caller. Two ValueAnimators drive currentWidth and redraw on every frame. Their
 * listeners set the state to animating on start and to the target state on end. setMaxWidth must
 * be called before collapse(), because collapse() reads maxWidth each time it starts. onMeasure
 * always reports a 40dp square.
 */
package com.media.hvfp.mall.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class HomeSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var currentWidth = 0f
    private var maxWidth = 0f
    /**
     * state starts as EXPANDED, with currentWidth at the 40dp size.
     */
    private var state = STATE_EXPANDED

    // 状态定义
    companion object {
        private const val STATE_COLLAPSED = 1
        private const val STATE_EXPANDED = 2
        private const val STATE_ANIMATING = 3

        // 默认圆形尺寸(40dp)
        private const val DEFAULT_SIZE_DP = 40f

        // 动画时长
        private const val ANIMATION_DURATION = 500L
    }

    // 动画控制器
    private val collapseAnimator: ValueAnimator

    private val expandAnimator: ValueAnimator

    init {
        // 初始化默认圆形尺寸
        val defaultSizePx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP, resources.displayMetrics)
        currentWidth = defaultSizePx
        // maxWidth is still 0 here, but collapse() and expand() reset the value range each time
        // before starting, so these initial ranges are replaced.
        collapseAnimator = createAnimator(defaultSizePx, maxWidth, STATE_COLLAPSED)
        expandAnimator = createAnimator(maxWidth, defaultSizePx, STATE_EXPANDED)
    }

    private fun createAnimator(
        start: Float, end: Float, targetState: Int,
    ): ValueAnimator {
        return ValueAnimator.ofFloat(start, end).apply {
            duration = ANIMATION_DURATION
            interpolator = AccelerateInterpolator()
            addUpdateListener { animator ->
                currentWidth = animator.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    state = STATE_ANIMATING
                }

                // onAnimationEnd also fires after cancel(), so a cancelled animator still sets its
                // own target state; starting the other animator then sets ANIMATING again.
                override fun onAnimationEnd(animation: Animator) {
                    state = targetState
                }
            })
        }
    }

    override fun onDraw(canvas: Canvas) {
        // 按当前宽度裁剪绘制区域
        canvas.save()
        // Clipping before super.onDraw limits the text to currentWidth; View.draw paints the
        // background before onDraw, so the background is not clipped here.
        canvas.clipRect(0f, 0f, currentWidth, height.toFloat())
        super.onDraw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP, resources.displayMetrics)
                .toInt()
        // Both measure specs are ignored.
        setMeasuredDimension(size, size)
    }

    fun setMaxWidth(maxWidth: Float) {
        this.maxWidth = maxWidth
    }

    // 获取当前状态
    fun isCollapsed(): Boolean = state == STATE_COLLAPSED
    fun isExpanded(): Boolean = state == STATE_EXPANDED

    fun collapse() {
        // Returns while already collapsed or collapsing. A running expand is cancelled, and the
        // animation runs from the current width, e.g. from 40dp to a maxWidth of 300px, or from
        // wherever the expand stopped.
        if (state == STATE_COLLAPSED || collapseAnimator.isRunning) return

        if (expandAnimator.isRunning) {
            expandAnimator.cancel()
        }

        collapseAnimator.setFloatValues(currentWidth, maxWidth)
        collapseAnimator.start()
    }

    fun expand() {
        if (state == STATE_EXPANDED || expandAnimator.isRunning) return

        if (collapseAnimator.isRunning) {
            collapseAnimator.cancel()
        }

        // The target is 40dp in pixels, e.g. 120px at density 3.
        expandAnimator.setFloatValues(currentWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SIZE_DP,
                resources.displayMetrics))
        expandAnimator.start()
    }


}
