// Stands in for zhpan's viewpager indicator (com.zhpan.indicator; not on Maven Central): what a banner drives.
package com.zhpan.indicator.base;

import androidx.viewpager.widget.ViewPager;

import com.zhpan.indicator.option.IndicatorOptions;

public interface IIndicator extends ViewPager.OnPageChangeListener {
    void setIndicatorOptions(IndicatorOptions options);

    void notifyDataChanged();
}
