// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): login data sync state.
package com.netease.yunxin.kit.corekit.im.provider

fun interface LoginSyncObserver {
    fun onLoginSyncStatus(syncCompleted: Boolean)
}
