/*
 * A page of items with a total count and a mutable timestamp that is set after construction.
 */
package com.media.hvfp.mall.entity

data class PageEntity<T>(
    val list: List<T> = listOf(),
    val total: Int = 0,
) {
    /**
     * 此数据返回的时间戳
     */
    var time: Long = 0

    /**
     * time is left out, so pages differing only in their timestamp compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageEntity<*>) return false

        if (list != other.list) return false
        if (total != other.total) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list.hashCode()
        result = 31 * result + total.hashCode()
        return result
    }
}
