// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): its logger, over android.util.Log.
package com.netease.yunxin.kit.alog

import android.util.Log

object ALog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun d(moduleName: String, tag: String, msg: String) {
        Log.d("$moduleName-$tag", msg)
    }
}
