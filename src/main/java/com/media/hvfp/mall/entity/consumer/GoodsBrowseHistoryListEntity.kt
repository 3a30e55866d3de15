/*
 * Groups browse-history entries under one browseDate, with mutable selection state for the group.
 */
package com.media.hvfp.mall.entity.consumer

data class GoodsBrowseHistoryListEntity(
    val browseDate: Long = 0,
    val list: MutableList<GoodsBrowseHistoryEntity> = mutableListOf()
) {
    /**
     * Declared in the body, so equals and hashCode ignore selection and position.
     */
    var isSelect = false
    var parentPosition = -1
}
