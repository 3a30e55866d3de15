/*
 * Holds the text as an ordinary EditText limited to mMaxLength characters by a LengthFilter, but
 * replaces its look: the background and cursor are hidden and onDraw paints the boxes and
 * characters itself from getText. The box where the next character will go is drawn with the
 * highlight paint, so it stands in for the cursor. Attribute values are read once in the
 * constructor.
 */
package com.media.hvfp.mall.widget.verfycode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.media.mall.AppResources;

/**
 * A code input of maxLength separate boxes (underlines for separateType 2): each typed character
 * drawn in its own box, dots when password; the listener hears every change and, once all boxes
 * are filled, onComplete.
 */
public class SeparatedEditText extends AppCompatEditText {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mMaxLength;
    private final float mSpacing;
    private final float mCorner;
    private final boolean mPassword;
    private final boolean mUnderline;
    private TextChangedListener mListener;

    public interface TextChangedListener {
        void onTextChanged(CharSequence text);

        void onComplete(CharSequence text);
    }

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.SeparatedEditText);
        mMaxLength = ta.getInt(AppResources.Styleable.SeparatedEditText_maxLength, 4);
        // The default gap between boxes is 8dp converted to pixels.
        mSpacing = ta.getDimension(AppResources.Styleable.SeparatedEditText_blockSpacing, 8 * getResources().getDisplayMetrics().density);
        mCorner = ta.getDimension(AppResources.Styleable.SeparatedEditText_corner, 0);
        mPassword = ta.getBoolean(AppResources.Styleable.SeparatedEditText_password, false);
        // Any separateType other than 2 draws full boxes.
        mUnderline = ta.getInt(AppResources.Styleable.SeparatedEditText_separateType, 1) == 2;
        mBorderPaint.setColor(ta.getColor(AppResources.Styleable.SeparatedEditText_borderColor, Color.parseColor("#CCCCCC")));
        mBorderPaint.setStrokeWidth(ta.getDimension(AppResources.Styleable.SeparatedEditText_borderWidth, 2));
        mHighlightPaint.setColor(ta.getColor(AppResources.Styleable.SeparatedEditText_highlightColor, Color.parseColor("#009F9A")));
        // The highlight shares the border's stroke width, so the current box is recoloured, not
        // thickened.
        mHighlightPaint.setStrokeWidth(mBorderPaint.getStrokeWidth());
        mTextPaint.setColor(ta.getColor(AppResources.Styleable.SeparatedEditText_textColor, Color.BLACK));
        ta.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(getTextSize());
        // Replaces any filters set from XML, so mMaxLength alone limits the length.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setCursorVisible(false);
        setBackground(null);
        // Password mode also switches to a numeric keyboard; otherwise the input type from XML or
        // the default stays.
        if (mPassword) setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void setTextChangedListener(TextChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mListener == null) return;
        mListener.onTextChanged(text);
        // onComplete fires each time the length reaches mMaxLength, e.g. on the fourth digit of a
        // 4-box code, and again if a character is deleted and retyped.
        if (text.length() == mMaxLength) mListener.onComplete(text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only what is painted here appears. Boxes share the width
        // left after the gaps: 400px wide with 4 boxes and 8px spacing gives (400 - 24) / 4 = 94px
        // each.
        float box = (getWidth() - mSpacing * (mMaxLength - 1)) / mMaxLength;
        CharSequence text = getText() == null ? "" : getText();
        for (int i = 0; i < mMaxLength; i++) {
            // In that example box 2 starts at 2 × (94 + 8) = 204px.
            float left = i * (box + mSpacing);
            // The highlighted box is the first empty one; when all are filled i never equals the
            // length, so none is highlighted.
            Paint p = i == text.length() ? mHighlightPaint : mBorderPaint;
            if (mUnderline) {
                // The underline sits 1px above the bottom so the stroke isn't clipped at the edge.
                canvas.drawLine(left, getHeight() - 1, left + box, getHeight() - 1, p);
            } else {
                // Inset by 1px so the stroke stays inside the view.
                mRect.set(left + 1, 1, left + box - 1, getHeight() - 1);
                canvas.drawRoundRect(mRect, mCorner, mCorner, p);
            }
            if (i < text.length()) {
                float cx = left + box / 2;
                float cy = getHeight() / 2f;
                if (mPassword) {
                    // Each password dot has a radius of a quarter of the text size.
                    canvas.drawCircle(cx, cy, mTextPaint.getTextSize() / 4, mTextPaint);
                } else {
                    // As in WheelView, the baseline is moved by half of descent + ascent so the
                    // glyph's middle lands on cy.
                    canvas.drawText(String.valueOf(text.charAt(i)), cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
                }
            }
        }
    }
}
