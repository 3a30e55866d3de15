// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): page changes of the preview.
package cc.shinichi.library.view.listener;

import cc.shinichi.library.bean.ImageInfo;

import java.util.List;

public interface OnBigImagePageChangeListener {
    void onPageSelected(int position, List<ImageInfo> imageInfoList);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);
}
