/*
 * Lets a user compose a video post, or edit an existing one when a nonzero "subject_id" extra is
 * passed, and hands the result to the view models. initViews wires the widgets and subscribes to
 * view-model flows. Choosing a video fills mediaList, shows its first frame and starts an
 * asynchronous FFmpegKit run that writes a cover JPEG and sets coverExtracted. In edit mode the
 * loaded subject refills title, body, tags, media and location. The send button checks the input
 * and builds a SubmitSubjectEntity with its media list and cover, then either passes it to
 * AppViewModel and closes (new post) or calls updateVideoSubject and waits for updateResult
 * (edit).
 */
package com.media.hvfp.mall.home.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.arthenica.ffmpegkit.FFmpegKit
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivitySendVideoSubjectBinding
import com.media.hvfp.mall.databinding.LayoutItemSelectHotLabelBinding
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.SubjectMediaEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.vm.SendSubjectVM
import com.media.hvfp.mall.widget.dialog.HotLabelDialog
import com.media.hvfp.mall.widget.location.LocationService
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.model.TimedIntHolder
import java.io.File
import app.geometry.BitmapLoadCallback
import logging.Logger as LogUtils
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.permission2.PermissionBuilder
import picker.MediaPicker
import picker.PictureHelper
import app.popup.PermissionTipPopup

@AndroidEntryPoint
class SendVideoSubjectActivity :
    Hilt_SendVideoSubjectActivity<SendSubjectVM, ActivitySendVideoSubjectBinding>(),
    PermissionBuilder.PermissionCallback {

    /**
     * Reset to false when the video is deleted; no other assignment appears in this class.
     */
    var mediaChosen = false
    private var locationTip: PermissionTipPopup? = null
    var userInfo: UserInfoEntity? = null
    private var subject: SubjectEntity? = null
    /**
     * Rebuilt on every tap of the send button, even when a later check aborts the send.
     */
    var submitEntity: SubmitSubjectEntity? = null
    private var presetTag: TagEntity? = null
    private var location: LocationEntity? = null
    private var locationService: LocationService? = null
    /**
     * Becomes true only in the FFmpegKit completion callback. Together with a null subject, it
     * gates sending a new post.
     */
    var coverExtracted = false
    private val appViewModel by globalViewModels<AppViewModel>()
    private var permissionRequest: PermissionBuilder? = null
    /**
     * Zero means a new post; any other value switches the activity to edit mode for that subject.
     */
    private var subjectId = 0
    var hotLabelDialog: HotLabelDialog? = null
    private val sendSubjectViewModel by viewModels<SendSubjectVM>()
    /**
     * Starts as the tag preset from the intent, if any. It is replaced by the loaded subject's
     * tags or by the labels confirmed in the hot-label dialog.
     */
    var selectedTags: List<TagEntity> = emptyList()
    /**
     * Holds either the file path of the extracted frame or the path delivered by
     * viewModel.message. For a new post this path becomes the cover's mediaUrl.
     */
    var videoCoverPath = ""
    var videoCoverName = ""
    var videoUrl = ""
    var coverUrl = ""
    /**
     * Reassigned wholesale by each media source rather than appended to, so only the latest
     * selection or loaded subject is kept.
     */
    var mediaList: MutableList<LocalMultiMediaEntity> = arrayListOf()
    override fun createBinding() = ActivitySendVideoSubjectBinding.inflate(inflater)

    override val viewModel: SendSubjectVM
        get() = sendSubjectViewModel

    override fun applyWindowBackground() = window.setBackgroundDrawable(
        ContextCompat.getDrawable(context, R.color.gray_100)
    )

    override fun initViews(savedInstanceState: Bundle?) {
        // The extras are read here, so subjectId is already set when the send button and the
        // hot-label flow check it.
        subjectId = intent.getIntExtra("subject_id", 0)
        val tagId = intent.getIntExtra("tagId", 0)
        // If the extra is missing, calling toString on the null result yields the text "null" as
        // the tag name.
        val tagName = intent.getStringExtra("tagName").toString()
        if (tagId != 0) {
            presetTag = TagEntity(tagId = tagId, tagName = tagName)
            selectedTags = listOf(presetTag!!)
        }
        if (permissionRequest == null) {
            permissionRequest = PermissionBuilder(this)
        }
        if (tagId != 0) {
            // LabelTagAdapter takes a list of nullable tags because presetTag is nullable.
            binding.tvTagLabel.adapter = LabelTagAdapter(listOf(presetTag), this)
        }

        getApp().userInfoFlow.collectDisWithLifecycle(lifecycle) { userInfo = it }
        binding.actvCenterTitle.text = "发布内容"

        setDebounceClickListener(binding.acivBack) {
            finish()
        }

        // Returns the picker to its empty state. Clearing mediaList makes the next tap on rlCover
        // open the video selector again, and clearing coverExtracted blocks sending until a new
        // cover is extracted.
        setDebounceClickListener(binding.ivDeleteVideo) {
            binding.ivVideoCover.setImageResource(R.drawable.shape_e5e5e5_0dp)
            binding.flCover.visibility = View.GONE
            binding.ivDeleteVideo.visibility = View.GONE
            binding.ivSelectVideoImage.visibility = View.VISIBLE
            mediaChosen = false
            coverExtracted = false
            videoCoverPath = ""
            videoUrl = ""
            mediaList.clear()
        }

        // The same area has two roles: with no media it picks a video; with media it picks an
        // image from the gallery, and that image's cutPath is given to viewModel.updateCover.
        setDebounceClickListener(binding.rlCover) {
            if (mediaList.size <= 0)
                PictureHelper.withActivity(this).openVideoSelector { entity, selected ->
                    if (selected) {
                        mediaList = entity.localMultiMediaEntity
                        binding.ivDeleteVideo.visibility = View.VISIBLE
                        binding.flCover.visibility = View.GONE
                        binding.ivSelectVideoImage.visibility = View.GONE
                        loadFirstMediaCover()
                    }
                } else
                MediaPicker.withActivity(this).openGallery { media, selected ->
                    if (selected && media.localMedia.size > 0) {
                        val localMedia: LocalMedia = media.localMedia[0]
                        viewModel.updateCover(localMedia.cutPath)
                    }
                }
        }

        // Each path from this flow is shown as the cover and replaces videoCoverPath, so a new
        // post uses it as the cover URL.
        viewModel.message.collectLastWithLifecycle(lifecycle) {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                context, it, binding.ivVideoCover, R.drawable.shape_e5e5e5_0dp
            )
            videoCoverPath = it
        }

        // A media selection published through AppViewModel is handled exactly like a local video
        // pick: the list is replaced and cover extraction starts.
        appViewModel.mediaPageFlow.collectLastWithLifecycle(lifecycle) { entity ->
            if (entity != null) {
                mediaList = entity.localMultiMediaEntity
                binding.ivDeleteVideo.visibility = View.VISIBLE
                binding.flCover.visibility = View.GONE
                binding.ivSelectVideoImage.visibility = View.GONE
                loadFirstMediaCover()
            }
        }

        // Edit mode: the fetched subject is copied into the form. Each stored media keeps its
        // businessId and id, so the send button can send them back when subjectId is nonzero.
        viewModel.subject.collectDisWithLifecycle(lifecycle) { entity ->
            subject = entity
            if (entity.subjectMediaList.size > 0) {
                val list = ArrayList<LocalMultiMediaEntity>()
                for (media in entity.subjectMediaList) {
                    list.add(
                        LocalMultiMediaEntity(
                            media.mediaUrl, media.mediaWidth, media.mediaHeight, media.mediaType,
                            media.mediaTitle, media.businessId, media.id
                        )
                    )
                }
                LogUtils.d("imageList", "imageList：" + Gson().toJson(list))
                mediaList = list
            }
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                context, entity.cover.mediaUrl, binding.ivVideoCover, R.drawable.shape_e5e5e5_0dp
            )
            binding.etSubjectTitle.setText(entity.title)
            binding.etDynamicContentText.setText(entity.details)
            // The cursor is moved to the end after the loaded text is set.
            binding.etDynamicContentText.setSelection(binding.etDynamicContentText.text.length)
            if (entity.subjectTagList.size > 0) {
                selectedTags = entity.subjectTagList
                binding.tvTagLabel.adapter =
                    SubjectTagAdapter(entity.subjectTagList, this@SendVideoSubjectActivity)
            }
            // The location is stored as JSON text. Automatic positioning starts only when that
            // text is empty or parses without a name.
            if (entity.location != "") {
                val savedLocation = Gson().fromJson(entity.location, LocationEntity::class.java)
                if (savedLocation.name != null) {
                    binding.tvLocation.text = savedLocation.name
                } else startLocation()
            } else startLocation()
        }

        viewModel.tagResult.collectLastWithLifecycle(lifecycle) {
            hotLabelDialog?.addLabel(it)
        }

        // Creates the dialog on first use, shows the fetched labels and, when editing, preselects
        // the subject's existing tags before showing it.
        viewModel.hotLabels.collectLastWithLifecycle(lifecycle) { page ->
            initHotLabelDialog()
            hotLabelDialog?.let { dialog ->
                dialog.showLabels(page.list)
                if (subjectId != 0) {
                    val current = subject
                    if (current != null && current.subjectTagList.size > 0) {
                        dialog.setAdapterData(current.subjectTagList)
                    }
                }
                dialog.show()
            }
        }

        // Any non-null location from AppViewModel replaces the stored location and label,
        // including one from automatic positioning.
        appViewModel.locationState.collectDisWithLifecycle(lifecycle) {
            if (it != null) {
                location = it
                binding.tvLocation.text = it.name
            }
        }

        viewModel.resultCode.collectLastWithLifecycle(lifecycle) {
            finish()
        }

        // After a successful edit, a refresh is posted with a value of 1 and the current time, and
        // the screen closes.
        viewModel.updateResult.collectDisWithLifecycle(lifecycle) {
            showActivityToast("修改成功")
            appViewModel.refreshSubject(TimedIntHolder(1, System.currentTimeMillis()))
            finish()
        }

        // Checks run in this order: logged in, body not empty, at least one media item, and, for a
        // new post, cover extracted. Each failure shows a toast and stops.
        setDebounceClickListener(binding.tvSendSubject) {
            val userId = userInfo?.id ?: -1
            if (userId == -1) {
                showActivityToast("请先登录App!"); return@setDebounceClickListener
            }
            var title = binding.etSubjectTitle.text.toString()
            val content = binding.etDynamicContentText.text.toString()
            if (content == "") {
                showActivityToast("请输入正文内容!"); return@setDebounceClickListener
            }
            if (title == "") {
                // An empty title is taken from the body: a body of 20 characters or fewer is used
                // whole, and a 30-character body gives its first 19 characters.
                title = if (content.length > 20) content.substring(0, 19) else content
            }
            submitEntity = SubmitSubjectEntity()
            submitEntity?.apply {
                subjectType = 10
                this.userId = userId
                this.title = title
                this.details = content
                if (selectedTags.isNotEmpty()) {
                    subjectTagList = selectedTags
                }
                if (this@SendVideoSubjectActivity.location != null)
                    this.location = Gson().toJson(this@SendVideoSubjectActivity.location)
            }
            val subjectMedias = mutableListOf<SubjectMediaEntity>()
            mediaList.forEach {
                subjectMedias.add(
                    SubjectMediaEntity().apply {
                        businessType = 10
                        mediaType = it.mediaType
                        mediaUrl = it.mediaPath
                        mediaWidth = it.width
                        mediaHeight = it.height
                        // Media ids and businessId are sent only in edit mode, so a new post
                        // submits media without ids.
                        if (this@SendVideoSubjectActivity.subjectId != 0) {
                            this.id = it.id
                            this.businessId = it.businessId
                        }
                        // Media with an empty fileName are titled with the current time in
                        // milliseconds.
                        mediaTitle = if (it.fileName != "") {
                            it.fileName
                        } else System.currentTimeMillis().toString()
                    }
                )
            }
            if (subjectMedias.isEmpty()) {
                showActivityToast("请选择视频!"); return@setDebounceClickListener
            }
            if (subject == null && !coverExtracted) {
                showActivityToast("视频封面尚未准备好!"); return@setDebounceClickListener
            }
            // The cover starts as a copy of the first media entry, so its width and height come
            // from that entry.
            val cover = subjectMedias[0].copy()
            subject.let {
                // When editing, the existing cover's id, businessId and URL are reused. For a new
                // post, the extracted or chosen image path and the generated name are used.
                if (it != null) {
                    cover.id = it.cover.id
                    cover.businessId = it.cover.businessId
                    cover.mediaUrl = it.cover.mediaUrl
                    cover.businessType = 21
                } else {
                    cover.mediaType = "image/jpeg"
                    cover.businessType = 21
                    cover.mediaUrl = videoCoverPath
                    cover.mediaTitle = videoCoverName
                }
            }
            submitEntity?.apply {
                this.cover = cover
                this.subjectMediaList = subjectMedias
                // Edit mode goes through updateVideoSubject and waits for updateResult to close. A
                // new post is handed to AppViewModel and the screen closes at once.
                if (subjectId != 0) {
                    this.id = subjectId
                    LogUtils.d("submitSubjectEntity", "submitSubjectEntity:" + Gson().toJson(submitEntity))
                    viewModel.updateVideoSubject(this)
                } else {
                    appViewModel.setSubmitSubject(this)
                    finish()
                }
            }
        }

        setDebounceClickListener(binding.tvLocation) {
            requestLocationPermission()
        }
    }

    override fun initData() {
        binding.etDynamicContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val input = editable.toString()
                // The counter shows the length against 1000, e.g. "12/1000".
                binding.tvContentLength.text = "${input.length}/1000"
            }
        })

        setDebounceClickListener(binding.tvAddLabel) {
            // Once the dialog exists it is only shown again, with no new fetch. The first tap
            // fetches labels through getHotLabel, and the hotLabels flow then builds the dialog.
            if (hotLabelDialog != null) {
                val dialog = hotLabelDialog
                if (dialog != null && !dialog.isShowing) {
                    dialog.show()
                }
                return@setDebounceClickListener
            }
            viewModel.getHotLabel(1, 30)
        }

        // Edit mode loads the subject and leaves positioning to the subject handler. A new post
        // starts positioning at once.
        if (subjectId != 0) {
            viewModel.getSubjectById(subjectId)
        } else {
            startLocation()
        }
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    private fun initHotLabelDialog() {
        if (hotLabelDialog == null) {
            // The preset tag from the intent is passed to the dialog. The dialog is built once and
            // reused until onDestroy.
            val dialog = HotLabelDialog(context, presetTag)
            hotLabelDialog = dialog
            dialog.setOnLabelListener(object : HotLabelDialog.OnLabelListener {

                // Confirmed labels replace selectedTags entirely and rebuild the tag strip.
                override fun onLabelsConfirmed(labels: List<TagEntity>) {
                    selectedTags = labels
                    binding.tvTagLabel.adapter =
                        SubjectTagAdapter(labels, this@SendVideoSubjectActivity)
                }

                // A custom label is sent through addCustomTag. The tagResult flow later passes the
                // result to addLabel on the dialog.
                override fun onLabelAdded(newLabel: LabelEntity) {
                    viewModel.addCustomTag(newLabel.parentId, newLabel.tagName)
                }
            })
        }
    }

    private fun setStatusBarHeight() {
        val height = ImmersionBar.getStatusBarHeight(this)
        val params = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        params.height = height
        binding.viewStatus.layoutParams = params
    }

    fun handleVideoOutput(inputPath: String, outputPath: String) {
    }

    /**
     * Does nothing when mediaList is empty. Otherwise it shows the first media as a bitmap and
     * starts extracting a frame from that same path.
     */
    fun loadFirstMediaCover() {
        if (mediaList.size > 0) {
            val firstMedia = mediaList[0]
            ImageLoaderV4.getInstance().loadContextCustom(
                context,
                firstMedia.mediaPath,
                null,
                object : BitmapLoadCallback {
                    override fun onLoadFailed() {}

                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        binding.ivVideoCover.setImageBitmap(bitmap)
                    }
                }
            )
            // Each call creates a new name such as "video-cover-<millis>" and a matching .jpg in
            // the app's files directory, so earlier extractions are not overwritten.
            videoCoverName = "video-cover-${System.currentTimeMillis()}"
            val outputImage = File(filesDir.path, "$videoCoverName.jpg")
            videoCoverPath = outputImage.absolutePath
            LogUtils.d("videoCoverImage", "videoCoverImage:$videoCoverPath")
            extractVideoCover(firstMedia.mediaPath, videoCoverPath)
        }
    }

    private fun startLocation() {
        // Runs only when both location permissions are already granted; otherwise it returns
        // without asking.
        if (permissionRequest!!.hasAllPermissions(
                context,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            // The service is registered as a lifecycle observer so it follows this activity's
            // lifecycle.
            locationService = LocationService(this).also { lifecycle.addObserver(it) }
            locationService?.setListener(object : LocationService.LocationCallback {
                override fun onLocationSuccess(location: LocationEntity) {
                    LogUtils.d("locationResult", "locationResult:$location")
                    this@SendVideoSubjectActivity.location = location
                    binding.tvLocation.text = location.name
                }

                // Errors are ignored, so the location label keeps its previous text.
                override fun onLocationError(errorCode: Int) {
                }
            })
            locationService?.startLocation()
        }
    }

    /**
     * The command string is used only for the log; the actual run uses the argument array.
     */
    fun extractVideoCover(videoPath: String, outputPath: String) {
        val command = "-i $videoPath -ss 00:00:01.000 -vframes 1 $outputPath"
        LogUtils.d("command", "command:$command")
        // Arguments are passed one by one so that paths containing spaces stay intact
        FFmpegKit.executeWithArgumentsAsync(
            arrayOf("-i", videoPath, "-ss", "00:00:01.000", "-vframes", "1", outputPath)
        ) { session ->
            if (session.returnCode.isValueSuccess) {
                // Runs in the FFmpegKit completion callback, after loadFirstMediaCover has
                // returned; a new subject is not submitted until this flag is set.
                coverExtracted = true
                LogUtils.d("videoCover", "videoCover：封面提取完毕")
            } else {
                LogUtils.d("videoCover", "onError：封面提取错误")
            }
        }
    }

    private fun requestLocationPermission() {
        // The explanatory popup is shown only while permissions are missing. The request below is
        // made in both cases, and its result arrives through onGranted or onDenied.
        if (!permissionRequest!!.hasAllPermissions(
                context,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            if (locationTip == null) {
                locationTip = PermissionTipPopup(this, binding.root)
            }

            locationTip?.showPermissionTip(
                "位置权限使用说明",
                "用于您在发布动态的信息中展示位置"
            )
        }
        permissionRequest
            ?.setListener(this)
            ?.setPermissions(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )?.requestPermissions()
    }

    /**
     * The listener is cleared and the popups dismissed before the references are dropped, so the
     * dialog holds no link back to this activity.
     */
    override fun onDestroy() {
        hotLabelDialog?.setOnLabelListener(null)
        hotLabelDialog?.dismiss()
        locationTip?.dismiss()
        hotLabelDialog = null
        locationService = null
        super.onDestroy()
    }

    override fun onGranted() {
        locationTip?.dismiss()
        // On grant, the user is sent to LocationPoiActivity with an empty bundle.
        startActivity(Intent(this, LocationPoiActivity::class.java).putExtras(bundleOf()))
    }

    override fun onDenied() {
        locationTip?.dismiss()
    }

    /**
     * Shows each tag as "#" plus its name, or "#null" when the item is null.
     */
    class SubjectTagAdapter(
        list: List<TagEntity>,
        private val activity: SendVideoSubjectActivity,
    ) : TagAdapter<TagEntity>(list) {

        override fun getView(parent: FlowLayout?, position: Int, data: TagEntity?): View {
            val binding = LayoutItemSelectHotLabelBinding.inflate(
                LayoutInflater.from(activity.context), parent, false
            )
            binding.label.text = "#" + (data?.tagName ?: "null")
            return binding.root
        }
    }

    /**
     * Renders the same way as SubjectTagAdapter, but accepts nullable entries, as the preset tag
     * list needs.
     */
    class LabelTagAdapter(
        list: List<TagEntity?>,
        private val activity: SendVideoSubjectActivity,
    ) : TagAdapter<TagEntity>(list) {

        override fun getView(parent: FlowLayout?, position: Int, data: TagEntity?): View {
            val binding = LayoutItemSelectHotLabelBinding.inflate(
                LayoutInflater.from(activity.context), parent, false
            )
            binding.label.text = "#" + (data?.tagName ?: "null")
            return binding.root
        }
    }
}
