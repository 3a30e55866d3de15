/*
 * Holds one record with id, parentId, name and image fields, each defaulting to zero or empty.
 */
package com.media.hvfp.mall.travel.entity

data class ListByIdsEntity(
        val   iconUrl: String = "",
        val   id: Int = 0,
        val   name: String = "",
        val   parentId: Int = 0,
        val   picUrl: String = "",
        val   remark: String = ""
)
