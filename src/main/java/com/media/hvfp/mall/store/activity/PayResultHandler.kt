/*
 * Handles a PayResult for the order screen: the raw result is logged, success reloads the order,
 * and any other outcome shows a payment-cancelled toast.
 */
package com.media.hvfp.mall.store.activity

import android.widget.Toast
import com.media.hvfp.mall.entity.consumer.PayResult
import logging.Logger

internal class PayResultHandler(private val activity: GoodsOrderDetailsActivity) : Function1<PayResult, Unit> {
    override fun invoke(payResult: PayResult) {
        Logger.i("pay", "${payResult.result}")
        if (payResult.isSuccess) {
            activity.refreshOrder()
        } else {
            Toast.makeText(activity.context, "取消支付", Toast.LENGTH_SHORT).show()
        }
    }
}
