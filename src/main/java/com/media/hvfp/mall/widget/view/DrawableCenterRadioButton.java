/*
 * Draws a radio button whose left or top compound drawable and text are centered as one group
 * inside the button's bounds. A left drawable takes priority. In that case the canvas is shifted
 * and the normal drawing is reused. For a top drawable, the icon and text are drawn by hand
 * instead.
 */
package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class DrawableCenterRadioButton extends AppCompatRadioButton {

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            Drawable drawableTop = drawables[1];
            int drawablePadding = getCompoundDrawablePadding();
            float textWidth = getPaint().measureText(getText().toString());
            float textHeight = getTextSize();

            if (drawableLeft != null) {
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                int drawableHeight = drawableLeft.getIntrinsicHeight();
                float contentWidth = textWidth + drawablePadding + drawableWidth;
                // Shifting by half the unused width centers icon, padding and text together. For
                // example, width 300, text 100, padding 8 and icon 24 give content 132 and a shift
                // of 84.
                canvas.translate((getWidth() - contentWidth) / 2, 0);
            } else if (drawableTop != null) {
                int drawableTopWidth = drawableTop.getIntrinsicWidth();
                int drawableTopHeight = drawableTop.getIntrinsicHeight();
                float contentHeight = textHeight + drawableTopHeight;
                // Shifts the canvas down by half of the height the icon and one text line leave
                // unused, so the pair is centered vertically.
                canvas.translate(0, (getHeight() - contentHeight) / 2);

                drawableTop.setBounds(
                        (getWidth() - drawableTopWidth) / 2,
                        0,
                        (getWidth() + drawableTopWidth) / 2,
                        drawableTopHeight
                );
                drawableTop.draw(canvas);

                // The text below is drawn starting under the icon.
                canvas.translate(0, drawableTopHeight);

                getPaint().setColor(getCurrentTextColor());
                // drawText takes the baseline as y, so passing the text size places the line
                // roughly one text height below the icon.
                canvas.drawText(getText().toString(),
                        (getWidth() - textWidth) / 2,
                        textHeight,
                        getPaint());
                // Returns early so super.onDraw does not draw the top drawable and text a second
                // time.
                return;
            }
        }

        super.onDraw(canvas);
    }
}
