// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): friends and black list.
// The local lists are empty (no IM account is ever logged in here); requests that need the server fail.
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.FriendVerifyType
import java.util.concurrent.CopyOnWriteArrayList

object FriendProvider {
    private val observers = CopyOnWriteArrayList<FriendObserver>()

    fun getFriendInfo(account: String): FriendInfo? = null

    fun getFriendList(): List<FriendInfo> = emptyList()

    fun getMyFriendAccounts(): List<String> = emptyList()

    fun getBlackAccounts(): List<String> = emptyList()

    fun isBlack(account: String): Boolean = false

    fun isMyFriend(account: String): Boolean = false

    fun addBlackList(account: String, callback: FetchCallback<Void>?) = noServer(callback)

    fun removeBlackList(account: String, callback: FetchCallback<Void>?) = noServer(callback)

    fun updateFriendAlias(account: String, alias: String?) {}

    fun addFriendRequest(account: String, type: FriendVerifyType, callback: FetchCallback<Void>?) = noServer(callback)

    fun ackAddFriendRequest(account: String, agree: Boolean, callback: FetchCallback<Void>?) = noServer(callback)

    fun deleteFriendRequest(account: String, deleteAlias: Boolean, callback: FetchCallback<Void>?) = noServer(callback)

    fun deleteFriendRequest(account: String, callback: FetchCallback<Void>?) = noServer(callback)

    fun registerFriendObserver(observer: FriendObserver) {
        observers.addIfAbsent(observer)
    }

    fun unregisterFriendObserver(observer: FriendObserver) {
        observers.remove(observer)
    }

    internal fun noServer(callback: FetchCallback<*>?) {
        callback?.onFailed(ResultInfo.NO_SERVER)
    }
}
