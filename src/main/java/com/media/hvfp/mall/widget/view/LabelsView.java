/*
 * Builds one TextView per item each time setLabels is called, discarding the previous labels and
 * items first. The constructor reads the styling once into fields, and setLabels copies it onto
 * every new label. Each label keeps its item as a tag and its index in a closure. The click
 * handler passes both to whatever listener is set when the tap happens.
 */
package com.media.hvfp.mall.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.media.mall.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out in rows (the FlowLayout rows): one TextView per item, its text from the
 * TextFormatter, styled by the LabelsView attrs. A tap reports the label, its item and position.
 */
public class LabelsView extends FlowLayout {
    /**
     * Tag key under which each label stores its item; the click handler reads the item back with
     * it.
     */
    private static final int KEY_DATA = 0x0e000001;
    private ColorStateList mTextColor;
    private float mTextSize;
    private Drawable mLabelBg;
    private int mPadLeft, mPadTop, mPadRight, mPadBottom;
    private int mWordMargin;
    private boolean mBold;
    /**
     * Items in the same order as the child labels; each setLabels call replaces the list whole.
     */
    private final List<Object> mLabels = new ArrayList<>();
    private OnLabelClickListener mListener;

    public interface TextFormatter<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, AppResources.Styleable.LabelsView);
        mTextColor = ta.getColorStateList(AppResources.Styleable.LabelsView_labelTextColor);
        // Kept in pixels, with the default 14sp converted here, and applied with COMPLEX_UNIT_PX
        // so it is not scaled a second time.
        mTextSize = ta.getDimension(AppResources.Styleable.LabelsView_labelTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // labelTextPadding is the default for every side, and each per-side attribute overrides
        // it.
        int pad = ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_labelTextPadding, 0);
        mPadLeft = ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_labelTextPaddingLeft, pad);
        mPadTop = ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_labelTextPaddingTop, pad);
        mPadRight = ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_labelTextPaddingRight, pad);
        mPadBottom = ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_labelTextPaddingBottom, pad);
        setLineSpacing(ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_lineMargin, 0));
        mWordMargin = ta.getDimensionPixelOffset(AppResources.Styleable.LabelsView_wordMargin, 0);
        mLabelBg = ta.getDrawable(AppResources.Styleable.LabelsView_labelBackground);
        mBold = ta.getBoolean(AppResources.Styleable.LabelsView_isTextBold, false);
        ta.recycle();
    }

    public <T> void setLabels(List<T> labels, TextFormatter<T> formatter) {
        removeAllViews();
        mLabels.clear();
        // A null list leaves the view and the item list empty, the same end state as an empty
        // list.
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setPadding(mPadLeft, mPadTop, mPadRight, mPadBottom);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            if (mTextColor != null) label.setTextColor(mTextColor);
            // A drawable with a constant state gives each label its own instance, so one label's
            // state does not show on another; without a constant state, all labels share the same
            // drawable.
            if (mLabelBg != null) label.setBackground(mLabelBg.getConstantState() != null ? mLabelBg.getConstantState().newDrawable() : mLabelBg);
            if (mBold) label.setTypeface(Typeface.DEFAULT_BOLD);
            // Without a formatter the text is String.valueOf(item), so a null item shows "null". A
            // formatter receives the label already styled.
            label.setText(formatter == null ? String.valueOf(data) : formatter.getLabelText(label, i, data));
            label.setTag(KEY_DATA, data);
            final int position = i;
            // The listener is read on each tap, so a listener set after setLabels still receives
            // clicks.
            label.setOnClickListener(v -> {
                if (mListener != null) mListener.onLabelClick((TextView) v, v.getTag(KEY_DATA), position);
            });
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only a right margin is set: wordMargin spaces labels horizontally, while vertical
            // spacing comes from the line spacing set in the constructor.
            lp.rightMargin = mWordMargin;
            addView(label, lp);
            mLabels.add(data);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getLabels() {
        // Returns a copy, so callers can change it without touching mLabels. The cast is
        // unchecked; the elements are the items last passed to setLabels.
        return (List<T>) new ArrayList<>(mLabels);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }
}
