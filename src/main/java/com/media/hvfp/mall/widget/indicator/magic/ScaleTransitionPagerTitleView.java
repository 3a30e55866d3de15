/*
 * A tab title that CommonNavigator drives. onSelected and onDeselected set the final colours,
 * while onEnter and onLeave blend the colour and scale linearly by percent during a scroll. On
 * selection they are called with 1 so the title snaps to its end state.
 */
package com.media.hvfp.mall.widget.indicator.magic;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import pagerindicator.IPagerTitleView;

/**
 * A tab title whose colour blends from normalColor to selectedColor and whose size grows from
 * minScale to full as its page is entered (and back as it is left).
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // 10 dp of horizontal padding, scaled by screen density.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getNormalColor() { return mNormalColor; }
    public void setNormalColor(int color) { mNormalColor = color; }
    public int getSelectedColor() { return mSelectedColor; }
    public void setSelectedColor(int color) { mSelectedColor = color; }
    public float getMinScale() { return mMinScale; }
    public void setMinScale(float scale) { mMinScale = scale; }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(LinePagerIndicator.blend(mSelectedColor, mNormalColor, leavePercent));
        // Shrinks from full size toward mMinScale. For example, at 0.75 a leave of 0.4 gives 1 −
        // 0.25 × 0.4 = 0.9.
        float scale = 1f + (mMinScale - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(LinePagerIndicator.blend(mNormalColor, mSelectedColor, enterPercent));
        // Grows from mMinScale to full size. For example, at 0.75 an enter of 0.4 gives 0.85;
        // scaling changes drawing only, not the measured size.
        float scale = mMinScale + (1f - mMinScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
