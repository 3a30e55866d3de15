package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose compound drawable and text are centred together: a left/right drawable with
 * the text as one block in the middle of the width, a top/bottom one with the text in the middle
 * of the height.
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();
        float textWidth = getPaint().measureText(getText().toString());
        if (d[0] != null || d[2] != null) {
            Drawable h = d[0] != null ? d[0] : d[2];
            float body = textWidth + h.getBounds().width() + getCompoundDrawablePadding();
            canvas.save();
            canvas.translate((d[0] != null ? 1 : -1) * (getWidth() - getPaddingLeft() - getPaddingRight() - body) / 2f, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else if (d[1] != null || d[3] != null) {
            Drawable v = d[1] != null ? d[1] : d[3];
            float body = getLineHeight() * Math.max(1, getLineCount()) + v.getBounds().height() + getCompoundDrawablePadding();
            canvas.save();
            canvas.translate(0, (d[1] != null ? 1 : -1) * (getHeight() - getPaddingTop() - getPaddingBottom() - body) / 2f);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
