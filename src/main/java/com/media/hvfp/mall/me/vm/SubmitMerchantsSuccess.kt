/*
 * Forwards each successful payload to the view model's progressFlow, suspending until that emit
 * returns.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM

class SubmitMerchantsSuccess(private val vm: MerchantsSettleVM) {
    suspend operator fun invoke(code: Int) {
        vm.progressFlow.emit(code)
    }
}
