// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): the push-notification switch, kept in the app's preferences.
package com.netease.yunxin.kit.corekit.im.repo

import android.content.Context
import com.netease.yunxin.kit.common.utils.XKitUtils

object SettingRepo {
    private const val PREFS = "imkit_settings"
    private const val KEY_PUSH = "push_notify"

    @JvmStatic
    fun isPushNotify(): Boolean =
        XKitUtils.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PUSH, true)

    @JvmStatic
    fun setPushNotify(enable: Boolean) {
        XKitUtils.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PUSH, enable).apply()
    }
}
