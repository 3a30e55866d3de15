/*
 * Groups one spec property with the list of its values, both passed in at construction.
 */
package com.media.hvfp.mall.entity.merchants

/**
 * 规格的实体
 */
class GoodsSpecsEntity(
    val specsPropertyEntity: SpecsPropertyEntity,
    val specsPropertyValue: MutableList<SpecsPropertyEntity>
) {

    init {
        // 用 / 拼接规格值的名称，结果未被使用
        if (specsPropertyValue.size>0) {
            var name = StringBuilder()
            // Appends each value's name in list order.
            specsPropertyValue.forEach {
                // A slash is added only while the builder is still empty.
                if (name.toString().length<=0)
                    name.append("/")
                name.append(it.name)
            }
        }
    }


}
