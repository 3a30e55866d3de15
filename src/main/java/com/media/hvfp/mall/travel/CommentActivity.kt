/*
 * Runs the screen where a user rates a purchased item on three scores, writes text and attaches up
 * to nine pictures or videos, then submits or updates the review through CommentVM. Intent extras
 * set the order item id and edit mode in initViews, and in edit mode initData asks the view model
 * for the saved review, which reviewReviewInfoFlow then loads into the form. Picked media go into
 * imageAdapter, while the shared counter imageSize tracks the slots left and decides when the add
 * entries in the footer are hidden. On submit, media are uploaded first and the uploaded list
 * arrives through mediaListFlow, which calls submitComment; an empty list skips the upload. The
 * activity finishes with RESULT_OK when progressFlow or updateStatusFlow emits.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arthenica.ffmpegkit.FFmpegKit
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityCommentBinding
import com.media.hvfp.mall.databinding.LayoutCommentTitleBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.travel.adapter.CommentAdapter
import com.media.hvfp.mall.travel.viewmodel.CommentVM
import com.media.hvfp.mall.widget.FileSizeUtil
import com.media.hvfp.mall.widget.dialog.LoadingDialog
import com.media.hvfp.mall.widget.view.PercentRatingBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import logging.Logger
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import picker.MediaPicker
import picker.PictureHelper

/**
 * 添加评价
 */
@AndroidEntryPoint
class CommentActivity : Hilt_CommentActivity<CommentVM, ActivityCommentBinding>() {

    /**
     * Inflated in initViews and used as the adapter footer; the picker callbacks, the video cover
     * callback and the review collector all write to it, so they need initViews to have run.
     */
    lateinit var titleBinding: LayoutCommentTitleBinding
    private var loadingDialog: LoadingDialog? = null
    var isEditMode = false
    /**
     * Stays 0 when the intent has no "orderItemId" extra, and that value is still sent by
     * submitComment.
     */
    private var orderItemId = 0

    override fun initData() {
        // Relies on initViews having already read isEditMode and orderItemId from the intent;
        // before that it sees false and fetches nothing.
        if (isEditMode) {
            viewModel.goodsCommentInfo(orderItemId)
        }
    }

    /**
     * Checks thresholds from the top down, so the first match wins: 4.5 gives the second label,
     * 1.0 the fourth, and anything below 1, including 0, gives an empty string.
     */
    fun scoreToText(score: Float): String {
        return when {
            score >= 5f -> "超赞"
            score >= 4f -> "满意"
            score >= 3f -> "一般"
            score >= 1f -> "较差"
            else -> ""
        }
    }

    /**
     * Slots left for media, starting at 9. Each added picture or video subtracts one and each
     * delete adds one back. Example: picking 3 pictures leaves 6.
     */
    private var imageSize = 9

    /**
     * Created on first access. The footer added in initViews places the add entries after the
     * media items in the horizontal list.
     */
    private val imageAdapter by lazy { CommentAdapter(R.layout.item_comment) }

    /**
     * 使用FFMPEG自动提取视频封面
     */
    fun extractVideoCover(inputVideoPath: String, mediaPageEntity: LocalMedia) {
        // A missing input file returns early, so no item is added and no slot is used.
        val inputFile = File(inputVideoPath)
        if (!inputFile.exists()) {
            Logger.log("VideoCover", "输入视频文件不存在: $inputVideoPath")
            return
        }
        // A timestamped name gives each extraction its own cover file under filesDir, so an
        // earlier cover is not overwritten.
        val outputCoverPath = File(filesDir.path, "video-cover-${System.currentTimeMillis()}.jpg").absolutePath
        // FFMPEG命令参数说明：
        // -i：输入视频
        // -ss 00:00:01.000：截取第1秒的帧（可根据需求调整）
        // -vframes 1：只输出1帧
        val cmd = "-v verbose -i \"$inputVideoPath\" -ss 00:00:01.000 -vframes 1 \"$outputCoverPath\""
        Logger.log("VideoCover", "执行命令: $cmd")
        // Runs asynchronously. The media entry is built in the completion callback, and UI work is
        // posted to the main thread below.
        FFmpegKit.executeAsync(cmd) { session ->
            val returnCode = session.returnCode
            val medieInfoEntity: MediaInfoEntity
            val width = mediaPageEntity.width
            val height = mediaPageEntity.height
            val mimeType = mediaPageEntity.mimeType
            val size = mediaPageEntity.size
            // If extraction fails, the video is still added, but with an empty cover URL.
            if (returnCode.isValueSuccess) {
                Logger.log("VideoCover", "视频封面提取完毕，保存路径: $outputCoverPath")
                medieInfoEntity = MediaInfoEntity(
                    mediaWidth = width,
                    mediaHeight = height,
                    mediaType = mimeType!!,
                    mediaSize = size,
                    mediaUrl = inputVideoPath,
                    mediaCoverUrl = outputCoverPath!!
                )
            } else {
                medieInfoEntity = MediaInfoEntity(
                    mediaWidth = width,
                    mediaHeight = height,
                    mediaType = mimeType!!,
                    mediaSize = size,
                    mediaUrl = inputVideoPath,
                    mediaCoverUrl = ""
                )
                Logger.log("VideoCover", "$returnCode 错误：封面提取失败，详细信息: ${session.getOutput()}")
            }
            // The completion callback is not on the main thread, so the counter, adapter and
            // visibility changes are posted with runOnUiThread.
            runOnUiThread {
                imageSize--
                titleBinding.textImage.text = "还可以添加${imageSize}张"
                // A video is put at index 0 so it comes before the pictures, and it uses one slot
                // just like a picture.
                imageAdapter.addData(0, medieInfoEntity)
                // After a video is added, the video entry is hidden so no second video can be
                // added. The picture entry is hidden only when no slots are left.
                titleBinding.photoHeartLayout.visibility = View.GONE
                if (imageSize == 0) {
                    titleBinding.cameraLayout.visibility = View.GONE
                }
            }

        }
    }

    override fun onAttachReady() {
        super.onAttachReady()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("发表评价")
        // The title and image extras only fill the header, while orderItemId and editStatus
        // control how the review is loaded and submitted.
        orderItemId = intent.getIntExtra("orderItemId", 0)
        isEditMode = intent.getBooleanExtra("editStatus", false)
        val goodTitle = intent.getStringExtra("title")
        val goodImage = intent.getStringExtra("image")
        ImageLoaderV4.getInstance().loadContextSizeOnly(context, goodImage, binding.ivHeader, R.drawable.shape_e5e5e5_0dp)
        binding.tvTitle.text = goodTitle
        titleBinding = LayoutCommentTitleBinding.inflate(layoutInflater)
        binding.rvImage.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvImage.adapter = imageAdapter
        // The footer holds the picture and video entries and the remaining-count text, so it
        // scrolls after the media items.
        imageAdapter.addFooterView(titleBinding.root)
        binding.prbGoods.setOnScoreListener(object : PercentRatingBar.OnScoreListener {
            override fun onScore(score: Float) {
                binding.tvGoodsScore.text = scoreToText(score)
            }
        })
        binding.prbLogistics.setOnScoreListener(object : PercentRatingBar.OnScoreListener {
            override fun onScore(score: Float) {
                binding.tvLogisticsScore.text = scoreToText(score)
            }
        })
        binding.prbService.setOnScoreListener(object : PercentRatingBar.OnScoreListener {
            override fun onScore(score: Float) {
                binding.tvServiceScore.text = scoreToText(score)
            }
        })
        binding.etCommentContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // Only displays the length against 150. No limit is enforced here.
                binding.tvContentLength.text = "$length/150"
            }

        })
        titleBinding.cameraLayout.setOnClickListener {
            // The current remaining count is passed to the selector. Each returned item then
            // subtracts one slot and is appended to the end of the list.
            MediaPicker.withActivity(this@CommentActivity)
                .openSelector(imageSize) { result, fromCallback ->
                    if (fromCallback) {
                        val localMedia = result.localMedia
                        for (entity in localMedia) {
                            imageSize--
                            val mediaInfoEntity = MediaInfoEntity(
                                mediaWidth = entity.width,
                                mediaHeight = entity.height,
                                mediaType = entity.mimeType!!,
                                mediaSize = entity.size,
                                mediaUrl = entity.realPath!!
                            )
                            imageAdapter.addData(mediaInfoEntity)
                        }
                        titleBinding.textImage.text = "还可以添加${imageSize}张"
                        // When the last slot is used, both entries are hidden. Example: with 2
                        // slots left, picking 2 items brings imageSize to 0.
                        if (imageSize == 0) {
                            titleBinding.cameraLayout.visibility = View.GONE
                            titleBinding.photoHeartLayout.visibility = View.GONE
                        }
                    }
                }
        }
        titleBinding.photoHeartLayout.setOnClickListener {
            PictureHelper.withActivity(this@CommentActivity)
                .openVideoSelector { result, fromCallback ->
                    if (fromCallback) {
                        if (result.localMedia.isEmpty()) {
                            this@CommentActivity.showActivityToast("未选择视频")
                        } else {
                            // Only the first selected video is used.
                            val mediaPageEntity = result.localMedia[0]
                            val megabytes: Double = FileSizeUtil.bytesToMegabytesRounded(mediaPageEntity.size)
                            // The size is compared after conversion to rounded megabytes. Anything
                            // over 50 is rejected, and exactly 50 is accepted.
                            if (megabytes > 50) {
                                this@CommentActivity.showActivityToast("选取视频不能大于50M")
                            } else {
                                extractVideoCover(mediaPageEntity.realPath!!, mediaPageEntity)
                            }
                        }
                    }
                }
        }

        imageAdapter.addChildClickViewIds(R.id.iv_delete_image)
        // A delete gives the slot back and updates the count text before the entries are shown
        // again.
        imageAdapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.iv_delete_image) {
                // 1. 执行删除逻辑
                imageSize++
                imageAdapter.removeAt(position)
                titleBinding.textImage.text = "还可以添加${imageSize}张"
                // 2. 删除后恢复添加入口的显示
                if (imageAdapter.data.size > 0 && imageAdapter.data.any { it.mediaType.contains("mp4") }) {
                    titleBinding.cameraLayout.visibility = View.VISIBLE
                } else {
                    titleBinding.cameraLayout.visibility = View.VISIBLE
                    titleBinding.photoHeartLayout.visibility = View.VISIBLE
                }
            }
        }

        setDebounceClickListener(binding.tvSubmitCommit) {
            // Each score must be above 0 before submitting, and the first missing one is the one
            // reported.
            if (binding.prbGoods.score <= 0) {
                this@CommentActivity.showActivityToast("请给商品质量打分~")
                return@setDebounceClickListener
            }
            if (binding.prbLogistics.score <= 0) {
                this@CommentActivity.showActivityToast("请给物流速度打分~")
                return@setDebounceClickListener
            }
            if (binding.prbService.score <= 0) {
                this@CommentActivity.showActivityToast("请给服务质量打分~")
                return@setDebounceClickListener
            }
            // Only a completely empty text is rejected. Text made only of spaces passes this
            // check.
            if (binding.etCommentContentText.text.toString() == "") {
                this@CommentActivity.showActivityToast("请输入评价内容~")
                return@setDebounceClickListener
            }
            // The dialog is created once and reused. The isVisible check keeps it from being shown
            // twice on repeated submits.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog()
            }
            loadingDialog?.let {
                it.setFragmentManager(supportFragmentManager)
                if (!it.isVisible) {
                    it.show("LoadingDialog")
                }
            }

            // With media, the upload runs first, and submitComment is called later from
            // mediaListFlow with the uploaded list. Without media, the review is submitted right
            // away.
            if (imageAdapter.data.size > 0) {
                viewModel.uploadMedia(imageAdapter.data)
            } else {
                submitComment(emptyList())
            }
        }

        viewModel.durationFlow.collectLastWithLifecycle(lifecycle) {
            // Any non-zero value closes the loading dialog. Zero leaves it open.
            if (it != 0L) {
                loadingDialog?.dismiss()
            }
        }

        viewModel.mediaListFlow.collectLastWithLifecycle(lifecycle) { mediaList ->
            submitComment(mediaList)
            Logger.log("imageUploadFlow", "imageUploadFlow:${Gson().toJson(mediaList)}")
        }

        // Any emission closes the dialog and returns RESULT_OK with extra_data -1 to the caller.
        viewModel.progressFlow.collectLastWithLifecycle(lifecycle) {
            loadingDialog?.dismiss()
            val intent = Intent()
            intent.putExtra("extra_data", -1)
            setResult(RESULT_OK, intent)
            finish()
        }

        viewModel.reviewInfoFlow.collectLastWithLifecycle(lifecycle) {
            // In edit mode, the pictures already saved count against the budget. Example: 3 urls
            // leave 9 - 3 = 6 slots. A saved video hides the video entry, and no slot left hides both.
            if(it.picUrls.size > 0) {
                if (it.picUrls.any { item -> item.mediaType.contains("mp4") }) {
                    titleBinding.cameraLayout.visibility = View.VISIBLE
                    titleBinding.photoHeartLayout.visibility = View.GONE
                } else {
                    titleBinding.cameraLayout.visibility = View.VISIBLE
                    titleBinding.photoHeartLayout.visibility = View.VISIBLE
                }
                imageSize -= it.picUrls.size
                titleBinding.textImage.text = "还可以添加${imageSize}张"
                imageAdapter.setList(it.picUrls)
                if (imageSize == 0) {
                    titleBinding.cameraLayout.visibility = View.GONE
                    titleBinding.photoHeartLayout.visibility = View.GONE
                }
            }
            // Scores, text and the anonymous flag are always restored, even when the saved review
            // has no media.
            binding.prbGoods.score = it.qualityScores.toFloat()
            binding.prbLogistics.score = it.deliveryScores.toFloat()
            binding.prbService.score = it.benefitScores.toFloat()
            binding.etCommentContentText.setText(it.content)
            binding.cbNotName.isChecked = it.anonymous
        }

        // Handled the same way as progressFlow: the dialog is closed, the result is set and the
        // activity finishes.
        viewModel.updateStatusFlow.collectLastWithLifecycle(lifecycle) {
            loadingDialog?.dismiss()
            val intent = Intent()
            intent.putExtra("extra_data", -1)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun submitComment(mediaList: List<MediaInfoEntity>) {
        // The values are read from the widgets at call time. When this runs after an upload, any
        // edits made during the upload are included.
        val anonymousStatus = binding.cbNotName.isChecked
        val goodsQuality: Float = binding.prbGoods.score
        val deliverySpeed: Float = binding.prbLogistics.score
        val serviceScore: Float = binding.prbService.score
        val remark = binding.etCommentContentText.text.toString()
        val map = mutableMapOf<String, Any?>(
            "anonymous" to anonymousStatus,
            "orderItemId" to orderItemId,
            "qualityScores" to goodsQuality,
            "deliveryScores" to deliverySpeed,
            "benefitScores" to serviceScore,
            "content" to remark,
        )
        // The picUrls key is added only when media exist, so a review without media does not send
        // the key at all.
        if(mediaList.size > 0){
            map["picUrls"] = mediaList
        }
        // Edit mode sends the same map to the update call, and otherwise it goes to the new-review
        // call. The scores are sent as Float.
        if(isEditMode){
            viewModel.updateGoodsComment(map)
        }else{
            viewModel.submitGoodsComment(map)
        }
    }

    override fun createBinding(): ActivityCommentBinding {
        return ActivityCommentBinding.inflate(inflater)
    }

    override val viewModel: CommentVM by viewModels()
}
