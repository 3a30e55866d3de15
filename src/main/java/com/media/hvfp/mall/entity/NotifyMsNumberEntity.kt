/*
 * Holds a count and a template type, both zero by default; equals and hashCode compare and combine
 * exactly these two fields, so equal objects always share a hash.
 */
package com.media.hvfp.mall.entity

data class NotifyMsNumberEntity(
    val count: Int = 0,
    val templateType: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyMsNumberEntity) return false

        if (count != other.count) return false
        if (templateType != other.templateType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + templateType.hashCode()
        return result
    }
}
