package com.media.hvfp.mall.widget

import android.content.Context
import android.content.Intent

/**
 * 青少年模式切换后重新进入应用，使各页面按新的模式（app_teenage_mode）重新创建。
 */
object TeenageModeHelper {

    fun onModeChanged(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
