/*
 * Spec property record whose body fields stay out of the generated equals, hashCode, toString and
 * copy.
 */
package com.media.hvfp.mall.entity.merchants

/**
 * 规格属性
 */
data class SpecsPropertyEntity(
    val createTime: String = "",
    val id: Int = 0,
    val merchantId: Int = 0,
    val name: String = "",
    val remark: String = "",
    val propertyId: Int = 0
) {
    var propertyName : String = ""
    var selected = false
}
