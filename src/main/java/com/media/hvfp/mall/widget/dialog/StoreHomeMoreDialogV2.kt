/*
 * Shows a full-screen store share sheet with the store's name, sales count and logo, up to four
 * goods in a two-column grid, a QR code for the store's web page, and a row of option buttons. The
 * host passes a listener at construction and fills data through bindMerchant. Each option button
 * forwards to one listener callback and then dismisses. A one-shot global layout listener,
 * registered in initView, waits for the first measured layout. It then sizes the QR bitmap, the
 * goods list and the blur view from screen and view heights. onStart makes the window cover the
 * whole screen, including the area under the status and navigation bars.
 */
package com.media.hvfp.mall.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogStoreHomeMoreV2Binding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import com.media.hvfp.mall.ext.setClickListener
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.ShareStoreHomeAdapter
import com.media.hvfp.mall.widget.RecycleGridDivider
import com.media.hvfp.mall.widget.view.QrBitmapHelper
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 店铺首页更多弹窗
 */
class StoreHomeMoreDialogV2(
    val mContext: Context,
    val listener: MoreActionListener?
) : Dialog(mContext, AppResources.Style.custom_dialog4), View.OnClickListener {

    /**
     * Callbacks for the option buttons. onClick maps views to them by a fixed table, and the
     * option numbers don't follow the view names: tvWxShare calls onOptionFourClick and tvWxCircle
     * calls onOptionOneClick.
     */
    interface MoreActionListener {
        fun onTopLayoutClick(view: RelativeLayout)

        fun onOptionOneClick()

        fun onOptionTwoClick()

        fun onOptionThreeClick()

        fun onOptionFourClick()

        fun close()

        fun onOptionFiveClick()

        fun onOptionSixClick()
    }

    /**
     * Inflated during construction, before init runs, so initView can already wire its views.
     */
    private val binding = DialogStoreHomeMoreV2Binding.inflate(layoutInflater)
    /**
     * Set by bindMerchant and read once, in the first layout pass, to build the QR code from
     * webpageUrl.
     */
    private var merchantInfo: OtherMerchantInfoEntity? = null
    /**
     * Created in initView during construction, so bindMerchant can fill it at any time afterwards.
     */
    private var adapter: ShareStoreHomeAdapter? = null

    init {
        setContentView(binding.root)
        initView()
    }

    /**
     * Wires each button to onClick, except rlTop, which only dismisses. It also sets up the goods
     * grid and registers the one-time layout pass that sizes the QR code and lists.
     */
    fun initView() {
        binding.tvWxShare.setClickListener(this)
        binding.tvWxCircle.setClickListener(this)
        binding.tvStorePoster.setClickListener(this)
        binding.tvStoreQualifications.setClickListener(this)
        binding.tvFeedBack.setClickListener(this)
        binding.tvCustomStore.setClickListener(this)
        binding.tvReportStore.setClickListener(this)
        binding.ivClose.setClickListener(this)
        // Tapping the top area dismisses without notifying the listener.
        binding.rlTop.setDebounceClickListener {
            dismiss()
        }

        // 设置列表
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        binding.rvGoods.setLayoutManager(gridLayoutManager)
        binding.rvGoods.setItemAnimator(null) // 禁用动画
        // The gap between cells is 4dp converted with the system density, e.g. 12px at density 3.
        val itemDecoration = RecycleGridDivider(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4f,
                Resources.getSystem().displayMetrics
            ).toInt()
        )
        binding.rvGoods.addItemDecoration(itemDecoration)

        adapter = ShareStoreHomeAdapter(mContext, AppResources.Layout2.rv_item_share_store_goods)
        binding.rvGoods.adapter = adapter


        // Runs after the first layout, when view sizes are known; before that, width and height
        // read as 0.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // If bindMerchant has not been called by the first layout, no QR code is set.
                // Because the listener removes itself, it is not retried later.
                merchantInfo?.let {
                    // 设置二维码
                    val bitmap: Bitmap? = QrBitmapHelper.generateQrBitmap(it.webpageUrl, binding.ivGoodsRqCode.width, binding.ivGoodsRqCode.height)
                    binding.ivGoodsRqCode.setImageBitmap(bitmap)
                }
                val consInfoHeight = binding.consInfo.height
                val viewLineHeight = binding.viewLine.height
                val cnsBottomHeight = binding.cnsBottom.height
                val tvBottomTextHeight = binding.tvBottomText.height
                val kkBottomFunHeight = binding.kkBottomFun.height
                // Usable height is the screen height minus the bottom function bar and a 30dp
                // margin, e.g. 2400 - 200 - 90 = 2110px at density 3.
                val pageHeight: Int = displayMetrics.heightPixels - kkBottomFunHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 30f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                val statusBarHeight: Int = com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(mContext)
                val navigationBarHeight: Int = com.gyf.immersionbar.ImmersionBar.getNavigationBarHeight(mContext)
                // The list gets what remains after the info block, five 10dp gaps, the divider
                // line, the bottom block, the bottom text, the status bar and the navigation bar.
                // Example at density 3: 2110 - 600 - 150 - 3 - 300 - 60 - 80 - 130 = 787px. Both
                // bars are subtracted because the window set up in onStart extends under them.
                val goodsHeight = pageHeight -
                        consInfoHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() -
                        viewLineHeight -
                        cnsBottomHeight -
                        tvBottomTextHeight -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() -
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 10f,
                            Resources.getSystem().displayMetrics
                        ).toInt() -
                        statusBarHeight -
                        navigationBarHeight

                // The cast requires rvGoods to sit in a FrameLayout; any other parent in the
                // layout would throw ClassCastException here.
                val rvLayoutParams = binding.rvGoods.layoutParams as FrameLayout.LayoutParams
                rvLayoutParams.height = goodsHeight

                binding.rvGoods.layoutParams = rvLayoutParams

                // The blur view covers the root's measured height above the bottom function bar.
                val height = binding.root.height - kkBottomFunHeight
                val layoutParams = binding.blurView.layoutParams as RelativeLayout.LayoutParams
                layoutParams.height = height
                binding.blurView.layoutParams = layoutParams

                // 移除监听器
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Stores the merchant for the QR code and fills the header and goods grid. A null list leaves
     * the grid as it was, and a longer list is cut to its first four items. A null entity leaves
     * the header text and logo unchanged.
     */
    fun bindMerchant(entity: OtherMerchantInfoEntity?, list: List<GoodsEntity>?) {
        this.merchantInfo = entity

        list?.take(4)?.let {
            adapter?.setList(it)
        }

        entity?.let {
            binding.tvStoreName.text = it.merchantName
            // Shows e.g. 已销120+件 for a salesCount of 120.
            binding.tvSalesGoods.text = "已销" + it.salesCount + "+件"
            ImageLoaderV4.getInstance().loadContextSizeOnly(mContext, it.merchantLogo, binding.sivStoreImage, 0)

        }
    }


    /**
     * Each known button calls its listener callback and then dismisses; with a null listener it
     * still dismisses. Ids not in the table do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.tvWxShare.id -> {
                listener?.onOptionFourClick()
                dismiss()
            }

            binding.tvWxCircle.id -> {
                listener?.onOptionOneClick()
                dismiss()
            }

            binding.tvStorePoster.id -> {
                val layout = binding.rlTop
                // The poster button hands the rlTop layout to the listener before dismissing.
                listener?.onTopLayoutClick(layout)
                dismiss()
            }

            binding.tvStoreQualifications.id -> {
                listener?.onOptionThreeClick()
                dismiss()
            }

            binding.tvFeedBack.id -> {
                listener?.onOptionFiveClick()
                dismiss()
            }

            binding.tvCustomStore.id -> {
                listener?.onOptionSixClick()
                dismiss()
            }

            binding.tvReportStore.id -> {
                listener?.onOptionTwoClick()
                dismiss()
            }

            binding.ivClose.id -> {
                listener?.close()
                dismiss()
            }
        }
    }

    /**
     * Applied on each start, once the window exists. The dialog fills the screen and draws behind
     * the status bar, the navigation bar and, from Android P on, the short-edge display cutout.
     */
    override fun onStart() {
        super.onStart()
        setCanceledOnTouchOutside(true)
        val window = window ?: return
        val attrs = window.attributes
        window.decorView.setPadding(0, 0, 0, 0)

        attrs.width = WindowManager.LayoutParams.MATCH_PARENT
        attrs.height = WindowManager.LayoutParams.MATCH_PARENT
        attrs.gravity = Gravity.CENTER
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // These layout flags let content extend under both system bars.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the transparent bar colours below to
        // take effect.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Reassigning the attributes pushes the width, height, gravity and cutout changes to the
        // window.
        window.attributes = attrs

    }

}
