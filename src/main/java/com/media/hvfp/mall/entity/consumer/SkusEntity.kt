/*
 * Purchasable SKU with its prices, stock and property values; hasSpecs matches it against the
 * chosen specs.
 */
package com.media.hvfp.mall.entity.consumer

import sku.Sku
import sku.SkuSpec
import com.media.hvfp.mall.entity.MediaInfoEntity

data class SkusEntity(
    val id: Int = 0,
    val marketPrice: Int = 0,
    val picUrl: MediaInfoEntity = MediaInfoEntity(),
    val price: Int = 0,
    val stock: Int = 0,
    val vipPrice: Int = 0,
    val volume: Double = 0.0,
    val weight: Double = 0.0,
    val properties: List<SkuPropertiesEntity> = emptyList()
) : Sku {
    /**
     * True only if stock is not zero and every chosen spec's valueId is among this SKU's property
     * valueIds; propertyId is not compared. For example, valueIds 3 and 7 match specs [3] or [3,
     * 7] but not [3, 9]. An empty spec collection matches any SKU that has stock.
     */
    override fun hasSpecs(specs: Collection<SkuSpec>): Boolean {
        if (stock == 0) return false
        return properties.map { it.valueId }.containsAll(specs.map { it.valueId })
    }
}
