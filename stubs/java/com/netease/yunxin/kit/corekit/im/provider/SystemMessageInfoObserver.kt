// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): new system notifications.
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.yunxin.kit.corekit.im.model.SystemMessageInfo

fun interface SystemMessageInfoObserver {
    fun onSystemMessageInfoChanged(info: SystemMessageInfo)
}
