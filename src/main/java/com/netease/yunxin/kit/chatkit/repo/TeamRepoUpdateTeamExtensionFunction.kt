/*
 * Suspending identity function: the Void? result passes through as is, including null.
 */
package com.netease.yunxin.kit.chatkit.repo

internal class TeamRepoUpdateTeamExtensionFunction :
    suspend (Void?) -> Void? {
    override suspend fun invoke(result: Void?): Void? = result
}
