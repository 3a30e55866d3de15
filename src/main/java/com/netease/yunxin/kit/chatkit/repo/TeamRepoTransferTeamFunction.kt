/*
 * Suspending identity function that returns the given nullable TeamMember list untouched,
 * including null.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

internal class TeamRepoTransferTeamFunction :
    suspend (List<TeamMember>?) -> List<TeamMember>? {
    override suspend fun invoke(list: List<TeamMember>?): List<TeamMember>? = list
}
