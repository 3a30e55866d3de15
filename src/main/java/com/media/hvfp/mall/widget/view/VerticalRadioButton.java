package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * A bottom-bar radio button: no radio circle, the icon (top compound drawable) above the centred
 * text.
 */
public class VerticalRadioButton extends AppCompatRadioButton {
    public VerticalRadioButton(Context context) {
        this(context, null);
    }

    public VerticalRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
