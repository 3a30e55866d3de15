/*
 * A screen for creating a new collection, or editing one when the intent carries a nonzero "id",
 * from a title, a details text and a cover image. The cover path runs from a tap on the cover,
 * through the permission request and `onGranted`, to the media picker. The first picked item goes
 * to `viewModel.uploadImage`, and the `uploadedImage` flow stores it in `selectedMedia` and shows
 * it. Saving checks the inputs, then calls either `updateAnthology` or `createAnthology`. Either
 * view-model result refreshes the subject list in `appViewModel` and closes the screen.
 */
package com.media.hvfp.mall.me.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.media.mall.AppResources
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityCreateAnthologyBinding
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.SubjectMediaEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM
import dagger.hilt.android.AndroidEntryPoint
import app.model.TimedIntHolder
import org.almenex.hvfp.base.ext.collectWithLifecycle
import com.media.hvfp.mall.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.permission2.PermissionBuilder
import picker.MediaPicker
import app.popup.PermissionTipPopup
import com.media.mall.AppResources as BaseResources
import logging.Logger
import app.storage.PreferenceUtils

@AndroidEntryPoint
class CreateAnthologyActivity : Hilt_CreateAnthologyActivity<AddAnthologyVM, ActivityCreateAnthologyBinding>(),
    PermissionBuilder.PermissionCallback {
    private val appViewModel by globalViewModels<AppViewModel>()
    override val viewModel: AddAnthologyVM by viewModels()

    override fun createBinding(): ActivityCreateAnthologyBinding {
        return ActivityCreateAnthologyBinding.inflate(inflater)
    }

    /**
     * Stays null until an upload finishes or loaded details bring a non-empty cover URL; the save
     * handler refuses to continue while it is null.
     */
    private var selectedMedia: LocalMultiMediaEntity? = null;
    /**
     * Zero means create mode and any other value means edit mode; it is copied from the intent in
     * initViews.
     */
    private var anthologyId: Int = 0;
    /**
     * Fetches details only in edit mode, so it depends on initViews having already set
     * anthologyId; if it ran first, the value would still be 0 and nothing would load.
     */
    override fun initData() {
        if (anthologyId != 0) {
            viewModel.getAnthologyDetails(anthologyId)
        }
    }

    private var permissionHelper: PermissionBuilder? = null
    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("创建合集")
        // A missing "id" extra gives the default 0, so the screen opens in create mode.
        anthologyId = intent.getIntExtra("id",0)
        if (anthologyId != 0){
            binding.coverTextTip.visibility = View.VISIBLE
        }else{
            binding.coverTextTip.visibility = View.GONE
        }
        // requestStoragePermission dereferences this with !!, so a cover tap handled before this
        // assignment would throw.
        permissionHelper = PermissionBuilder(this)
        binding.coverImage.setDebounceClickListener {
            requestStoragePermission()
        }
        binding.detailsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Show how many characters of the details have been entered
                binding.inputNumber.text = "${s.toString().length}/100"
            }
        })
        // The checks run in order (title, details, cover), and the first failure shows its toast
        // and stops. The emptiness tests compare with "" exactly, so a title of only spaces
        // passes.
        binding.saveButton.setDebounceClickListener {
            var title = binding.editAnthologyTitle.text.toString();
            var details = binding.detailsInput.text.toString();
            if (title == "") {
                showActivityToast("请输入合集标题")
                return@setDebounceClickListener;
            }
            if (details == "") {
                showActivityToast("请输入合集详情")
                return@setDebounceClickListener;
            }
            // selectedMedia is set by an upload result or, when editing, by the existing cover
            // loaded from the details, so only a new collection without a cover stops here.
            if (selectedMedia == null) {
                showActivityToast("请选择合集封面")
                return@setDebounceClickListener;
            }
            // Falls back to 0 when no "userid" preference is stored.
            val accountId =
                PreferenceUtils.getInt("userid", 0)
            val params: MutableMap<String, Any?> = mutableMapOf();
            params["userId"] = accountId ?: 0;
            params["title"] = title;
            params["details"] = details;
            val entity = SubjectMediaEntity()
            entity.businessType = 20;
            entity.mediaType = selectedMedia!!.mediaType;
            entity.mediaUrl = selectedMedia!!.mediaPath;
            entity.mediaWidth = selectedMedia!!.width;
            entity.mediaHeight = selectedMedia!!.height;
            // A cover with an empty file name gets the current time in milliseconds as a decimal
            // string for its title.
            if (selectedMedia!!.fileName != "") {
                entity.mediaTitle = selectedMedia!!.fileName
            } else {
                entity.mediaTitle = System.currentTimeMillis().toString();
            }

            params["collectionMedia"] = entity;
            // Only edit mode adds "id" to the params, and that same test chooses update over
            // create.
            if (anthologyId!=0){
                params["id"] = anthologyId;
                viewModel.updateAnthology(params);
            }else{
                viewModel.createAnthology(params);
            }

        }
        // Each upload result replaces the previous one, so the latest pick is the cover that gets
        // saved.
        viewModel.uploadedImage.collectWithLifecycle(lifecycle) {
            selectedMedia = it;
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                context,
                it.mediaPath,
                binding.coverImage,
                AppResources.Mipmap.ic_launcher
            )
        }
        // This flow and addSubjectResult below react the same way, so either the create or the
        // update result ends with a refresh and finish().
        viewModel.anthologyId.collectWithLifecycle(lifecycle) {
            appViewModel.refreshSubject(TimedIntHolder(4, System.currentTimeMillis()))
            finish();

        }
        viewModel.addSubjectResult.collectWithLifecycle(lifecycle) {
            appViewModel.refreshSubject(TimedIntHolder(4, System.currentTimeMillis()))
            finish();

        }
        // setText on detailsInput triggers the TextWatcher, so the character counter matches the
        // loaded details.
        viewModel.anthologyDetails.collectWithLifecycle(lifecycle) {
            // The existing cover counts as the selected one, so a save without a new pick keeps it.
            it.collectionMedia.takeIf { m -> m.mediaUrl != "" }?.run { selectedMedia = LocalMultiMediaEntity(mediaUrl, mediaWidth, mediaHeight, mediaType, mediaTitle) }
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                context,
                it.collectionMedia.mediaUrl,
                binding.coverImage,
                AppResources.Mipmap.ic_launcher
            )
            binding.editAnthologyTitle.setText(it.title);
            binding.detailsInput.setText(it.details);
        }
    }

    private var permissionPopup: PermissionTipPopup? = null
    /**
     * The tip popup appears only when a permission is missing, but requestPermissions is called in
     * both cases; the picker opens only through the onGranted callback.
     */
    fun requestStoragePermission() {
        // Android 13 and above use the media image permission instead of external storage
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!permissionHelper!!.hasAllPermissions(
                    context,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // The popup is built once and reused on later taps.
                if (permissionPopup == null) {
                    permissionPopup = PermissionTipPopup(this, binding.root)
                }
                permissionPopup?.showPermissionTip(
                    "存储权限",
                    "选择图片用于意见反馈或保存图片等多媒体文件保存"
                )

            }
            permissionHelper?.setListener(this)
                ?.setPermissions(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ?.requestPermissions()
        } else {
            if (!permissionHelper!!.hasAllPermissions(
                    context,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                if (permissionPopup == null) {
                    permissionPopup = PermissionTipPopup(this, binding.root)
                }
                permissionPopup?.showPermissionTip(
                    "相册选择权限",
                    "选择图片用于意见反馈或保存图片等多媒体文件保存"
                )
            }
            permissionHelper?.setListener(this)
                ?.setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                ?.requestPermissions()
        }
    }

    /**
     * Removes the tip before opening the gallery, so it does not stay on screen over the picker.
     */
    override fun onGranted() {
        permissionPopup?.dismiss()
        showMediaPicker()
    }

    /**
     * A denial only hides the tip; the cover and selectedMedia stay unchanged.
     */
    override fun onDenied() {
        permissionPopup?.dismiss()
    }

    /**
     * When nothing is selected or the list is empty, nothing happens. Otherwise only the first
     * item is uploaded, and the cover changes once uploadedImage emits.
     */
    fun showMediaPicker() {
        MediaPicker
            .withActivity(this)
            .openGalleryWithCamera(false) { path, selected ->
                if (selected) {
                    Logger.log("select path", path.toString())
                    if (path.localMultiMediaEntity.size > 0) {
                        val entity = path.localMultiMediaEntity[0]
                        viewModel.uploadImage(entity)
                    }
                }
            }
    }

    /**
     * Replaces the window background with the gray_100 drawable from the shared resources.
     */
    override fun applyWindowBackground() {
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                BaseResources.Color2.gray_100
            )
        )
    }

}
