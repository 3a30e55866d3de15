/*
 * Fixed set of home page section kinds.
 */
package com.media.hvfp.mall.entity.consumer

/**
 * Each object carries its own integer type code, numbered 1 to 5.
 */
sealed class HomeLayoutType(val type: Int) {
    data object RecommendPerson : HomeLayoutType(1)
    data object VideoRecommend : HomeLayoutType(2)
    data object TouristRoute : HomeLayoutType(3)
    data object ArticleRecommend : HomeLayoutType(4)
    data object GoodsRecommend : HomeLayoutType(5)
}
