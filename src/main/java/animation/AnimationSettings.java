package animation;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Fluent animation settings; every setter returns an AnimationSettings so calls can be chained.
 */
public interface AnimationSettings {

	public AnimationSettings setPivot(float pivotX, float pivotY);

	public AnimationSettings setTranslation(float offsetX, float offsetY);

	public AnimationSettings setInterpolator(AccelerateDecelerateInterpolator interpolator);

	public AnimationSettings setInterpolatorAlt(AccelerateDecelerateInterpolator interpolatorAlt);

	public AnimationSettings setDuration(int duration);

	public AnimationSettings setStartDelay(int startDelay);
}
