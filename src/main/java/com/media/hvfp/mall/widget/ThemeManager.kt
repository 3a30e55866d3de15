/*
 * Logs the night-mode setting from UiModeManager and the night bits of the current resource
 * configuration. It then sets AppCompat's default night mode to off, so the light theme applies
 * whatever those checks report.
 */
package com.media.hvfp.mall.widget

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import logging.Logger

/**
 * 应用主题
 */
object ThemeManager {
    fun applyTheme(mApplication: Context) {
        Logger.log("app_Theme", 2.toString())
        val uiManager = mApplication.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (uiManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
            Logger.log("system_app_theme", "黑暗模式")
        } else {
            Logger.log("system_app_theme", "白天模式")
        }
        // The mask keeps only the night bits of uiMode, which describe the configuration in effect
        // rather than the UiModeManager setting.
        if ((mApplication.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            Logger.log("setUiMode", "黑暗模式2")
        } else {
            Logger.log("setUiMode", "白天模式2")
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}
