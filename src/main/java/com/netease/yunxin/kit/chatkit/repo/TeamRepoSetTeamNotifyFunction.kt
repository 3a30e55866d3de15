/*
 * Suspending function object returning its Void? argument unchanged, null included.
 */
package com.netease.yunxin.kit.chatkit.repo

internal class TeamRepoSetTeamNotifyFunction :
    suspend (Void?) -> Void? {
    override suspend fun invoke(result: Void?): Void? = result
}
