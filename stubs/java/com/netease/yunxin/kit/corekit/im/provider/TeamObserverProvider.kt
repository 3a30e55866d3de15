// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): team change observers (kept; no server sends events).
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.Team
import java.util.concurrent.CopyOnWriteArrayList

object TeamObserverProvider {
    private val updateObservers = CopyOnWriteArrayList<Observer<List<Team>>>()
    private val removeObservers = CopyOnWriteArrayList<Observer<Team>>()

    fun registerTeamUpdateObserver(observer: Observer<List<Team>>, register: Boolean) {
        if (register) updateObservers.addIfAbsent(observer) else updateObservers.remove(observer)
    }

    fun registerTeamRemoveObserver(observer: Observer<Team>, register: Boolean) {
        if (register) removeObservers.addIfAbsent(observer) else removeObservers.remove(observer)
    }
}
