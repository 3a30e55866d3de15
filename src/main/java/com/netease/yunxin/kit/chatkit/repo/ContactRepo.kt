/*
 * Routes contact, blacklist, friend, user-info, team and system-notification requests from the
 * view layer to the provider singletons, and most methods just log and forward. Slower reads run
 * on a new IO coroutine and return their results on the Main dispatcher through FetchCallback.
 * Composite reads such as getContactList, getFriendListWithUserInfo and
 * fillNotificationWithUserAndTeam join provider lists by account or team id, then attach the user
 * or team info to the returned FriendInfo or SystemMessageInfo objects. getUserInfo with a list
 * reads the local cache first and fetches only the missing accounts, adding placeholder entries
 * named after the account when no info comes back. The object keeps no state beyond its log tags,
 * and its observer methods only register and unregister listeners with the providers.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamInfoResult
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.utils.ConvertCallback
import com.netease.yunxin.kit.corekit.im.model.FriendInfo
import com.netease.yunxin.kit.corekit.im.model.FriendVerifyType
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo
import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfoStatus
import com.netease.yunxin.kit.corekit.im.model.UserField
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.AuthProvider
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.FriendObserver
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.LoginSyncObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.SystemMessageProvider
import com.netease.yunxin.kit.corekit.im.provider.SystemUnreadCountObserver
import com.netease.yunxin.kit.corekit.im.provider.TeamObserverProvider
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider
import com.netease.yunxin.kit.corekit.im.provider.UserInfoObserver
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider
import com.netease.yunxin.kit.corekit.im.utils.toDispatchInform
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * <p>
 * This object serves as the data management class for the Contact component, facilitating data
 * interaction between the ViewModel and the Provider class.
 * 该对象为Contact组件的数据管理类，作为ViewModel层与Provider的数据交互类
 *
 * The ViewModel layer can call functions provided in this object to obtain the required data.
 * ViewModel层可调用本对象提供的相关的获取数据的函数
 */
object ContactRepo {
  /**
   * Component tag passed to every ALog call here, with LIB_TAG as the library tag for most calls;
   * a few methods log under "ChatKit" instead.
   */
  private const val TAG = "ContactRepo"
  private const val LIB_TAG = "ContactKit"

  /**
   * 获取黑名单用户
   *
   * @param callback 黑名单用户列表回调
   */
  @JvmStatic
  fun getBlackList(callback: FetchCallback<List<UserInfo>>) {
    ALog.d(LIB_TAG, TAG, "getBlackList")
    // Each call starts a new scope that is not tied to any caller lifecycle, so the callback can
    // fire after the caller is gone; the async methods below follow the same pattern.
    CoroutineScope(Dispatchers.IO).launch {
      // get black list
      val blackAccounts = FriendProvider.getBlackAccounts()
      // Filled by the ConvertCallback lambda when the fetch starts, or with placeholders below
      // when it does not.
      val blackList = ArrayList<UserInfo>()
      if (blackAccounts.isNotEmpty()) {
        // fetchUserInfo returns whether the fetch was started. On true, this method delivers
        // nothing itself and leaves delivery to the ConvertCallback wrapping callback, whose
        // lambda copies account, name and avatar into blackList.
        val fetchSuccess =
          UserInfoProvider.fetchUserInfo(blackAccounts, ConvertCallback(callback) { list ->
            list.mapTo(blackList) { info ->
              UserInfo(info.account, info.name, info.avatar)
            }
          })
        // Fallback when the fetch did not start: each blacklisted account becomes a UserInfo that
        // uses the account as its name and has a null avatar, so ["u1"] gives UserInfo("u1", "u1",
        // null), posted on Main.
        if (!fetchSuccess) {
          blackAccounts.mapTo(blackList) {
            UserInfo(it, it, null)
          }
          withContext(Dispatchers.Main) {
            callback.onSuccess(blackList)
          }
        }
      } else {
        // An empty blacklist answers on Main with an empty list and skips the user info query.
        withContext(Dispatchers.Main) {
          callback.onSuccess(emptyList())
        }
      }
    }
  }

  /**
   * 添加用户到黑名单
   *
   * @param account 用户账号
   * @param callback 操作结果回调
   */
  @JvmStatic
  fun addBlackList(account: String, callback: FetchCallback<Void>) {
    // Forwards the callback unchanged, so the thread it runs on and its result come from
    // FriendProvider.
    ALog.d(LIB_TAG, TAG, "addBlackList:$account")
    FriendProvider.addBlackList(account, callback)
  }

  /**
   * 将用户移除黑名单
   *
   * @param account 用户账号
   * @param callback 操作结果回调
   */
  @JvmStatic
  fun removeBlackList(account: String, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "removeBlackList:$account")
    FriendProvider.removeBlackList(account, callback)
  }

  /**
   * Update the alias of a friend.
   *
   * 更新好友云端别名
   */
  @JvmStatic
  fun updateAlias(account: String, alias: String?) {
    // Takes no callback, so the caller never learns the outcome of the update; a null alias is
    // passed through as is.
    ALog.d(LIB_TAG, TAG, "updateAlias:$account")
    FriendProvider.updateFriendAlias(account, alias)
  }

  @JvmStatic
  fun updateNickName(name: String, callback: FetchCallback<Void>) {
    // The update map holds only the Name field, so no other profile field is part of this request.
    ALog.d(LIB_TAG, TAG, "updateNickName")
    UserInfoProvider.updateUserInfo(mutableMapOf(UserField.Name to name), callback)
  }

  /**
   * 判断当前用户是否在黑名单
   *
   * @param account 用户ID
   * @return boolean 是否在黑名单
   */
  @JvmStatic
  fun isBlackList(account: String): Boolean {
    // Synchronous lookup on the calling thread; the callback overload below moves it to IO.
    val isBlack = FriendProvider.isBlack(account)
    ALog.d(LIB_TAG, TAG, "isBlackList:$account,$isBlack")
    return isBlack
  }

  /**
   * 判断当前用户是否在黑名单
   *
   * @param account 用户ID
   * @param callback 是否在黑名单
   */
  @JvmStatic
  fun isBlackList(account: String, callback: FetchCallback<Boolean>) {
    // Reads on IO and posts the answer on Main; this overload only ever calls onSuccess.
    CoroutineScope(Dispatchers.IO).launch {
      val isBlack = FriendProvider.isBlack(account)
      ALog.d(LIB_TAG, TAG, "isBlackList:$account,$isBlack")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(isBlack)
      }
    }
  }

  /**
   * 获取联系人列表
   *
   * @param callback 联系人列表回调
   */
  @JvmStatic
  fun getContactList(callback: FetchCallback<List<FriendInfo>>) {
    ALog.d(LIB_TAG, TAG, "getContactList")
    // Created outside the coroutine but used only inside it; it is returned empty when there are
    // no friend accounts.
    val list = ArrayList<FriendInfo>()
    CoroutineScope(Dispatchers.IO).launch {
      // get friends
      val provider = FriendProvider
      // Blacklisted accounts are filtered out of the friend map, so a friend who is also
      // blacklisted never reaches the result, even though getMyFriendAccounts still returns that
      // account.
      val blackUsers = provider.getBlackAccounts()
      val friendMap = provider.getFriendList().asSequence().filter { friendInfo ->
        !blackUsers.contains(friendInfo.account)
      }.map {
        it.account to it
      }.toMap()

      // An empty account list answers on Main with the empty list and skips the user info query.
      val users = provider.getMyFriendAccounts()
      if (users.isEmpty()) {
        withContext(Dispatchers.Main) {
          callback.onSuccess(list)
        }
        return@launch
      }
      // get info
      UserInfoProvider.getUserInfoCoroutine(users).toDispatchInform(callback) { param ->
        val userInfo = param ?: listOf()
        var isFriend: FriendInfo?
        for (info in userInfo) {
          isFriend = friendMap[info.account]
          isFriend?.userInfo = info
          if (isFriend != null) {
            list.add(isFriend)
          }
        }
        list
      }
    }
  }

  /**
   * 获取好友列表
   *
   * @param accountList 用户ID列表
   * @return List<FriendInfo> 好友列表
   */
  @JvmStatic
  fun getFriendList(accountList: List<String>?): List<FriendInfo> {
    // Synchronous. A null accountList yields an empty list, and accounts without local friend info
    // are skipped, so the result can be shorter than the input.
    ALog.d(LIB_TAG, TAG, "getFriendList" + accountList?.size)
    val list = ArrayList<FriendInfo>()
    accountList?.let {
      it.forEach { account ->
        FriendProvider.getFriendInfo(account)?.let { friendInfo ->
          list.add(friendInfo)
        }
      }
    }
    return list
  }

  /**
   * 获取好友列表
   */
  @JvmStatic
  fun getFriendList(accountList: List<String>, callback: FetchCallback<List<FriendInfo>>?) {
    // Async wrapper over the synchronous overload: the lookup runs on IO and the result is posted
    // on Main; a null callback drops the result.
    CoroutineScope(Dispatchers.IO).launch {
      val result = getFriendList(accountList)
      ALog.d(LIB_TAG, TAG, "getFriendInfo" + accountList.size + "}")
      withContext(Dispatchers.Main) {
        callback?.onSuccess(result)
      }
    }
  }

  /**
   * 获取好友列表包括用户信息
   *
   * @param accountList 用户ID列表
   * @param callback 好友列表回调
   */
  @JvmStatic
  fun getFriendListWithUserInfo(
    accountList: List<String>,
    callback: FetchCallback<List<FriendInfo>>?
  ) {
    ALog.d(LIB_TAG, TAG, "getFriendList:" + accountList.size)
    // Goes through getUserInfo, so the infos include placeholders for accounts the server did not
    // return. Only entries whose account is a friend are kept, in getUserInfo's order: cached
    // infos first, then fetched ones, then placeholders.
    getUserInfo(accountList, object : FetchCallback<List<UserInfo>> {
      override fun onSuccess(param: List<UserInfo>?) {
        ALog.d(LIB_TAG, TAG, "getFriendList,onSuccess:" + param?.size)
        val friendList = ArrayList<FriendInfo>()
        // associateBy keys the full friend list by account, and a later entry with the same
        // account replaces an earlier one.
        val friendMaps = FriendProvider.getFriendList().associateBy { it.account }
        param?.forEach {
          val friendInfo = friendMaps[it.account]
          // Sets userInfo on the FriendInfo object taken from the provider's list, so that object
          // is changed in place.
          friendInfo?.userInfo = it
          friendInfo?.let { info -> friendList.add(info) }
        }
        // getUserInfo posts every outcome on Main, so this result and the failures below also
        // reach callback there.
        callback?.onSuccess(friendList)
      }

      override fun onFailed(code: Int) {
        ALog.d(LIB_TAG, TAG, "getFriendList,onFailed:$code")
        callback?.onFailed(code)
      }

      override fun onException(exception: Throwable?) {
        ALog.d(LIB_TAG, TAG, "getFriendList,onException")
        callback?.onException(exception)
      }
    })
  }

  /**
   * 获取联系人信息
   *
   * @param account 联系人account
   * @return FriendInfo? 好友信息
   */
  @JvmStatic
  fun getFriend(account: String): FriendInfo? {
    ALog.d(LIB_TAG, TAG, "getFriend:$account")
    return FriendProvider.getFriendInfo(account)
  }

  /**
   * 获取联系人信息
   */
  @JvmStatic
  fun fetchFriend(account: String, callback: FetchCallback<FriendInfo>) {
    ALog.d(LIB_TAG, TAG, "getFriend:$account")
    CoroutineScope(Dispatchers.IO).launch {
      // This method never fails: an account without local friend info still yields
      // FriendInfo(account, null, null).
      var fetchInfo = FriendProvider.getFriendInfo(account)
      if (fetchInfo == null) {
        fetchInfo = FriendInfo(account, null, null)
      }
      withContext(Dispatchers.Main) {
        callback.onSuccess(fetchInfo)
      }
    }
  }

  /**
   * 获取联系人列表包括用户信息
   *
   * @param accountList 用户ID列表
   * @param callback 用户列表回调
   */
  @JvmStatic
  @Deprecated(message = "user getFriendListWithUserInfo() to replace")
  fun getFriendWithUserInfo(
    accountList: List<String>,
    callback: FetchCallback<List<FriendInfo>>
  ) {
    // Unlike getFriendListWithUserInfo, accounts that are not friends are kept here, wrapped as
    // FriendInfo(account, null, info). Example: input [A, X] with only A a friend yields A with
    // its info plus a new FriendInfo for X.
    getUserInfo(accountList, object : FetchCallback<List<UserInfo>> {
      // 获取好友
      override fun onSuccess(param: List<UserInfo>?) {
        // The merge runs on a new IO coroutine started from the success callback, and the result
        // is posted back on Main.
        CoroutineScope(Dispatchers.IO).launch {
          val friendList = ArrayList<FriendInfo>()
          // toMap keeps the last FriendInfo when an account repeats.
          val friendMap = FriendProvider.getFriendList().map {
            it.account to it
          }.toMap()
          param?.let { userInfoList ->
            userInfoList.forEach {
              val friendInfo = if (friendMap.containsKey(it.account)) {
                friendMap[it.account]?.apply {
                  userInfo = it
                }
              } else {
                FriendInfo(it.account, null, it)
              }
              friendInfo?.let { info ->
                friendList.add(info)
              }
            }
          }
          withContext(Dispatchers.Main) {
            callback.onSuccess(friendList)
          }
        }
      }

      // Failures are forwarded directly, on the Main dispatcher that getUserInfo uses for them.
      override fun onFailed(code: Int) {
        callback.onFailed(code)
      }

      override fun onException(exception: Throwable?) {
        callback.onException(exception)
      }
    })
  }

  /**
   * 获取联系人信息包括用户信息
   *
   * @param accId 联系人account
   */
  @JvmStatic
  fun getFriendWithUserInfo(accId: String, callback: FetchCallback<FriendInfo>?) {
    CoroutineScope(Dispatchers.IO).launch {
      // Works whether or not accId is a friend, because a missing entry becomes FriendInfo(accId,
      // null, null).
      val friendInfo = FriendProvider.getFriendInfo(accId)
      ALog.d("ChatKit", TAG, "getFriendInfo$accId ${friendInfo != null}")
      val friend = friendInfo ?: FriendInfo(accId, null, null)
      // Only the first element of the returned value is attached. A null or empty value leaves
      // userInfo unset, and the callback still gets onSuccess.
      UserInfoProvider.getUserInfoCoroutine(listOf(accId)).let {
        val info = it.value
        if (!info.isNullOrEmpty()) {
          friend.userInfo = info[0]
        }
      }
      withContext(Dispatchers.Main) {
        callback?.onSuccess(friend)
      }
    }
  }

  /**
   * 获取用户信息
   *
   * @param accId 用户ID
   * @return UserInfo? 用户信息
   */
  @JvmStatic
  @Deprecated(message = "use getUserInfoFromLocal() to replace")
  fun getUserInfo(accId: String): UserInfo? {
    // Same body as getUserInfoFromLocal: a synchronous local read on the calling thread.
    val userInfo = UserInfoProvider.getUserInfo(accId, true)
    ALog.d("ChatKit", TAG, "getUserInfo$accId ${userInfo != null}")
    return userInfo
  }

  /**
   * 获取用户信息
   *
   * @param accId 用户ID
   */
  @JvmStatic
  fun fetchUserInfo(accId: String, callback: FetchCallback<UserInfo>?) {
    ALog.d("ChatKit", TAG, "fetchUserInfo$accId")
    CoroutineScope(Dispatchers.IO).launch {
      // Looks up a one-element list, and the converter returns its first entry, or null when the
      // list is empty or null.
      UserInfoProvider.getUserInfoCoroutine(listOf(accId))
        .toDispatchInform(callback) { userInfoList ->
          userInfoList?.firstOrNull()
        }
    }
  }

  /**
   * 获取用户信息
   *
   * @param accountList 用户ID列表
   * @param callback 用户列表回调
   */
  @JvmStatic
  fun fetchUserInfo(accountList: List<String>, callback: FetchCallback<List<UserInfo>>) {
    ALog.d(LIB_TAG, TAG, "fetchUserInfo:" + accountList.size)
    // Plain pass-through; this overload does no cache split and adds no placeholders, unlike
    // getUserInfo with a list.
    UserInfoProvider.fetchUserInfo(accountList, callback)
  }

  /**
   * 获取用户信息
   *
   * @param accId 用户ID
   * @return UserInfo? 用户信息
   */
  @JvmStatic
  fun getUserInfoFromLocal(accId: String): UserInfo? {
    // Synchronous read; returns null when the provider has no info for accId.
    val userInfo = UserInfoProvider.getUserInfo(accId, true)
    ALog.d("ChatKit", TAG, "getUserInfo$accId ${userInfo != null}")
    return userInfo
  }

  /**
   * 获取用户信息
   *
   * @param accountList 用户ID列表
   * @param callback 用户列表回调
   */
  @JvmStatic
  fun getUserInfo(accountList: List<String>, callback: FetchCallback<List<UserInfo>>) {
    ALog.d(LIB_TAG, TAG, "getUserInfo:" + accountList.size)
    CoroutineScope(Dispatchers.IO).launch {
      val cacheList = ArrayList<UserInfo>()
      // get info from cache
      val fetchAccounts = ArrayList<String>()
      // Splits the input: accounts with info from UserInfoProvider.getUserInfo go to cacheList,
      // the rest go to fetchAccounts. Duplicate accounts are not collapsed.
      for (account in accountList) {
        val info = UserInfoProvider.getUserInfo(account)
        if (info != null) {
          cacheList.add(info)
        } else {
          fetchAccounts.add(account)
        }
      }

      // Only missing accounts are sent for fetching; an empty or fully cached input answers on
      // Main with cacheList alone.
      if (fetchAccounts.size > 0) {
        // fetch from server
        val fetchSuccess = UserInfoProvider.fetchUserInfo(
          fetchAccounts,
          object : FetchCallback<List<UserInfo>> {
            override fun onSuccess(param: List<UserInfo>?) {
              ALog.d(LIB_TAG, TAG, "getUserInfo,onSuccess:" + param?.size)
              // The result holds cached infos first, then fetched ones, then placeholders, rather
              // than following the input order.
              var list = ArrayList<UserInfo>(cacheList)
              val successList = param
              if (!successList.isNullOrEmpty()) {
                list.addAll(successList)
              }
              // Requested accounts that are absent from the response get a placeholder
              // UserInfo(account, account, ""). Example: for input [a, b, c] with a cached, [b, c]
              // is fetched; if the server returns only b, the result is [a, b, UserInfo(c, c,
              // "")].
              val diffList = fetchAccounts.subtract(successList?.map { info -> info.account }?.toSet() ?: setOf())
              if (diffList.isNotEmpty()) {
                list =
                  ArrayList<UserInfo>(list.plus(diffList.map { account -> UserInfo(account, account, "") }))
              }
              // The delivery is moved to Main, so callback.onSuccess always runs on the main
              // dispatcher.
              CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                  callback.onSuccess(list)
                }
              }
            }

            // On a fetch failure the cached part is dropped, and the caller gets only onFailed,
            // posted on Main.
            override fun onFailed(code: Int) {
              ALog.d(LIB_TAG, TAG, "getUserInfo,onFailed:$code")
              CoroutineScope(Dispatchers.Main).launch {
                callback.onFailed(code)
              }
            }

            override fun onException(exception: Throwable?) {
              ALog.d(LIB_TAG, TAG, "getUserInfo,onException")
              CoroutineScope(Dispatchers.Main).launch {
                callback.onException(exception)
              }
            }
          })

        // When the fetch could not start, each missing account becomes UserInfo(account, account,
        // null), with a null avatar here against an empty string in the success path.
        if (!fetchSuccess) {
          fetchAccounts.forEach {
            cacheList.add(UserInfo(it, it, null))
          }
          withContext(Dispatchers.Main) {
            callback.onSuccess(cacheList)
          }
        }
      } else {
        withContext(Dispatchers.Main) {
          callback.onSuccess(cacheList)
        }
      }
    }
  }

  /**
   * 好友申请
   *
   * @param account 用户ID
   * @param type 验证类型
   * @param callback 加好友回调
   */
  @JvmStatic
  fun addFriend(account: String, type: FriendVerifyType, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "addFriend:$account,$type")
    // Forwards the verify type and the callback unchanged to the provider.
    FriendProvider.addFriendRequest(account, type, callback)
  }

  /**
   * 确认好友申请
   *
   * @param account 用户ID
   * @param agree 是否接受
   * @param callback 确认回调
   */
  @JvmStatic
  fun acceptAddFriend(account: String, agree: Boolean, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "addFriend:$account,$agree")
    // agree is passed straight through and decides whether the provider accepts or declines the
    // pending request.
    FriendProvider.ackAddFriendRequest(account, agree, callback)
  }

  /**
   * 删除好友
   *
   * @param account 用户ID
   * @param deleteAlias 是否同时删除别名
   * @param callback 删除好友回调
   */
  @JvmStatic
  fun deleteFriend(account: String, deleteAlias: Boolean, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "deleteFriend:$account")
    // deleteAlias is passed through, while the two-argument overload below calls the provider
    // variant without it.
    FriendProvider.deleteFriendRequest(account, deleteAlias, callback)
  }

  /**
   * 删除好友
   *
   * @param account 用户ID
   * @param callback 删除好友回调
   */
  @JvmStatic
  fun deleteFriend(account: String, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "deleteFriend:$account")
    FriendProvider.deleteFriendRequest(account, callback)
  }

  /**
   * 查询是否是好友
   *
   * @param account 用户ID
   * @return 是否是好友
   */
  @JvmStatic
  fun isFriend(account: String): Boolean {
    // Synchronous check on the calling thread; the callback overload below runs it on IO and
    // answers on Main, only ever through onSuccess.
    val isFriend = FriendProvider.isMyFriend(account)
    ALog.d(LIB_TAG, TAG, "isFriend:$account,$isFriend")
    return isFriend
  }

  /**
   * 查询是否是好友
   *
   * @param account 用户ID
   * @param callback 是否是好友
   */
  @JvmStatic
  fun isFriend(account: String, callback: FetchCallback<Boolean>) {
    CoroutineScope(Dispatchers.IO).launch {
      val isFriend = FriendProvider.isMyFriend(account)
      ALog.d(LIB_TAG, TAG, "isFriend:$account,$isFriend")
      CoroutineScope(Dispatchers.Main).launch {
        callback.onSuccess(isFriend)
      }
    }
  }

  /**
   * 接受入群邀请
   *
   * @param teamId 群组ID
   * @param inviter 邀请者
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.acceptTeamInvite() to replace")
  fun acceptTeamInvite(teamId: String, inviter: String, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "acceptTeamInvite:$teamId,$inviter")
    CoroutineScope(Dispatchers.IO).launch {
      // Each of these deprecated team wrappers runs the provider call on a new IO coroutine and
      // hands its result to toDispatchInform with an identity converter, so the callback receives
      // the provider's value unchanged.
      TeamProvider.acceptInvite(teamId, inviter).toDispatchInform(callback) { it }
    }
  }

  /**
   * 拒绝入群邀请
   *
   * @param teamId 群组ID
   * @param inviter 邀请者
   * @param reason 拒绝原因
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.rejectTeamInvite() to replace")
  fun rejectTeamInvite(
    teamId: String,
    inviter: String,
    reason: String,
    callback: FetchCallback<Void>
  ) {
    ALog.d(LIB_TAG, TAG, "rejectTeamInvite:$teamId,$inviter")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.declineInvite(teamId, inviter, reason).toDispatchInform(callback) { it }
    }
  }

  /**
   * 查询群组列表
   *
   * @param teamIdList 群组ID列表
   * @param callback 异步回调
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.searchTeamList() to replace")
  fun searchTeamList(teamIdList: List<String>, callback: FetchCallback<TeamInfoResult>) {
    ALog.d(LIB_TAG, TAG, "searchTeamList:" + teamIdList.size)
    CoroutineScope(Dispatchers.IO).launch {
      // fillNotificationWithUserAndTeam relies on this wrapper for its team lookup, so changing it
      // affects notification enrichment too.
      TeamProvider.searchTeam(teamIdList).toDispatchInform(callback) { it }
    }
  }

  @JvmStatic
  @Deprecated(message = "use TeamRepo.applyJoinTeam() to replace")
  fun applyJoinTeam(teamId: String, postscript: String, callback: FetchCallback<Team>) {
    ALog.d(LIB_TAG, TAG, "applyJoinTeam:$teamId")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.applyJoinTeam(teamId, postscript).toDispatchInform(callback) { it }
    }
  }

  /**
   * 查询群组列表
   *
   * @param callback 异步回调
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.getTeamList() to replace")
  fun getTeamList(callback: FetchCallback<List<Team>>) {
    ALog.d(LIB_TAG, TAG, "getTeamList")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.queryTeamList().toDispatchInform(callback) { it }
    }
  }

  /**
   * 查询群组列表
   *
   * @param teamIdList 群组ID列表
   * @param callback 异步回调
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.queryTeamList() to replace")
  fun queryTeamList(teamIdList: List<String>, callback: FetchCallback<List<Team>>) {
    ALog.d(LIB_TAG, TAG, "queryTeamList:${teamIdList.size}")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.queryTeamListById(teamIdList).toDispatchInform(callback) { it }
    }
  }

  /**
   * 快速创建群组
   *
   * @param name 群组名称
   * @param accountList 群组成员ID列表
   * @param callback 异步回调
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.createAdvanceTeam() to replace")
  fun quickCreateTeam(
    name: String,
    accountList: List<String>,
    callback: FetchCallback<CreateTeamResult>
  ) {
    ALog.d(LIB_TAG, TAG, "quickCreateTeam:${name},${accountList.size}")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.quickCreateTeam(name, accountList).toDispatchInform(callback) { it }
    }
  }

  /**
   * 同意入群申请
   *
   * @param teamId 群组ID
   * @param account 用户账号
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.agreeTeamApply() to replace")
  fun agreeTeamApply(teamId: String, account: String, callback: FetchCallback<Void>) {
    ALog.d(LIB_TAG, TAG, "agreeTeamApply:$teamId,$account")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.passApply(teamId, account).toDispatchInform(callback) { it }
    }
  }

  /**
   * 拒绝入群申请
   *
   * @param teamId 群组ID
   * @param account 用户账号
   * @param reason 拒绝原因
   */
  @JvmStatic
  @Deprecated(message = "use TeamRepo.rejectTeamApply() to replace")
  fun rejectTeamApply(
    teamId: String,
    account: String,
    reason: String,
    callback: FetchCallback<Void>
  ) {
    ALog.d(LIB_TAG, TAG, "rejectTeamApply:$teamId,$account")
    CoroutineScope(Dispatchers.IO).launch {
      TeamProvider.rejectApply(teamId, account, reason).toDispatchInform(callback) { it }
    }
  }

  // 通知部分

  /**
   * 清空通知列表
   *
   */
  @JvmStatic
  fun clearNotification() {
    ALog.d(LIB_TAG, TAG, "clearNotification")
    // Forwards to the provider with no callback, so the caller gets no confirmation.
    SystemMessageProvider.clear()
  }

  /**
   * 查询系统通知列表
   *
   * @param offset 查询偏移量
   * @param limit 每页查询数量
   * @param callback 异步回调
   */
  @JvmStatic
  fun getNotificationList(
    offset: Int,
    limit: Int,
    callback: FetchCallback<List<SystemMessageInfo>>
  ) {
    ALog.d(LIB_TAG, TAG, "getNotificationList:${offset},$limit")
    // Only onSuccess is overridden here; failures and the null second argument are left to
    // ConvertCallback.
    SystemMessageProvider.querySystemMessages(offset, limit,
      object : ConvertCallback<List<SystemMessageInfo>>(callback, null) {
        override fun onSuccess(param: List<SystemMessageInfo>?) {
          ALog.d(LIB_TAG, TAG, "getNotificationList,onSuccess:" + param?.size)
          val list = ArrayList<SystemMessageInfo>()
          // A null or empty page answers right away with an empty list. Otherwise the messages are
          // enriched first, so this page's result arrives from fillNotificationWithUserAndTeam.
          if (param.isNullOrEmpty()) {
            callback.onSuccess(list)
          } else {
            fillNotificationWithUserAndTeam(param, callback)
          }
        }
      })
  }

  /**
   * 为通知补充用户信息和群信息，全部完成后回调
   */
  @JvmStatic
  fun fillNotificationWithUserAndTeam(
    verifyList: List<SystemMessageInfo>,
    callback: FetchCallback<List<SystemMessageInfo>>
  ) {
    // Enriches the messages of verifyList in place and delivers that same list, without copying
    // it.
    CoroutineScope(Dispatchers.IO).launch {
      // 检查verifyList是否需要补充用户信息
      val fetchVerifyList = ArrayList<SystemMessageInfo>()
      val fetchTeamList = ArrayList<SystemMessageInfo>()
      val accountSet = LinkedHashSet<String>()
      val teamSet = LinkedHashSet<String>()

      // Only messages with a fromAccount are enriched. Team-type messages also join fetchTeamList,
      // and their targetId is queued only while targetTeam is null. The LinkedHashSets drop
      // repeats, so an account shared by several notifications is fetched once and then attached
      // to every matching message.
      verifyList.forEach {
        if (it.fromAccount != null) {
          fetchVerifyList.add(it)
          accountSet.add(it.fromAccount!!)
          if (it.isTeamType) {
            fetchTeamList.add(it)
            if (it.targetTeam == null) {
              teamSet.add(it.targetId!!)
            }
          }
        }
      }

      // Whichever lookup succeeds second delivers the list. teamFetchFinish is cleared only when
      // teamSet is non-empty, and it is set again by the team search below.
      var accountFetchFinish = true
      var teamFetchFinish = true
      // Set by the first failed lookup, so a failure reaches the callback once.
      var failed = false
      // Example: msg1 is a team-type message from u1 with no targetTeam and targetId t1, and msg2
      // is a non-team message from u2. That gives accountSet {u1, u2}, teamSet {t1} and both flags
      // false; both lookups run, and the one that finishes second calls onSuccess. If every team
      // message already has a targetTeam, teamSet is empty and the user lookup alone completes the
      // list.
      if (teamSet.isNotEmpty()) {
        teamFetchFinish = false
      }

      // 用户信息回填
      if (fetchVerifyList.isNotEmpty()) {
        accountFetchFinish = false
        // Uses an identity converter. Each returned info is compared with every queued message's
        // fromAccount, so the work grows with the number of infos times the number of messages.
        UserInfoProvider.getUserInfoCoroutine(accountSet.toList()).toDispatchInform(
          object : FetchCallback<List<UserInfo>> {
            override fun onSuccess(param: List<UserInfo>?) {
              ALog.d("ChatKit", TAG, "getFriendInfo" + " ${param?.size}")
              param?.forEach { userInfo ->
                fetchVerifyList.forEach { sysMessageInfo ->
                  if (userInfo.account == sysMessageInfo.fromAccount) {
                    sysMessageInfo.userInfo = userInfo
                  }
                }
              }
              accountFetchFinish = true
              if (teamFetchFinish) {
                callback.onSuccess(verifyList)
              }
            }

            // Failures here and in the team search are logged, and the first is passed on to the
            // callback.
            override fun onFailed(code: Int) {
              ALog.d("ChatKit", TAG, "fill notification with user info onFailed -> $code")
              if (!failed) callback.onFailed(code)
              failed = true
            }

            override fun onException(exception: Throwable?) {
              ALog.d("ChatKit", TAG, "fill notification with user info onException -> ${exception?.message}")
              if (!failed) callback.onException(exception)
              failed = true
            }
          }
        ) { it }
      }

      // 群信息回填
      if (teamSet.isNotEmpty()) {
        // Calls this object's deprecated searchTeamList, which starts its own IO coroutine for the
        // lookup.
        searchTeamList(
          teamSet.toList(),
          object : FetchCallback<TeamInfoResult> {
            override fun onSuccess(param: TeamInfoResult?) {
              ALog.d("ChatKit", TAG, "fill notification with team info${param?.teams?.size}")
              param?.teams?.forEach { team ->
                fetchTeamList.forEach {
                  // Matches by team id against targetId, so a message whose team is missing from
                  // the response keeps a null targetTeam.
                  if (team.id == it.targetId) {
                    it.targetTeam = team
                  }
                }
              }
              teamFetchFinish = true
              if (accountFetchFinish) {
                callback.onSuccess(verifyList)
              }
            }

            override fun onFailed(code: Int) {
              ALog.d("ChatKit", TAG, "fill notification with team info onFailed -> $code")
              if (!failed) callback.onFailed(code)
              failed = true
            }

            override fun onException(exception: Throwable?) {
              ALog.d("ChatKit", TAG, "fill notification with team info onException -> ${exception?.message}")
              exception?.printStackTrace()
              if (!failed) callback.onException(exception)
              failed = true
            }
          }
        )
      }

      // Reached only when no message has a fromAccount, since fetchTeamList is filled only
      // alongside fetchVerifyList. The unchanged list is then delivered from this IO coroutine
      // rather than on Main.
      if (fetchVerifyList.isEmpty() && fetchTeamList.isEmpty()) {
        callback.onSuccess(verifyList)
      }
    }
  }

  /**
   * 查询通知未读数
   *
   * @param callback 异步回调
   */
  @JvmStatic
  fun getNotificationUnreadCount(callback: FetchCallback<Int>) {
    ALog.d(LIB_TAG, TAG, "getNotificationUnreadCount")
    // Pass-through; the callback runs on whatever thread the provider uses.
    SystemMessageProvider.queryUnreadCount(callback)
  }

  /**
   * 清理通知未读数
   */
  @JvmStatic
  fun clearNotificationUnreadCount() {
    ALog.d(LIB_TAG, TAG, "clearNotificationUnreadCount")
    // Resets only the unread counter; the stored notifications are left in place.
    SystemMessageProvider.resetUnreadCount()
  }

  /**
   * 系统通知处理
   *
   * @param id 通知ID
   * @param infoStatus 通知状态
   */
  @JvmStatic
  fun setNotificationStatus(id: Long, infoStatus: SystemMessageInfoStatus) {
    ALog.d(LIB_TAG, TAG, "setNotificationStatus:$id,$infoStatus")
    // Updates the status of one notification by id, with no callback to report the outcome.
    SystemMessageProvider.setStatus(id, infoStatus)
  }

  /**
   * 监听用户信息变化
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.unregisterFriendObserver() to replace")
  fun registerUserInfoObserver(observer: UserInfoObserver) {
    // The same provider method is used in both directions: true registers, and false, below,
    // unregisters.
    UserInfoProvider.registerUserInfoObserver(observer, true)
  }

  /**
   * 注销用户信息变化监听
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.unregisterFriendObserver() to replace")
  fun unregisterUserInfoObserver(observer: UserInfoObserver) {
    UserInfoProvider.registerUserInfoObserver(observer, false)
  }

  /**
   * 监听好友变化
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.registerFriendObserver() to replace")
  fun registerFriendObserver(observer: FriendObserver) {
    // Friend observers use separate provider methods to register and unregister.
    FriendProvider.registerFriendObserver(observer)
  }

  /**
   * 注销好友变化监听
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.unregisterFriendObserver() to replace")
  fun unregisterFriendObserver(observer: FriendObserver) {
    FriendProvider.unregisterFriendObserver(observer)
  }

  /**
   * 系统消息数量变化监听
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.registerNotificationUnreadCountObserver() to replace")
  fun registerNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
    // The unread-count observer is added to SystemMessageProvider and removed by the matching call
    // below.
    SystemMessageProvider.addSystemUnreadCountObserver(unreadCountObserver)
  }

  /**
   * 系统消息数量变化注销
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.unregisterNotificationUnreadCountObserver() to replace")
  fun unregisterNotificationUnreadCountObserver(unreadCountObserver: SystemUnreadCountObserver) {
    SystemMessageProvider.removeSystemUnreadCountObserver(unreadCountObserver)
  }

  /**
   * 系统消息变化监听
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.registerNotificationObserver() to replace")
  fun registerNotificationObserver(messageObserver: SystemMessageInfoObserver) {
    // Message observers are added and removed through a separate pair of provider methods.
    SystemMessageProvider.addSystemMessageInfoObserver(messageObserver)
  }

  /**
   * 系统消息变化注销
   */
  @JvmStatic
  @Deprecated(message = "use ContactObserverRepo.unregisterNotificationObserver() to replace")
  fun unregisterNotificationObserver(messageObserver: SystemMessageInfoObserver) {
    SystemMessageProvider.removeSystemMessageInfoObserver(messageObserver)
  }

  /**
   * 注册群组更新监听
   */
  @JvmStatic
  @Deprecated(message = "use TeamObserverRepo.registerTeamUpdateObserver() to replace")
  fun registerTeamUpdateObserver(observer: Observer<List<Team>>) {
    // Team update observers use a boolean flag, with true to register and false to unregister.
    TeamObserverProvider.registerTeamUpdateObserver(observer, true)
  }

  /**
   * 注销群组更新监听
   */
  @JvmStatic
  @Deprecated(message = "use TeamObserverRepo.unregisterTeamUpdateObserver() to replace")
  fun unregisterTeamUpdateObserver(observer: Observer<List<Team>>) {
    TeamObserverProvider.registerTeamUpdateObserver(observer, false)
  }

  /**
   * 注册群解散监听
   *
   * @param observer 监听
   */
  @JvmStatic
  @Deprecated(message = "use TeamObserverRepo.registerTeamRemoveObserver() to replace")
  fun registerTeamRemoveObserver(observer: Observer<Team>) {
    // Team remove observers follow the same true/false flag pattern as the team update observers.
    TeamObserverProvider.registerTeamRemoveObserver(observer, true)
  }

  /**
   * 注销群解散监听
   *
   * @param observer 监听
   */
  @JvmStatic
  @Deprecated(message = "use TeamObserverRepo.unregisterTeamRemoveObserver() to replace")
  fun unregisterTeamRemoveObserver(observer: Observer<Team>) {
    TeamObserverProvider.registerTeamRemoveObserver(observer, false)
  }

  @JvmStatic
  fun registerLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
    // Pass-through to AuthProvider; unlike most of the observer methods above, this pair is not
    // deprecated.
    AuthProvider.registerLoginSyncObserver(loginSyncObserver)
  }

  @JvmStatic
  fun unregisterLoginSyncObserver(loginSyncObserver: LoginSyncObserver) {
    AuthProvider.unregisterLoginSyncObserver(loginSyncObserver)
  }
}
