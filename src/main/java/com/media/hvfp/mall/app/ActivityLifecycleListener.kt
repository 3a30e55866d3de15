/*
 * Implements every activity lifecycle callback with an empty body, so registering it observes each
 * activity transition but changes no state and starts no work.
 */
package com.media.hvfp.mall.app

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {


    }

    override fun onActivityStarted(activity: Activity) {


    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {


    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
