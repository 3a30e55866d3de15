// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): system notifications (the local store is empty).
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfoStatus
import java.util.concurrent.CopyOnWriteArrayList

/**
 * In this stub, queries answer an empty list and zero unread; reset, clear and setStatus do
 * nothing; and the kept observers are never called.
 */
object SystemMessageProvider {
    private val unreadObservers = CopyOnWriteArrayList<SystemUnreadCountObserver>()
    private val infoObservers = CopyOnWriteArrayList<SystemMessageInfoObserver>()

    fun querySystemMessages(offset: Int, limit: Int, callback: FetchCallback<List<SystemMessageInfo>>?) {
        callback?.onSuccess(emptyList())
    }

    fun queryUnreadCount(callback: FetchCallback<Int>?) {
        callback?.onSuccess(0)
    }

    fun resetUnreadCount() {}

    fun clear() {}

    fun setStatus(id: Long, status: SystemMessageInfoStatus) {}

    fun addSystemUnreadCountObserver(observer: SystemUnreadCountObserver) {
        unreadObservers.addIfAbsent(observer)
    }

    fun removeSystemUnreadCountObserver(observer: SystemUnreadCountObserver) {
        unreadObservers.remove(observer)
    }

    fun addSystemMessageInfoObserver(observer: SystemMessageInfoObserver) {
        infoObservers.addIfAbsent(observer)
    }

    fun removeSystemMessageInfoObserver(observer: SystemMessageInfoObserver) {
        infoObservers.remove(observer)
    }
}
