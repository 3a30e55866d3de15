/*
 * Receives WeChat SDK callbacks in a transparent activity without transition animations, turns the
 * payment result into a number for WxPayHelper.dispatchResult, then closes itself. Both onCreate
 * and onNewIntent hand the delivered intent to the shared app.wxApi, which calls onResp back with
 * this activity as the handler.
 */
package com.media.hvfp.mall.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import logging.Logger
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.widget.pay.WxPayHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.almenex.hvfp.base.ext.globalViewModels

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private val appViewModel: AppViewModel by globalViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        overridePendingTransition(0, 0)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Reuses the app-wide API instance and creates one only when none exists yet, so the
        // incoming intent can still be handled.
        if (app.wxApi == null) {
            app.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        }
        app.wxApi?.handleIntent(intent, this)
        window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.transparent))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivered callback.
        setIntent(intent)
        app.wxApi?.handleIntent(intent, this)
        overridePendingTransition(0, 0)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp) {
        Logger.log("onResp", "支付Code：${resp.errCode}")
        // Success dispatches 0 only for pay responses, a general error -1 and a user cancel -2.
        // Any other code dispatches nothing, but the activity still finishes.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    WxPayHelper.dispatchResult(0)
                }
            }
            BaseResp.ErrCode.ERR_COMM -> {
                WxPayHelper.dispatchResult(-1)
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Logger.log("onResp", "用户取消支付")
                WxPayHelper.dispatchResult(-2)
            }
        }

        finish()
        overridePendingTransition(0, 0)
    }
}
