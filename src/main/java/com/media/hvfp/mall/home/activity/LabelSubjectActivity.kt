/*
 * Shows a topic page for one tag id. It builds two LabelSubjectFragment tabs in a pager, asks
 * LabelSubjectVM for the tag's header data and keeps the latest tag in tagEntity. Tapping the
 * publish button, once logged in and outside teenage mode, requests media permissions through
 * PermissionBuilder and shows a tip popup while any are missing. The builder answers through
 * onGranted or onDenied. On grant, a stored flag decides whether the image picker opens at once or
 * a type dialog offers images or video, and picked media goes to AppViewModel before a send screen
 * starts with the tag id and name.
 */
package com.media.hvfp.mall.home.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup
import app.storage.PreferenceUtils
import com.media.hvfp.mall.databinding.ActivityLabelSubjectBinding
import com.media.hvfp.mall.widget.dialog.SelectSubjectTypeDialog
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.entity.MediaPageEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.adapter.LabelVpAdapter
import com.media.hvfp.mall.home.fragment.LabelSubjectFragment
import com.media.hvfp.mall.home.vm.LabelSubjectVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityBottomToast
import picker.MediaPicker
import picker.PictureHelper

/// 话题活动
@AndroidEntryPoint
class LabelSubjectActivity : Hilt_LabelSubjectActivity<LabelSubjectVM, ActivityLabelSubjectBinding>(),
    PermissionBuilder.PermissionCallback {
    /**
     * Created in initViews; requestMediaPermission force-unwraps it, so initViews must have run
     * before the publish button can be used.
     */
    private var permissionHelper: PermissionBuilder? = null
    private var labelId = 0
    private var permissionTipView: PermissionTipPopup? = null
    /**
     * Stays null until labelFlow first emits. Until then the direct picker path opens no send
     * screen, while the dialog paths start one with null tag extras.
     */
    private var tagEntity: TagEntity? = null//标签实体类

    override fun createBinding(): ActivityLabelSubjectBinding {
        return ActivityLabelSubjectBinding.inflate(inflater)
    }

    private var typeDialog: SelectSubjectTypeDialog? = null

    private val labelViewModel: LabelSubjectVM by viewModels()

    override val viewModel: LabelSubjectVM
        get() = labelViewModel
    /**
     * Order must match the fragments list: index 0 "最热" pairs with newInstance(1) and index 1 with
     * newInstance(2).
     */
    private  var tabTitles = listOf("最热","最新")
    private val fragments : MutableList<Fragment>  = mutableListOf()
    /**
     * The adapter keeps a reference to the fragments list and is first read in initViews, after
     * both fragments have been added.
     */
    private val vpAdapter: LabelVpAdapter by lazy {
       LabelVpAdapter(tabTitles,fragments,supportFragmentManager)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Falls back to -1 when the intent has no "id" extra, and that value is passed unchanged
        // to labelSubjectHot.
        labelId = intent.getIntExtra("id", -1)
        if(permissionHelper==null){
            permissionHelper=PermissionBuilder(this)
        }
       setTitleText("")
        setTitleElevation(0f)

        fragments.add(LabelSubjectFragment.newInstance(1))
        fragments.add(LabelSubjectFragment.newInstance(2))
        binding.vpSubject.adapter = vpAdapter
        binding.paperTab.setViewPager(binding.vpSubject)

        // Each emission overwrites the header texts and replaces tagEntity, so later sends use the
        // most recent tag.
        viewModel.labelFlow.collectWithLifecycle(lifecycle) {
            binding.tvLabel.text = "#" + it.tagName
            binding.tvHot.text = "图文/视频 " + it.hot

            tagEntity = TagEntity(tagId = it.id, tagName = it.tagName)
        }

        //发布话题
        binding.tvSendSubject.setDebounceClickListener {
            runIfLoggedIn {
                // A stored value of 1 means teenage mode is on and publishing is blocked; any
                // other value, including the default 0, goes on to the permission request.
                if (PreferenceUtils.getInt("app_teenage_mode", 0) == 1) {
                    showActivityBottomToast("您在青少年模式中,无法使用发布功能")
                } else {
                    requestMediaPermission()
                }
            }
        }

        viewModel.labelSubjectHot(this.labelId)

    }
    private fun requestMediaPermission() {
        // Below API 33 the picker needs the storage permissions; from API 33 on it needs the
        // separate image and video read permissions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!permissionHelper!!.hasAllPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The popup is built once and reused. It only appears while a permission is
                // missing, but the request below runs in either case.
                if (permissionTipView == null) {
                    permissionTipView = PermissionTipPopup(this@LabelSubjectActivity, binding.root)
                }
                permissionTipView?.showPermissionTip(
                    "存储权限",
                    "选择图片或视频用于发布动态或保存图片等多媒体文件保存"
                )
            }
            // Registers this activity as the callback, so the result arrives in onGranted or
            // onDenied, and both of them hide the tip popup.
            permissionHelper?.setListener(this)
                ?.setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ?.requestPermissions()
        } else {
            if (!permissionHelper!!.hasAllPermissions(context, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)) {
                if (permissionTipView == null) {
                    permissionTipView = PermissionTipPopup(this@LabelSubjectActivity, binding.root)
                }
                permissionTipView?.showPermissionTip(
                    "相册选择权限",
                    "选择图片或视频用于发布动态或保存图片等多媒体文件保存"
                )
            }
            permissionHelper?.setListener(this)
                ?.setPermissions(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
                ?.requestPermissions()

        }
    }
    override fun initData() {
    }

    /**
     * Shared holder for the picked media, which the send screens are started after.
     */
    private  val appViewModel: AppViewModel by globalViewModels()
    override fun onGranted() {
        permissionTipView?.dismiss()
        // With "cmsVideo" unset or false, video posting is not offered and the image picker opens
        // directly, allowing up to 9 items.
        if (!PreferenceUtils.getBoolean("cmsVideo", false)){
            MediaPicker.withActivity(this).openSelector(9)
            {
                paths: MediaPageEntity, isOriginal: Boolean ->
                if (isOriginal) {
                    appViewModel.setSelectedMediaPage(paths)
                    tagEntity?.let {
                        val intent = Intent(this@LabelSubjectActivity, SendSubjectActivity::class.java).putExtras(bundleOf(
                            "tagId" to it.tagId,
                            "tagName" to tagEntity?.tagName))
                        startActivity(intent)
                    }
                }
            }
        }else{
            // The dialog and its listener are built on the first grant only. Positions 1 and 2
            // pick images or video, and 3 just closes it.
            if (typeDialog == null) {
                typeDialog = SelectSubjectTypeDialog(context)
                typeDialog!!.setClickListener { dialog, _, postion ->
                    when (postion) {
                        1 -> {
                            dialog?.dismiss()
                            MediaPicker.withActivity(this).openSelector(9)
                            {
                                    paths: MediaPageEntity, isOriginal: Boolean ->
                                if (isOriginal) {
                                    appViewModel.setSelectedMediaPage(paths)
                                    val intent = Intent(this@LabelSubjectActivity, SendSubjectActivity::class.java).putExtras(bundleOf(
                                        "tagId" to tagEntity?.tagId,
                                        "tagName" to tagEntity?.tagName))
                                    startActivity(intent)
                                }
                            }
                        }

                        2 -> {
                            dialog?.dismiss()
                            // The video path stores its result with setMediaPage instead of
                            // setSelectedMediaPage and opens SendVideoSubjectActivity.
                            PictureHelper.withActivity(this).openVideoSelector(
                                {
                                        mediaPageEntity: MediaPageEntity, isOriginal: Boolean ->
                                    if (isOriginal) {
                                        appViewModel.setMediaPage(mediaPageEntity)
                                        val intent = Intent(this@LabelSubjectActivity, SendVideoSubjectActivity::class.java).putExtras(bundleOf(
                                            "tagId" to tagEntity?.tagId,
                                            "tagName" to tagEntity?.tagName))
                                        startActivity(intent)
                                    }
                                }
                            )
                        }

                        3 -> {
                            dialog?.dismiss()
                        }
                    }
                }
            }
            val dialog = typeDialog
            // Skipping show while it is already visible prevents stacking the same dialog on
            // repeated grants.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * A denial only hides the tip, so the user stays on the topic page with nothing opened.
     */
    override fun onDenied() {
        permissionTipView?.dismiss()
    }
}
