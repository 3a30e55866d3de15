/*
 * Builds and launches an image-only picker screen from a singleton, then turns the picked items
 * into a MediaPageEntity for a caller-supplied callback. A caller first binds a host with
 * withActivity or withFragment, then calls one of the open methods. Each open method stores its
 * PageCallback in shared state and goes through launchPicker, which configures the library's
 * selection model. The listener it registers sends results to handleResults and reports a cancel
 * as an empty entity. The style is built once on first use and reused by every launch; host and
 * callback stay in the singleton until clear releases them.
 */
package picker

import android.content.Context
import android.graphics.Color
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import logging.Logger

import com.luck.picture.lib.animators.AnimationType
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.MediaUtils
import com.luck.picture.lib.utils.PictureFileUtils
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.luck.picture.lib.utils.ToastUtils
import com.media.mall.R
import com.media.hvfp.mall.entity.LocalMultiMediaEntity
import com.media.hvfp.mall.entity.MediaPageEntity
import com.media.hvfp.mall.ext.getApp

/**
 * A singleton, so one host, one callback and one selection state are shared by every caller, and a
 * second launch overwrites the fields of the first.
 */
object MediaPicker {

    /**
     * Used only when activity is null, because launchPicker tries the activity first.
     */
    private var fragment: Fragment? = null
    /**
     * Stays set until clear runs or another withActivity call replaces it.
     */
    private var activity: FragmentActivity? = null

    /**
     * Recreated on every launch from whichever host is bound at that moment.
     */
    private var pictureSelector: PictureSelector? = null

    /**
     * This lateinit is filled by the init block before any launch can read it.
     */
    private lateinit var selectorStyle: PictureSelectorStyle

    /**
     * Read when the picker delivers its result, not when the launch starts, so the most recently
     * stored callback is the one notified.
     */
    private var listener: PageCallback? = null

    /**
     * Set by createCropEngine: false for multiple selection, true for any other mode.
     */
    private var cropping = false

    /**
     * Holds the model built by the latest launch.
     */
    private var selectionModel: PictureSelectionModel? = null

    /**
     * Runs once, on first access of the object, so getApp must already return a usable application
     * context by then.
     */
    init {
        configureStyle()
    }

    /**
     * Initialised after the init block, in textual order; configureStyle does not read it, so that
     * order has no effect on it.
     */
    private val imageEngine: ImageEngine = GlideImageEngine.getInstance()

    /**
     * Assembles the window animation, title bar, bottom bar and main selection styles, then
     * attaches them to selectorStyle. Colors are resolved through the application context rather
     * than a host, so they follow app-level resources.
     */
    private fun configureStyle() {
        selectorStyle = PictureSelectorStyle()

        // 页面进出动画
        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)
        selectorStyle.windowAnimationStyle = windowAnimationStyle

        // 头部标题栏样式
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor = ContextCompat.getColor(getApp(), R.color.white)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down)
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_select_pic_back)
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(getApp(), R.color.black))
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(getApp(), R.color.color_53575e))
        titleBarStyle.setDisplayTitleBarLine(true)

        // 底部导航栏样式
        val bottomBarStyle = BottomNavBarStyle()
        bottomBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"))
        bottomBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(getApp(), R.color.color_53575e)
        bottomBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(getApp(), R.color.color_9b9b9b)
        bottomBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(getApp(), R.color.color_fa632d)
        bottomBarStyle.setCompleteCountTips(false)
        bottomBarStyle.setBottomEditorTextColor(ContextCompat.getColor(getApp(), R.color.color_53575e))
        bottomBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(getApp(), R.color.color_53575e))

        // 选择器样式
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(getApp(), R.color.white))
        selectMainStyle.setDarkStatusBarBlack(true)
        selectMainStyle.setSelectNormalTextColor(
            ContextCompat.getColor(
                getApp(),
                R.color.color_9b9b9b
            )
        )
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(getApp(), R.color.color_fa632d))
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_demo_white_preview_selector)
        selectMainStyle.setSelectBackground(R.drawable.pic_checkbox_selector)
        // The selection text is resolved from a string resource once, here, and stays fixed in the
        // shared style for the life of the object.
        selectMainStyle.setSelectText(getApp().getString(R.string.str_pic_done_front_num))
        selectMainStyle.setMainListBackgroundColor(
            ContextCompat.getColor(
                getApp(),
                R.color.white
            )
        )

        // 应用所有样式
        selectorStyle.setTitleBarStyle(titleBarStyle)
        selectorStyle.setBottomBarStyle(bottomBarStyle)
        selectorStyle.setSelectMainStyle(selectMainStyle)
    }

    /**
     * 打开相册，单选
     */
    fun openGallery(
        listener: PageCallback
    ) {
        // Single image with a camera tile; the -1F ratios are passed unchanged to ImageCropEngine,
        // because single mode always builds a crop engine.
        this.listener = listener
        launchPicker(
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            aspectRatioX = -1F,
            aspectRatioY = -1F,
            displayCamera = true
        )
    }

    /**
     * 打开相册
     */
    fun openCropGallery(
        aspectRatioX: Float = 1F,
        aspectRatioY: Float = 1F,
        listener: PageCallback
    ) {
        // Same as openGallery but with caller ratios, which reach ImageCropEngine as given; for
        // example, openCropGallery(16F, 9F) { page, ok -> } builds ImageCropEngine(selectorStyle,
        // 16F, 9F).
        this.listener = listener
        launchPicker(
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            aspectRatioX = aspectRatioX,
            aspectRatioY = aspectRatioY,
            displayCamera = true
        )
    }

    /**
     * 打开相册是否能拍照
     */
    fun openGalleryWithCamera(
        displayCamera: Boolean = true,
        listener: PageCallback
    ) {
        // Only the camera tile differs from openGallery; cropping still applies because the mode
        // is single.
        this.listener = listener
        launchPicker(
            selectionMode = SelectModeConfig.SINGLE,
            maxSelectNum = 1,
            aspectRatioX = -1F,
            aspectRatioY = -1F,
            displayCamera = displayCamera
        )
    }

    /**
     * 打开相册多选，不裁剪
     */
    fun openSelector(
        maxSelectNum: Int,
        listener: PageCallback
    ) {
        this.listener = listener
        // The ratios fall back to launchPicker's 1F defaults, but multiple mode makes
        // createCropEngine return null, so no cropping happens and those ratios go unused.
        // maxSelectNum is passed on with no range check here.
        launchPicker(
            selectionMode = SelectModeConfig.MULTIPLE,
            maxSelectNum = maxSelectNum
        )
    }

    /**
     * 统一的启动器方法，处理所有重复逻辑
     */
    private fun launchPicker(
        selectionMode: Int,
        maxSelectNum: Int,
        aspectRatioX: Float = 1F,
        aspectRatioY: Float = 1F,
        displayCamera: Boolean = true
    ) {
        // 创建PictureSelector实例
        pictureSelector = activity?.let { PictureSelector.create(it) }
            ?: PictureSelector.create(fragment)

        // 创建选择模型
        selectionModel = pictureSelector?.openGallery(SelectMimeType.ofImage())

        // 配置选择模型
        selectionModel?.apply {
            // Every launch gets the shared style, image engine, compression engine, sandbox
            // copying and limit tips. Only the mode, the maximum count, the camera tile and the
            // crop engine vary per call.
            setSelectorUIStyle(selectorStyle)
            setImageEngine(imageEngine)
            setCropEngine(createCropEngine(selectionMode, aspectRatioX, aspectRatioY))
            setCompressEngine(ImageCompressEngine)
            setLanguage(LanguageConfig.CHINESE)
            isOriginalControl(true)

            setSandboxFileEngine(SandboxFileEngine())

            setSelectLimitTipsListener(LimitTipsListener())

            isAutoVideoPlay(false)
            isLoopAutoVideoPlay(false)
            setSelectionMode(selectionMode)

            isPageStrategy(true)
            isOriginalControl(true)
            isDisplayCamera(displayCamera)
            isOpenClickSound(false)
            isFastSlidingSelect(false)

            isWithSelectVideoImage(false)
            isPreviewFullScreenMode(false)
            isPreviewZoomEffect(true)
            isPreviewImage(true)
            isPreviewVideo(false)
            isMaxSelectEnabledMask(true)
            isDirectReturnSingle(false)

            setMaxSelectNum(maxSelectNum)

            setRecyclerAnimationMode(AnimationType.ALPHA_IN_ANIMATION)

            // GIFs are excluded on top of the image-only mime filter chosen when the gallery was
            // opened.
            isGif(false)

            // onResult hands the raw list to handleResults, while onCancel sends an empty
            // MediaPageEntity with false. Both read the listener field at delivery time.
            forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(list: ArrayList<LocalMedia>?) {
                    handleResults(list)
                }

                override fun onCancel() {
                    listener?.onPageResult(MediaPageEntity(), false)
                }
            })
        }
    }

    /**
     * 裁剪引擎，多选时不裁剪
     */
    private fun createCropEngine(
        selectionMode: Int,
        aspectRatioX: Float = -1F,
        aspectRatioY: Float = -1F
    ): ImageCropEngine? {
        // Null means no crop step. The cropping flag is updated as a side effect, so calling this
        // changes that field even if no launch follows.
        var cropEngine: ImageCropEngine? = null
        if (selectionMode == SelectModeConfig.MULTIPLE) {
            cropping = false
        } else {
            cropping = true
            cropEngine = ImageCropEngine(selectorStyle, aspectRatioX, aspectRatioY)
        }
        return cropEngine
    }

    /**
     * 设置上下文
     */
    fun withActivity(activity: FragmentActivity): MediaPicker {
        // Returns the singleton for chaining, e.g. MediaPicker.withActivity(this).openSelector(9)
        // { page, ok -> }.
        this.activity = activity
        return this
    }

    /**
     * 设置上下文
     */
    fun withFragment(fragment: Fragment): MediaPicker {
        // If an activity is also bound, this fragment is ignored at launch.
        this.fragment = fragment
        return this
    }

    /**
     * 清除引用
     */
    fun clear() {
        // Drops the host and callback references. A result delivered after this reaches no one,
        // because each notification goes through listener?..
        this.activity = null
        this.fragment = null
        this.listener = null
    }

    /**
     * 沙箱模式 - 保存地址
     *
     */
    private class SandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context, srcPath: String, mineType: String,
            call: OnKeyValueResultCallbackListener
        ) {
            // Copies the source into the app sandbox and reports the new path keyed by srcPath.
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }

    /**
     * 选择限制提示
     *
     */
    private class LimitTipsListener : OnSelectLimitTipsListener {
        override fun onSelectLimitTips(
            context: Context?, media: LocalMedia?, config: SelectorConfig?,
            limitTipsType: Int
        ): Boolean {
            // Returns true only for limit type 13, after showing a toast; every other type returns
            // false and is left unhandled here.
            return when (limitTipsType) {
                13 ->
                    {
                    ToastUtils.showToast(context, "暂不支持的选择类型")
                    true
                }
                else -> false
            }
        }
    }

    /**
     * @param listener 设置回调
     */
    fun setListener(listener: PageCallback) {
        // Replaces the callback without launching anything; any open call made later overwrites it
        // again.
        this.listener = listener
    }

    /**
     * Converts picked LocalMedia items into LocalMultiMediaEntity values and notifies the
     * callback. It is public, so a list can also be passed in directly.
     */
    fun handleResults(result: ArrayList<LocalMedia>?) {
        // 处理成功选择的结果
        if (result != null) {
            // localMedia keeps the full raw list, while localMultiMediaEntity leaves out null
            // items and cut items with an empty cutPath, so the two lists can differ in length. An
            // empty but non-null list still reports success, with an empty entity list.
            val pageEntity = MediaPageEntity()
            val mediaList = ArrayList<LocalMultiMediaEntity>()
            for (media in result) {
                if (media != null) {
                    // Dimensions are measured from the file only when one side is 0 and the mime
                    // type is an image. The measured values are written back into the LocalMedia,
                    // so localMedia carries them too.
                    if ((media.width == 0 || media.height == 0) &&
                        PictureMimeType.isHasImage(media.mimeType)
                    ) {
                        val extraInfo = MediaUtils.getImageSize(getApp(), media.path)
                        media.width = extraInfo.width
                        media.height = extraInfo.height
                    }
                    // These calls only log; they do not change the output.
                    Logger.log("fileName", "文件名: " + media.fileName)
                    Logger.log("isCompressed", "是否压缩:" + media.isCompressed)
                    Logger.log("compressPath", "压缩:" + media.compressPath)
                    Logger.log("path", "初始路径:" + media.path)
                    Logger.log("realPath", "绝对路径:" + media.realPath)
                    Logger.log("isCut", "是否裁剪:" + media.isCut)
                    Logger.log("cutPath", "裁剪路径:" + media.cutPath)
                    Logger.log("isOriginal", "是否开启原图:" + media.isOriginal)
                    Logger.log("originalPath", "原图路径:" + media.originalPath)
                    Logger.log("sandboxPath", "沙盒路径:" + media.sandboxPath)
                    Logger.log("watermarkPath", "水印路径:" + media.watermarkPath)
                    Logger.log("videoThumbnailPath", "视频缩略图:" + media.videoThumbnailPath)
                    Logger.log("width * height", "原始宽高: " + media.width + "x" + media.height)
                    Logger.log("cropImageWidth * cropImageHeight", "裁剪宽高: " + media.cropImageWidth + "x" + media.cropImageHeight)
                    Log.i("size", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.size))
                    // Path choice for cut items: compressPath when compressed and not null or
                    // empty, else cutPath. For uncut items: compressPath when compressed and not
                    // "", else realPath. E.g. isCut false, isCompressed true and compressPath ""
                    // gives realPath.
                    if (media.isCut) {
                        // Only a cutPath exactly equal to "" skips the item; a null cutPath does
                        // not equal "" and is still added.
                        if (media.cutPath == "") {
                            continue
                        }
                        // Unlike the uncut branches, this one does not pass fileName.
                        mediaList.add(
                            LocalMultiMediaEntity(
                                if (media.isCompressed && !media.compressPath.isNullOrEmpty()) media.compressPath else media.cutPath,
                                width = media.width,
                                height = media.height,
                                mediaType = media.mimeType
                            )
                        )
                    } else {
                        if (media.isCompressed) {
                            if (media.compressPath == "") {
                                mediaList.add(
                                    LocalMultiMediaEntity(
                                        media.realPath,
                                        width = media.width,
                                        height = media.height,
                                        mediaType = media.mimeType,
                                        fileName = media.fileName
                                    )
                                )
                            } else {
                                mediaList.add(
                                    LocalMultiMediaEntity(
                                        media.compressPath,
                                        width = media.width,
                                        height = media.height,
                                        mediaType = media.mimeType,
                                        fileName = media.fileName
                                    )
                                )
                            }
                        } else {
                            // 原图
                            mediaList.add(
                                LocalMultiMediaEntity(
                                    media.realPath,
                                    width = media.width,
                                    height = media.height,
                                    mediaType = media.mimeType,
                                    fileName = media.fileName
                                )
                            )
                        }
                    }
                }
            }

            // Filled only after every item has been processed, so the callback sees the complete
            // list at once.
            pageEntity.localMultiMediaEntity = mediaList
            pageEntity.localMedia = result

            // This is the only place that reports true to the callback.
            listener?.onPageResult(pageEntity, true)
        } else {
            // 无结果
            listener?.onPageResult(MediaPageEntity(), false)
        }
    }

    /**
     *    获取页面结果
     */
    fun interface PageCallback {
        /**
         * 成功返回或失败返回
         */
        fun onPageResult(mediaPage: MediaPageEntity, isPageResult: Boolean)
    }
}
