/*
 * Pairs a keyword with an integer hot value; neither field has a default.
 */
package com.media.hvfp.mall.entity

data class SearchHotEntity(
    val hot: Int,
    val keyword: String
)
