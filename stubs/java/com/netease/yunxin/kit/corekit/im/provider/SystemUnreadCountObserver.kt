// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): unread system notification count.
package com.netease.yunxin.kit.corekit.im.provider

fun interface SystemUnreadCountObserver {
    fun onSystemMessageUnreadCountChanged(count: Int)
}
