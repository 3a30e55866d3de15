// Stands in for zhpan's viewpager indicator (com.zhpan.indicator; not on Maven Central): what an indicator draws.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_DASH = 2;
    public static final int STYLE_ROUND_RECT = 4;

    public int indicatorStyle = STYLE_CIRCLE;
    public int slideMode;
    public int pageSize;
    public int currentPosition;
    public float slideProgress;
    public int normalSliderColor = 0x88FFFFFF;
    public int checkedSliderColor = 0xFFFFFFFF;
    public float sliderGap = 12f;
    public float sliderHeight = 12f;
    public float normalSliderWidth = 12f;
    public float checkedSliderWidth = 12f;

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }
}
