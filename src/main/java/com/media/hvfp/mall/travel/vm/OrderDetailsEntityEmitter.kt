/*
 * Sends a fetched order detail entity to the view model by emitting it into its orderDetails flow.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity

internal suspend fun orderDetailsEntityEmitter(
    entity: OrderGetDetailEntity,
    model: GroupOrderDetailsVM,
) {
    model.orderDetails.emit(entity)
}
