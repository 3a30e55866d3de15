/*
 * Suspending function object that hands back its nullable TeamMember list unchanged, null
 * included.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamMember

internal class TeamRepoRemoveManagersFunction :
    suspend (List<TeamMember>?) -> List<TeamMember>? {
    override suspend fun invoke(list: List<TeamMember>?): List<TeamMember>? = list
}
