/*
 * Exposes team operations as callback-style calls by starting one coroutine per call and passing
 * the outcome of a TeamProvider, MessageProvider, FriendProvider or UserInfoProvider request to a
 * FetchCallback. Most methods log their arguments and run on the IO dispatcher. They then hand the
 * provider result to toDispatchInform with a lambda that shapes the callback's value, often
 * leaving it unchanged. The member-listing methods merge three sources: members from TeamProvider,
 * friend records from FriendProvider, and user profiles fetched through the private getUserInfoMap
 * helper. Apart from two log tag constants no state is kept between calls, so calls can come in
 * any order.
 */
package com.netease.yunxin.kit.chatkit.repo

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum
import com.netease.nimlib.sdk.team.model.CreateTeamResult
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamInfoResult
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.chatkit.model.TeamWithCurrentMember
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam
import com.netease.yunxin.kit.corekit.im.model.UserInfo
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback
import com.netease.yunxin.kit.corekit.im.provider.FriendProvider
import com.netease.yunxin.kit.corekit.im.provider.MessageProvider
import com.netease.yunxin.kit.corekit.im.provider.TeamProvider
import com.netease.yunxin.kit.corekit.im.provider.UserInfoProvider
import com.netease.yunxin.kit.corekit.im.utils.ConvertUtils
import com.netease.yunxin.kit.corekit.im.utils.toDispatchInform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable

object TeamRepo {

    /**
     * Second argument of every ALog.d call in this object, naming the class in each log line.
     */
    private const val TAG = "TeamRepo"

    /**
     * First argument of most ALog.d calls; queryTeamMemberListWithUserInfo, fillTeamMemberList and
     * the blocking getTeamInfo use "ChatKit" instead.
     */
    private const val LIB_TAG = "TeamKit"

    /**
     * 创建高级群
     */
    @Deprecated("")
    @JvmStatic
    @JvmOverloads
    fun createAdvanceTeam(
        teamName: String,
        iconUrl: String,
        members: List<String>,
        postscript: String? = null,
        callback: FetchCallback<CreateTeamResult>?
    ) {
        // @JvmOverloads gives Java a variant without postscript, (teamName, iconUrl, members,
        // callback), which sends null as the postscript.
        ALog.d(LIB_TAG, TAG, "createAdvanceTeam:$teamName")
        // Each call starts its own coroutine on the IO dispatcher and returns at once, so the
        // caller learns the outcome only through callback, which the signature allows to be null.
        CoroutineScope(Dispatchers.IO).launch {
            // Only name and icon are sent here; the overload taking fieldsMap is the way to pass
            // any other team field.
            val fieldsMap = mutableMapOf<TeamFieldEnum, Serializable>().apply {
                this[TeamFieldEnum.Name] = teamName
                this[TeamFieldEnum.ICON] = iconUrl
            }
            // The identity lambda hands the CreateTeamResult to the callback unchanged.
            TeamProvider.createTeam(fieldsMap, TeamTypeEnum.Advanced, postscript, members)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 创建高级群
     */
    @JvmStatic
    @JvmOverloads
    fun createAdvanceTeam(
        teamName: String,
        iconUrl: String,
        members: List<String>,
        postscript: String? = null,
        fieldsMap: Map<TeamFieldEnum, Serializable>?,
        callback: FetchCallback<CreateTeamResult>?
    ) {
        ALog.d(LIB_TAG, TAG, "createAdvanceTeam:$teamName")
        CoroutineScope(Dispatchers.IO).launch {
            // Caller fields are copied first and name and icon are written after them, so teamName
            // and iconUrl override any Name or ICON entry in fieldsMap. For example, fieldsMap
            // {Name="A", Introduce="x"} with teamName "B" sends Name="B" and Introduce="x". A null
            // fieldsMap leaves only the two fields.
            val map = mutableMapOf<TeamFieldEnum, Serializable>().apply {
                fieldsMap?.forEach {
                    this[it.key] = it.value
                }
                this[TeamFieldEnum.Name] = teamName
                this[TeamFieldEnum.ICON] = iconUrl
            }
            TeamProvider.createTeam(map, TeamTypeEnum.Advanced, postscript, members)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 创建普通群
     */
    @Deprecated("Normal Team is not usable")
    @JvmStatic
    fun createNormalTeam(
        teamName: String,
        iconUrl: String,
        members: List<String>,
        callback: FetchCallback<CreateTeamResult>?
    ) {
        ALog.d(LIB_TAG, TAG, "createNormalTeam:$teamName")
        CoroutineScope(Dispatchers.IO).launch {
            val fieldsMap = mutableMapOf<TeamFieldEnum, Serializable>().apply {
                this[TeamFieldEnum.Name] = teamName
                this[TeamFieldEnum.ICON] = iconUrl
            }
            // Uses the Normal team type; the named members argument skips the postscript
            // parameter, so createTeam's default postscript applies.
            TeamProvider.createTeam(fieldsMap, TeamTypeEnum.Normal, members = members)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 创建普通群
     */
    @Deprecated("Normal Team is not usable")
    @JvmStatic
    fun createNormalTeam(
        teamName: String,
        iconUrl: String,
        members: List<String>,
        fieldsMap: Map<TeamFieldEnum, Serializable>?,
        callback: FetchCallback<CreateTeamResult>?
    ) {
        ALog.d(LIB_TAG, TAG, "createNormalTeam:$teamName")
        CoroutineScope(Dispatchers.IO).launch {
            // Same override order as the advanced overload: entries from fieldsMap first, then
            // teamName and iconUrl replace any Name or ICON values.
            val map = mutableMapOf<TeamFieldEnum, Serializable>().apply {
                fieldsMap?.forEach {
                    this[it.key] = it.value
                }
                this[TeamFieldEnum.Name] = teamName
                this[TeamFieldEnum.ICON] = iconUrl
            }
            TeamProvider.createTeam(map, TeamTypeEnum.Normal, members = members)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 解散群
     */
    @JvmStatic
    fun dismissTeam(teamId: String, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "dismissTeam:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // The Void result carries no data, so the callback only tells success from failure.
            TeamProvider.dismissTeam(teamId).toDispatchInform(callback) { it }
        }
    }

    /**
     * 全员禁言/取消禁言
     */
    @JvmStatic
    fun muteAllMembers(teamId: String, mute: Boolean, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "muteAllMembers:$teamId,$mute")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.muteAllTeamMember(teamId, mute).toDispatchInform(callback) { it }
        }
    }

    /**
     * 查询群信息
     */
    @JvmStatic
    fun getTeamInfo(teamId: String, callback: FetchCallback<Team>?) {
        ALog.d(LIB_TAG, TAG, "getTeamInfo:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // Asynchronous counterpart of the getTeamInfo(tid) lookup at the end of this object,
            // which returns the Team directly.
            TeamProvider.queryTeam(teamId).toDispatchInform(callback) { it }
        }
    }

    /**
     * 查询群信息和当前用户群成员信息
     */
    @JvmStatic
    fun queryTeamWithMember(
        teamId: String,
        accId: String,
        callback: FetchCallback<TeamWithCurrentMember>?
    ) {
        ALog.d(LIB_TAG, TAG, "queryTeamWithMember:$teamId,$accId")
        CoroutineScope(Dispatchers.IO).launch {
            // Stick-top state is read before the team query and is put into the result whatever
            // the queries return.
            val isStickTop = MessageProvider.isStickSession(teamId, SessionTypeEnum.Team)
            TeamProvider.queryTeam(teamId).toDispatchInform(callback) { team ->
                val member = TeamProvider.queryTeamMember(teamId, accId).value
                TeamWithCurrentMember(team, member, isStickTop)
            }
        }
    }

    /**
     * 查询群列表
     */
    @JvmStatic
    fun getTeamList(callback: FetchCallback<List<Team>>) {
        ALog.d(LIB_TAG, TAG, "getTeamList")
        CoroutineScope(Dispatchers.IO).launch {
            // Here the callback is non-nullable, unlike most methods in this object.
            TeamProvider.queryTeamList().toDispatchInform(callback) { it }
        }
    }

    /**
     * 根据群ID列表查询群列表
     */
    @JvmStatic
    fun queryTeamList(teamIdList: List<String>, callback: FetchCallback<List<Team>>) {
        ALog.d(LIB_TAG, TAG, "queryTeamList:${teamIdList.size}")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.queryTeamListById(teamIdList).toDispatchInform(callback) { it }
        }
    }

    /**
     * 搜索群列表
     */
    @JvmStatic
    fun searchTeamList(teamIdList: List<String>, callback: FetchCallback<TeamInfoResult>) {
        ALog.d(LIB_TAG, TAG, "searchTeamList:${teamIdList.size}")
        CoroutineScope(Dispatchers.IO).launch {
            // Takes the same kind of id list as queryTeamList but goes through searchTeam and
            // yields a TeamInfoResult instead of a List<Team>.
            TeamProvider.searchTeam(teamIdList).toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群公告
     */
    @JvmStatic
    fun updateTeamAnnouncement(
        teamId: String,
        announcement: String,
        callback: FetchCallback<Void>?
    ) {
        ALog.d(LIB_TAG, TAG, "updateTeamAnnouncement:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // This method and the update methods after it all call updateTeam with one
            // TeamFieldEnum key and its value, so each call changes exactly one team field.
            TeamProvider.updateTeam(teamId, TeamFieldEnum.Announcement, announcement)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群介绍
     */
    @JvmStatic
    fun updateTeamIntroduce(teamId: String, introduce: String, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "updateTeamIntroduce:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.updateTeam(teamId, TeamFieldEnum.Introduce, introduce)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群头像
     */
    @JvmStatic
    fun updateTeamIcon(teamId: String, iconUrl: String, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "updateTeamIcon:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.updateTeam(teamId, TeamFieldEnum.ICON, iconUrl)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群名称
     */
    @JvmStatic
    fun updateTeamName(teamId: String, name: String, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "updateTeamName:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.updateTeam(teamId, TeamFieldEnum.Name, name)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群扩展字段
     */
    @JvmStatic
    fun updateTeamExtension(teamId: String, extension: String, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "updateTeamExtension:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.updateTeam(teamId, TeamFieldEnum.Extension, extension)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群信息更新权限
     */
    @JvmStatic
    fun updateTeamInfoPrivilege(
        teamId: String,
        modeEnum: TeamUpdateModeEnum,
        callback: FetchCallback<Void>?
    ) {
        ALog.d(LIB_TAG, TAG, "updateTeamInfoPrivilege:$teamId,${modeEnum.name}")
        CoroutineScope(Dispatchers.IO).launch {
            // The enum value itself is sent as the field value, with no conversion.
            TeamProvider.updateTeam(teamId, TeamFieldEnum.TeamUpdateMode, modeEnum)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群成员邀请权限
     */
    @JvmStatic
    fun updateInviteMode(
        teamId: String,
        modeEnum: TeamInviteModeEnum,
        callback: FetchCallback<Void>?
    ) {
        ALog.d(LIB_TAG, TAG, "updateInviteMode:$teamId,${modeEnum.name}")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.updateTeam(teamId, TeamFieldEnum.InviteMode, modeEnum)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 更新群成员被邀请权限
     */
    @JvmStatic
    fun updateBeInviteMode(
        teamId: String,
        isNeed: Boolean,
        callback: FetchCallback<Void>?
    ) {
        ALog.d(LIB_TAG, TAG, "updateBeInviteMode:$teamId,$isNeed")
        CoroutineScope(Dispatchers.IO).launch {
            // isNeed true maps to NeedAuth and false to NoAuth, so no other TeamBeInviteModeEnum
            // value can be sent from here.
            TeamProvider.updateTeam(
                teamId,
                TeamFieldEnum.BeInviteMode,
                if (isNeed) TeamBeInviteModeEnum.NeedAuth else TeamBeInviteModeEnum.NoAuth
            ).toDispatchInform(callback) { it }
        }
    }

    /**
     * 设置群消息提醒
     */
    @Deprecated(
        "use ConversationRepo.setNotify() to replace",
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun setTeamNotify(teamId: String, mute: Boolean, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "setTeamNotify:$teamId,$mute")
        CoroutineScope(Dispatchers.IO).launch {
            // mute true sends Mute and false sends All, so no other notify type can be chosen
            // through this method.
            TeamProvider.muteTeam(
                teamId,
                if (mute) TeamMessageNotifyTypeEnum.Mute else TeamMessageNotifyTypeEnum.All
            ).toDispatchInform(callback) { it }
        }
    }

    /**
     * 邀请群成员
     */
    @JvmStatic
    fun inviteUser(teamId: String, members: List<String>, callback: FetchCallback<List<String>>?) {
        ALog.d(LIB_TAG, TAG, "inviteUser:$teamId,${members.size}")
        CoroutineScope(Dispatchers.IO).launch {
            // The callback gets the List<String> that addMembers returns, unchanged.
            TeamProvider.addMembers(teamId, members).toDispatchInform(callback) { it }
        }
    }

    /**
     * 添加群管理员
     */
    @JvmStatic
    fun addManagers(
        teamId: String,
        members: List<String>,
        callback: FetchCallback<List<TeamMember>>?
    ) {
        ALog.d(LIB_TAG, TAG, "inviteUser:$teamId,${members.size}")
        CoroutineScope(Dispatchers.IO).launch {
            // The callback gets the TeamMember list that addManagers returns, unchanged.
            TeamProvider.addManagers(teamId, members).toDispatchInform(callback) { it }
        }
    }

    /**
     * 移除群管理员
     */
    @JvmStatic
    fun removeManagers(
        teamId: String,
        members: List<String>,
        callback: FetchCallback<List<TeamMember>>?
    ) {
        ALog.d(LIB_TAG, TAG, "removeMembers:$teamId,${members.size}")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.removeManagers(teamId, members).toDispatchInform(callback) { it }
        }
    }

    /**
     * 剔除群成员
     */
    @JvmStatic
    fun removeMembers(teamId: String, members: List<String>, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "removeMembers:$teamId,${members.size}")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.removeMembers(teamId, members).toDispatchInform(callback) { it }
        }
    }

    /**
     * 修改群成员昵称
     */
    @JvmStatic
    fun updateMemberNick(
        teamId: String,
        accId: String,
        nickname: String,
        callback: FetchCallback<Void>?
    ) {
        ALog.d(LIB_TAG, TAG, "updateMemberNick:$teamId,$accId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.updateMemberNick(teamId, accId, nickname)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 查询群成员列表
     */
    @JvmStatic
    @JvmOverloads
    fun queryTeamMemberListWithUserInfo(
        teamId: String,
        ignoreCache: Boolean = false,
        callback: FetchCallback<List<UserInfoWithTeam>>?
    ) {
        ALog.d("ChatKit", TAG, "queryTeamMemberList$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // The friend list is loaded once, before the member query, and keyed by account, so
            // each member's friend lookup is a map read rather than a provider call; if two friend
            // entries share an account, the later one wins.
            val friendMap = FriendProvider.getFriendList().associateBy { it.account }
            // number of accounts fetched per user info request
            val pageSize = 150
            // A null member list becomes an empty result, which skips every profile fetch and
            // gives the callback an empty list.
            TeamProvider.queryMemberList(teamId).toDispatchInform(callback) { members ->
                val result = members?.map { member ->
                    UserInfoWithTeam(teamInfo = member).apply {
                        friendInfo = friendMap[member.account]
                    }
                } ?: emptyList()
                // Profiles are fetched in batches of pageSize, one after another inside the
                // lambda. For example, 320 members give chunks of 150, 150 and 20, which means
                // three requests. An account missing from a batch's answer keeps a null userInfo.
                result.chunked(pageSize).forEach { chunk ->
                    val userInfoMap = getUserInfoMap(chunk.map { it.teamInfo.account })
                    chunk.forEach { it.userInfo = userInfoMap[it.teamInfo.account] }
                }
                // Items keep the order of the provider's member list, since map and chunked both
                // preserve order.
                result
            }
        }
    }

    /**
     * 补全群成员的用户信息和好友信息
     */
    @JvmStatic
    fun fillTeamMemberList(
        memberList: List<TeamMember>,
        callback: FetchCallback<List<UserInfoWithTeam>>
    ) {
        ALog.d("ChatKit", TAG, "fillTeamMemberList")
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike the listing methods, all accounts go into a single getUserInfoMap request
            // without chunking, and friend info is read per member from FriendProvider.
            val list = memberList.asSequence().map { UserInfoWithTeam(teamInfo = it) }.toList()
            val userInfoMap = getUserInfoMap(list.map { it.teamInfo.account })
            list.forEach { item ->
                item.userInfo = userInfoMap[item.teamInfo.account]
                item.friendInfo = FriendProvider.getFriendInfo(item.teamInfo.account)
            }
            // The list is posted on the main dispatcher explicitly, and there is no failure path
            // here: members whose profile did not come back are still delivered, with null
            // userInfo.
            withContext(Dispatchers.Main) {
                callback.onSuccess(list)
            }
        }
    }

    /**
     * 根据账号列表查询用户信息
     */
    private suspend fun getUserInfoMap(accIdList: List<String>): Map<String, UserInfo> {
        // Suspends until the fetch finishes; when the result's value is null the map stays empty,
        // so every account then reads as null for its caller.
        val result = UserInfoProvider.fetchUserInfoCoroutine(accIdList)
        val map = HashMap<String, UserInfo>()
        // map is used only to fill the HashMap as a side effect; if an account appears twice, the
        // last converted entry wins.
        result.value?.map { map[it.account] = ConvertUtils.convertToUserInfo(it) }
        return map
    }

    /**
     * 根据群ID查询群成员信息
     */
    @JvmStatic
    fun getTeamMemberList(teamId: String, callback: FetchCallback<List<TeamMember>>?) {
        ALog.d(LIB_TAG, TAG, "getTeamMemberList:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.queryMemberList(teamId).toDispatchInform(callback) { it }
        }
    }

    /**
     * 根据群ID和用户ID查询群成员信息
     */
    @JvmStatic
    fun getMemberInfoInTeam(teamId: String, accId: String, callback: FetchCallback<TeamMember>) {
        ALog.d(LIB_TAG, TAG, "getMemberInfoInTeam:$teamId,$accId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.queryTeamMember(teamId, accId).toDispatchInform(callback) { it }
        }
    }

    /**
     * 根据群ID和用户ID查询群成员信息及用户信息
     */
    @JvmStatic
    fun getMemberInfo(
        teamId: String,
        accId: String,
        callback: FetchCallback<UserInfoWithTeam>?
    ) {
        ALog.d(LIB_TAG, TAG, "getMemberInfo:$teamId,$accId")
        CoroutineScope(Dispatchers.IO).launch {
            // A null member makes the callback value null and skips both lookups. Otherwise the
            // profile comes from a one-account getUserInfoMap call and the friend record from
            // FriendProvider.
            TeamProvider.queryTeamMember(teamId, accId).toDispatchInform(callback) { member ->
                member?.let {
                    UserInfoWithTeam(teamInfo = it).apply {
                        userInfo = getUserInfoMap(listOf(accId))[accId]
                        friendInfo = FriendProvider.getFriendInfo(accId)
                    }
                }
            }
        }
    }

    /**
     * 获取群成员列表及用户信息
     */
    @JvmStatic
    fun getMemberList(teamId: String, callback: FetchCallback<List<UserInfoWithTeam>>?) {
        ALog.d(LIB_TAG, TAG, "getMemberList:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // Same steps as queryTeamMemberListWithUserInfo: friends keyed once by account,
            // members wrapped, then profiles fetched in chunks of pageSize.
            val friendMap = FriendProvider.getFriendList().associateBy { it.account }
            // number of accounts fetched per user info request
            val pageSize = 150
            TeamProvider.queryMemberList(teamId).toDispatchInform(callback) { members ->
                val result = members?.map { member ->
                    UserInfoWithTeam(teamInfo = member).apply {
                        friendInfo = friendMap[member.account]
                    }
                } ?: emptyList()
                // For example, 151 members give chunks of 150 and 1, so two profile requests run
                // in sequence.
                result.chunked(pageSize).forEach { chunk ->
                    val userInfoMap = getUserInfoMap(chunk.map { it.teamInfo.account })
                    chunk.forEach { it.userInfo = userInfoMap[it.teamInfo.account] }
                }
                result
            }
        }
    }

    /**
     * 转让群主
     */
    @JvmStatic
    fun transferTeam(
        teamId: String,
        account: String,
        quit: Boolean,
        callback: FetchCallback<List<TeamMember>>?
    ) {
        ALog.d(LIB_TAG, TAG, "quitTeam:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // quit is passed straight to transferTeam along with the new owner's account; the
            // callback gets the TeamMember list it returns.
            TeamProvider.transferTeam(teamId, account, quit).toDispatchInform(callback) { it }
        }
    }

    /**
     * 退群
     */
    @JvmStatic
    fun quitTeam(teamId: String, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "quitTeam:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.quitTeam(teamId).toDispatchInform(callback) { it }
        }
    }

    /**
     * 申请入群通过
     */
    @JvmStatic
    fun agreeTeamApply(
        teamId: String,
        account: String,
        callback: FetchCallback<Void>
    ) {
        ALog.d(LIB_TAG, TAG, "agreeTeamApply:$teamId,$account")
        CoroutineScope(Dispatchers.IO).launch {
            // Unlike most methods here, the callback is non-nullable for the apply and invite
            // answers below.
            TeamProvider.passApply(teamId, account).toDispatchInform(callback) { it }
        }
    }

    /**
     * 申请加入群拒绝
     */
    @JvmStatic
    fun rejectTeamApply(
        teamId: String,
        account: String,
        reason: String,
        callback: FetchCallback<Void>
    ) {
        ALog.d(LIB_TAG, TAG, "rejectTeamApply:$teamId,$account")
        CoroutineScope(Dispatchers.IO).launch {
            // reason is passed to rejectApply unchanged; agreeing above takes only the team and
            // account.
            TeamProvider.rejectApply(teamId, account, reason).toDispatchInform(callback) { it }
        }
    }

    /**
     * 接收通过入群邀请
     */
    @JvmStatic
    fun acceptTeamInvite(
        teamId: String,
        inviter: String,
        callback: FetchCallback<Void>
    ) {
        ALog.d(LIB_TAG, TAG, "acceptTeamInvite:$teamId,$inviter")
        CoroutineScope(Dispatchers.IO).launch {
            TeamProvider.acceptInvite(teamId, inviter).toDispatchInform(callback) { it }
        }
    }

    /**
     * 拒绝入群邀请
     */
    @JvmStatic
    fun rejectTeamInvite(
        teamId: String,
        inviter: String,
        reason: String,
        callback: FetchCallback<Void>
    ) {
        ALog.d(LIB_TAG, TAG, "rejectTeamInvite:$teamId,$inviter")
        CoroutineScope(Dispatchers.IO).launch {
            // Declining uses declineInvite with the caller's reason, while accepting above needs
            // only the inviter.
            TeamProvider.declineInvite(teamId, inviter, reason).toDispatchInform(callback) { it }
        }
    }

    /**
     * 置顶会话
     */
    @Deprecated(
        "use ConversationRepo.addStickTop() to replace",
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    @JvmOverloads
    fun addStickTop(
        teamId: String,
        ext: String? = null,
        callback: FetchCallback<StickTopSessionInfo>?
    ) {
        ALog.d(LIB_TAG, TAG, "addStickTop:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // ext defaults to null; @JvmOverloads gives Java a (teamId, callback) form that uses
            // that default.
            MessageProvider.addStickTop(teamId, SessionTypeEnum.Team, ext)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 取消置顶会话
     */
    @Deprecated(
        "use ConversationRepo.removeStickTop() to replace",
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    @JvmOverloads
    fun removeStickTop(teamId: String, ext: String? = null, callback: FetchCallback<Void>?) {
        ALog.d(LIB_TAG, TAG, "removeStickTop:$teamId")
        CoroutineScope(Dispatchers.IO).launch {
            // Like addStickTop, this method always uses the Team session type, so teamId is taken
            // as a team session id.
            MessageProvider.removeStickTop(teamId, SessionTypeEnum.Team, ext)
                .toDispatchInform(callback) { it }
        }
    }

    /**
     * 是否置顶会话
     */
    @Deprecated("use ConversationRepo.isStickTop() to replace", level = DeprecationLevel.WARNING)
    @JvmStatic
    fun isStickTop(sessionId: String): Boolean {
        // Runs on the caller's thread with no coroutine, so the caller waits for isStickSession
        // before getting the answer.
        val isTop = MessageProvider.isStickSession(sessionId, SessionTypeEnum.Team)
        ALog.d(LIB_TAG, TAG, "isStickTop:$isTop")
        return isTop
    }

    /**
     * 是否置顶会话，通过回调返回
     */
    @Deprecated(
        "use ConversationRepo.isStickTop() to replace",
        level = DeprecationLevel.WARNING
    )
    fun isStickTop(sessionId: String, callback: FetchCallback<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            val isTop = MessageProvider.isStickSession(sessionId, SessionTypeEnum.Team)
            withContext(Dispatchers.Main) {
                callback.onSuccess(isTop)
            }
        }
    }

    /**
     * 通知会话置顶状态刷新
     */
    @Deprecated(
        "use ConversationRepo.notifyStickTop() to replace",
        level = DeprecationLevel.WARNING
    )
    @JvmStatic
    fun notifyStickTop(teamId: String) {
        ALog.d(LIB_TAG, TAG, "notifyStickTop:$teamId")
        // Launched on the main dispatcher rather than IO, and no callback reports completion.
        CoroutineScope(Dispatchers.Main).launch {
            MessageProvider.notifyConversationStick(teamId, SessionTypeEnum.Team)
        }
    }

    /**
     * 获取群组基本数据
     */
    @JvmStatic
    fun getTeamInfo(tid: String?): Team? {
        // Synchronous lookup on the caller's thread. tid may be null, and the log records whether
        // a team came back. This overload returns the Team directly, while getTeamInfo(teamId,
        // callback) delivers it asynchronously.
        val team = TeamProvider.queryTeamBlock(tid)
        ALog.d("ChatKit", TAG, "queryTeam$tid${team != null}")
        return team
    }
}
