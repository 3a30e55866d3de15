// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): login sync observers.
package com.netease.yunxin.kit.corekit.im.provider

import java.util.concurrent.CopyOnWriteArrayList

object AuthProvider {
    private val observers = CopyOnWriteArrayList<LoginSyncObserver>()

    fun registerLoginSyncObserver(observer: LoginSyncObserver) {
        observers.addIfAbsent(observer)
    }

    fun unregisterLoginSyncObserver(observer: LoginSyncObserver) {
        observers.remove(observer)
    }
}
