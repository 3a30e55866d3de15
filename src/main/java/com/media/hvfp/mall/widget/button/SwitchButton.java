/*
 * Draws its own switch in onDraw and relies on CompoundButton for checked state, clicks and
 * listeners. setChecked is overridden to redraw, which also covers taps, since toggling goes
 * through setChecked.
 */
package com.media.hvfp.mall.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.media.mall.AppResources;

/**
 * A checkable switch: a rounded track (kswBackColor when on, grey when off) with a round thumb
 * (kswThumbColor) at the right when checked, the left when not. A tap toggles it and tells the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBackColor;
    private final int mThumbColor;
    private final float mThumbMargin;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.SwitchButton);
        // The track colour falls back from kswBackColor to kswTintColor, then to a fixed colour.
        mBackColor = ta.getColor(AppResources.Styleable.SwitchButton_kswBackColor,
                ta.getColor(AppResources.Styleable.SwitchButton_kswTintColor, Color.parseColor("#009F9A")));
        mThumbColor = ta.getColor(AppResources.Styleable.SwitchButton_kswThumbColor, Color.WHITE);
        mThumbMargin = ta.getDimension(AppResources.Styleable.SwitchButton_kswThumbMargin, 2 * getResources().getDisplayMetrics().density);
        ta.recycle();
        // Without the stock button drawable and background, only onDraw's shapes show.
        setButtonDrawable(null);
        setBackground(null);
        setClickable(true);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Defaults to 48 × 28 dp; resolveSize lets an exact or smaller limit from the parent win.
        setMeasuredDimension(resolveSize((int) (48 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(isChecked() ? mBackColor : Color.parseColor("#DDDDDD"));
        // A corner radius of half the height makes round ends.
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        // The thumb sits in the track's end circle, inset by the margin: a 48 × 28 view at density
        // 1 gives radius 12 and centre x 34 when checked, 14 when not.
        float r = h / 2 - mThumbMargin;
        float cx = isChecked() ? getWidth() - h / 2 : h / 2;
        mPaint.setColor(mThumbColor);
        canvas.drawCircle(cx, h / 2, r, mPaint);
    }
}
