// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): team calls.
// Every call needs the IM server, so each answers ResultInfo.noServer() (or null for the local lookup).
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamInfoResult
import com.netease.nimlib.sdk.team.model.TeamMember
import java.io.Serializable

/**
 * In this stub, each suspending call returns at once with success false, code 415 and a null
 * value, and touches no state, whereas the UIKit sends these requests to the IM server. Callers
 * must therefore handle the failure branch for every team action, including create, join and
 * member queries.
 */
object TeamProvider {
    suspend fun createTeam(
        fields: Map<TeamFieldEnum, Serializable>,
        type: TeamTypeEnum,
        postscript: String? = null,
        members: List<String>
    ): ResultInfo<CreateTeamResult> = ResultInfo.noServer()

    suspend fun quickCreateTeam(name: String, members: List<String>): ResultInfo<CreateTeamResult> = ResultInfo.noServer()

    suspend fun dismissTeam(teamId: String): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun quitTeam(teamId: String): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun transferTeam(teamId: String, account: String, quit: Boolean): ResultInfo<List<TeamMember>> = ResultInfo.noServer()

    suspend fun muteAllTeamMember(teamId: String, mute: Boolean): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun muteTeam(teamId: String, type: TeamMessageNotifyTypeEnum): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun queryTeam(teamId: String): ResultInfo<Team> = ResultInfo.noServer()

    /**
     * This lookup always gives null, even for an id the caller has just seen, so no team is ever
     * known locally here.
     */
    fun queryTeamBlock(teamId: String?): Team? = null

    suspend fun queryTeamList(): ResultInfo<List<Team>> = ResultInfo.noServer()

    suspend fun queryTeamListById(teamIds: List<String>): ResultInfo<List<Team>> = ResultInfo.noServer()

    suspend fun searchTeam(teamIds: List<String>): ResultInfo<TeamInfoResult> = ResultInfo.noServer()

    suspend fun queryTeamMember(teamId: String, account: String): ResultInfo<TeamMember> = ResultInfo.noServer()

    suspend fun queryMemberList(teamId: String): ResultInfo<List<TeamMember>> = ResultInfo.noServer()

    suspend fun updateTeam(teamId: String, field: TeamFieldEnum, value: Serializable): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun addMembers(teamId: String, accounts: List<String>): ResultInfo<List<String>> = ResultInfo.noServer()

    suspend fun removeMembers(teamId: String, accounts: List<String>): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun addManagers(teamId: String, accounts: List<String>): ResultInfo<List<TeamMember>> = ResultInfo.noServer()

    suspend fun removeManagers(teamId: String, accounts: List<String>): ResultInfo<List<TeamMember>> = ResultInfo.noServer()

    suspend fun updateMemberNick(teamId: String, account: String, nick: String): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun applyJoinTeam(teamId: String, postscript: String?): ResultInfo<Team> = ResultInfo.noServer()

    suspend fun acceptInvite(teamId: String, inviter: String): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun declineInvite(teamId: String, inviter: String, reason: String?): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun passApply(teamId: String, account: String): ResultInfo<Void> = ResultInfo.noServer()

    suspend fun rejectApply(teamId: String, account: String, reason: String?): ResultInfo<Void> = ResultInfo.noServer()
}
