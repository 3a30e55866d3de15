/*
 * Records the current time in cancelTime for each collected value and ignores the value itself.
 */
package com.media.hvfp.mall.store.vm

class CancelOrderTimeHandler (private val vm: MyOrderVM) : suspend (Boolean) -> Unit {

    override suspend fun invoke(cancelled: Boolean) {
        vm.cancelTime.emit(System.currentTimeMillis())
    }
}
