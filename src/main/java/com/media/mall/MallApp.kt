/*
 * Application class that holds app-wide shared state (pending deep link, WeChat API handle, last
 * location, user info) and starts third-party SDKs. onCreate does its setup only in the main
 * process and only while the saved value from AppInfoUtils is 0. It registers the network monitor
 * and activity tracker and publishes this instance through setApp. It starts the SDKs only when
 * the "app_first_launcher" preference equals 1; otherwise onCreate leaves them uninitialized.
 * initSdks runs crash reporting, the deep-link receiver, WeChat, IM and map privacy setup, in that
 * order.
 */
package com.media.mall

import app.core.ActivityTracker
import org.almenex.network.base.widget.NetworkStateMonitor
import android.app.Application
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.chat.util.AppKeyProvider
import app.chat.util.MixPushHandler
import app.chat.util.NimSdkHelper
import logging.Logger
import app.storage.PreferenceUtils
import com.amap.api.location.AMapLocationClient
import com.media.hvfp.mall.app.DeepLinkReceiver
import com.media.hvfp.mall.entity.DeepLinkEntity
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.setApp
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.netease.yunxin.kit.corekit.im.repo.SettingRepo
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.HiltAndroidApp
import kotlinx.coroutines.flow.MutableStateFlow
import org.almenex.hvfp.base.ext.AppInfoUtils

@HiltAndroidApp
class MallApp : Hilt_MallApplication() {
    var deepLinkEntity: DeepLinkEntity? = null
    var wxApi: IWXAPI? = null
    var locationEntity: LocationEntity? = null
    var userInfo: UserInfoEntity? = null
    /**
     * Kept apart from the userInfo field and starting as null; nothing in this class writes to
     * either, so callers must keep them in step.
     */
    val userInfoFlow = MutableStateFlow<UserInfoEntity?>(null)

    override fun onCreate() {
        super.onCreate()
        // Restricts setup to the main process so any other process of the app skips it.
        if (AppInfoUtils.isMainProcess(this)) {
            NetworkStateMonitor.init(this)
            registerActivityLifecycleCallbacks(ActivityTracker())
            val indexUnique = AppInfoUtils.getSavedValue()
            // The saved value is set to 1 before the rest runs, so a later onCreate that reads 1
            // skips this whole block.
            if (indexUnique == 0) {
                Logger.i("onCreate", "onCreate:${packageName}")
                AppInfoUtils.setSavedValue(1)
                // Must come before initSdks, because initWechat reads and stores wxApi through
                // getApp().
                setApp(this)
                val first = PreferenceUtils.getInt("app_first_launcher", 0)
                Logger.i(tag = "first", message = "first:${first}")
                // With any other stored value, such as the default 0, crash reporting, IM, WeChat
                // and map privacy are not set up here.
                if (first == 1) {
                    initSdks()
                }
            }
        }
    }

    /**
     * The last location fix, kept for the screens that sort or filter by distance.
     */
    fun updateLocation(entity: LocationEntity) {
        locationEntity = entity
    }

    /**
     * A link opened while the app was not running waits here until MainActivity is up and routes
     * it.
     */
    fun postDeepLink(entity: DeepLinkEntity) {
        deepLinkEntity = entity
    }

    /**
     * The receiver is registered with LocalBroadcastManager, so it only gets DEEPLINK_ACTION
     * broadcasts sent inside this process. The map privacy calls report the dialog as shown and
     * the terms as agreed.
     */
    fun initSdks() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        val filter = IntentFilter()
        filter.addAction("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION")  // 注册DeepLink广播接收器
        val receiver = DeepLinkReceiver()
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
        //初始化微信
        initWechat()
        //初始化网易云信
        initImKit()

        //隐私合规调用高德sdk接口 for 设置用户隐私政策弹窗展示状态的方法
        AMapLocationClient.updatePrivacyShow(this, true, true)
        //隐私合规调用高德sdk接口 有两个参数，分别是Context、是否同意隐私协议的结果
        AMapLocationClient.updatePrivacyAgree(this, true)
    }

    fun initImKit() {
        val options = NimSdkHelper.buildOptions(this, AppKeyProvider.getAppKey(this))
        options.disableAwake = true
        IMKitClient.init(this, null, options)
        Logger.i(tag = "initUIKit", message = "initUIKit：初始化IM")
        // Repeats the main-process check because initImKit is public and can be called from
        // outside onCreate.
        if (AppInfoUtils.isMainProcess(this)) {
            // 同步通知栏消息开关
            IMKitClient.toggleNotification(SettingRepo.isPushNotify())

            //注册厂商推送消息处理器
            IMKitClient.registerMixPushMessageHandler(MixPushHandler());
        }
    }

    fun initWechat() {
        val appId = "YOUR_WECHAT_APP_ID" // 填应用AppId
        // The null check makes repeat calls reuse the existing instance instead of creating and
        // registering another one.
        if (getApp().wxApi == null) {
            //通过WXAPIFactory工厂，获取IWXAPI的实例
            getApp().wxApi = WXAPIFactory.createWXAPI(this, appId);
            //将应用的appId注册到微信
            getApp().wxApi?.registerApp(appId);
        }
    }
}
