/*
 * Holds a receiver's name, phone and address; as a plain class, instances compare by reference.
 */
package com.media.hvfp.mall.entity.consumer

class ReceiverExpressEntity(
    val receiverName: String = "",
    val receiverPhone: String = "",
    val receiverAddress:String = ""
) {
}
