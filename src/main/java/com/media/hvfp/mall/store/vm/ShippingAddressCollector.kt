/*
 * Builds the terminal collector that republishes each received address list to the view model's
 * shippingAddresses.
 */
package com.media.hvfp.mall.store.vm

import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress

internal fun shippingAddressCollector(
    vm: GoodsDetailsVM,
): suspend (List<GoodsReceiveAddress>) -> Unit {
    return { value -> vm.shippingAddresses.emit(value) }
}
