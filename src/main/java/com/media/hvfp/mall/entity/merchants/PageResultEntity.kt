/*
 * One page of Item0Entity results with its total, both defaulting to empty or zero.
 */
package com.media.hvfp.mall.entity.merchants

data class PageResultEntity(
    val list: List<Item0Entity> = listOf(),
    val total: Int = 0
)
