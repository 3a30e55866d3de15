/*
 * Pairs a position with a record flag and a time.
 */
package com.media.hvfp.mall.entity

/**
 * No parameter has a default, so all three must be passed.
 */
data class AttentionRecordEntity(
    val position : Int ,
    val record : Boolean,
    val time : Long
)
