// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): dp to px.
package com.netease.yunxin.kit.chatkit.ui.view

import android.content.Context

object DensityUtil {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
