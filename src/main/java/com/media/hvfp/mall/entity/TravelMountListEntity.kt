/*
 * Carries one mount record: a type, source and target ids with their parents, start and end
 * durations, and nested data.
 */
package com.media.hvfp.mall.entity

data class TravelMountListEntity(
	val data: TravelMountEntity = TravelMountEntity(),
	val endDuration: Long = 0L,
	val id: Int = 0,
	val mountType: Int = 0,
	val sourceId: Int = 0,
	val sourceParentId: Int = 0,
	val startDuration: Long = 0L,
	val targetId: Int = 0,
	val targetParentId: Int = 0
)
