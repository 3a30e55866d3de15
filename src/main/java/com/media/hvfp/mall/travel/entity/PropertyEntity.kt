/*
 * Pairs a property's id and name with one value's id and name.
 */
package com.media.hvfp.mall.travel.entity

data class PropertyEntity(
    val propertyId: Int = 0,
    val propertyName: String = "",
    val valueId: Int = 0,
    val valueName: String = ""
)
