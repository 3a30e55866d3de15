/*
 * Sends a WeChat Pay request built from a JSON string and routes the later response code to one
 * stored callback. pay stores the callback, checks WeChat support, parses the JSON into a PayReq
 * and sends it. dispatchResult later maps the code to onSuccess, onCancel or onError and then
 * clears the callback.
 */
package com.media.hvfp.mall.widget.pay

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.media.hvfp.mall.entity.WxPayParamEntity
import com.media.hvfp.mall.ext.getApp
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.almenex.hvfp.base.ext.showContextCenterToast

object WxPayHelper {

    val EMPTY_TAG: String? = null

    var api: IWXAPI = WXAPIFactory.createWXAPI(getApp().applicationContext, EMPTY_TAG)
    init {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    private var pendingCallback: PayCallback? = null

    fun dispatchResult(code: Int) {
        when (code) {
            BaseResp.ErrCode.ERR_OK -> pendingCallback?.onSuccess()
            // A communication error is reported as RESULT_PENDING, not RESULT_FAILED.
            BaseResp.ErrCode.ERR_COMM -> pendingCallback?.onError(RESULT_PENDING)
            BaseResp.ErrCode.ERR_USER_CANCEL -> pendingCallback?.onCancel()
        }
        // The callback is cleared for every code, so an unmatched code drops it without notifying
        // it.
        pendingCallback = null
    }

    fun isWxPaySupported(): Boolean {
        val wxapi = getApp().wxApi
        return wxapi != null
                && wxapi.isWXAppInstalled
                && wxapi.wxAppSupportAPI >= Build.PAY_SUPPORTED_SDK_INT
    }

    fun pay(activity: FragmentActivity, wxPayParam: String, callback: PayCallback?) {
        // The callback is stored before the support check, so when WeChat is unsupported it is
        // never invoked by this call.
        this.pendingCallback = callback
        if (!isWxPaySupported()) {
            activity.showContextCenterToast("请安装微信或更新微信至最新版本~")
            return
        }
        // The JSON keys must match the WxPayParamEntity fields. Malformed JSON makes Gson throw
        // here.
        val entity = Gson().fromJson(wxPayParam, WxPayParamEntity::class.java)
        val req = PayReq().apply {
            appId = entity.appId
            partnerId = entity.partnerId
            prepayId = entity.prepayId
            packageValue = entity.packageValue
            nonceStr = entity.nonceStr
            timeStamp = entity.timeStamp
            sign = entity.sign
        }
        val wxApi = getApp().wxApi
        wxApi?.sendReq(req)
    }

    const val RESULT_FAILED = 1
    const val RESULT_RETRY = 2
    const val RESULT_PENDING = 3

    interface PayCallback {
        fun onSuccess()

        fun onCancel()

        fun onError(errorCode: Int)
    }
}
