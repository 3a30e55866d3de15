package animation;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Fluent animation settings; every setter returns a Call so calls can be chained.
 */
public interface Call {

	public Call setPivot(float pivotX, float pivotY);

	public Call setTranslation(float offsetX, float offsetY);

	public Call setInterpolator(AccelerateDecelerateInterpolator interpolator);

	public Call setInterpolatorAlt(AccelerateDecelerateInterpolator interpolatorAlt);

	public Call setDuration(int duration);

	public Call setStartDelay(int startDelay);
}
