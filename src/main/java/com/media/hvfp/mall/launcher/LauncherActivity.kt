/*
 * Gates entry to MainActivity. On first run it shows a consent dialog, then a confirmation dialog
 * if that one is dismissed; agreeing stores a flag and initialises SDKs. After consent, or on
 * later runs, a stored access token makes it request user info from the shared view model; without
 * a token it opens the main page directly. The two flows subscribed in onCreate decide navigation:
 * user info opens the main page, a 400 error clears the stored login, and other errors emit cached
 * user info first.
 */
package com.media.hvfp.mall.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.media.mall.MainActivity
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityLauncherBinding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.tencent.bugly.crashreport.CrashReport
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import app.storage.PreferenceUtils
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.network.base.widget.UiState

/**
 * 启动页
 */
@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity(), CancelAdapt {

    private lateinit var mBinding: ActivityLauncherBinding
    private val viewModel: AppViewModel by globalViewModels()
    private var mainLaunched = false

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A launcher-icon start in a task that already holds other activities closes this screen,
        // so the existing stack resumes instead of rerunning the launch flow.
        if (!isTaskRoot && intent != null && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && Intent.ACTION_MAIN == intent.action
        ) {
            Logger.log("isTaskRoot", "onCreate:close")
            finish()
            return
        }
        val viewBinding = ActivityLauncherBinding.inflate(layoutInflater)
        mBinding = viewBinding
        setContentView(viewBinding.root)
        // Collectors are registered before firstAppLauncher, so they exist before getUserInfo can
        // be called.
        subscribeData()
        firstAppLauncher()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 同意隐私协议后（或非首次启动时）校验登录信息
     */
    private fun proceedAfterConsent() {
        verifyAccessToken()
    }

    /**
     * 首次启动时显示隐私资源提示的 弹框
     */
    private fun firstAppLauncher() {
        val spUtils = PreferenceUtils
        // A value of 0, the default when the key is absent, means consent was never given;
        // agreeing in either dialog writes 1 so later launches go straight to proceedAfterConsent.
        if (spUtils.getInt("app_first_launcher", 0) == 0) {
            FirstLauncherDialog().setFragmentManager(supportFragmentManager)
                .setAgreeEnterClickListener { dlg, _ ->
                    dlg?.dismiss()
                    spUtils.put("app_first_launcher", 1)
                    app.initSdks()
                    proceedAfterConsent()
                }.setDismissListener {
                    // Dismissing this second dialog finishes the activity with the flag still 0,
                    // so both dialogs appear again on the next launch.
                    ConfirmDialog().setFragmentManager(supportFragmentManager)
                        .setAgreeEnterClick { _, _ ->
                            spUtils.put("app_first_launcher", 1)
                            app.initSdks()
                            proceedAfterConsent()
                        }.setDismissMethod {
                            finish()
                        }.showWithStateLoss()
                }.showFragment()

        } else {
            proceedAfterConsent()
        }
    }

    /**
     * 检查本地是否有 accessToken，有则拉取用户信息，否则直接进入主页
     */
    private fun verifyAccessToken() {
        val hasAccessToken = PreferenceUtils.getString("accessToken", "")
        val hasExpiresTime = PreferenceUtils.getLong("expiresTime", 0L)
        Logger.log("onInitView", "token:$hasAccessToken---expiresTime:$hasExpiresTime")

        CrashReport.setAppChannel(this@LauncherActivity, "xiaomi")
        CrashReport.setAppVersion(this@LauncherActivity, "1.1.0")
        CrashReport.setAppPackage(this@LauncherActivity, "com.media.hvfp.mall")

        // Only the token's emptiness picks the branch; expiresTime is logged but not compared.
        if (hasAccessToken != "") {//有登录信息
            viewModel.getUserInfo()
        } else {//无登录信息
            launcherPage()
        }
    }

    /**
     * 从缓存中取出用户信息
     */
    private fun setUserInfo() {
        val spUtils = PreferenceUtils
        val savedId = spUtils.getInt("userid", 0)
        // A saved id of 0 means no cached user, so nothing is emitted.
        if (savedId == 0) return
        val userInfo = UserInfoEntity(
            id = savedId,
            avatar = spUtils.getString("avatar", "") ?: "",
            nickname = spUtils.getString("nickname", "") ?: "",
            sex = spUtils.getInt("sex", 0)
        )
        lifecycleScope.launch { app.userInfoFlow.emit(userInfo) }
    }

    /**
     * 监听数据变化
     */
    private fun subscribeData() {
        // Each emitted user tags crash reports with id and mobile and then opens the main page.
        viewModel.userInfoFlow.collectLastWithLifecycle(lifecycle) {
            CrashReport.setDeviceModel(
                this@LauncherActivity,
                "${it.id}:${it.mobile}"
            )
            launcherPage()
        }
        viewModel.resultState.collectDisWithLifecycle(lifecycle) {
            when (it) {
                is UiState.Loading -> {}
                is UiState.Completed -> Logger.log("observer", "Completed")
                is UiState.Error -> {
                    Logger.log("observer", "${it.code}-------${it.message}")
                    // 400 is treated as a rejected login; any other error, such as a network
                    // failure, keeps the token and emits the cached profile instead.
                    if (it.code == 400) {
                        loginError()
                    } else {// network error
                        Logger.log("netWorkError", "netWorkError:${it.message}")
                        setUserInfo()
                        launcherPage()
                    }
                }
            }
        }
    }

    /**
     * 服务端返回 400 时，清掉 token 及相关信息，然后直接进入主页
     */
    private fun loginError() {
        val spUtils = PreferenceUtils
        spUtils.put("accessToken", "")
        spUtils.put("refreshToken", "")
        // Both "userId" and "userid" are cleared; setUserInfo reads only "userid".
        spUtils.put("userId", 0)
        spUtils.put("userid", 0)
        spUtils.put("openid", "")
        spUtils.put("expiresTime", 0L)
        spUtils.put("avatar", "")
        spUtils.put("mobile", "")
        spUtils.put("nickname", "")
        spUtils.put("sex", 0)
        lifecycleScope.launch { app.userInfoFlow.emit(null) }
        launcherPage()
    }

    /**
     * 跳转到主页面
     */
    private fun launcherPage() {
        // Running inside lifecycleScope means navigation is skipped if the activity is destroyed
        // first; finish() removes the launcher from the back stack.
        lifecycleScope.launch {
            startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
            finish()
            mainLaunched = true
        }
    }

}
