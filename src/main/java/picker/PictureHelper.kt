/*
 * Opens a video-only gallery through the PictureSelector library and turns the picked items into a
 * MediaPageEntity for a caller-supplied listener. All state lives on this singleton: the host
 * activity or fragment, the listener, the style built at first access and the shared image engine.
 * The expected order is withActivity or withFragment first, then openVideoSelector, or setListener
 * followed by openSelector, and clear() once the host is done. Picks flow from the library's
 * forResult callback into deliverResult, which fills in missing video sizes, logs each item and
 * chooses a path for it. A cancel or a null result reaches the listener as an empty entity with
 * isSuccess false.
 */
package picker

import android.content.Context
import android.graphics.Color
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import logging.Logger
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.MediaExtraInfo
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.interfaces.OnSelectLimitTipsListener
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

object PictureHelper {
    /**
     * Assigned in the init block from GlideImageEngine.getInstance() before any method can run, so
     * every selector opened here shares this one engine.
     */
    private lateinit var imageEngine: ImageEngine;

    /**
     * 宿主 [Fragment]，[activity] 为空时使用
     */
    private var fragment: Fragment? = null

    /**
     * openSelector checks this first, so when both hosts are set the activity is used and the
     * fragment is ignored; clear() resets both.
     */
    private var activity: FragmentActivity? = null

    private var selector: PictureSelector? = null
    /**
     * Built by initStyle during init and read by createCropEngine with !!, which relies on init
     * having run initStyle first.
     */
    private var selectorStyle: PictureSelectorStyle? = null
    /**
     * Mirrors the last createCropEngine call: false only when from was 2, true for every other
     * value.
     */
    private var cropEnabled = false;

    private var listener: ResultPageListener? = null

    private var selectionModel: PictureSelectionModel? = null

    /**
     * Runs once, on first access to the object; initStyle resolves colours and a string through
     * getApp(), so the application must be reachable before PictureHelper is first touched.
     */
    init {
        initStyle()
        imageEngine = GlideImageEngine.getInstance()
    }

    fun openVideoSelector(listener: ResultPageListener) {
        // The listener stays on the shared object until replaced here or through setListener, or
        // dropped by clear(). Only one listener receives results at a time.
        this.listener = listener;
        // Passing 1 as from means a crop engine is created, because only 2 skips it; passing 1 as
        // maxSelectNum allows a single pick.
        openSelector(1, 1);
    }

    /**
     * [from] 选择模式，为 2 时不使用裁剪引擎
     * [maxSelectNum] 选择的最多数量
     */
    fun openSelector(
        from: Int,
        maxSelectNum: Int
    ) {
        // A new PictureSelector and selection model are built on every call, so no settings carry
        // over from a previous open.
        selector = if (activity != null) {
            PictureSelector.create(activity)
        } else {
            PictureSelector.create(fragment)
        }
        // 进入相册，仅视频
        selectionModel = selector?.openGallery(SelectMimeType.ofVideo())
                ?.apply {
                    // 相册主题
                    setSelectorUIStyle(selectorStyle)
                    setImageEngine(imageEngine)
                    // The same from value also becomes the library's selection mode below, so
                    // changing it affects both cropping and how items are selected.
                    setCropEngine(createCropEngine(from))
                    setCompressEngine(ImageCompressEngine)
                    setLanguage(0)
                    isOriginalControl(true)
                    setSandboxFileEngine(SandboxFileEngine())
                    setSelectLimitTipsListener(MeOnSelectLimitTipsListener())
                    isAutoVideoPlay(false)
                    isLoopAutoVideoPlay(false)
                    setSelectionMode(from)
                    isPageStrategy(true)
                    isOriginalControl(false)
                    isDisplayCamera(false)
                    isOpenClickSound(false)
                    isFastSlidingSelect(false)
                    isWithSelectVideoImage(false)
                    isPreviewFullScreenMode(false)
                    isPreviewZoomEffect(false)
                    isPreviewImage(false)
                    isPreviewVideo(true)
                    isMaxSelectEnabledMask(true)
                    isDirectReturnSingle(false)
                    // Forwarded unchanged; no range check is made here.
                    setMaxSelectNum(maxSelectNum)
                    setRecyclerAnimationMode(1)
                    isGif(false)
                    // Both callbacks read the listener field when they fire rather than when the
                    // gallery opens, so a setListener or clear() made while the gallery is showing
                    // changes who receives the result, or drops it.
                    forResult(object : OnResultCallbackListener<LocalMedia?> {
                        override fun onResult(result: ArrayList<LocalMedia?>?) {
                            deliverResult(result)
                        }

                        override fun onCancel() {
                            // A cancel is reported exactly like a null result: a fresh empty
                            // MediaPageEntity with isSuccess false.
                            this@PictureHelper.listener?.onResultPage(MediaPageEntity(), false)
                        }
                    })
                }
    }

    /**
     * Replaces selectorStyle with a new object each time it is called; a crop engine that was
     * already created keeps the style it was given.
     */
    fun initStyle() {
        selectorStyle = PictureSelectorStyle();
        val animationStyle = PictureWindowAnimationStyle();
        animationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in);
        animationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out);
        selectorStyle?.windowAnimationStyle = animationStyle;
        // 初始化标题栏style
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor = ContextCompat.getColor(getApp(), R.color.white)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_down)
        titleBarStyle.setTitleLeftBackResource(R.drawable.ic_select_pic_back)
        titleBarStyle.titleTextColor = ContextCompat.getColor(getApp(), R.color.black)
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(getApp(), R.color.color_53575e))
        titleBarStyle.setDisplayTitleBarLine(true)
        // 初始化底部导航背景
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(getApp(), R.color.color_53575e)
        bottomNavBarStyle.bottomPreviewNormalTextColor = ContextCompat.getColor(getApp(), R.color.color_9b9b9b)
        // This second assignment of bottomPreviewSelectTextColor comes after the one above, so
        // color_fa632d is the value in effect.
        bottomNavBarStyle.bottomPreviewSelectTextColor = ContextCompat.getColor(getApp(), R.color.color_fa632d)
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(getApp(), R.color.color_53575e))
        bottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(getApp(), R.color.color_53575e))
        /***列表样式*/
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.statusBarColor = ContextCompat.getColor(getApp(), R.color.white)
        selectMainStyle.isDarkStatusBarBlack = true
        selectMainStyle.selectNormalTextColor = ContextCompat.getColor(getApp(), R.color.color_9b9b9b)
        selectMainStyle.selectTextColor = ContextCompat.getColor(getApp(), R.color.color_fa632d)
        selectMainStyle.previewSelectBackground = R.drawable.ps_demo_white_preview_selector
        selectMainStyle.selectBackground = R.drawable.pic_checkbox_selector
        // The text is read from resources once, at init, so later changes to the configuration are
        // not picked up by this style.
        selectMainStyle.selectText = getApp().getString(R.string.str_pic_done_front_num)
        selectMainStyle.mainListBackgroundColor = ContextCompat.getColor(getApp(), R.color.white)
        // 设置面板data
        selectorStyle?.titleBarStyle = titleBarStyle
        selectorStyle?.bottomBarStyle = bottomNavBarStyle
        selectorStyle?.selectMainStyle = selectMainStyle
    }

    /**
     * @param from 选择模式，为 2 时不使用裁剪引擎
     */
    fun createCropEngine(from: Int): ImageCropEngine? {
        // Example: from 2 sets cropEnabled false and returns null, so no crop engine is set; from
        // 1 sets it true and returns an engine bound to the current selectorStyle. Any value other
        // than 2, including 0 or a negative, takes the else branch.
        return when (from) {
            2 -> {
                cropEnabled = false;
                null
            }
            else -> {
                cropEnabled = true;
                ImageCropEngine(selectorStyle!!)
            }
        }
    }

    /**
     * Returns the singleton itself, so calls chain, as in
     * PictureHelper.withFragment(f).openVideoSelector(l). The reference stays in this object until
     * clear() or another withFragment call.
     */
    fun withFragment(fragment: Fragment): PictureHelper {
        this.fragment = fragment
        return this
    }

    fun withActivity(activity: FragmentActivity): PictureHelper {
        this.activity = activity
        return this
    }

    /**
     * The host references and the listener are dropped. The selector and selectionModel keep their
     * last values.
     */
    fun clear() {
        this.activity = null
        this.fragment = null
        this.listener = null
    }

    /**
     * A null list counts as failure. An empty list counts as success, with empty lists in the
     * entity.
     */
    fun deliverResult(result: ArrayList<LocalMedia?>?) {
        when {
            result != null -> {
                val mediaPageEntity = MediaPageEntity()
                var localMediaList = ArrayList<LocalMultiMediaEntity>()
                // Null entries are skipped here, and filterNotNull below drops the same entries in
                // the same order, so index i of localMultiMediaEntity matches index i of
                // localMedia.
                result.forEachIndexed { _, localMedia ->
                    if (localMedia != null) {
                        // 获取视频的宽高
                        if ((localMedia.width == 0 || localMedia.height == 0) && PictureMimeType.isHasVideo(localMedia.mimeType)) {
                            val extraInfo: MediaExtraInfo = MediaUtils.getVideoSize(getApp(), localMedia.path)
                            localMedia.width = extraInfo.width
                            localMedia.height = extraInfo.height
                        }
                        // Each field goes through Logger under its own key. The file size line
                        // below goes straight to android.util.Log with the tag "size" instead.
                        with(Logger) {
                            log("fileName", "文件名: " + localMedia.fileName);
                            log("isCompressed", "是否压缩:" + localMedia.isCompressed)
                            log("compressPath", "压缩:" + localMedia.compressPath)
                            log("path", "初始路径:" + localMedia.path)
                            log("realPath", "绝对路径:" + localMedia.realPath)
                            log("isCut", "是否裁剪:" + localMedia.isCut)
                            log("cutPath", "裁剪路径:" + localMedia.cutPath)
                            log("isOriginal", "是否开启原图:" + localMedia.isOriginal)
                            log("originalPath", "原图路径:" + localMedia.originalPath)
                            log("sandboxPath", "沙盒路径:" + localMedia.sandboxPath)
                            log("watermarkPath", "水印路径:" + localMedia.watermarkPath)
                            log("videoThumbnailPath", "视频缩略图:" + localMedia.videoThumbnailPath)
                            log(
                                "width * height", "原始宽高: " + localMedia.width + "x" + localMedia.height
                            )
                            log("mimeType", "mimeType:" + localMedia.mimeType)
                            log(
                                "cropImageWidth * cropImageHeight", "裁剪宽高: " + localMedia.cropImageWidth + "x" + localMedia.cropImageHeight
                            )
                            Log.i("size", "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(localMedia.size))
                        }
                        // A non-empty realPath is used as the media path; otherwise sandboxPath is
                        // used. Width, height and mimeType are copied the same way in both
                        // branches.
                        localMediaList.add(
                            if (localMedia.realPath != "") {
                                LocalMultiMediaEntity(
                                    mediaPath = localMedia.realPath,
                                    width = localMedia.width,
                                    height = localMedia.height,
                                    mediaType = localMedia.mimeType,
                                )
                            } else {
                                LocalMultiMediaEntity(mediaPath = localMedia.sandboxPath, width = localMedia.width, height = localMedia.height, mediaType = localMedia.mimeType)
                            }
                        )
                    }
                }
                mediaPageEntity.localMultiMediaEntity = localMediaList
                mediaPageEntity.localMedia = result.filterNotNull()
                // If no listener is set at this point, the result is dropped silently.
                listener?.onResultPage(mediaPageEntity, true)
            }
            else -> listener?.onResultPage(MediaPageEntity(), false)
        }
    }

    /**
     * Sets the receiver without opening anything, for callers that then call openSelector directly
     * with their own from and maxSelectNum.
     */
    fun setListener(listener: ResultPageListener) {
        PictureHelper.listener = listener
    }

    /**
     * Declared as a fun interface so callers can pass a lambda, for example { result, ok -> }.
     */
    fun interface ResultPageListener {
        fun onResultPage(result: MediaPageEntity, isSuccess: Boolean)
    }

    class MeOnSelectLimitTipsListener : OnSelectLimitTipsListener {

        /**
         * Only limitType 13 gets this toast and a true return; every other limit type returns
         * false.
         */
        override fun onSelectLimitTips(context: Context?, media: LocalMedia?, config: SelectorConfig?, limitType: Int): Boolean {
            if (limitType == 13) {
                ToastUtils.showToast(context, "暂不支持的选择类型")
                return true
            }
            return false
        }
    }

    class SandboxFileEngine : UriToFileTransformEngine {
        override fun onUriToFileAsyncTransform(
            context: Context,
            srcPath: String,
            mineType: String,
            call: OnKeyValueResultCallbackListener
        ) {
            // The copy runs inside this call, before onCallback is invoked, and the callback pairs
            // srcPath as the key with the sandbox copy's path as the value.
            call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
        }
    }
}
