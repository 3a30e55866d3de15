/*
 * Slides an item view up into place from one view height below, with a single decelerating
 * translation animator.
 */
package app.animation

import android.animation.Animator
import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInBottomAnimator : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val animator =
            ObjectAnimator
                .ofFloat(view, "translationY", view.measuredHeight.toFloat(), 0f)
                .apply {
                    duration = 400
                    interpolator = DecelerateInterpolator(1.3f)
                }

        return arrayOf(animator)
    }
}
