/*
 * Holds no state or behavior; its constructor ignores the Context.
 */
package com.media.hvfp.mall.widget;

import android.content.Context;

public class AliPlayerVideoController {

    public AliPlayerVideoController(Context context) {
    }

}
