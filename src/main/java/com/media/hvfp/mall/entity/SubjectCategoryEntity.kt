/*
 * Holds a category's id, name and parentId, each defaulting to zero or empty.
 */
package com.media.hvfp.mall.entity

data class SubjectCategoryEntity(
        val id: Int = 0,
        val name: String = "",
        val parentId: Int = 0)
