// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): SDK profile to kit profile.
package com.netease.yunxin.kit.corekit.im.utils

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.yunxin.kit.corekit.im.model.UserInfo

object ConvertUtils {
    @JvmStatic
    fun convertToUserInfo(info: NimUserInfo): UserInfo = UserInfo(info.account, info.name, info.avatar)
}
