// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): kit init options.
package com.netease.yunxin.kit.corekit

import android.content.Context

interface XKitInitOptions {
    fun logOption(context: Context): XKitLogOptions? = null
}
