/*
 * Shows a full-screen share sheet for one product: a preview card with name, price, image and QR
 * code, above a row of share actions. Assigning goodsDetails fills the card's text and image right
 * away. The QR code and the image height are set once, on the first layout pass, so goodsDetails
 * should be assigned before the dialog is first laid out. Each action button forwards to the
 * optional ShareActionListener and then dismisses the dialog. onStart makes the window
 * edge-to-edge each time it is shown.
 */
package com.media.hvfp.mall.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogGoodsShareV2Binding
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.setClickListener
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.ShareStoreHomeAdapter
import com.media.hvfp.mall.widget.view.QrBitmapHelper
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class GoodsShareDialogV2(val mContext: Context, val listener: ShareActionListener?) : Dialog(mContext, AppResources.Style.custom_dialog4), View.OnClickListener {
    var storeAdapter: ShareStoreHomeAdapter? = null
    /**
     * The setter runs only on assignment after construction, when binding already exists;
     * assigning null keeps the old text and image on screen.
     */
    var goodsDetails: GoodsDetailsEntity? = null
        set(value) {
            field = value
            goodsDetails?.apply {
                binding.tvStoreName.text = name
                // The currency sign and the sales count are drawn at 0.86 of the text size, and
                // the price at full size, so the amount stands out.
                binding.tvGoodsPrice.text = buildSpannedString {
                    scale(0.86f) {
                        color(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)) {
                            append("￥")
                        }
                    }
                    scale(1f) {
                        color(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)) {
                            // price is turned into a string before centsStringToYuan, which gets
                            // its input as a string.
                            append(centsStringToYuan(price.toString()).toString())
                        }
                    }
                    append(" ")
                    scale(0.86f) {
                        color(ContextCompat.getColor(mContext, AppResources.Color2.gray_999)) {
                            append("已售 $salesCount+")
                        }
                    }
                }
                ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, picUrl.mediaUrl, binding.goodsImage, 0)
            }
    }

    /**
     * Must stay above the init block, because property initializers and init blocks run in source
     * order and init uses binding.
     */
    val binding = DialogGoodsShareV2Binding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.tvWxShare.setClickListener(this)
        binding.tvWxCircle.setClickListener(this)
        binding.tvStorePoster.setClickListener(this)
        binding.ivClose.setClickListener(this)
        // Tapping the preview card dismisses the dialog without calling the listener.
        binding.rlTop.setDebounceClickListener {
            this.dismiss()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                goodsDetails?.let {
                    // The QR bitmap is sized to the view's measured width and height, which are
                    // only known after layout, so it is built here and not in the setter.
                    binding.ivGoodsRqCode.setImageBitmap(
                        QrBitmapHelper.generateQrBitmap(
                            it.webpageUrl,
                            binding.ivGoodsRqCode.width,
                            binding.ivGoodsRqCode.height
                        )
                    )
                }

                // 获取各个组件的高度
                val consInfoHeight = binding.consInfo.height
                val viewLineHeight = binding.viewLine.height
                val cnsBottomHeight = binding.cnsBottom.height
                val tvBottomTextHeight = binding.tvBottomText.height
                val kkBottomHeight = binding.kkBottomFun.height

                // 获取屏幕的总高度
                val screenHeight = displayMetrics.heightPixels

                // 减去中间间隔和顶部边距
                val spaceBetween30 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()

                val topPadding = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(mContext)
                val bottomPadding = com.gyf.immersionbar.ImmersionBar.getNavigationBarHeight(mContext)

                // 计算用于展示图片的高度（总高度 - 其他高度 - 所有 spaceBetween 间隔 - consInfo的高度）
                val updatedGoodsImageHeight = screenHeight-kkBottomHeight - spaceBetween30 - consInfoHeight -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        viewLineHeight - cnsBottomHeight - tvBottomTextHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() - topPadding - bottomPadding

                // 更新 goodsImage 的高度
                val updatedParams = binding.goodsImage.layoutParams as LinearLayout.LayoutParams

                updatedParams.height = updatedGoodsImageHeight

                binding.goodsImage.layoutParams = updatedParams

                // 更新 blurView 的高度为 binding.root 的高度减去 kkBottomFun 的高度
                val updatedBlurViewParams = binding.blurView.layoutParams as RelativeLayout.LayoutParams
                updatedBlurViewParams.height = binding.root.height - kkBottomHeight
                binding.blurView.layoutParams = updatedBlurViewParams


                // 移除监听器，避免重复回调
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            // Every button calls its listener method first and then dismisses; with no listener,
            // it only dismisses.
            binding.tvWxShare.id -> {
                listener?.onWechatShare()
                dismiss()
            }

            binding.tvWxCircle.id -> {
                this.listener?.onMomentsShare()
                dismiss()
            }

            binding.tvStorePoster.id -> {
                // rlTop is passed before dismiss(), so the listener receives the card while it is
                // still attached and drawn.
                listener?.onPosterShare(binding.rlTop)
                dismiss()
            }

            binding.ivClose.id -> {
                this.listener?.close()
                dismiss()
            }

            else -> {
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so it applies again each time the dialog is shown.
        setCanceledOnTouchOutside(true)
        window?.let { window ->
            // 移除对话框的内边距
            window.decorView.setPadding(0, 0, 0, 0)

            // 设置对话框的宽度和高度
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.CENTER
            // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // 检查 Android 版本
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            // 设置窗口全屏并延伸到刘海屏区域
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 设置窗口透明
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT

            // 应用新的参数
            window.attributes = params
        }
    }

    // 动作监听接口
    interface ShareActionListener {
        fun onWechatShare()
        fun onMomentsShare()
        /**
         * Receives rlTop, the preview card, so the listener can make a poster from it.
         */
        fun onPosterShare(layout: RelativeLayout)
        fun onCopyLink()
        fun onDownloadImage()
        fun onReport()
        fun onCancel()
        fun close()
    }
}
