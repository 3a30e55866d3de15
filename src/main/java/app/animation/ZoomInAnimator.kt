/*
 * Grows an item view from a chosen scale to full size with two animators, one per axis.
 */
package app.animation

import android.animation.Animator
import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ZoomInAnimator @JvmOverloads constructor(
    private val startScale: Float = defaultScale,
) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // Both animators share the same 300 ms duration and easing; if one changed alone the view
        // would distort while growing.
        val animatorX =
            ObjectAnimator
                .ofFloat(view, "scaleX", startScale, 1f)
                .apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                }
        val animatorY =
            ObjectAnimator
                .ofFloat(view, "scaleY", startScale, 1f)
                .apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                }

        return arrayOf(animatorX, animatorY)
    }

    companion object {
        /**
         * By default the view starts at half size on each axis.
         */
        const val defaultScale = 0.5f
    }
}
