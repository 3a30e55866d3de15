package com.media.hvfp.mall.widget.tag;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tag package's flow layout is the one in widget.view: rows filled left to right, wrapping when
 * a child no longer fits. Kept under this name because the tag adapters take it as their parent.
 */
public class FlowLayout extends com.media.hvfp.mall.widget.view.FlowLayout {
    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
