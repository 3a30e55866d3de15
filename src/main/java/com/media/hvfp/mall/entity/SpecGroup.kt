/*
 * Pairs a group name with its list of SKU property entries.
 */
package com.media.hvfp.mall.entity

import com.media.hvfp.mall.entity.consumer.SkuPropertiesEntity

class SpecGroup(
    val name: String,
    val specs: List<SkuPropertiesEntity>
) {


}
