// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a team with the current user's membership.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember

class TeamWithCurrentMember(val team: Team?, val teamMember: TeamMember?, val isStickTop: Boolean)
