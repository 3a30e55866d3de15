/*
 * Runs the identity check screen, where a user submits a name, an ID number and two card images
 * for verification. initData asks the view model for the current status, and the status flow then
 * shows either the entry form or a status line. Tapping an image records which side is wanted,
 * asks for permissions and opens the media picker. The picked file goes to the matching upload
 * call, and the result flows store the returned URLs. Submit validates the fields, the URLs and
 * the agreement flag before calling userIdCardVerify, and a codeFlow emission closes the screen.
 */
package com.media.hvfp.mall.me.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityIdentityCheckBinding
import com.media.hvfp.mall.entity.MediaPageEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.UserInfoVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.permission2.PermissionBuilder
import picker.MediaPicker
import app.popup.PermissionTipPopup

@AndroidEntryPoint
class IdentityCheckActivity : Hilt_IdentityCheckActivity<UserInfoVM, ActivityIdentityCheckBinding>(),
    PermissionBuilder.PermissionCallback {

    /**
     * Resolved lazily. It supplies every flow collected in initViews and receives the upload and
     * verify calls.
     */
    override val viewModel: UserInfoVM by viewModels()

    /**
     * Holds the last status from idCardStateFlow and stays 0 until the first emission.
     */
    var verifyStatus = 0
    /**
     * Created in initViews, and requestPermissions relies on it being set before any image tap.
     */
    var permissionHelper: PermissionBuilder? = null
    /**
     * Flipped only by the checkbox, and submit refuses to proceed while it is false.
     */
    var agreed = false
    /**
     * Created the first time a permission is missing and reused afterwards. Both permission
     * callbacks dismiss it.
     */
    var permissionDialog: PermissionTipPopup? = null

    // 1正面  2 反面
    var pictureTarget: Int = 1

    // 正面url
    var frontImageUrl: String = ""

    // 反面url
    var backImageUrl: String = ""

    override fun createBinding(): ActivityIdentityCheckBinding = ActivityIdentityCheckBinding.inflate(inflater)

    override fun initData() {
        // The result arrives on idCardStateFlow, collected in initViews, which decides between the
        // form and the status line.
        viewModel.userRealStateVerify()
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_200))
    }

    override fun onAttachReady() {
        super.onAttachReady()
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("实名认证")
        if (permissionHelper == null) {
            permissionHelper = PermissionBuilder(this)
        }
        // Checks run in a fixed order and the first failure shows a toast and stops. For example,
        // an empty name is reported even if the ID is also empty. An empty ID and a malformed ID
        // show the same message. Success of userIdCardVerify comes back on codeFlow, not here.
        binding.tvConfirm.setDebounceClickListener {
            val name = binding.etUserName.text.toString()
            val idCardNumber = binding.etUserIdCard.text.toString()

            if (name == "") {
                showActivityToast("请输入真实姓名")
                return@setDebounceClickListener
            }
            if (idCardNumber == "") {
                showActivityToast("请输入正确的身份证号码")
                return@setDebounceClickListener
            }
            if (!matchesIdCardNumber(idCardNumber)) {
                showActivityToast("请输入正确的身份证号码")
                return@setDebounceClickListener
            }
            // The URLs are set only by the upload result flows, so an image counts as present only
            // after its upload has returned.
            if (frontImageUrl == "") {
                showActivityToast("请上传身份证正面图片")
                return@setDebounceClickListener
            }
            if (backImageUrl == "") {
                showActivityToast("请上传身份证国徽面图片")
                return@setDebounceClickListener
            }
            if (agreed == false) {
                showActivityToast("请阅读并同意《实名认证服务协议》")
                return@setDebounceClickListener
            }
            viewModel.userIdCardVerify(name, idCardNumber, frontImageUrl, backImageUrl)
        }

        binding.apply {
            viewModel.idCardStateFlow.collectDisWithLifecycle(lifecycle) {
                Logger.logV("verifyStateFlow", "verifyStateFlow：$it")
                // The status is cached so the tvState click handler can tell whether the form
                // may be reopened.
                verifyStatus = it.verifyStatus
                // Status 0 shows the form. Statuses 1, 2 and 3 hide it and show a text line. Any
                // other value leaves the visibility as it was.
                if (it.verifyStatus == 0) {
                    layoutUserCard.visibility = View.VISIBLE
                    layoutSubmit.visibility = View.VISIBLE
                    tvState.visibility = View.GONE
                } else if (it.verifyStatus == 1) {
                    layoutUserCard.visibility = View.GONE
                    layoutSubmit.visibility = View.GONE
                    tvState.visibility = View.VISIBLE
                    tvState.text = "您已提交身份证信息，请耐心等待审核 "
                } else if (it.verifyStatus == 2) {
                    layoutUserCard.visibility = View.GONE
                    layoutSubmit.visibility = View.GONE
                    tvState.visibility = View.VISIBLE
                    tvState.text = "身份审核已通过"
                } else if (it.verifyStatus == 3) {
                    layoutUserCard.visibility = View.GONE
                    layoutSubmit.visibility = View.GONE
                    tvState.visibility = View.VISIBLE
                    tvState.text = "身份审核失败\u2028点击请重新提交资料"
                }
            }
            tvState.setDebounceClickListener {
                // A tap brings the form back only after a failed check; other states ignore it.
                if (verifyStatus == 3) {
                    layoutUserCard.visibility = View.VISIBLE
                    layoutSubmit.visibility = View.VISIBLE
                    tvState.visibility = View.GONE
                }
            }
            // The emitted value is ignored; any emission is treated as a successful submission.
            viewModel.codeFlow.collectDisWithLifecycle(lifecycle) {
                showActivityToast("已提交资审核中")
                finish()
            }
            // The stored URL is what submit sends. A later upload overwrites it, so picking again
            // replaces the front image.
            viewModel.idCardFrontResultFlow.collectDisWithLifecycle(lifecycle) {
                frontImageUrl = it.url
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    context, frontImageUrl, ivCardHeader,
                    R.drawable.shape_e5e5e5_0dp,
                )
            }
            // Mirrors the front-image handler, writing backImageUrl and the emblem-side view.
            viewModel.idCardBackResultFlow.collectDisWithLifecycle(lifecycle) {
                backImageUrl = it.url
                ImageLoaderV4.getInstance().loadContextSizeOnly(
                    context, backImageUrl, ivNationalEmblem,
                    R.drawable.shape_e5e5e5_0dp,
                )
            }
            // pictureTarget must be set before the permission flow, because onMediaSelected reads
            // it later to choose the upload.
            ivCardHeader.setDebounceClickListener {
                pictureTarget = 1
                requestPermissions()
            }
            ivNationalEmblem.setDebounceClickListener {
                pictureTarget = 2
                requestPermissions()
            }
            // Builds plain prefix text followed by the agreement title. The title carries a click
            // span that opens AgreementActivity with app_agreement set to 3.
            tvRealNameAgreement.apply {
                val sb = SpannableStringBuilder()
                sb.append("阅读并同意")
                val color = ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@IdentityCheckActivity.context,
                        R.color.color_f60206
                    )
                )
                val colorStart: Int = sb.length
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                            Intent(this@IdentityCheckActivity, AgreementActivity::class.java)
                                .putExtras(bundleOf("app_agreement" to 3))
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ds.color
                        ds.isUnderlineText = false
                    }
                }
                // colorStart and start both record the length before the title is appended, so
                // both spans cover exactly the title. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted
                // at either edge would not join a span.
                val start: Int = sb.length
                sb.append("《实名认证服务协议》")

                sb.setSpan(
                    clickableSpan, start, sb.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // the colour covers the agreement title
                sb.setSpan(color, colorStart, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                text = SpannedString(
                    sb,
                )

                // Without LinkMovementMethod the ClickableSpan would receive no taps. The
                // transparent highlight hides the press tint.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }

            // Uses a plain, undebounced listener. Flag and icon change together, so the picture
            // always matches what submit checks.
            checkboxAgreement.setOnClickListener {
                if (agreed) {
                    agreed = false
                    checkboxAgreement.setImageResource(R.drawable.ic_radio_unchecked)
                } else {
                    agreed = true
                    checkboxAgreement.setImageResource(R.drawable.ic_radio_checked)
                }
            }
        }
    }

    /**
     * matches() needs the whole string to fit, so extra characters fail. Accepted forms are 18
     * characters (17 digits, then a digit or x in either case) or exactly 15 digits; a 16-digit string
     * is rejected.
     */
    fun matchesIdCardNumber(idCardNumber: String): Boolean {
        // 这里只是简单的正则表达式，你可以根据自己的需求修改它
        val pattern = Regex("\\d{17}[\\dxX]|\\d{15}")
        return pattern.matches(idCardNumber)
    }

    /**
     * 权限相关
     */

    override fun onGranted() {
        // This is the only path that opens the picker, so a denied request leaves the images
        // unchanged.
        permissionDialog?.dismiss()
        openPictureSelector()
    }

    override fun onDenied() {
        permissionDialog?.dismiss()
    }

    private fun requestPermissions() {
        // Below API 33 it asks for the legacy storage permissions plus camera. From 33 on it asks
        // for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO plus camera. The tip shows only when
        // hasAllPermissions reports something missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!permissionHelper!!.hasAllPermissions(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                // The tip popup is built once and reused. It shows only while a permission is
                // missing, but the request below runs either way. onGranted then dismisses the tip
                // and opens the picker, and onDenied dismisses the tip.
                if (permissionDialog == null) {
                    permissionDialog = PermissionTipPopup(this, binding.root)
                }
                permissionDialog?.showPermissionTip(
                    "存储权限与相机权限",
                    "选择图片,视频与拍摄图片,视频用于发布动态或保存图片等多媒体文件保存"
                )
            }
            // Registers this activity as the listener, so the result comes back through onGranted
            // or onDenied.
            permissionHelper?.setListener(this)
                ?.setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )?.requestPermissions()
        } else {
            // Same sequence as the branch above, with the media permissions used from API 33.
            if (!permissionHelper!!.hasAllPermissions(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )
            ) {
                if (permissionDialog == null) {
                    permissionDialog = PermissionTipPopup(this, binding.root)
                }
                permissionDialog?.showPermissionTip(
                    "相册选择权限与相机权限",
                    "选择图片,视频与拍摄图片,视频用于发布动态或保存图片等多媒体文件保存"
                )
            }
            permissionHelper?.setListener(this)
                ?.setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA
                )?.requestPermissions()
        }
    }

    private fun openPictureSelector() {
        // The gallery callback hands the picked entity and its selection flag straight to
        // onMediaSelected.
        MediaPicker.withActivity(this)
            .openGallery { path, isSelected ->
                onMediaSelected(
                    path,
                    isSelected
                )
            }
    }

    private fun onMediaSelected(path: MediaPageEntity, isSelected: Boolean) {
        // Nothing is uploaded when the pick is not selected or the list is empty, so the previous
        // URL stays.
        if (isSelected) {
            Logger.logV("select path", path.toString())
            if (path.localMedia.size > 0) {
                // Only the first picked item is used, and its cutPath is what gets uploaded.
                val media = path.localMedia[0]
                // A value of 1 sends the image to the front upload. Any other value goes to the
                // back upload.
                if (pictureTarget == 1) {
                    viewModel.uploadIdCardFront(media.cutPath)
                } else {
                    viewModel.uploadIdCardBackground(media.cutPath)
                }
            }
        }
    }
}
