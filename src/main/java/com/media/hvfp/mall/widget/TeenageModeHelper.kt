package com.media.hvfp.mall.widget

import android.app.Activity
import android.content.Intent

/**
 * Applies a changed teenage mode (pref "app_teenage_mode") by starting the app's launch screen in
 * a fresh task, so every screen is built again under the new mode.
 */
object TeenageModeHelper {
    fun onModeChanged(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
