// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a FetchCallback that hands the value
// to convert (when given and non-null) and then forwards the outcome to callback.
package com.netease.yunxin.kit.chatkit.utils

import com.netease.yunxin.kit.corekit.im.provider.FetchCallback

open class ConvertCallback<T>(
    private val callback: FetchCallback<T>?,
    private val convert: ((T) -> Any?)?
) : FetchCallback<T> {
    override fun onSuccess(param: T?) {
        if (param != null) convert?.invoke(param)
        callback?.onSuccess(param)
    }

    override fun onFailed(code: Int) {
        callback?.onFailed(code)
    }

    override fun onException(exception: Throwable?) {
        callback?.onException(exception)
    }
}
