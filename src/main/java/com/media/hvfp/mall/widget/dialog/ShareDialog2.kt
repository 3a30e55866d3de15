/*
 * Shows a full-screen share card for another user's profile, with a QR code of that user's web
 * page link and a row of share buttons. The init block inflates the layout, registers click
 * handlers and adds a one-shot global layout listener, and bindUser stores the user and fills in
 * the name, id and avatar. On first layout the listener makes the QR view a square sized from the
 * screen width and draws the code if a user is already bound. It also sizes the background image
 * and blur view from the measured heights of the other sections. onStart lets the window fill the
 * screen behind transparent system bars, and each button forwards to a ShareListener callback and
 * then dismisses.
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
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogOtherPersonShareV2Binding
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import com.media.hvfp.mall.ext.setClickListener
import com.media.hvfp.mall.widget.view.QrBitmapHelper
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class ShareDialog2(mContext: Context, val listener: ShareListener?) : Dialog(mContext, AppResources.Style.custom_dialog4), View.OnClickListener {
    val binding: DialogOtherPersonShareV2Binding
    val hostContext : Context

    /**
     * Read only by the layout listener, which runs once, so bindUser has to be called before the
     * first layout for the QR code to be drawn.
     */
    private var userInfo : UserOtherInfoEntity? = null

    init {
        this.hostContext = mContext
        binding = DialogOtherPersonShareV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()


    }

    fun setupListeners() {
        binding.tvWxShare.setClickListener(this)
        binding.tvWxCircle.setClickListener(this)
        binding.tvStorePoster.setClickListener(this)
        binding.ivClose.setClickListener(this)

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {

                // Side length is the screen width minus 40dp, 20dp and 100dp, each rounded
                // separately; at density 3 on a 1080px width this gives 1080 − 120 − 60 − 300 =
                // 600px.
                val height = displayMetrics.widthPixels - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics).toInt() -
                    TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt() -
                    TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 100f, Resources.getSystem().displayMetrics).toInt()


                val qrCodeParams = binding.userImageRqCode.layoutParams
                qrCodeParams.height = height
                qrCodeParams.width = height

                binding.userImageRqCode.layoutParams = qrCodeParams

                userInfo?.let {
                  // The bitmap is drawn at the same side length as the view, with the logo
                  // drawable and a 2dp value in pixels as the last argument.
                  val qrCodeBitMap =   QrBitmapHelper.createQrCode(it.webpageUrl,
                        QrBitmapHelper.getDrawableBitmap(hostContext, AppResources.Drawable2.ic_other_person_logo),
                        height,TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics).toInt()
                    )
                    binding.userImageRqCode.setImageBitmap(qrCodeBitMap)
                }

               // These measured heights are only meaningful because this runs after layout has
               // completed.
               val infoLayoutHeight =  binding.consInfo.height

                val viewLineHeight = binding.viewLine.height

                val bottomLayoutHeight =  binding.cnsBottom.height
                val bottomTextHeight =  binding.tvBottomText.height
                val bottomFunLayoutHeight =  binding.kkBottomFun.height

               // Available height is the screen height minus the bottom function bar and a 30dp
               // gap.
               val accHeight = displayMetrics.heightPixels - bottomFunLayoutHeight -
                        TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 30f, Resources.getSystem().displayMetrics).toInt()
                val statusHeight = ImmersionBar.getStatusBarHeight(hostContext)
                val naviBarHeight = ImmersionBar.getNavigationBarHeight(hostContext)
                // Removes the info block, five 10dp gaps, the divider, the bottom layout and text,
                // and the status and navigation bar heights, since the window draws under both
                // bars; e.g. 2010 − 400 − 150 − 3 − 300 − 60 − 90 − 130 = 877px.
                val userImageHeight = accHeight -infoLayoutHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        viewLineHeight- bottomLayoutHeight -
                        bottomTextHeight - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt() -
                        statusHeight - naviBarHeight

                // The cast requires userImage's parent to be a FrameLayout in the layout,
                // otherwise it throws ClassCastException.
                val userImageParams =   binding.userImage.layoutParams as FrameLayout.LayoutParams
                userImageParams.height = userImageHeight
                binding.userImage.layoutParams = userImageParams
                binding.userImage.setImageResource(AppResources.Drawable2.ic_other_person_rq_code_bg)

                // The blur view covers everything above the bottom function bar.
                val blurViewHeight = binding.root.height - bottomFunLayoutHeight
                val blurViewParams =   binding.blurView.layoutParams as RelativeLayout.LayoutParams
                blurViewParams.height = blurViewHeight
                binding.blurView.layoutParams = blurViewParams

                // Removed after the first pass, so the relayout caused by the new layout params
                // does not rerun the sizing or redraw the QR code.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

            }

        })



    }

    fun bindUser(user: UserOtherInfoEntity?){
        userInfo = user
        user?.let {
            binding.tvStoreName.text = it.nickname
            binding.tvUserBaicId.text = it.id.toString()
            // An empty avatar shows the grey shape directly; otherwise the image loads with that
            // shape as its placeholder.
            if(it.avatar != ""){
                ImageLoaderV4.getInstance().loadContextSizeOnly(hostContext, it.avatar,binding.sivUserAvatar,AppResources.Drawable2.shape_e5e5e5_0dp)
            }else{
                binding.sivUserAvatar.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }

        }


    }

    interface ShareListener {
        fun onWechatShare()
        fun onMomentsShare()
        fun onDownload()
        fun onCopyLink()
        fun onPosterShare()

        fun onSaveImage()

        fun onTopAreaClick(view: RelativeLayout)
        fun close()
    }

    /**
     * Buttons map to callbacks as follows: WeChat share to onWechatShare, the circle button to
     * onSaveImage, the poster button to onTopAreaClick with the rlTop view, and close to close;
     * each then dismisses.
     */
    override fun onClick(v: View) {
        val id = v.id
        when {
            id == binding.tvWxShare.id -> {
               listener?.onWechatShare()
                dismiss()
            }

            id == binding.tvWxCircle.id -> {
                listener?.onSaveImage()
                dismiss()

            }
            id == binding.tvStorePoster.id -> {
                listener?.onTopAreaClick(binding.rlTop)
                dismiss()
            }
            id == binding.ivClose.id -> {
                listener?.close()
               dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Tapping outside the content cancels the dialog.
        setCanceledOnTouchOutside(true)
        window?.apply {

            decorView.setPadding(0, 0, 0, 0)
            val params = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER

                // 沉浸式状态栏和导航栏
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From Android P onward, content may extend into the display cutout on the
                    // short edges.
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }

            }
            // These layout flags let content draw under the status and navigation bars, which is
            // why the layout listener subtracts both bar heights.
            decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    )





            // 设置状态栏和导航栏透明
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT



            // Reassigning the attributes applies the width, height, gravity and cutout mode set
            // above.
            attributes = params
        }
    }



}
