/*
 * Builds and sends a post made of pictures, a title, body text, tags and an optional location,
 * either as a new post or, when the intent carries a nonzero subject_id, as an edit of an existing
 * one. initViews reads the intent extras and wires the views and flow collectors, and initData
 * then either loads the existing post or starts device location. Tapping send checks the form,
 * stores a SubmitSubjectEntity in submitEntity and asks the view model to upload the real images.
 * The uploadedImages collector then adds media and cover data to that entity and submits or
 * updates it.
 */
package com.media.hvfp.mall.home.activity

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivitySendSubjectBinding
import com.media.hvfp.mall.databinding.LayoutItemSelectHotLabelBinding
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.SubjectMediaEntity
import com.media.hvfp.mall.entity.SubmitSubjectEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.adapter.AddImageAdapter
import com.media.hvfp.mall.home.vm.SendSubjectVM
import com.media.hvfp.mall.widget.FullyGridLayoutManager
import com.media.hvfp.mall.widget.dialog.HotLabelDialog
import com.media.hvfp.mall.widget.location.LocationService
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import app.model.TimedIntHolder
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.globalViewModels
import org.almenex.hvfp.base.ext.showActivityToast
import app.permission2.PermissionBuilder
import picker.MediaPicker
import app.popup.PermissionTipPopup

/**
 * Implements the permission callback so that location permission results come back to onGranted
 * and onDenied.
 */
@AndroidEntryPoint
class SendSubjectActivity : Hilt_SendSubjectActivity<SendSubjectVM, ActivitySendSubjectBinding>(),
    PermissionBuilder.PermissionCallback {
    private val appViewModel: AppViewModel by globalViewModels()
    override fun createBinding(): ActivitySendSubjectBinding = ActivitySendSubjectBinding.inflate(inflater)
    override val viewModel: SendSubjectVM by viewModels()
    /**
     * Zero means a new post. Any other value switches loading, media ids and the final view model
     * call to the edit path.
     */
    private var subjectId: Int = 0
    /**
     * Holds the loaded post in edit mode, and its cover ids are copied onto the new cover on
     * submit. It stays null for a new post.
     */
    private var subjectEntity: SubjectEntity? = null
    private val imageAdapter: AddImageAdapter by lazy { AddImageAdapter(R.layout.layout_image_item) }
    var userInfo: UserInfoEntity? = null
    private var localMediaList: List<LocalMedia> = emptyList()
    /**
     * Built by the send button and completed by the uploadedImages collector. While it is null,
     * upload results submit nothing.
     */
    var submitEntity: SubmitSubjectEntity? = null
    private var permissionRequest: PermissionBuilder? = null
    private var locationTipDialog: PermissionTipPopup? = null
    private var location: LocationEntity? = null
    /**
     * Tag passed in through the intent. It is also handed to HotLabelDialog when that dialog is
     * first built.
     */
    private var tagEntity: TagEntity? = null
    var hotLabelDialog: HotLabelDialog? = null
    private var locationService: LocationService? = null
    /**
     * Tags that go into the submission. They come from the intent tag, the loaded post or the
     * dialog's confirmation, and are sent only when the list is non-empty.
     */
    var selectedTags:List<TagEntity> = emptyList()
    override fun initData() {
        // Keeps the body length counter in step with the text, so a 37-character body shows
        // 37/1000.
        binding.etDynamicContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                binding.tvContentLength.text = "${length}/1000"
            }
        })

        // The dialog is built only when hotLabels emits. Later taps reopen the existing dialog
        // instead of requesting labels again.
        binding.tvAddLabel.setDebounceClickListener {
            if (hotLabelDialog != null) {
                hotLabelDialog?.takeIf { !it.isShowing }?.show()
                return@setDebounceClickListener
            }
            viewModel.getHotLabel(1, 30)
        }
        // subjectId was read from the intent in initViews. An edit loads the post, and its
        // collector decides whether device location is still needed.
        if (subjectId != 0) {
            viewModel.getSubjectById(subjectId)
        } else {
            startLocation()
        }
    }

    override fun onDenied() {
        locationTipDialog?.dismiss()
    }

    /**
     * Opens the location picker screen with an empty bundle. A chosen place is expected to come
     * back through appViewModel.locationState.
     */
    override fun onGranted() {
        locationTipDialog?.dismiss()
        startActivity(
            Intent(this, LocationPoiActivity::class.java)
                .putExtras(
                    bundleOf()
                )
        )
    }

    override fun applyWindowBackground() {
        window.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.gray_100))
    }

    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra yields 0, which selects new-post mode and no preset tag.
        subjectId = intent.getIntExtra("subject_id",0)
        val tagId = intent.getIntExtra("tagId",0)
        val tagName = intent.getStringExtra("tagName").toString()
        if (tagId!=0){
            tagEntity = TagEntity(
                tagId = tagId,
                tagName = tagName
            )
            selectedTags = listOf(tagEntity!!)
        }

        // startLocation and requestLocationPermission dereference this with !!, so it must exist
        // before initData or the location button run.
        if (permissionRequest == null) {
            permissionRequest = PermissionBuilder(this@SendSubjectActivity)
        }
        if (tagId!=0){
            binding.tvTagLabel.adapter = SelectedTagAdapter(this,listOf(tagEntity!!))
        }
        binding.apply {
            // The latest user is kept for the send check, and a null user blocks sending.
            app.userInfoFlow.collectLastWithLifecycle(lifecycle) {
                userInfo = it
            }
            actvCenterTitle.text = "发布内容"
            acivBack.setDebounceClickListener {
                finish()
            }
            rvImage.layoutManager = FullyGridLayoutManager(this@SendSubjectActivity, 3, GridLayoutManager.VERTICAL, false)
            rvImage.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4f, Resources.getSystem().displayMetrics
                    ).toInt(),
                    false
                )
            )
            rvImage.adapter = imageAdapter
            imageAdapter.addChildClickViewIds(R.id.iv_delete_image)

            // Taps on the delete icon are passed to the adapter together with the tapped position.
            imageAdapter.setOnItemChildClickListener { _, _, position ->
                imageAdapter.addPlaceholderIfNeeded(position)
            }
            // An entry with an empty mediaPath is the add slot and opens the picker. Real images
            // only log.
            imageAdapter.setOnItemClickListener { _, _, position ->
                if(imageAdapter.data[position].mediaPath == ""){
                    replaceImageAt(position)
                }else{
                    Logger.d("setOnItemClickListener","setOnItemClickListener:预览")
                }
            }
            // Replaces the grid with the picked media. Below nine entries, an empty entry is
            // appended as the add slot, so 4 picks show 5 cells and 9 picks show 9 cells.
            appViewModel.selectedMediaPageFlow.collectDisWithLifecycle(lifecycle) {
                if (it != null) {
                    localMediaList = it.localMedia
                    val localMultiMediaEntity = it.localMultiMediaEntity
                    // An empty trailing entry serves as the "add image" slot
                    if (localMultiMediaEntity.size < 9) {
                        localMultiMediaEntity.add(LocalMultiMediaEntity())
                    }
                    imageAdapter.setList(localMultiMediaEntity)
                }
            }
            // Edit mode: turns the post's remote media into grid entries, keeping id and
            // businessId for the update, and adds the same trailing add slot when fewer than nine
            // exist.
            viewModel.subject.collectLastWithLifecycle(lifecycle) {
                this@SendSubjectActivity.subjectEntity = it
                if(it.subjectMediaList.size>0){
                    val imageList = mutableListOf<LocalMultiMediaEntity>()
                    it.subjectMediaList.forEach { media ->
                        imageList.add( LocalMultiMediaEntity(
                            mediaPath = media.mediaUrl,
                            width = media.mediaWidth,
                            height = media.mediaHeight,
                            mediaType = media.mediaType,
                            fileName = media.mediaTitle,
                            businessId = media.businessId,
                            id = media.id
                        ))
                    }
                    Logger.d("imageList","imageList："+Gson().toJson(imageList))
                    if (imageList.size < 9) {
                        imageList.add(LocalMultiMediaEntity())
                    }
                    imageAdapter.setList(imageList)
                }
                etSubjectTitle.setText(it.title)
                etDynamicContentText.setText(it.details)
                // The cursor is moved to the end after the loaded text is set.
                etDynamicContentText.setSelection(etDynamicContentText.text.length)
                // Tags from the loaded post replace any intent tag in both the submission list and
                // the tag row.
                if (it.subjectTagList.size>0){
                    selectedTags = it.subjectTagList
                    binding.tvTagLabel.adapter = SelectedTagAdapter(this@SendSubjectActivity,it.subjectTagList)
                }
                // The stored location is JSON. A parsed entry without a name, or an empty string,
                // falls back to the device location.
                if (it.location != ""){
                    val addr = Gson().fromJson(it.location, LocationEntity::class.java)
                    if (addr.name != null){
                        binding.tvLocation.text = addr.name
                    }else{
                        startLocation()
                    }
                }else{
                    startLocation()
                }
            }
            viewModel.tagResult.collectDisWithLifecycle(lifecycle) {
                hotLabelDialog?.addLabel(it)
            }
            // Creates the dialog on first use, fills it with the fetched labels and, in edit mode,
            // preselects the post's existing tags before showing it.
            viewModel.hotLabels.collectDisWithLifecycle(lifecycle) {
                showHotLabelDialog()
                hotLabelDialog?.apply {
                    showLabels(it.list)
                    if (subjectId!=0){
                        subjectEntity?.let { subject ->
                            if (subject.subjectTagList.size>0){
                                setAdapterData(subject.subjectTagList)
                            }
                        }
                    }
                    show()
                }
            }
            // Any non-null location replaces the shown place, and the same value is later
            // serialized into the submission.
            appViewModel.locationState.collectLastWithLifecycle(lifecycle) {
                if (it != null) {
                    location = it
                    binding.tvLocation.text = it.name
                }
            }
            viewModel.resultCode.collectDisWithLifecycle(lifecycle) {
                finish()
            }

            // Fires after uploads finish. Each uploaded item becomes a SubjectMediaEntity with
            // businessType 20, and only edits carry over id and businessId so the server can match
            // existing media.
            viewModel.uploadedImages.collectLastWithLifecycle(lifecycle) {
                Logger.d("imageUploadFlow", "imageUploadFlow:" + Gson().toJson(it))
                val subjectMediaList = it.mapIndexed { index, mediaItem ->
                    SubjectMediaEntity().apply {
                        businessType = 20
                        mediaType = mediaItem.mediaType
                        mediaUrl = mediaItem.mediaPath
                        mediaWidth = mediaItem.width
                        mediaHeight = mediaItem.height
                        if (subjectId != 0) {
                            id = mediaItem.id
                            businessId = mediaItem.businessId
                        }
                        // Items without a file name get the current time in milliseconds as their
                        // title.
                        if(mediaItem.fileName!=""){
                            mediaTitle = mediaItem.fileName
                        }else{
                            mediaTitle = System.currentTimeMillis().toString()
                        }
                    }
                }
                Logger.d("subjectMediaList", "subjectMediaList:" + Gson().toJson(subjectMediaList))
                // The cover is a copy of the first media entry retyped as 21. When editing, it
                // takes the old cover's id and businessId, so the existing cover is updated rather
                // than a second one being added.
                val cover = subjectMediaList[0].copy()
                Logger.d("cover", "cover:" + Gson().toJson(cover))
                Logger.d("subjectEntity", "subjectEntity:" + Gson().toJson(subjectEntity))
                subjectEntity?.let { subject ->
                    cover.id = subject.cover.id
                    cover.businessId = subject.cover.businessId
                    cover.businessType = 21
                } ?: run {
                    cover.businessType = 21
                }
                // Completes the entity built by the send button and chooses update when editing,
                // with the id set from subjectId, or a new submission otherwise.
                submitEntity?.let {
                    it.cover = cover
                    it.subjectMediaList = subjectMediaList
                    if (subjectId != 0) {
                        it.id = subjectId
                        Logger.d("submitSubjectEntity", "submitSubjectEntity:" + Gson().toJson(submitEntity))
                        viewModel.updateSubject(it)
                    } else {
                        viewModel.submitSubject(it)
                    }
                }
            }

            // After a successful edit, shows a toast, signals a subject refresh stamped with the
            // current time, and closes the screen.
            viewModel.saveResult.collectLastWithLifecycle(lifecycle){
                showActivityToast("修改成功")
                appViewModel.refreshSubject(TimedIntHolder(1, System.currentTimeMillis()))
                finish()
            }

            tvSendSubject.setDebounceClickListener {
                // -1 marks a missing user, and sending stops there.
                val userId = userInfo?.id ?: -1
                if (userId == -1) {
                    showActivityToast("请先登录App!")
                    return@setDebounceClickListener
                }
                if (imageAdapter.data.size<=0){
                    showActivityToast("请选择图片!")
                    return@setDebounceClickListener
                }
                val subjectTitle = binding.etSubjectTitle.text.toString()
                val contentText = binding.etDynamicContentText.text.toString()
                if(contentText == ""){
                    showActivityToast("请输入正文内容!")
                    return@setDebounceClickListener
                }

                // An empty title is taken from the body. A body over 20 characters gives its first
                // 19, so 25 characters yield 19, while a body of up to 20 characters is used
                // whole.
                val newTitle = subjectTitle.takeIf { it.isNotEmpty() }
                    ?: contentText.takeIf { it.length > 20 }
                        ?.substring(0, 19)
                    ?: contentText

                submitEntity = SubmitSubjectEntity().apply {
                    subjectType = 20
                    this.userId = userId
                    title = newTitle
                    details = contentText
                    if (selectedTags.size > 0){
                        subjectTagList = selectedTags
                    }
                    // The location is stored as JSON, which matches how the loaded post's location
                    // is parsed above.
                    this@SendSubjectActivity.location?.let {
                        this.location = Gson().toJson(it)
                    }
                }

                // Empty-path entries are add slots, so only real images are uploaded.
                val list = mutableListOf<LocalMultiMediaEntity>()
                imageAdapter.data.forEach { entity ->
                    if (entity.mediaPath != ""){
                        list.add(entity)
                    }
                }
                Logger.d("list", "list："+Gson().toJson(list))
                viewModel.uploadImageConcurrently(list)
            }
            tvLocation.setDebounceClickListener {
                requestLocationPermission()
            }
        }
    }

    /**
     * Renders each selected tag as a # label in the tag row. It is used for the intent tag and for
     * tags of a loaded post.
     */
    class SelectedTagAdapter(private val activity :SendSubjectActivity, data: List<TagEntity>) : TagAdapter<TagEntity>(data) {
        override fun getView(parent: FlowLayout?, position: Int, t: TagEntity?): View {
            val tvTag =  LayoutItemSelectHotLabelBinding.inflate(LayoutInflater.from(activity.context),parent,false).apply {
                label.text = "#${t?.tagName}"
            }
            return tvTag.root
        }
    }

    /**
     * Same rendering as SelectedTagAdapter, used for tags confirmed in the hot label dialog.
     */
    class HotLabelTagAdapter(data: List<TagEntity>,private val activity :SendSubjectActivity) : TagAdapter<TagEntity>(data) {
        override fun getView(parent: FlowLayout?, position: Int, t: TagEntity?): View {
            val tvTag =  LayoutItemSelectHotLabelBinding.inflate(LayoutInflater.from(activity.context),parent,false).apply {
                label.text = "#${t?.tagName}"
            }
            return tvTag.root
        }
    }

    /**
     * Shows the explanation popup only when either location permission is missing. The request is
     * made in every case, and onGranted or onDenied closes the popup.
     */
    private fun requestLocationPermission() {
        if(!permissionRequest!!.hasAllPermissions(context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)){
            if (locationTipDialog == null) {
                locationTipDialog = PermissionTipPopup(this, binding.root)
            }
            locationTipDialog?.showPermissionTip(
                "位置权限使用说明",
                "用于您在发布动态的信息中展示位置"
            )
        }
        permissionRequest
            ?.setListener(this@SendSubjectActivity)
            ?.setPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            ?.requestPermissions()
    }
    /**
     * Runs only when both location permissions are already held and never prompts. A successful
     * fix updates location and the shown text, while errors are ignored and leave both unchanged.
     */
    private fun startLocation() {
        if(permissionRequest!!.hasAllPermissions(context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)){
            locationService = LocationService(this@SendSubjectActivity)
            // Registering the service as a lifecycle observer lets it follow this screen's
            // lifecycle.
            lifecycle.addObserver(locationService!!)
            locationService?.setListener(object : LocationService.LocationCallback {
                override fun onLocationSuccess(addr: LocationEntity) {
                    Logger.d("locationResult", "locationResult:" + addr.toString())
                    location = addr
                    // A null name leaves the location text empty.
                    binding.tvLocation.text = addr.name
                }

                override fun onLocationError(errorCode: Int) {
                }
            })
            locationService?.startLocation()
        }
    }
    /**
     * Creates the dialog once with the intent tag. Confirmed labels become selectedTags and the
     * tag row. A newly typed label goes to addCustomTag, whose tagResult is then added to the open
     * dialog.
     */
    private fun showHotLabelDialog(){
        if (hotLabelDialog == null) {
            hotLabelDialog = HotLabelDialog(context,tagEntity).apply{
                setOnLabelListener(object :HotLabelDialog.OnLabelListener{
                    override fun onLabelsConfirmed(labelList: List<TagEntity>) {
                        this@SendSubjectActivity.selectedTags = labelList
                        this@SendSubjectActivity.binding.tvTagLabel.adapter = HotLabelTagAdapter(labelList,this@SendSubjectActivity)
                    }

                    override fun onLabelAdded(label: LabelEntity) {
                        val parentId = label.parentId
                        this@SendSubjectActivity.viewModel.addCustomTag(parentId,label.tagName)
                    }

                })
            }
        }
    }
    /**
     * Sizes the status spacer to the status bar height. The view's layout params must be
     * LinearLayout params for the cast to succeed.
     */
    private fun adjustTopBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.viewStatus.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = statusBarHeight
        binding.viewStatus.layoutParams = layoutParams
    }
    /**
     * Opens the picker for the remaining capacity, which counts the grid minus the add slot. With
     * maxCount 9 and four images plus the slot, 5 may be picked, and they are inserted at the
     * slot's position.
     */
    private fun replaceImageAt(position: Int){
        val selectMax = imageAdapter.maxCount - (imageAdapter.data.size -1)
        Logger.d("selectMax","selectImage"+ selectMax)
        MediaPicker
            .withActivity(this)
            .openSelector(selectMax) { result, interceptAsync ->
                if (interceptAsync) {
                    localMediaList = result.localMedia
                    imageAdapter.insertItems(position,result.localMultiMediaEntity)
                }
            }
    }
    /**
     * Clears the listener before dismissing and dropping the dialogs, so the anonymous listener
     * that refers to this activity is no longer held once the screen is gone.
     */
    override fun onDestroy() {
        hotLabelDialog?.setOnLabelListener(null)
        hotLabelDialog?.dismiss()
        locationTipDialog?.dismiss()
        hotLabelDialog = null
        locationService = null
        Logger.d("Dialog", "dialog onDestroy")
        super.onDestroy()
    }

}
