// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a conversation's last message summary.
package com.netease.yunxin.kit.chatkit.model

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

class ConversationInfo(
    val contactId: String,
    val sessionType: SessionTypeEnum,
    val msgType: MsgTypeEnum = MsgTypeEnum.text,
    val content: String? = null,
    val attachment: MsgAttachment? = null,
    val time: Long = 0L,
    val unreadCount: Int = 0,
)
