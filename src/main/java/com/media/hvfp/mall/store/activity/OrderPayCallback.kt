/*
 * Reacts to WeChat Pay outcomes for an order: success reloads the order, errors show a toast with
 * the code, and cancellation does nothing.
 */
package com.media.hvfp.mall.store.activity

import com.media.hvfp.mall.widget.pay.WxPayHelper
import org.almenex.hvfp.base.ext.showActivityToast

class OrderPayCallback(private val activity: GoodsOrderDetailsActivity) : WxPayHelper.PayCallback {
    override fun onSuccess() {
        activity.refreshOrder()
    }

    override fun onError(errorCode: Int) {
        activity.showActivityToast("微信支付异常:$errorCode")
    }

    override fun onCancel() {
    }
}
