/*
 * Forwards a list of payment channels into the order view model's payChannels stream.
 */
package com.media.hvfp.mall.store.vm

class PayChannelCollector(private val vm: OrderDetailsVM) : suspend (List<String>) -> Unit {
    override suspend fun invoke(channels: List<String>) {
        vm.payChannels.emit(channels)
    }
}
