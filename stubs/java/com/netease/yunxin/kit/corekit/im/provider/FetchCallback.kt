// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): asynchronous result.
package com.netease.yunxin.kit.corekit.im.provider

interface FetchCallback<T> {
    fun onSuccess(param: T?)

    fun onFailed(code: Int)

    fun onException(exception: Throwable?)
}
