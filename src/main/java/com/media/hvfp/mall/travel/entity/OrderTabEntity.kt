/*
 * Describes one tab; only selected is mutable, while name and type stay fixed.
 */
package com.media.hvfp.mall.travel.entity

data class OrderTabEntity(val name: String = "", val type: Int = 0, var selected: Boolean = false)
