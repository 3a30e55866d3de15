/*
 * Stamps the player view model's long state with the current time.
 */
package com.media.hvfp.mall.player.vm

suspend fun recordSubmitReportTime(
    value: Int,
    vm: PlayerVM,
) {
    vm.longState.emit(System.currentTimeMillis())
}
