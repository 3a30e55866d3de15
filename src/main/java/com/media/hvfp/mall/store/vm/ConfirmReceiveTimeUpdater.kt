/*
 * Writes the current time to receiveTimeMillis on a true payload, or 0L on a false one.
 */
package com.media.hvfp.mall.store.vm

class ConfirmReceiveTimeUpdater(private val vm: OrderDetailsVM) : suspend (Boolean) -> Unit {

    override suspend fun invoke(received: Boolean) {
        if (received) vm.receiveTimeMillis.emit(System.currentTimeMillis())
        else vm.receiveTimeMillis.emit(0L)
    }
}
