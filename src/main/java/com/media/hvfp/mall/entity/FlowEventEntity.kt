/*
 * Generic event payload pairing data with a timestamp and list position, both defaulting to zero.
 */
package com.media.hvfp.mall.entity

class FlowEventEntity<T>(val data:T,val time:Long = 0,val position:Int = 0)
