/*
 * Pairs a browse-history record id with its Spu.
 */
package com.media.hvfp.mall.entity.consumer

data class GoodsBrowseHistoryEntity(
    val id: Int = 0,
    val spu: Spu
) {
    /**
     * Body properties are left out of equals, hashCode, toString and copy, so copy resets them.
     */
    var isSelect: Boolean = false
    var childPosition: Int = -1
}
