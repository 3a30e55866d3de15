/*
 * Pairs one goods property with one chosen value, each by id and name.
 */
package com.media.hvfp.mall.entity.merchants

/**
 * 添加商品：基本属性
 */
data class GoodsPropertiesEntity(
    val propertyId: Int = 0,
    val propertyName: String = "",
    val valueId: Int = 0,
    val valueName: String = "",
) {
    fun showName(): String {
        // Joins the two names with a full-width colon, e.g. Color and Red give Color：Red.
        return propertyName + "："+valueName
    }
}
