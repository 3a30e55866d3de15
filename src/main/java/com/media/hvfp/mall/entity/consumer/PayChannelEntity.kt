/*
 * Describes one payment option; selected is its only mutable property.
 */
package com.media.hvfp.mall.entity.consumer

class PayChannelEntity(val icon: Int= 0, val name:String = "", val channel:String = "", var selected: Boolean = false)
