/*
 * Reduces a SKU property to its valueName, as a reusable function object of type
 * (SkuPropertiesEntity) -> CharSequence.
 */
package com.media.hvfp.mall.store.activity

import com.media.hvfp.mall.entity.consumer.SkuPropertiesEntity

internal object SkuValueNameSelector : (SkuPropertiesEntity) -> CharSequence {
    override fun invoke(property: SkuPropertiesEntity): CharSequence {
        return property.valueName
    }
}
