// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): pinned sessions (none locally; pinning needs the server).
package com.netease.yunxin.kit.corekit.im.provider

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo

object MessageProvider {
    fun isStickSession(sessionId: String, sessionType: SessionTypeEnum): Boolean = false

    suspend fun addStickTop(sessionId: String, sessionType: SessionTypeEnum, ext: String?): ResultInfo<StickTopSessionInfo> =
        ResultInfo.noServer()

    suspend fun removeStickTop(sessionId: String, sessionType: SessionTypeEnum, ext: String?): ResultInfo<Void> =
        ResultInfo.noServer()

    fun notifyConversationStick(sessionId: String, sessionType: SessionTypeEnum) {}
}
