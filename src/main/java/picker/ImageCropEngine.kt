/*
 * Launches UCrop for the picture selector's crop step. onStartCrop builds fresh options through
 * buildCropOptions, attaches an image engine that loads previews only while the hosting activity
 * is alive, and starts cropping from the given fragment. The options carry the constructor's
 * aspect ratio and write results into a Sandbox directory under the app's external files dir. They
 * skip GIF and WebP, and colour the status bar, toolbar and toolbar widgets from the selector
 * style, with fixed fallback colours when the style gives none.
 */
package picker

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.StyleUtils
import com.media.mall.R
import com.media.hvfp.mall.ext.getApp
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import app.geometry.Size
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.io.File

/**
 * aspectRatioX and aspectRatioY are passed unchanged to withAspectRatio; both default to -1F.
 */
class ImageCropEngine(
    val selectorStyle: PictureSelectorStyle,
    val aspectRatioX: Float = -1F,
    val aspectRatioY: Float = -1F,
) : CropFileEngine {


    fun isContextAlive(context: Context?): Boolean {
        // The Activity check must come first, because an Activity is itself a ContextWrapper. Any
        // other context, such as the application context, falls to the else branch and counts as
        // alive.
        val activity = when {
            context is Activity -> context
            // Only one level of wrapping is unwrapped; a wrapper around another wrapper is treated
            // as alive.
            context is ContextWrapper && context.baseContext is Activity -> context.baseContext as Activity
            else -> return true
        }

        return !isActivityInvalid(activity)
    }

    /**
     * A null activity counts as invalid, as does one that is finishing or destroyed.
     */
    fun isActivityInvalid(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    fun buildSandboxPath(): String {
        val pathBuilder = StringBuilder()
        // If getExternalFilesDir returns null, File with a null parent resolves to the relative
        // path "Sandbox".
        val sandbox = getApp().getExternalFilesDir("")
        val path = File(sandbox?.absolutePath, "Sandbox")
        if (!path.exists())
            path.mkdirs()
        // The trailing separator lets UCrop place output files directly inside this directory.
        return pathBuilder.append(path.absolutePath)
            .append(File.separator)
            .toString()
    }

    /**
     * onStartCrop calls this for every crop, so the style is re-read and the sandbox directory
     * re-checked each time.
     */
    fun buildCropOptions(): UCrop.Options {
        // 裁剪样式
        val options = UCrop.Options()
        options.setHideBottomControls(true) // 底部控制按钮

        options.setFreeStyleCropEnabled(true) // 是否自由裁剪

        options.setShowCropFrame(true) // 是否显示裁剪边框
        options.setShowCropGrid(true) // 是否显示裁剪网格
        options.setCircleDimmedLayer(false) // 是否圆形

        // 裁剪比例
        options.withAspectRatio(aspectRatioX, aspectRatioY)
        // 输出目录
        options.setCropOutputPathDir(buildSandboxPath())
        // 拖动界面图片是否有动画效果
        options.isCropDragSmoothToCenter(false) // 图片拖动到中心是否动画
        // 过滤Gif或Webp格式
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        // 是否跳过gif webp格式裁剪
        options.isForbidCropGifWebp(true)
        // 是否可以跳过选择的多张图不满足比例时不进行设置比例进行裁剪
        options.isForbidSkipMultipleCrop(false)
        // 设置最大缩放倍数
        options.setMaxScaleMultiplier(100f)
        selectorStyle.let { style ->
            if (style.selectMainStyle.getStatusBarColor() != 0) {
                val mainStyle = style.selectMainStyle
                val isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack()
                val statusBarColor = mainStyle.getStatusBarColor()
                // The dark status bar flag is applied only when the style gives a non-zero status
                // bar colour.
                options.isDarkStatusBarBlack(isDarkStatusBarBlack)

                if (StyleUtils.checkStyleValidity(statusBarColor)) {
                    options.setStatusBarColor(statusBarColor)
                    options.setToolbarColor(statusBarColor)
                } else {
                    options.setStatusBarColor(
                        ContextCompat.getColor(
                            getApp(),
                            R.color.color_393a3e
                        )
                    )
                    options.setToolbarColor(
                        ContextCompat.getColor(
                            getApp(),
                            R.color.color_393a3e
                        )
                    )
                }
                val titleBarStyle = style.titleBarStyle
                // The title text colour becomes the toolbar widget colour, with white as the
                // fallback.
                if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                    options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor())
                } else {
                    options.setToolbarWidgetColor(
                        ContextCompat.getColor(
                            getApp(),
                            R.color.white
                        )
                    )
                }
            } else {
                options.setStatusBarColor(
                    ContextCompat.getColor(
                        getApp(),
                        R.color.color_393a3e
                    )
                )
                options.setToolbarColor(
                    ContextCompat.getColor(
                        getApp(),
                        R.color.color_393a3e
                    )
                )
                options.setToolbarWidgetColor(
                    ContextCompat.getColor(
                        getApp(),
                        R.color.white
                    )
                )
            }
        }
        return options
    }

    override fun onStartCrop(
        fragment: Fragment,
        currentLocalMedia: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        // dataSource carries the list of selected items that UCrop receives alongside the current
        // image and its destination.
        val uCrop = UCrop.of(currentLocalMedia, destinationUri, dataSource)
        uCrop.withOptions(buildCropOptions())
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(
                context: Context,
                url: Uri,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>
            ) {
            }

            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                // Skips loading once the hosting activity is finishing or destroyed.
                if (!isContextAlive(context)) return
                // 加载图片
                ImageLoaderV4.getInstance().loadContextOptions(
                    context,
                    url,
                    imageView,
                    R.drawable.ps_image_placeholder,
                    Size(180, 180),
                )
            }
        })
        // requireActivity throws if the fragment is not attached; the request code comes back with
        // UCrop's result.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
