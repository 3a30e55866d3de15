/*
 * Carries the parameters of a history message query and defines value equality over them.
 */
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

open class NEHistoryMessageSearchOption(
    open var startTime: Long,
    open var limit: Int,
    open var direction: QueryDirectionEnum,
    open var typeEnums: Array<MsgTypeEnum>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class comparison means an instance never equals an instance of a subclass,
        // even when all fields match.
        if (javaClass != other?.javaClass) return false

        other as NEHistoryMessageSearchOption

        // typeEnums is left out here and in hashCode, so options that differ only in message types
        // compare equal.
        if (startTime != other.startTime) return false
        if (limit != other.limit) return false
        if (direction != other.direction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + limit
        result = 31 * result + direction.hashCode()
        return result
    }
}
