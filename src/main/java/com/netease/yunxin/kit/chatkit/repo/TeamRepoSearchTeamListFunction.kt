/*
 * Suspending function object that hands back its nullable TeamInfoResult argument unchanged, null
 * included.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.team.model.TeamInfoResult

internal class TeamRepoSearchTeamListFunction :
    suspend (TeamInfoResult?) -> TeamInfoResult? {
    override suspend fun invoke(result: TeamInfoResult?): TeamInfoResult? = result
}
