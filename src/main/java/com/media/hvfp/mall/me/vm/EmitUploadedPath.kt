/*
 * Routes a string to one of four view model flows by integer type code.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM

internal suspend fun emitUploadedPath(vm: MerchantsSettleVM, type: Int, path: String) {
    when (type) {
        1 -> {
            vm.statusFlow.emit(path)
        }
        2 -> {
            vm.messageFlow.emit(path)
        }
        3 -> {
            vm.tipFlow.emit(path)
        }
        else -> {
            // Every other code, such as 0 or 4, goes to the result flow.
            vm.resultFlow.emit(path)
        }
    }
}
