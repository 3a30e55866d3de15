/*
 * Starts an Alipay payment and reports the outcome through a callback. It checks that the Alipay
 * app is installed, runs the PayTask call on the IO dispatcher, then switches to the main thread
 * to build a PayResult and pass it to invoke.
 */
package com.media.hvfp.mall.widget.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.alipay.sdk.app.PayTask
import com.media.hvfp.mall.entity.consumer.PayResult
import com.media.hvfp.mall.ext.getApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.almenex.hvfp.base.ext.showContextCenterToast

object AliPayUtils {
    const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    fun alipay(
        lifecycle: Lifecycle,
        activity: FragmentActivity,
        orderInfo: String,
        invoke: (result: PayResult) -> Unit
    ) {
        // The job runs in the lifecycle's coroutine scope, so it is cancelled if that lifecycle is
        // destroyed first. The IO dispatcher keeps the synchronous payV2 call off the main thread.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            if (!isAlipayInstalled()) {
                withContext(Dispatchers.Main) {
                    activity.showContextCenterToast("未安装支付宝~")
                }
                // Leaves without calling invoke, so the caller gets no result when Alipay is
                // missing.
                return@launch
            }
            val result = PayTask(activity).payV2(orderInfo, true)
            val resultStatus = result["resultStatus"]
            val msg = result["result"]
            val memo = result["memo"]
            withContext(Dispatchers.Main) {
                val payResult = PayResult().apply {
                    this.result = msg
                    // "9000" is the status Alipay reports for a successful payment
                    success = if (resultStatus == "9000") {
                        true
                    } else {
                        false
                    }
                }
                invoke(payResult)
            }
        }
    }

    /**
     * Asks PackageManager for the package's ApplicationInfo. Any exception, such as the package
     * not being found, is treated as not installed.
     */
    fun isAlipayInstalled(): Boolean {
        return try {
            val packageManager = getApp().packageManager
            packageManager.getApplicationInfo(ALIPAY_PACKAGE, 0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
