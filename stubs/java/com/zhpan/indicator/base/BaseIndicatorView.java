// Stands in for zhpan's viewpager indicator (com.zhpan.indicator; not on Maven Central): keeps the options and follows page changes.
package com.zhpan.indicator.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.option.IndicatorOptions;

public class BaseIndicatorView extends View implements IIndicator {
    protected IndicatorOptions mIndicatorOptions = new IndicatorOptions();

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IndicatorOptions getIndicatorOptions() { return mIndicatorOptions; }

    @Override
    public void setIndicatorOptions(IndicatorOptions options) {
        mIndicatorOptions = options;
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public BaseIndicatorView setPageSize(int pageSize) { mIndicatorOptions.pageSize = pageSize; return this; }

    public BaseIndicatorView setSliderColor(int normalColor, int checkedColor) {
        mIndicatorOptions.setSliderColor(normalColor, checkedColor);
        return this;
    }

    public BaseIndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        mIndicatorOptions.setSliderWidth(normalWidth, checkedWidth);
        return this;
    }

    public BaseIndicatorView setSliderHeight(float height) { mIndicatorOptions.sliderHeight = height; return this; }

    public BaseIndicatorView setSliderGap(float gap) { mIndicatorOptions.sliderGap = gap; return this; }

    public BaseIndicatorView setSlideMode(int mode) { mIndicatorOptions.slideMode = mode; return this; }

    public BaseIndicatorView setIndicatorStyle(int style) { mIndicatorOptions.indicatorStyle = style; return this; }

    public void setCurrentPosition(int position) {
        mIndicatorOptions.currentPosition = position;
        mIndicatorOptions.slideProgress = 0f;
        invalidate();
    }

    /**
     * Moves the checked slider by the scroll offset whatever slideMode holds, since this stub
     * never reads slideMode; in the library, the normal slide mode instead leaves the slider where
     * it is until a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int size = Math.max(1, mIndicatorOptions.pageSize);
        mIndicatorOptions.currentPosition = position % size;
        mIndicatorOptions.slideProgress = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPosition(position % Math.max(1, mIndicatorOptions.pageSize));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
