// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): login result.
package com.netease.yunxin.kit.corekit.im.login

interface LoginCallback<T> {
    fun onSuccess(data: T?)

    fun onError(errorCode: Int, errorMsg: String)
}
