// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): called with the custom preview layout once inflated.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnCustomLayoutCallback {
    void onLayout(Activity activity, View parentView);
}
