// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a friend, with alias and profile.
package com.netease.yunxin.kit.corekit.im.model

import java.io.Serializable

class FriendInfo(var account: String, var alias: String?, var userInfo: UserInfo?) : Serializable
