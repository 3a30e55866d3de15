/*
 * Shows another user's share card full-screen: name, id, avatar and a QR code for the user's web
 * page, with share and poster buttons. The constructor inflates the views, wires the buttons and
 * registers a one-shot layout listener. setUserInfo fills in the text and avatar and stores the
 * user for that listener. The QR code is drawn only in the listener's first pass, so setUserInfo
 * must run before the dialog is first laid out for the code to appear. Each button forwards to
 * ShareListener and then dismisses.
 */
package com.media.hvfp.mall.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogOtherPersonShareV2Binding
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.ext.bindClickListener
import com.media.hvfp.mall.widget.view.QrBitmapHelper
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class OtherPersonShareDialog(mContext: Context, listener: ShareListener?) :
    Dialog(
        mContext,
        R.style.custom_dialog4
    ), View.OnClickListener {
    val listener: ShareListener?
    val binding: DialogOtherPersonShareV2Binding
    val mContext: Context
    /**
     * Shared between setUserInfo and the layout listener, which reads it once.
     */
    private var userInfo: UserInfoEntity? = null

    init {
        binding = DialogOtherPersonShareV2Binding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        this.listener = listener
        this.mContext = mContext
        setupViews()
    }

    /**
     * Of these methods, this dialog calls only onSaveClick, onShareClick, onCaptureClick and
     * close.
     */
    interface ShareListener {
        fun onSaveClick()
        fun onShareClick()
        fun onCancelClick()
        fun onCopyLinkClick()
        fun onReportClick()
        fun onDownloadClick()
        fun onCaptureClick(linearLayout: RelativeLayout)
        fun close()
    }

    private fun setupViews() {
        binding.tvWxShare.bindClickListener(this)
        binding.tvWxCircle.bindClickListener(this)
        binding.tvStorePoster.bindClickListener(this)
        binding.ivClose.bindClickListener(this)
        // Sizing runs here because view heights are zero until layout. The listener removes itself
        // at the end, so the work runs once.
        val listener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The QR side is the screen width minus 160dp. At 1080px and density 3.0 that is
                // 1080 - 120 - 60 - 300 = 600px, used for both width and height.
                val screenWidth =
                    displayMetrics.widthPixels -
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                40f,
                                Resources.getSystem().displayMetrics
                            ).toInt() -
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                20f,
                                Resources.getSystem().displayMetrics
                            ).toInt() -
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                100f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                val imageViewParams = binding.userImageRqCode.layoutParams
                imageViewParams.height = screenWidth
                imageViewParams.width = screenWidth
                binding.userImageRqCode.layoutParams = imageViewParams
                // Copied to a local so the null check holds. With no user yet, the QR view is
                // sized but left empty.
                val userInfo = userInfo
                if (userInfo != null) {
                    val avatar = QrBitmapHelper
                        .getDrawableBitmap(mContext, R.drawable.ic_other_person_logo)
                    // Builds a code of the same side length as the view, with the logo bitmap, and
                    // a 2dp value (6px at density 3.0) as the last argument.
                    val qrCodeBitmap = QrBitmapHelper.createQrCode(
                        userInfo.webpageUrl,
                        avatar, screenWidth,
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    )
                    binding.userImageRqCode.setImageBitmap(qrCodeBitmap)
                }
                // Read after layout, so these are the measured heights.
                val infoLayoutHeight = binding.consInfo.height
                val viewLineHeight = binding.viewLine.height
                val bottomLayoutHeight = binding.cnsBottom.height
                val bottomTextHeight = binding.tvBottomText.height
                val bottomFunLayoutHeight = binding.kkBottomFun.height

                //1.所有布局高度
                val allLayoutHeight =
                    displayMetrics.heightPixels - bottomFunLayoutHeight -
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                30f,
                                Resources.getSystem().displayMetrics
                            )
                                .toInt()
                val statusBarHeight =
                    ImmersionBar.getStatusBarHeight(mContext)
                val navBarHeight =
                    ImmersionBar.getNavigationBarHeight(mContext)
                val allLayoutH = allLayoutHeight - infoLayoutHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() -
                        viewLineHeight - bottomLayoutHeight - bottomTextHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        )
                            .toInt() - statusBarHeight - navBarHeight
                val userImageParams =
                    binding.userImage.layoutParams
                // This cast needs userImage's parent to be a FrameLayout, and the cast below needs
                // blurView's parent to be a RelativeLayout. Otherwise a ClassCastException is
                // thrown.
                val frameLayoutParams = userImageParams as FrameLayout.LayoutParams
                frameLayoutParams.height = allLayoutH
                binding.userImage.layoutParams = userImageParams
                binding.userImage.setImageResource(R.drawable.ic_other_person_rq_code_bg)
                // The blur covers the whole root except the bottom button area.
                val blurH = binding.root.height - bottomFunLayoutHeight
                val blurParams = binding.blurView.layoutParams
                val rootParams = blurParams as RelativeLayout.LayoutParams
                rootParams.height = blurH
                binding.blurView.layoutParams = rootParams
                // Removing the listener keeps later layouts, including those triggered by the
                // sizes set above, from running the calculation again.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * Null leaves the views unchanged and stores no user, so no QR code is drawn. An empty avatar
     * string shows the placeholder shape instead of loading an image.
     */
    fun setUserInfo(userInfo: UserInfoEntity?) {
        this.userInfo = userInfo
        if (userInfo != null) {
            binding.tvStoreName.text = userInfo.nickname
            binding.tvUserBaicId.text = userInfo.id.toString()
            if (userInfo.avatar != "") {
                ImageLoaderV4.getInstance()
                    .loadContextSizeOnly(
                        mContext,
                        userInfo.avatar,
                        binding.sivUserAvatar,
                        R.drawable.shape_e5e5e5_0dp
                    )
            } else {
                binding.sivUserAvatar.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
        }
    }

    /**
     * Matches the clicked view by id. Every branch calls its listener method when a listener
     * exists and then dismisses. tvWxShare maps to onSaveClick and tvWxCircle to onShareClick.
     */
    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == binding.tvWxShare.id) {
            if (listener != null) {
                listener.onSaveClick()
            }
            dismiss()
        } else if (viewId == binding.tvWxCircle.id) {
            if (listener != null) {
                listener.onShareClick()
            }
            dismiss()
        } else if (viewId == binding.tvStorePoster.id) {
            if (listener != null) {
                listener.onCaptureClick(binding.rlTop)
            }
            dismiss()
        } else if (viewId == binding.ivClose.id) {
            if (listener != null) {
                listener.close()
            }
            dismiss()
        }
    }

    public override fun onStart() {
        super.onStart()
        // Tapping outside the card closes the dialog.
        setCanceledOnTouchOutside(true)
        val window = getWindow()
        if (window != null) {
            val view = window.decorView
            view.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.gravity = Gravity.CENTER
            // From API 28 the window may draw into the display cutout area along the short edges.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                layoutParams
                    .layoutInDisplayCutoutMode = WindowManager
                    .LayoutParams
                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // These flags lay the content out under the status and navigation bars, which are then
            // made transparent, so the card fills the whole screen.
            view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
            // Assigning the attributes back is what applies the size, gravity and cutout mode to
            // the window.
            window.attributes = layoutParams
        }
    }
}
