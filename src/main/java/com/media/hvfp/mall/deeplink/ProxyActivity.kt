package com.media.hvfp.mall.deeplink

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.airbnb.deeplinkdispatch.DeepLink
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.entity.DeepLinkEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.launcher.LauncherActivity
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.ext.getActivityList
import org.almenex.hvfp.base.ext.globalViewModels

@DeepLink("app://subject/mix")
@AndroidEntryPoint
class ProxyActivity : Hilt_ProxyActivity() {

    val viewModel: AppViewModel by globalViewModels()

    private fun getAppViewModel(): AppViewModel {
        return viewModel
    }

    fun dispatchIntent(dpIntent: Intent?) {
        Logger.log("dispatchIntent", "dispatchIntent")

        // Short-circuit trivial cases,
        // make sure that we have data and extras
        if (dpIntent == null) return
        val deeplinkUri = dpIntent.data
        val extras = dpIntent.extras
        // Both the data URI and the extras must be present, so an intent with a URI but no extras
        // is dropped without routing.
        if (deeplinkUri == null) return
        if (extras == null) return
        Logger.log("Deeplink params", "Deeplink params: $extras")
        Logger.log(
            "Deeplink scheme",
            "host = ${deeplinkUri.host} path = ${deeplinkUri.path} query = ${deeplinkUri.query}"
        )
        Logger.log(
            "QueryParameter",
            "getQueryParameter: ${deeplinkUri.getQueryParameter("businessType")}"
        )
        // Only the count decides the branch below. The loop over the list just logs class names.
        val activityCount = getActivityList().size
        val activityList = getActivityList()
        for (activity in activityList) {
            val activityName = activity.localClassName
            Logger.log("Deeplink", "activity Name:$activityName")
        }
        Logger.log("size", activityCount.toString() + "")

        // With exactly two activities, the uri and extras go to app.postDeepLink after
        // LauncherActivity is started. Any other count, including zero or one, routes at once with
        // this activity as context.
        if (activityCount == 2) {
            val intent =
                Intent(this@ProxyActivity, LauncherActivity::class.java).putExtras(bundleOf())
            startActivity(intent)
            app.postDeepLink(DeepLinkEntity(deeplinkUri, "Deeplink", extras))

        } else {
            DeepLinkRouter.route(this, "deeplink", deeplinkUri)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 26 上不手动指定屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A non-null savedInstanceState means the activity is being recreated, so the link is not
        // dispatched a second time.
        if (savedInstanceState == null) {
            dispatchIntent(intent)
        }
        // finish() runs on every path, so this activity does not stay open. Any activity from
        // dispatchIntent is started before it.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.log("onNewIntent", "onNewIntent：dispatchIntent22222222222222")
        dispatchIntent(intent)

        // Each new intent is dispatched the same way, and then the activity finishes again.
        finish()
    }
}
