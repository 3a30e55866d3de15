// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): friend list changes.
package com.netease.yunxin.kit.corekit.im.provider

fun interface FriendObserver {
    fun onFriendChange(accountList: List<String>)
}
