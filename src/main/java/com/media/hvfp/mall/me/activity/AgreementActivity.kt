/*
 * Shows one agreement or notice page in a WebView, chosen by an integer extra from the launching
 * Intent. The WebView is configured first, and then the extra picks both the title and the URL.
 * For value 7 the URL is taken from a second string extra, which the qualifications screen
 * supplies. A certificate error stops the page from loading.
 */
package com.media.hvfp.mall.me.activity

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.media.hvfp.mall.databinding.ActivityAgreementBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AgreementActivity : Hilt_AgreementActivity<ActivityAgreementBinding>() {

    override fun createBinding() = ActivityAgreementBinding.inflate(inflater)

    override fun initData() {

    }

    override fun initViews(savedInstanceState: Bundle?) {

        // Must run before any loadUrl below, so that the settings and the client apply to the
        // first page.
        setupWebView()

        // A missing extra gives 0, which matches no branch, so no title is set and nothing is
        // loaded; 6 and any value above 7 behave the same way.
        val app_agreement = intent.getIntExtra("app_agreement", 0)
        if (app_agreement == 1) {
            setTitleText("隐私协议")
            binding.webView.loadUrl("https://app.shop.example/privacy_policy.html")
        } else if (app_agreement == 2) {
            setTitleText("用户协议")
            binding.webView.loadUrl("https://app.shop.example/user_agreement.html")
        }
        else if (app_agreement == 3) {
            setTitleText("实名认证服务协议")
            binding.webView.loadUrl("https://app.shop.example/realname_agreement.html")
        }
        else if (app_agreement == 4) {
            setTitleText("注销须知")
            binding.webView.loadUrl("https://app.shop.example/logoff_agreement.html")
        }
        else if (app_agreement == 5) {
            setTitleText("个人信息三方共享清单")
            binding.webView.loadUrl("https://app.shop.example/info_share.html")
        }
        else if (app_agreement == 7) {
            setTitleText("APP备案")
            // Only this branch loads a URL supplied by the caller rather than a fixed one.
            val app_bus_license = intent.getStringExtra("app_bus_license").toString()
            binding.webView.loadUrl(app_bus_license)
        }
    }

    // 证书错误时取消加载
    class SslCancellingWebViewClient : WebViewClient() {
        /**
         * The handler is nullable here, and with null the ?. call does nothing; proceed() is never
         * called, so a page whose certificate fails is not shown.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            e: SslError?
        ) {
            handler?.cancel()
        }
    }

    fun setupWebView() {
        val webSettings: WebSettings = binding.webView.settings
        // 使用 JavaScript
        webSettings.javaScriptEnabled = true
        // 开启 DOM 存储
        webSettings.domStorageEnabled = true
        //对网页中插件(对flash的支持)
        webSettings.pluginState = WebSettings.PluginState.ON;
        // 开启数据库存储
        webSettings.databaseEnabled = true

        // 填充的布局算法
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true

        // 设置默认字符集
        webSettings.defaultTextEncodingName = "utf-8"

        // Replaces the default client, so SSL errors reach the cancelling handler above.
        binding.webView.webViewClient = SslCancellingWebViewClient()
    }

}
