/*
 * Forwards the three ViewPager page callbacks (scroll, selection and scroll state) to a
 * MagicIndicator, unchanged and in the order the pager fires them.
 */
package pagerindicator;

import androidx.viewpager.widget.ViewPager;

import com.media.hvfp.mall.widget.indicator.magic.MagicIndicator;

/** Ties a MagicIndicator to a ViewPager: the pager's page events move the indicator. */
public final class BodyUtil {
    private BodyUtil() {
    }

    /**
     * The listener is added alongside any others the pager already has. Calling bind twice on the
     * same pager therefore forwards each event twice, and nothing here removes the listener again.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
