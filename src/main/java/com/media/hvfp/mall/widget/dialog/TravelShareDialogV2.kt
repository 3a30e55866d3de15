/*
 * A full-screen share dialog that shows a goods image, name, price and a QR code for the item's
 * web page, with buttons that report to ShareActionListener and then dismiss. setEntity fills the
 * text, starts the image load and stores the entity. A one-shot global layout listener reads that
 * entity, so setEntity must run before the first layout pass or no QR code is drawn. The same
 * listener sizes the goods image to the leftover screen height and the blur background to the root
 * height minus the bottom bar. onStart stretches the window behind transparent system bars.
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
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogTravelShareV2Binding
import com.media.hvfp.mall.ext.bindClick
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.widget.view.QrBitmapHelper
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class TravelShareDialogV2 (val mContext: Context, val listener: ShareActionListener?) :
    Dialog(mContext, AppResources.Style.custom_dialog4), View.OnClickListener {
    /**
     * Inflated with the dialog's own layoutInflater at construction, so every view exists before
     * initView and setEntity touch it.
     */
    val binding: DialogTravelShareV2Binding = DialogTravelShareV2Binding.inflate(layoutInflater)

    /**
     * Only the layout listener reads this. If it is still null when that listener fires, the QR
     * image stays empty.
     */
    private var goodsEntity: SpuGetDetailEntity? = null

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.tvWxShare.bindClick(this)
        binding.tvWxCircle.bindClick(this)
        binding.tvStorePoster.bindClick(this)

        binding.ivClose.bindClick(this)
        // A tap on rlTop dismisses without notifying the listener, unlike ivClose, which calls
        // close() first.
        binding.rlTop.setDebounceClickListener {
            dismiss()
        }

        // Child heights are only measured after the first layout, so this work waits for
        // onGlobalLayout; reading them earlier would give 0.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {


                //生成二维码
                goodsEntity?.let {
                    // The bitmap is generated at the ImageView's measured pixel size, so the code
                    // fills the view without scaling.
                    binding.ivTravelRqCode.setImageBitmap(QrBitmapHelper.generateQrBitmap(it.webpageUrl,binding.ivTravelRqCode.width, binding.ivTravelRqCode.height))
                }


                val consInfoHeight = binding.consInfo.height
                val viewLineHeight = binding.viewLine.height
                val cnsBottomHeight = binding.cnsBottom.height
                val tvBottomTextHeight= binding.tvBottomText.height
                val kkBottomHeight = binding.kkBottomFun.height

                /***
                 * 屏幕高度,减去底部高度,减去30dp
                 */
                val screenHeight = (displayMetrics.heightPixels- kkBottomHeight -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,30f, Resources.getSystem().displayMetrics).toInt())

                /**
                 * 状态栏
                 */
                val statuHeight = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(mContext)

                /**
                 * 底部导航栏高度，如果有
                 */
                val bottomHeight =com.gyf.immersionbar.ImmersionBar.getNavigationBarHeight(mContext)

                // The image gets whatever height is left after kkBottomFun, a 30dp margin, the
                // other blocks, five 10dp gaps, the status bar and the navigation bar. Example at
                // density 3 on a 2400px screen: 10dp is 30px and 30dp is 90px. With kkBottomHeight=200,
                // consInfoHeight=300, viewLineHeight=3, cnsBottomHeight=150, tvBottomTextHeight=60,
                // status 90 and nav 130, that gives
                // 2400-200-90-300-150-3-60-150-90-130 = 1227px.
                val targetHeight = screenHeight - consInfoHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()  -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        viewLineHeight - cnsBottomHeight - tvBottomTextHeight - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()  -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() - (statuHeight) - bottomHeight

                // The cast requires goodsImage to sit in a LinearLayout. Reassigning layoutParams
                // below requests a new layout.
                val  params: LinearLayout.LayoutParams = binding.goodsImage.layoutParams as LinearLayout.LayoutParams
                params.height = targetHeight
                binding.goodsImage.layoutParams = params

                // The blur background covers the whole root except the kkBottomFun strip.
                val bgHeight =binding.root.height - kkBottomHeight
                val  bgParams: RelativeLayout.LayoutParams = binding.blurView.layoutParams as RelativeLayout.LayoutParams
                bgParams.height = bgHeight
                binding.blurView.layoutParams = bgParams


                // Removing the listener keeps this one-shot. Otherwise the relayout requested by
                // the param changes would rerun it and regenerate the QR bitmap each pass.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

            }
        })

    }



    /**
     * Passing null clears the stored entity but leaves the previous name, price and image on
     * screen.
     */
    fun setEntity(entity: SpuGetDetailEntity?) {
        this.goodsEntity = entity
        if (entity != null) {

            binding.tvStoreName.text =  entity.name
            binding.tvGoodsPrice.text = entity.mapBottomInfo
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext,entity.picUrl.mediaUrl,binding.goodsImage,0)

        }
    }

    /**
     * Each button calls its listener method, if a listener exists, and then dismisses. tvWxShare
     * is wired to onCopyLink and tvWxCircle to onShareWeChat.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.tvWxShare.id  -> {
                listener?.onCopyLink()
                dismiss()
            }
            binding.tvWxCircle.id -> {
                listener?.onShareWeChat()
                dismiss()
            }
            binding.tvStorePoster.id -> {
                // rlTop is handed to the listener before dismiss() runs.
                listener?.onShareTopClick(binding.rlTop)
                dismiss()
            }
            binding.ivClose.id -> {
                listener?.close()
                dismiss()
            }
        }
    }

    /**
     * 去掉 decorView 的 padding，使 window 撑满屏幕
     */
    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            val windowParams = attributes
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            windowParams.gravity = Gravity.CENTER
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and up, content may extend into the display cutout on the short edges.
                windowParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // These flags lay content out behind the status and navigation bars, which is why the
            // height calculation subtracts both bar heights.
            this.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Reassigning attributes applies the width, height, gravity and cutout changes to the
            // window.
            attributes = windowParams
        }
    }

    /**
     * This dialog calls only onShareWeChat, onCopyLink, onShareTopClick and close; the other four
     * methods are never invoked here.
     */
    interface ShareActionListener {
        fun onShareWeChat()
        fun onShareMoments()
        fun onShareQq()
        fun onShareQzone()
        fun onCopyLink()
        fun onSaveImage()
        fun onShareTopClick(parent: RelativeLayout)
        fun close()
    }
}
