/*
 * Generic comment page; time sits outside the constructor, so equals and copy ignore it.
 */
package com.media.hvfp.mall.entity.merchants

/**
 * 定义评论分页分组（列表+收集变量）
 */
data class PageCommentEntity<T>(
    val list: MutableList<T> = ArrayList<T>(),
    var total: Int = 0
) {
    var time: Long = 0
}
