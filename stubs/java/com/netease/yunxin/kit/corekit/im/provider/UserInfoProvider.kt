// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): user profiles.
// No profile is cached locally and none can be fetched (no IM server).
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.yunxin.kit.corekit.im.model.UserField
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import java.util.concurrent.CopyOnWriteArrayList

object UserInfoProvider {
    private val observers = CopyOnWriteArrayList<UserInfoObserver>()

    fun getUserInfo(account: String): UserInfo? = null

    fun getUserInfo(account: String, fetchWhenMiss: Boolean): UserInfo? = null

    suspend fun getUserInfoCoroutine(accounts: List<String>): ResultInfo<List<UserInfo>> = ResultInfo.noServer()

    suspend fun fetchUserInfoCoroutine(accounts: List<String>): ResultInfo<List<NimUserInfo>> = ResultInfo.noServer()

    /** False: the request could not be sent, the callback is not called. */
    fun fetchUserInfo(accounts: List<String>, callback: FetchCallback<List<UserInfo>>?): Boolean = false

    fun updateUserInfo(fields: Map<UserField, Any>, callback: FetchCallback<Void>?) = FriendProvider.noServer(callback)

    fun registerUserInfoObserver(observer: UserInfoObserver, register: Boolean) {
        if (register) observers.addIfAbsent(observer) else observers.remove(observer)
    }
}
