// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): a custom-message attachment carrying text content.
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

open class AttachmentContent(open val content: String?) : MsgAttachment {
    override fun toJson(send: Boolean): String = org.json.JSONObject().put("content", content).toString()
}
