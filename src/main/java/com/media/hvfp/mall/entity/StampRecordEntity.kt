/*
 * Immutable record of two type codes, a flag and a Long time.
 */
package com.media.hvfp.mall.entity

data class StampRecordEntity(
    val localType: Int,
    val type: Int,
    val record: Boolean,
    val time:Long
)
