// Stands in for BigImageViewPager (cc.shinichi.library; not on Maven Central): called when the preview closes.
package cc.shinichi.library.view.listener;

import android.app.Activity;

public abstract class OnPageFinishListener {
    public abstract void onFinish(Activity activity);
}
