/*
 * Stores the current epoch milliseconds in receiveTime when true, otherwise in refreshTime.
 */
package com.media.hvfp.mall.store.vm

class ConfirmReceiveGoodsTimes(private val vm: MyOrderVM) {
    suspend operator fun invoke(value: Boolean) {
        if (value) vm.receiveTime.emit(System.currentTimeMillis())
        else vm.refreshTime.emit(System.currentTimeMillis())
    }
}
