/*
 * Keeps a small bitmap of the window content behind the view, refreshed by a pre-draw listener
 * before every frame while attached and freed on detach. capture() draws the root view into the
 * bitmap at reduced scale and blurs it in place. onDraw stretches the bitmap over the view and
 * adds the overlay. The mCapturing flag lets draw() skip this view while the root draws into the
 * bitmap.
 */
package com.media.hvfp.mall.widget.blur;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.media.mall.AppResources;

/**
 * Shows a blurred copy of what lies behind it: before each frame the window content under the
 * view is drawn at 1/realtimeDownsampleFactor scale, box-blurred by realtimeBlurRadius and drawn
 * back stretched, under realtimeOverlayColor.
 */
public class BlurView extends View {
    private final float mRadius;
    private final float mDownsample;
    private final int mOverlayColor;
    private Bitmap mBitmap;
    private boolean mCapturing;
    private final Rect mSrc = new Rect();
    private final Rect mDst = new Rect();
    private final ViewTreeObserver.OnPreDrawListener mPreDraw = () -> {
        capture();
        return true;
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.RealtimeBlurView);
        mRadius = ta.getDimension(AppResources.Styleable.RealtimeBlurView_realtimeBlurRadius, 10 * getResources().getDisplayMetrics().density);
        // Clamped to at least 1 so the bitmap is never larger than the view.
        mDownsample = Math.max(1f, ta.getFloat(AppResources.Styleable.RealtimeBlurView_realtimeDownsampleFactor, 4f));
        mOverlayColor = ta.getColor(AppResources.Styleable.RealtimeBlurView_realtimeOverlayColor, 0xAAFFFFFF);
        ta.recycle();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(mPreDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(mPreDraw);
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDetachedFromWindow();
    }

    private void capture() {
        View root = getRootView();
        // A 300 × 120 view with factor 4 gives a 75 × 30 bitmap; a view narrower than the factor
        // gives 0 and skips the capture.
        int w = (int) (getWidth() / mDownsample);
        int h = (int) (getHeight() / mDownsample);
        if (root == null || w <= 0 || h <= 0 || mCapturing) return;
        // The bitmap is reused while its size holds, so steady frames allocate no new bitmap.
        boolean fresh = mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h;
        if (fresh) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] loc = new int[2];
        int[] rootLoc = new int[2];
        getLocationInWindow(loc);
        root.getLocationInWindow(rootLoc);
        Canvas c = new Canvas(mBitmap);
        c.scale(1f / mDownsample, 1f / mDownsample);
        // The scale is set first, so this shift is in view pixels: it moves the root so the area
        // under this view starts at the bitmap's origin.
        c.translate(-(loc[0] - rootLoc[0]), -(loc[1] - rootLoc[1]));
        mCapturing = true;
        try {
            root.draw(c);
        } finally {
            mCapturing = false;
        }
        // The radius shrinks with the bitmap: 30 px with factor 4 blurs by 7, and never by less
        // than 1.
        blur(mBitmap, Math.max(1, (int) (mRadius / mDownsample)));
        // This frame draws the view anyway; a new bitmap alone asks for a redraw, else each frame would schedule the next.
        if (fresh) invalidate();
    }

    /** Two-pass box blur in place. */
    static void blur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Rows go first into tmp, with step 1 along a row and w between rows; then columns go back
        // into px with the steps swapped.
        pass(px, tmp, w, h, radius, 1, w);
        pass(tmp, px, h, w, radius, w, 1);
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it, so
                // with r = 2 the first pixel averages 3 values, not 5.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[base + k * step];
                    // The unsigned shift keeps alpha within 0–255 when its top bit is set.
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) return;
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            mSrc.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            mDst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(mBitmap, mSrc, mDst, null);
        }
        // The overlay is drawn even before the first capture.
        canvas.drawColor(mOverlayColor);
    }
}
