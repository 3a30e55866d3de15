// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): loading progress of a page's image.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnOriginProgressListener {
    void progress(Activity activity, View parentView, int progress);

    void finish(Activity activity, View parentView);
}
