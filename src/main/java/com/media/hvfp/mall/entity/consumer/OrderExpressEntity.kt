/*
 * Wraps either express info or receiver info as one list row; itemType returns the mutable type
 * (default 1), so changing type changes the row kind.
 */
package com.media.hvfp.mall.entity.consumer

import com.chad.library.adapter.base.entity.MultiItemEntity

class OrderExpressEntity(
    var type: Int = 1,
    var orderExpressInfoEntity: OrderExpressInfoEntity? = null,
    var receiverExpressEntity: ReceiverExpressEntity? = null,
    val emptyBottom: String = ""
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
