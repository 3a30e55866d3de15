// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a system notification (friend / team request).
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.team.model.Team

class SystemMessageInfo(
    var id: Long,
    var fromAccount: String?,
    var targetId: String?,
    var isTeamType: Boolean,
) {
    var userInfo: UserInfo? = null
    var targetTeam: Team? = null
    var infoStatus: SystemMessageInfoStatus = SystemMessageInfoStatus.Init
}
