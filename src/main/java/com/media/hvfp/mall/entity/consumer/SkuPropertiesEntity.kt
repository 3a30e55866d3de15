/*
 * Adapts one property value to the SkuSpec interface used when choosing SKUs.
 */
package com.media.hvfp.mall.entity.consumer

import sku.SkuSpec

data class SkuPropertiesEntity(
    override val propertyId: Int = 0,
    val propertyName: String = "",
    override val valueId: Int = 0,
    val valueName: String = ""
) : SkuSpec {
    /**
     * Both flags start enabled and unselected and are vars, so they can be changed after
     * construction.
     */
    override var isEnable: Boolean = true
    override var isSelected: Boolean = false
    /**
     * The displayed text is the value name, not the property name.
     */
    override val showText: String
        get() = valueName
}
