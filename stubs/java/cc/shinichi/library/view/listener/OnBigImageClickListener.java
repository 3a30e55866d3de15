// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): tap on a preview page.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageClickListener {
    void onClick(Activity activity, View view, int position);
}
