/*
 * Slides an item view in from beyond its root view's right edge, using one decelerating
 * translation animator.
 */
package app.animation

import android.animation.Animator
import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class SlideInRightAnimator : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        // A positive root width, e.g. +1080 px on a 1080 px root, starts the view off the right
        // side.
        val rootWidth = view.rootView.width.toFloat()
        val animator =
            ObjectAnimator
                .ofFloat(view, "translationX", rootWidth, 0f)
                .apply {
                    duration = 400
                    interpolator = DecelerateInterpolator(1.8f)
                }

        return arrayOf(animator)
    }
}
