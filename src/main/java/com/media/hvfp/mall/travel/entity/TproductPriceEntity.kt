/*
 * Holds one label and value entry tagged with a dictType; only select is mutable, and it starts
 * false.
 */
package com.media.hvfp.mall.travel.entity

data class TproductPriceEntity(
    val dictType: String = "",
    val id: Int = 0,
    val label: String = "",
    val remark: String = "",
    val value: String = "",
    var select: Boolean = false,
)
