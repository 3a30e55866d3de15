// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): user profile changes.
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.yunxin.kit.corekit.im.model.UserInfo

fun interface UserInfoObserver {
    fun onUserInfoChanged(userList: List<UserInfo>)
}
