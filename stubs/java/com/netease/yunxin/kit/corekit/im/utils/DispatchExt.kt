// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): delivers a provider result to a
// FetchCallback on the main thread, converting the value first.
package com.netease.yunxin.kit.corekit.im.utils

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.ResultInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T, R> ResultInfo<T>.toDispatchInform(callback: FetchCallback<R>?, convert: suspend (T?) -> R?) {
    if (callback == null) return
    if (success) {
        val converted = try {
            convert(value)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { callback.onException(e) }
            return
        }
        withContext(Dispatchers.Main) { callback.onSuccess(converted) }
    } else {
        withContext(Dispatchers.Main) { callback.onFailed(code) }
    }
}
