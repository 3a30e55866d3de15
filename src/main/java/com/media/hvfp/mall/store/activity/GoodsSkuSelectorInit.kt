/*
 * Gathers every SKU's properties into one list and keeps only the first property for each valueId.
 * It then gives the activity a new SKUSelector and the spec groups built from that list.
 */
package com.media.hvfp.mall.store.activity

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.SkuPropertiesEntity
import com.media.hvfp.mall.widget.SKUSelector

/**
 * 初始化商品SKU选择器，收集商品的所有SKU属性，去重后构建SKUSelector实例
 * @param goodsDetails 商品详情实体
 */
internal fun initSkuSelector(goodsDetails: GoodsDetailsEntity, activity: GoodsDetailsActivity){

    // 1. 收集所有SKU的属性项
    val allProperties = mutableListOf<SkuPropertiesEntity>()
    goodsDetails.skus.forEach { sku ->
        allProperties.addAll(sku.properties)
    }
    // 2. 根据valueId去重属性项
    val seen = HashSet<Int>()
    // seen.add returns false for a repeat, so for valueIds 3, 5, 3 only the first 3 and then 5 are
    // kept, in that order.
    val distinctProperties = allProperties.mapNotNull { p -> if (seen.add(p.valueId)) p else null }
    activity.setSkuSelector(SKUSelector(goodsDetails.skus, distinctProperties))
    activity.setSpecGroups(activity.buildSpecGroups(distinctProperties))
}
