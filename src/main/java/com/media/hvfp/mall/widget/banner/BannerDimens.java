package com.media.hvfp.mall.widget.banner;

import android.content.res.Resources;

/** dp to px with the system display metrics, for banner and indicator sizes. */
public final class BannerDimens {
    private BannerDimens() {
    }

    public static int dp2px(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }
}
