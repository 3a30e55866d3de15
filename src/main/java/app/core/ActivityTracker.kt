/*
 * Keeps a shared activity list in step with the lifecycle: every created activity is logged and
 * added to the list from activityStack(), and removed again when destroyed, while the other
 * callbacks do nothing. This only takes effect once the tracker is registered as lifecycle
 * callbacks on the Application.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import logging.Logger
import org.almenex.hvfp.base.ext.activityStack

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        Logger.log(
            tag = "ActivityLifecycleCallbacksImpl",
            message = "${activity.javaClass.simpleName} --> onActivityCreated",
        )
        activityStack().add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Pairs with the add in onActivityCreated, so the list holds only activities that are not
        // yet destroyed.
        activityStack().remove(activity)
    }
}
