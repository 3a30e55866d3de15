/*
 * Immutable snapshot with a required record flag; time, position and type default to zero.
 */
package com.media.hvfp.mall.entity

data class CollectionRecordEntity(
    val record: Boolean,
    val time: Long = 0,
    val position: Int = 0,
    val type: Int = 0
)
