/*
 * Holds the home page's recommendation lists for people, videos, tourist routes, articles and
 * goods; each list defaults to empty, so a missing section is an empty list rather than null.
 */
package com.media.hvfp.mall.entity

import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * An itemType of 0 by default lets a multi-type adapter pick this item's layout.
 */
data class HomeInfoEntity(
    val recommendPerson: List<RecommendPersonEntity> = listOf(),

    var videoRecommend: List<SubjectEntity> = listOf(),

    var touristRoteRecommend: List<HomeTouristRoteEntity> = listOf(),

    var articleRecommend: List<SubjectEntity> = listOf(),

    //商品推荐
    var goodsRecommend: List<GoodsEntity> = emptyList(),

    override val itemType: Int = 0, //类型标识
):MultiItemEntity {

}
