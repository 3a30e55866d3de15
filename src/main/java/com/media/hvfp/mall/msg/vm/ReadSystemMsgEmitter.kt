/*
 * Signals a refresh by emitting the current time to unreadCountFlow, but only when the read result
 * is true.
 */
package com.media.hvfp.mall.msg.vm

internal class ReadSystemMsgEmitter(
    private val vm: SubjectMsgVM
) {

    suspend operator fun invoke(state: Boolean) {
        if (state) {
            vm.unreadCountFlow.emit(System.currentTimeMillis())
        }
    }

}
