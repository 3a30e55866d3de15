/*
 * Immutable record linking a user to a business item, with read and status flags and a nested
 * AnthologyCategoryEntity in collection.
 */
package com.media.hvfp.mall.entity

data class CollectionAnthologyCategoryEntity(
    val businessId: Int = 0,
    val businessType: Int = 0,
    val createTime: Long = 0,
    val id: Int = 0,
    val readStatus: Boolean = false,
    val readTime: Long = 0,
    val status: Boolean = false,
    val userId: Int = 0,
    val collection: AnthologyCategoryEntity = AnthologyCategoryEntity()
)
