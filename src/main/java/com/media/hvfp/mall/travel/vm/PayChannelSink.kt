/*
 * Terminal collector that forwards every received channel list unchanged into the view model's
 * payChannels stream.
 */
package com.media.hvfp.mall.travel.vm

import com.media.hvfp.mall.travel.viewmodel.GroupOrderDetailsVM
import kotlinx.coroutines.flow.FlowCollector

class PayChannelSink(
    private val vm: GroupOrderDetailsVM
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        vm.payChannels.emit(value)
    }
}
