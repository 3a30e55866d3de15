/*
 * Handles the results WeChat sends back to the app after a share or a login request. The intent
 * that starts this activity goes to the shared `wxApi` kept on the app object, which calls back
 * into `onResp` or `onReq` here. On a successful login, `onResp` passes the returned auth code to
 * `viewModel.wxLoginEvent`. Share results are only logged. Every path through `onResp` ends in
 * `finish()` with no transition animation, so the activity stays invisible.
 */
package com.media.hvfp.mall.wxapi

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import logging.Logger
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.ext.getApp
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.ext.globalViewModels

class WXEntryActivity : AppCompatActivity() , IWXAPIEventHandler {
    private val viewModel: AppViewModel by globalViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        window?.statusBarColor = ContextCompat.getColor(
            this,
            AppResources.Color2.transparent

        )
        // Called before `super.onCreate` so this pass-through screen shows no enter animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Creates the API on demand when `WxShare` has not already done so. Unlike `WxShare`, this
        // path does not call `registerApp`.
        if (getApp().wxApi==null){
            getApp().wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        }
        // Reads the WeChat payload from the launching intent and calls this activity's `onResp` or
        // `onReq` with it.
        getApp().wxApi?.handleIntent(intent, this)
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                com.media.mall.AppResources.Color2.transparent
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                com.media.mall.AppResources.Color2.transparent
            )
        )
        // Replaces the stored intent, so later `getIntent()` calls return the new result rather
        // than the one from creation.
        setIntent(intent)
        if (getApp().wxApi!=null)
            getApp().wxApi?.handleIntent(intent, this)
        // The reused instance closes straight after handling the new result, whatever that result
        // was.
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onResp(resp: BaseResp) {
        Logger.log("onResp", "onResp Type:${resp.type}")
        Logger.log("onResp", "onResp Type:${resp.errCode}")
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // A successful share just closes. Any other successful response type is treated as
                // a login reply and cast to `SendAuth.Resp` to read its code.
                if(resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    finish()
                    overridePendingTransition(0, 0)
                }else{
                    val code = (resp as SendAuth.Resp).code
                    // The coroutine belongs to this activity's lifecycle, which ends after the
                    // `finish()` below.
                    lifecycleScope.launch {
                        viewModel.wxLoginEvent(code)
                    }
                }
                Logger.log("onResp", "onResp：${resp.errCode}分享成功")
            }
            // Cancel and deny take no action beyond the shared `finish()` at the end.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                //分享取消
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                //分享拒绝
            }
            else -> {
                Logger.log("onResp", "onResp：${resp.errCode}分享失败")
            }
        }
        // Reached by every branch, so the activity always closes after one response.
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    override fun onReq(req: BaseReq?) {


    }
}
