/*
 * Multi-type adapter for the home feed: each HomeInfoEntity's itemType picks which row layout is
 * inflated, and convert branches on the same type values.
 */
package com.media.hvfp.mall.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.HomeInfoEntity
import com.media.hvfp.mall.entity.consumer.HomeLayoutType

class HomeAdapter :
    BaseMultiItemQuickAdapter<HomeInfoEntity, BaseViewHolder>() {

    /**
     * Registers one layout per HomeLayoutType. An item whose itemType matches none of these five
     * values has no layout registered here.
     */
    init {
        addItemType(
            HomeLayoutType.RecommendPerson.type,
            AppResources.Layout2.rv_item_home_recommend_person
        )
        addItemType(
            HomeLayoutType.VideoRecommend.type,
            AppResources.Layout2.rv_item_home_video_recommend
        )
        addItemType(
            HomeLayoutType.TouristRoute.type,
            AppResources.Layout2.rv_item_home_tourist_route
        )
        addItemType(
            HomeLayoutType.ArticleRecommend.type,
            AppResources.Layout2.rv_item_home_article_recommend
        )
        addItemType(
            HomeLayoutType.GoodsRecommend.type,
            AppResources.Layout2.rv_item_home_goods
        )
    }

    override fun convert(holder: BaseViewHolder, item: HomeInfoEntity) {
        // These branches must use the same type constants as the addItemType calls, so that each
        // row is bound against the layout it was inflated from.
        when (item.itemType) {
            HomeLayoutType.RecommendPerson.type -> {

            }

            HomeLayoutType.VideoRecommend.type -> {

            }

            HomeLayoutType.TouristRoute.type -> {

            }

            HomeLayoutType.ArticleRecommend.type -> {

            }

            HomeLayoutType.GoodsRecommend.type -> {

            }
        }
    }
}
