/*
 * Shows the signed-in user's profile (nickname, avatar, masked phone, id, gender, introduction,
 * birthday, area) and lets the user edit it. Every profile snapshot from app.userInfoFlow is
 * written into the views and kept in userInfo. Tapping a row opens one reused
 * UserInfoModifyFragment in fl_container. Each edit result flow from UserInfoVM updates its label,
 * closes that fragment and calls reloadUserInfo. For the avatar, a tap checks permissions,
 * onGranted opens a 1:1 crop gallery, and the image is uploaded; the upload result's url goes to
 * updateHeader, and avatarFlow emissions load the image.
 */
package com.media.hvfp.mall.me.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityUserInfoBinding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.maskPhone
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.fragment.UserInfoModifyFragment
import com.media.hvfp.mall.me.viewmodel.UserInfoVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.permission2.PermissionBuilder
import picker.MediaPicker
import app.popup.PermissionTipPopup
import logging.Logger

@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<UserInfoVM, ActivityUserInfoBinding>(),
    PermissionBuilder.PermissionCallback {
    private val userInfoViewModel: UserInfoVM by viewModels()
    private val appViewModel: AppViewModel by globalViewModels()
    /**
     * Latest snapshot from userInfoFlow, or null. It prefills the edit fragment's arguments, and
     * while it is null the field value is simply left out of the bundle.
     */
    private var userInfo: UserInfoEntity? = null
    /**
     * Created on first use and then reused for every field. Its arguments are replaced on each
     * open, and onDestroy removes it and clears it.
     */
    private var modifyFragment: UserInfoModifyFragment? = null
    /**
     * Built in initViews, and requestMediaPermissions dereferences it with !!, so that method must
     * not run before initViews.
     */
    private var permissionRequest: PermissionBuilder? = null
    /**
     * Built lazily and shared by both SDK branches of requestMediaPermissions.
     */
    private var permissionDialog: PermissionTipPopup? = null

    override fun applyWindowBackground() {
        // Uses a color resource as the window background drawable.
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                AppResources.Color2.gray_100
            )
        )
    }

    override fun onAttachReady() {
        super.onAttachReady()
        // Called after super so the base attach handling runs first.
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvTitle.text = "编辑资料"

        // The guard keeps a single builder even if initViews runs again.
        if (permissionRequest == null) {
            permissionRequest = PermissionBuilder(this)
        }


        // 获取用户信息
        binding.apply {
            // Runs for each emission. A null snapshot clears userInfo but leaves every label as it
            // was.
            app.userInfoFlow.collectWithLifecycle(lifecycle) {
                Logger.d("userInfo","userInfo:${it}")
                userInfo = it
                it?.let { info ->
                info.nickname.let {
                    // An empty nickname leaves the previous text in place, unlike the other
                    // fields, which fall back to a placeholder.
                    if (it != "") {
                        tvNickname.text = it
                    }
                }
                info.avatar.let {
                    if (it != "") {
                        ImageLoaderV4.getInstance().loadContextSizeOnly(
                            context,
                            it,
                            ivUser,
                            AppResources.Drawable2.shape_e5e5e5_0dp
                        )
                    }else{
                        // An empty avatar URL shows the launcher icon instead of loading anything.
                        ivUser.setImageResource(AppResources.Mipmap.ic_launcher_round)
                    }
                }
                info.mobile.let {
                    if (it != "") {
                        tvUserPhone.text = it.maskPhone()
                    } else {
                        tvUserPhone.text = "未绑定手机号"
                    }
                }
                info.id.let {
                    // An id of 0 is treated as absent and shows the placeholder.
                    if (it != 0) {
                        binding.tvMerchantId.text = it.toString()
                    } else {
                        binding.tvMerchantId.text = "暂无果农号"
                    }
                }
                info.sex.let {
                    // Only 0, 1 and 2 are mapped, and any other value leaves the gender label
                    // unchanged.
                    when (it) {
                        0 -> {
                            tvGender.text = "请选择性别"
                        }

                        1 -> {
                            tvGender.text = "男"
                        }

                        2 -> {
                            tvGender.text = "女"
                        }
                    }
                }
                info.mark.let {
                    if (it != "") {
                        tvIntroduction.text = it
                    } else {
                        tvIntroduction.text = "暂无简介"
                    }
                }
                info.birthday.let {
                    if (it != "") {
                        tvBirthday.text = it
                    } else {
                        tvBirthday.text = "请选择生日"
                    }
                }
                info.areaName.let {
                    if (it != "") {
                        tvArea.text = it
                    } else {
                        tvArea.text = "请选择地区"
                    }
                }
            } }
            setDebounceClickListener(ivUser) {
                requestMediaPermissions()
            }
            userInfoViewModel.avatarFlow.collectWithLifecycle(lifecycle) {
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    context,
                    it,
                    ivUser,
                    AppResources.Drawable2.shape_e5e5e5_0dp
                )
                // Refetches the profile so userInfo, and the prefilled edit arguments, pick up the
                // new avatar.
                reloadUserInfo()
            }
            userInfoViewModel.uploadResultFlow.collectWithLifecycle(lifecycle) {
                // viewModel is userInfoViewModel (see the getter below), so the uploaded url goes
                // back into the same view model.
                viewModel.updateHeader(it.url)
            }
            userInfoViewModel.nicknameFlow.collectWithLifecycle(lifecycle) {
                binding.tvNickname.text = it
                // Safe-call, so this does nothing if no edit fragment was ever opened.
                modifyFragment?.closeFragment()
                reloadUserInfo()
            }
            userInfoViewModel.introductionFlow.collectWithLifecycle(lifecycle) {
                binding.tvIntroduction.text = it
                modifyFragment?.closeFragment()
                reloadUserInfo()
            }
            userInfoViewModel.genderFlow.collectWithLifecycle(lifecycle) {
                // Any value other than 1 is shown as 女 here, whereas the userInfoFlow path shows a
                // placeholder for 0.
                if (it == 1) {
                    binding.tvGender.text = "男"
                } else {
                    binding.tvGender.text = "女"
                }
                modifyFragment?.closeFragment()
                reloadUserInfo()
            }
            userInfoViewModel.birthdayFlow.collectWithLifecycle(lifecycle) {
                binding.tvBirthday.text = it
                modifyFragment?.closeFragment()
                reloadUserInfo()
            }
            //修改昵称
            setDebounceClickListener(rlNickname) {
                // Type codes 1–4 select nickname, introduction, gender and birthday in
                // showModifyFragment.
                showModifyFragment(1)
            }
            // 修改简介
            setDebounceClickListener(rlIntroduction) {
                showModifyFragment(2)
            }
            // 修改性别
            setDebounceClickListener(rlGender) {
                showModifyFragment(3)
            }
            // 修改生日
            setDebounceClickListener(rlBirthday) {
                showModifyFragment(4)
            }

        }
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun applyStatusBarHeight() {
        // Despite the variable name, the value is the status bar height reported by ImmersionBar.
        val navigationBarHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(this)
        // The cast requires viewStatus to sit in a LinearLayout, or it throws ClassCastException.
        val layoutParams = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = navigationBarHeight
        binding.viewStatus.layoutParams = layoutParams
    }

    /**
     * 申请相册权限
     */
    private fun requestMediaPermissions() {
        // Below API 33 the request asks for storage plus camera. From 33 on it asks for
        // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO plus camera.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Android 12L 及以下
            if (!permissionRequest!!.hasAllPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                // The tip popup is built once and reused. It is shown only while some permission
                // is still missing, and onGranted or onDenied dismisses it.
                if (permissionDialog == null) {
                    permissionDialog = PermissionTipPopup(
                        this,
                        binding.root
                    )
                }
                permissionDialog?.showPermissionTip(
                    "存储权限与相机权限",
                    "选择图片,视频与拍摄图片,视频用于发布动态或保存图片等多媒体文件保存"
                )
            }

            // The request is issued every time, whether or not the check above found a permission
            // missing. Its outcome reaches this activity's onGranted or onDenied through
            // setListener.
            permissionRequest?.setListener(this)?.setPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )?.requestPermissions()
        } else {
            // Android 13+
            if (!permissionRequest!!.hasAllPermissions(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )
            ) {
                if (permissionDialog == null) {
                    permissionDialog =
                        PermissionTipPopup(this, binding.root)
                }
                // Same tip popup instance as in the older-SDK branch, with a different title.
                permissionDialog?.showPermissionTip(
                    "相册选择权限与相机权限",
                    "选择图片,视频与拍摄图片,视频用于发布动态或保存图片等多媒体文件保存"
                )
            }
            permissionRequest?.setListener(this)?.setPermissions(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA
            )?.requestPermissions()
        }
    }

    /**
     * 切换Fragment
     */
    fun switchFragment(fragment: Fragment, fragmentTag: String, isShow: Boolean) {
        // The custom animations apply to both the replace and the remove path.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // 添加切换动画
        transaction.setCustomAnimations(
            AppResources.Anim.h_fragment_enter,      // 进入时的动画
            AppResources.Anim.h_fragment_exit
        )

        if (isShow) {
            // Replace drops whatever currently sits in fl_container and tags the new fragment so
            // it can be found later.
            transaction.replace(AppResources.Id.fl_container, fragment, fragmentTag)
        } else {
            transaction.remove(fragment)
        }
        transaction.commit()
    }

    /**
     * 显示资料编辑页面
     */

    fun showModifyFragment(type: Int) {
        // For example, type 3 with userInfo.sex = 2 gives a bundle with title 编辑性别, type 3 and
        // gender 2. An unknown type sets no new arguments, so the fragment opens with whatever it
        // had before.
        if (modifyFragment == null) {
            modifyFragment = UserInfoModifyFragment.newInstance()
        }
        when (type) {
            1 -> {
                modifyFragment?.arguments = Bundle().apply {
                    putString("title", "编辑昵称")
                    putInt("type", type)
                    // Keys differ per type (nickname, introduction, gender, birthday), so the
                    // fragment must read the key that matches type.
                    userInfo?.let { putString("nickname", it.nickname) }
                }
            }

            2 -> {
                // 编辑简介
                modifyFragment?.arguments = Bundle().apply {
                    putString("title", "编辑简介")
                    putInt("type", type)
                    userInfo?.let { putString("introduction", it.mark) }
                }
            }

            3 -> {
                // 编辑性别
                modifyFragment?.arguments = Bundle().apply {
                    putString("title", "编辑性别")
                    putInt("type", type)
                    userInfo?.let { putInt("gender", it.sex) }
                }
            }

            4 -> {
                // 编辑生日
                modifyFragment?.arguments = Bundle().apply {
                    putString("title", "编辑生日")
                    putInt("type", type)
                    userInfo?.let { putString("birthday", it.birthday) }
                }
            }
        }
        modifyFragment?.let {
            switchFragment(it, "userInfoModifyFragment", true)
        }
    }

    fun reloadUserInfo() {
        // Only asks the shared AppViewModel to fetch again. The labels change only when new data
        // reaches userInfoFlow.
        appViewModel.getUserInfo()
    }

    override fun createBinding() = ActivityUserInfoBinding.inflate(inflater)

    /**
     * Returns the same Hilt-provided instance as userInfoViewModel, so both names refer to one
     * object.
     */
    override val viewModel get() = userInfoViewModel
    /**
     * Left empty because all loading and flow collection happens in initViews.
     */
    override fun initData() {
    }

    override fun onGranted() {
        // The tip popup is dismissed before the gallery opens, so it never stays on screen behind
        // the picker.
        permissionDialog?.dismiss()
        MediaPicker
            .withActivity(this@UserInfoActivity)
            .openCropGallery(
                aspectRatioX = 1f,
                aspectRatioY = 1f,
            ) { result, isOriginal ->
                if (isOriginal) {
                    Logger.d("select path", result.toString())
                    if (result.localMedia.size > 0) {
                        val localMedia = result.localMedia.get(0)
                        viewModel.uploadImage(localMedia.cutPath)
                    }
                }
            }
    }

    override fun onDenied() {
        // Denial only closes the tip, and no picker is opened.
        permissionDialog?.dismiss()
    }

    override fun onDestroy() {
        // commitAllowingStateLoss lets the removal go through even after state has been saved,
        // where commit would throw. Clearing the reference drops the activity's hold on the
        // fragment.
        if (modifyFragment != null) {
            modifyFragment?.let { fragmentToRemove ->
                val transaction = supportFragmentManager.beginTransaction()
                transaction.remove(fragmentToRemove)
                transaction.commitAllowingStateLoss()
                modifyFragment = null
            }
        }
        super.onDestroy()
    }
}
