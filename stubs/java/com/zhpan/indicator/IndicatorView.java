// Stands in for zhpan's viewpager indicator (com.zhpan.indicator; not on Maven Central): draws one slider per page
// (circle, dash or rounded rect), the current one in the checked colour and width.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zhpan.indicator.base.BaseIndicatorView;
import com.zhpan.indicator.option.IndicatorOptions;

public class IndicatorView extends BaseIndicatorView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions o = mIndicatorOptions;
        int n = o.pageSize;
        float width = n <= 0 ? 0 : (n - 1) * (o.normalSliderWidth + o.sliderGap) + o.checkedSliderWidth;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(o.sliderHeight) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IndicatorOptions o = mIndicatorOptions;
        if (o.pageSize <= 1) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Sliders are drawn only at rest: slideMode and slideProgress are never read, so no slide
        // animation follows the scroll. The library differs: its smooth, worm and other slide
        // modes move the checked slider with the page offset.
        for (int i = 0; i < o.pageSize; i++) {
            boolean checked = i == o.currentPosition;
            float w = checked ? o.checkedSliderWidth : o.normalSliderWidth;
            paint.setColor(checked ? o.checkedSliderColor : o.normalSliderColor);
            rect.set(left, top, left + w, top + o.sliderHeight);
            if (o.indicatorStyle == IndicatorOptions.STYLE_CIRCLE) {
                canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(w, o.sliderHeight) / 2f, paint);
            } else if (o.indicatorStyle == IndicatorOptions.STYLE_ROUND_RECT) {
                canvas.drawRoundRect(rect, o.sliderHeight / 2f, o.sliderHeight / 2f, paint);
            } else {
                canvas.drawRect(rect, paint);
            }
            left += w + o.sliderGap;
        }
    }
}
