/*
 * Holds one anthology category: its counts, review state, owner and nested media, each with a
 * default value.
 */
package com.media.hvfp.mall.entity

/**
 * Only bookmarkRecord is a var, so it can change after the object is built.
 */
data class AnthologyCategoryEntity(
    val bookmark: Int = 0,
    val createTime: Long = 0,
    val details: String = "",
    val episodes: Int = 0,
    val id: Int = 0,
    val pv: Int = 0,
    val reviewStatus: Int = 0,
    val title: String = "",
    val userId: Int = 0,
    val visible: String = "",
    var bookmarkRecord:Boolean=false,
    val actualEpisodes:Int = 0,
    val collectionMedia:SubjectMediaEntity = SubjectMediaEntity()
)
