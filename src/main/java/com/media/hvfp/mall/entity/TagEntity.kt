/*
 * Tag record that can be linked to a subject.
 */
package com.media.hvfp.mall.entity

/**
 * id and subjectId default to null, while tagId defaults to 0.
 */
data class TagEntity(
    val id: Int? = null,
    val subjectId: Int? = null,
    val tagId: Int=0,
    var tagName: String = "",
    val spuId: Int = 0
)
