// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): the application context the kit was started with.
package com.netease.yunxin.kit.common.utils

import android.content.Context

object XKitUtils {
    private var context: Context? = null

    @JvmStatic
    fun setApplicationContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun getApplicationContext(): Context =
        context ?: throw IllegalStateException("IMKitClient.init was not called")
}
