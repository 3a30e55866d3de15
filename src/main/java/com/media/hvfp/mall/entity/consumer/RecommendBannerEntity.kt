/*
 * Banner record; every field has a default, so it can be built with no arguments.
 */
package com.media.hvfp.mall.entity.consumer

data class RecommendBannerEntity(
    val id: Int = 0,
    val picUrl: String = "",
    val title: String = "",
    val url: String = ""
)
