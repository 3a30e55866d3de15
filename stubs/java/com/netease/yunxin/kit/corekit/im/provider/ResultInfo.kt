// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): result of a suspending provider call.
package com.netease.yunxin.kit.corekit.im.provider

class ResultInfo<T>(val value: T? = null, val success: Boolean = true, val code: Int = 200, val msg: String? = null) {
    companion object {
        /** What every call that needs the IM server answers here. */
        fun <T> noServer(): ResultInfo<T> = ResultInfo(null, false, NO_SERVER, "IM server not available")

        const val NO_SERVER = 415
    }
}
