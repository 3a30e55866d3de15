/*
 * Fades an item view from a chosen start alpha to fully opaque, as one animator for the adapter
 * library's item animation hook.
 */
package app.animation

import android.animation.Animator
import com.chad.library.adapter.base.animation.BaseAnimation
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimator @JvmOverloads constructor(
    private val startAlpha: Float = defaultAlpha,
) : BaseAnimation {
    override fun animators(view: View): Array<Animator> {
        val animator =
            ObjectAnimator
                .ofFloat(view, "alpha", startAlpha, 1f)
                .apply {
                    // Linear over 300 ms, so from the default alpha of 0 the view reaches 0.5 at
                    // 150 ms.
                    duration = 300
                    interpolator = LinearInterpolator()
                }

        return arrayOf(animator)
    }

    companion object {
        const val defaultAlpha = 0f
    }
}
