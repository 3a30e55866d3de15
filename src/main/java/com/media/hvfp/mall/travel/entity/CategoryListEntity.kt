/*
 * Describes one category with its parent id, picture URL, remark and a nested page result.
 */
package com.media.hvfp.mall.travel.entity

import com.media.hvfp.mall.entity.merchants.PageResultEntity

data class CategoryListEntity(
    val id: Int = 0,
    val name: String = "",
    val pageResult: PageResultEntity = PageResultEntity(),
    val parentId: Int = 0,
    val picUrl: String = "",
    val remark: String = ""
)
