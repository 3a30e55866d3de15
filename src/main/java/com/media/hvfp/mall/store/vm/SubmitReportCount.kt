/*
 * Emits the current wall-clock time in milliseconds to vm.countFlow on each call.
 */
package com.media.hvfp.mall.store.vm

class SubmitReportCount(
    private val vm: StoreHomeVM
) {
    suspend fun run(count: Int) {
        vm.countFlow.emit(System.currentTimeMillis())
    }
}
