/*
 * Extends the history query options with a tag list; tags are not part of the inherited equals or
 * hashCode, so options that differ only in tags compare equal.
 */
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

open class NEHistoryMessageSearchOptionByTags(
    override var startTime: Long,
    override var limit: Int,
    override var direction: QueryDirectionEnum,
    override var typeEnums: Array<MsgTypeEnum>,
    var tags: List<String>
) : NEHistoryMessageSearchOption(startTime, limit, direction, typeEnums) {
}
