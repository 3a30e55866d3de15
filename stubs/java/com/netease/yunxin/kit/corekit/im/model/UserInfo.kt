// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a user's profile.
package com.netease.yunxin.kit.corekit.im.model

import java.io.Serializable

open class UserInfo(var account: String, var name: String?, var avatar: String?) : Serializable {
    var comment: String? = null

    override fun toString() = "UserInfo(account=$account, name=$name)"
}
