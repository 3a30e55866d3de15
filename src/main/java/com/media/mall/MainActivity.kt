package com.media.mall

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.model.ProgressEvent
import app.model.VideoItem
import app.storage.PreferenceUtils
import org.greenrobot.eventbus.EventBus
import com.media.hvfp.mall.MainActivityCheckAppUpdate
import com.media.hvfp.mall.MainActivityGlobalViewModelExtras
import com.media.hvfp.mall.MainActivityGlobalViewModelFactory
import com.media.hvfp.mall.MainActivityGlobalViewModelStore
import com.media.hvfp.mall.MainActivityLocationCallback
import com.media.hvfp.mall.MainActivityLoginCallback
import com.media.hvfp.mall.MainActivityOnInitViewCountDown
import com.media.hvfp.mall.MainActivityOnInitViewOssConfigFlow
import com.media.hvfp.mall.MainActivityOnInitViewTabSwitch
import com.media.hvfp.mall.MainActivityViewModelExtras
import com.media.hvfp.mall.MainActivityViewModelFactory
import com.media.hvfp.mall.MainActivityViewModelStore
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityMainBinding
import com.media.hvfp.mall.deeplink.DeepLinkRouter
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.isLoggedIn
import com.media.hvfp.mall.ext.navigateToLogin
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.HomeFragment
import com.media.hvfp.mall.home.activity.SendSubjectActivity
import com.media.hvfp.mall.home.activity.SendVideoSubjectActivity
import com.media.hvfp.mall.home.vm.MainVM
import com.media.hvfp.mall.me.MeFragmentV2
import com.media.hvfp.mall.service.UploadVideoService
import com.media.hvfp.mall.store.StoreFragment
import com.media.hvfp.mall.travel.fragment.TravelHomeFragment
import com.media.hvfp.mall.widget.AppUpdateChecker
import com.media.hvfp.mall.widget.bottombar.BottomBar
import com.media.hvfp.mall.widget.dialog.SelectSubjectTypeDialog
import com.media.hvfp.mall.widget.location.LocationService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.yunxin.kit.corekit.im.IMKitClient
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import org.almenex.network.base.widget.TabManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.MediaPicker

/**
 * 主页面：底部 Tab（0 首页 | 1 乡村游 | 中间 "+" 发布 | 3 商城 | 4 我的），发布入口，OSS 配置、
 * 版本更新、定位、云信登录，以及视频发布的后台上传进度条。
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainVM, ActivityMainBinding>() {

    override val viewModel: MainVM by ViewModelLazy(
        MainVM::class,
        MainActivityViewModelStore(this),
        MainActivityViewModelFactory(this),
        MainActivityViewModelExtras(null, this)
    )

    /**
     * The app-wide AppViewModel, shared with the launcher and the send-subject screens.
     */
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        MainActivityGlobalViewModelStore,
        MainActivityGlobalViewModelFactory(this),
        MainActivityGlobalViewModelExtras(null, this)
    )

    val activity: MainActivity
        get() = this

    private var locationService: LocationService? = null

    /**
     * A new video subject waits here while UploadVideoService compresses and uploads its files;
     * it is posted once the service reports the uploaded urls.
     */
    private var pendingSubject: SubmitSubjectEntity? = null

    /** Video subjects published while another one is still uploading; started one after another. */
    private val waitingSubjects = ArrayDeque<SubmitSubjectEntity>()

    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) startLocation()
        }

    override fun createBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // TabManager is an object: a restarted MainActivity (logout, log-off) starts from no tab.
        TabManager.resetCurrentIndex()
        TabManager.registerTab(0, HomeFragment::class.java, tag = TabManager.HOME_TAG_KEY)
        TabManager.registerTab(1, TravelHomeFragment::class.java, tag = TabManager.TRAVEL_TAG_KEY)
        TabManager.registerTab(3, StoreFragment::class.java, tag = TabManager.STORE_TAG_KEY)
        TabManager.registerTab(4, MeFragmentV2::class.java, tag = TabManager.ME_TAG_KEY)
        TabManager.setup(this, binding.flContainer.id, savedInstanceState)
        showTabStyle(TabManager.currentIndex)

        binding.homeTab.setOnCheckedChangeListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(checkedId: Int, index: Int) {
                // The me tab asks for login; BottomBar has already gone back to the last tab.
                if (index == 4 && !isLoggedIn()) {
                    navigateToLogin()
                    return
                }
                MainActivityOnInitViewTabSwitch(this@MainActivity, index).invoke()
                showTabStyle(index)
            }
        })
        binding.aivSend.setDebounceClickListener { showPublishChooser() }
        binding.flVideoUpload.visibility = View.GONE
    }

    override fun initData() {
        EventBus.getDefault().register(this)
        subscribeData()
        viewModel.getOssConfig()
        viewModel.getAppVersionInfo()
        requestLocation()
        loginIm()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // TabManager.setup reads it back to reshow the same tab.
        outState.putInt("index", TabManager.currentIndex)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        locationService?.stopLocation()
        super.onDestroy()
    }

    /**
     * The home tab plays videos, so the bar takes the video style there; BottomBar itself goes
     * back to the normal style when the second or fourth tab is pressed, so the me tab restores it here.
     */
    private fun showTabStyle(index: Int) {
        if (index == 0) {
            binding.homeTab.applyVideoTabStyle()
        } else {
            if (index == 4 && binding.homeTab.videoTabMode == 1) {
                binding.homeTab.setNormalTabStyle(R.color.gray_100, R.color.selector_tab_text_color)
            }
            binding.homeTab.selectTab(index)
        }
    }

    private fun showPublishChooser() {
        runIfLoggedIn {
            SelectSubjectTypeDialog(this).setClickListener { dialog, _, clickAction ->
                when (clickAction) {
                    // The post screen shows the images picked here (AppViewModel.selectedMediaPageFlow).
                    1 -> MediaPicker.withActivity(this).openSelector(9) { page, picked ->
                        if (picked) {
                            appViewModel.setSelectedMediaPage(page)
                            startActivity(Intent(this, SendSubjectActivity::class.java))
                        }
                    }
                    2 -> startActivity(Intent(this, SendVideoSubjectActivity::class.java))
                }
                dialog.dismiss()
            }.show()
        }
    }

    private fun subscribeData() {
        viewModel.ossConfigFlow.collectWithLifecycle(lifecycle) {
            lifecycleScope.launch { MainActivityOnInitViewOssConfigFlow().invoke(it) }
        }
        viewModel.appUpdateFlow.collectWithLifecycle(lifecycle) {
            AppUpdateChecker.checkUpdate(this, it, MainActivityCheckAppUpdate)
        }
        // Other screens ask for a tab through MainVM.switchTab; data is the tab index.
        viewModel.eventFlow.collectWithLifecycle(lifecycle) { event ->
            if (event != null) {
                MainActivityOnInitViewTabSwitch(this, event.data).invoke()
                showTabStyle(event.data)
            }
        }
        // A successful logout: the stored user is cleared and collectors see the guest state.
        viewModel.countFlow.collectWithLifecycle(lifecycle) {
            lifecycleScope.launch { MainActivityOnInitViewCountDown().invoke(it) }
        }
        appViewModel.submitSubjectFlow.collectWithLifecycle(lifecycle) { subject ->
            if (subject != null && subject !== pendingSubject) {
                startVideoUpload(subject)
                // Taken: a MainActivity started later (logout, log-off) must not post it again.
                appViewModel.setSubmitSubject(null)
            }
        }
        // A link opened before the app was running (ProxyActivity → postDeepLink) is routed now
        // that the main page is up.
        app.deepLinkEntity?.let { link ->
            app.deepLinkEntity = null
            link.uri?.let { DeepLinkRouter.route(this, link.type, it) }
        }
        appViewModel.deepLinkEvents.collectWithLifecycle(lifecycle) { link ->
            if (link?.uri != null) {
                DeepLinkRouter.route(this, link.type, link.uri)
                appViewModel.dispatchDeepLink(null)
            }
        }
    }

    /**
     * Shows the upload strip and hands the local video and cover to UploadVideoService, which
     * compresses and uploads them and reports back through EventBus.
     */
    private fun startVideoUpload(subject: SubmitSubjectEntity) {
        val video = subject.subjectMediaList.firstOrNull() ?: return
        if (pendingSubject != null) {
            waitingSubjects.addLast(subject)
            return
        }
        pendingSubject = subject
        binding.flVideoUpload.visibility = View.VISIBLE
        binding.cpVideoCompress.setProgress(0)
        binding.tvTextInfo.text = "视频处理中…"
        ImageLoaderV4.getInstance().loadContextSizeOnly(this, subject.cover.mediaUrl, binding.ivVideoCover, R.drawable.shape_e5e5e5_0dp)
        startService(
            Intent(this, UploadVideoService::class.java)
                .putExtra("videoFilePath", video.mediaUrl)
                .putExtra("coverOutputPath", subject.cover.mediaUrl)
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProgress(event: ProgressEvent) {
        binding.cpVideoCompress.setProgress(event.progress)
        binding.tvTextInfo.text = "视频上传中 ${event.progress}%"
    }

    /**
     * index 1: both files are uploaded and the subject is posted with their urls; 2 and 3: the
     * compression or the upload failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoUploaded(item: VideoItem) {
        val subject = pendingSubject
        binding.flVideoUpload.visibility = View.GONE
        if (item.index == 1 && subject != null) {
            subject.cover.mediaUrl = item.cover
            subject.subjectMediaList.firstOrNull()?.let {
                it.mediaUrl = item.videoUrl
                it.mediaDuration = (item.durationMillis / 1000).toInt()
            }
            viewModel.submitSubject(subject)
        } else {
            showActivityToast("视频上传失败")
        }
        pendingSubject = null
        waitingSubjects.removeFirstOrNull()?.let { startVideoUpload(it) }
    }

    private fun requestLocation() {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (permissions.any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }) {
            startLocation()
        } else {
            locationPermission.launch(permissions)
        }
    }

    private fun startLocation() {
        if (locationService != null) return
        locationService = LocationService(this).also {
            lifecycle.addObserver(it)
            it.setListener(MainActivityLocationCallback())
            it.startLocation()
        }
    }

    /** 云信 IM 登录（账号为用户 id，token 为登录返回的 yunxinToken）。 */
    private fun loginIm() {
        val imToken = PreferenceUtils.getString("im_token", "") ?: ""
        val userId = PreferenceUtils.getInt("userId", 0)
        if (imToken.isEmpty() || userId == 0) return
        IMKitClient.login(LoginInfo(userId.toString(), imToken), MainActivityLoginCallback())
    }
}
