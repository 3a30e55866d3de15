/*
 * Lets a user file an after-sales request for the first item of an order. The request is either
 * refund only or return and refund. initViews reads the order id and refund type from the intent,
 * then wires the reason dialog, the permission-gated image picker and the submit button, and
 * starts collecting the view model's flows. initData then asks for the order details. When the
 * details arrive, the first item is shown and stored as the item to refund, and the merchant's
 * reason lists are fetched to fill the dialog. Submit checks its inputs, sends a JSON body through
 * the view model, and closes the screen when a result is emitted.
 */
package com.media.hvfp.mall.store.activity

import androidx.lifecycle.Lifecycle
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityGoodsAfterSalesBinding
import com.media.hvfp.mall.entity.consumer.OrderGoodsItemEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.vm.GoodsAfterSaleVM
import com.media.hvfp.mall.widget.dialog.GoodsAfterSalesReasonDialog
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup
import logging.Logger
import picker.MediaPicker
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

@AndroidEntryPoint
class GoodsAfterSalesActivity :
    Hilt_GoodsAfterSalesActivity<GoodsAfterSaleVM, ActivityGoodsAfterSalesBinding>(),
    PermissionBuilder.PermissionCallback {
    /**
     * Stays 0 when the intent has no "orderId" extra, and then initData loads nothing.
     */
    private var orderId = 0
    /**
     * A value of 1 means refund only (sent as way 10), and 2 means return and refund (way 20,
     * image required). Any other value shows the return label but sends no "way" key.
     */
    private var refundType = 0
    /**
     * Stays null until order details with at least one item arrive, and while it is null the
     * submit button does nothing.
     */
    private var selectedItem: OrderGoodsItemEntity? = null
    private var permissionRequester: PermissionBuilder? = null
    private var storagePermissionTip: PermissionTipPopup? = null
    /**
     * Set only by the reason dialog's callback, and submit rejects it while it is empty.
     */
    private var applyReason = ""
    /**
     * Filled by the upload flow, and submit requires it only when refundType is 2.
     */
    private var imageUrl = ""
    /**
     * payPrice is divided by this to show whole currency units, for example 1999 becomes "19.99"
     * and 1500 becomes 15.00, which is stripped to "15".
     */
    private val divisor = "100".toBigDecimal()

    @Inject
    lateinit var gson: Gson

    override fun createBinding(): ActivityGoodsAfterSalesBinding =
        ActivityGoodsAfterSalesBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("申请退款")
        orderId = intent.getIntExtra("orderId", 0)
        refundType = intent.getIntExtra("refund", 0)
        if (refundType == 1) {
            binding.applyTypeText.setText("仅退款")
        } else {
            binding.applyTypeText.setText("退货退款")
        }
        // One dialog instance is shared by the click listener and the reasons collector, so
        // reasons that load later reach the same dialog the user opens.
        val reasonDialog = GoodsAfterSalesReasonDialog(this@GoodsAfterSalesActivity)
        reasonDialog.listen(object : GoodsAfterSalesReasonDialog.ReasonSelectListener {
            override fun onReasonSelected(reason: String) {
                applyReason = reason
                binding.reasonRefundText.setText(reason)
            }

            override fun onCloseRequested(dialog: BottomSheetDialog) {
            }
        })
        binding.reasonRefundText.setDebounceClickListener {
            if (!reasonDialog.isShowing) {
                reasonDialog.show()
            }
        }
        // The requester is created lazily on the first tap, and it must exist before
        // requestStoragePermission because that method dereferences it with !!.
        binding.addImage.setDebounceClickListener {
            if (permissionRequester == null) {
                permissionRequester = PermissionBuilder(this@GoodsAfterSalesActivity)
            }
            requestStoragePermission()
        }
        // Keeps the uploaded URL for submit and shows it in place of the add-image placeholder.
        viewModel.uploadedImageFlow.collectLastWithLifecycle(lifecycle) {
            imageUrl = it
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                this@GoodsAfterSalesActivity,
                it,
                binding.addImage,
                R.mipmap.ic_launcher
            )
        }
        // The dialog gets the refund reasons for type 1 and the return reasons for any other type.
        viewModel.afterSaleReasonsFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            if (refundType == 1) {
                reasonDialog.updateReasons(it.afterSaleRefundReasons)
            } else {
                reasonDialog.updateReasons(it.afterSaleReturnReasons)
            }
        }
        // Only the first item is shown or refunded. If the item list is empty, selectedItem stays
        // null, but the reasons are still requested.
        viewModel.orderDetailsFlow.collectLastWithLifecycle(lifecycle) {
            binding.storeName.setText(it.merchants.merchantName)
            if (it.items.size > 0) {
                val goods = it.items[0]
                selectedItem = goods
                val goodsUrl = goods.picUrl
                if (goodsUrl != "") {
                    ImageLoaderV4.getInstance().loadContextSizeOnly(
                        this@GoodsAfterSalesActivity,
                        goodsUrl,
                        binding.goodsImage,
                        R.drawable.shape_e5e5e5_0dp
                    )
                }
                binding.goodsName.setText(goods.spuName.toString())
                binding.goodsDetails.setText(goods.properties.joinToString("/") { p -> p.valueName }
                )
                binding.goodsNum.setText("x" + goods.count)
                // Uses scale 2 with HALF_UP rounding, and toPlainString prevents exponent output
                // after stripping, so 1000 becomes "10" rather than "1E+1".
                val realPrice = BigDecimal(goods.payPrice).divide(
                    divisor,
                    2,
                    RoundingMode.HALF_UP
                ).stripTrailingZeros().toPlainString()
                // The builder starts empty, so the color span covers the whole "￥" price text.
                val returnMoneyText = SpannableStringBuilder()
                val returnMoneySpan = ForegroundColorSpan(ContextCompat.getColor(this@GoodsAfterSalesActivity, R.color.blue_100))
                val returnMoneyStart = returnMoneyText.length
                returnMoneyText.append("￥$realPrice")
                returnMoneyText.setSpan(
                    returnMoneySpan,
                    returnMoneyStart,
                    returnMoneyText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.returnGoodsMoneyText.setText(SpannedString(returnMoneyText))
                // The same price text is built again as a separate span instance for the
                // unit-price field.
                val onePriceText = SpannableStringBuilder()
                val onePriceSpan = ForegroundColorSpan(ContextCompat.getColor(this@GoodsAfterSalesActivity, R.color.blue_100))
                val onePriceStart = onePriceText.length
                onePriceText.append("￥$realPrice")
                onePriceText.setSpan(
                    onePriceSpan,
                    onePriceStart,
                    onePriceText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.onePrice.setText(SpannedString(onePriceText))
            }
            // The reasons can only be requested here because the merchant id comes from the order
            // details.
            viewModel.getAfterSaleRefundReasons(it.merchantId)
        }
        viewModel.submitResultFlow.collectWithLifecycle(lifecycle, Lifecycle.State.STARTED) {
            showActivityToast("已申请售后")
            finish()
        }
        // The checks run in order: item loaded, reason chosen, description filled, and an image
        // for type 2. The first check that fails shows a toast and stops the submit.
        binding.submitButton.setDebounceClickListener {
            if (selectedItem == null) {
                return@setDebounceClickListener
            }
            if (applyReason == "") {
                showActivityToast("请选择退款理由")
                return@setDebounceClickListener
            }
            val applyContent = binding.applyContent.text.toString()
            if (applyContent == "") {
                showActivityToast("请填写退款说明")
                return@setDebounceClickListener
            }
            if (refundType == 2 && imageUrl == "") {
                showActivityToast("请上传商品图片")
                return@setDebounceClickListener
            }
            val map = mutableMapOf<String, Any>()
            map["orderItemId"] = selectedItem!!.id
            if (refundType == 1) {
                map["way"] = 10
            } else if (refundType == 2) {
                map["way"] = 20
            }
            // The raw payPrice is sent, not the divided value that is displayed.
            map["refundPrice"] = selectedItem!!.payPrice
            map["applyReason"] = applyReason
            map["applyDescription"] = applyContent
            if (refundType == 2) {
                map["applyPicUrls"] = imageUrl
            }
            viewModel.submitAfterSaleInfo(gson.toJson(map))
        }
    }

    override fun initData() {
        if (orderId != 0) {
            viewModel.getOrderDetails(orderId)
        }
    }

    /**
     * Only the cropped path of the first selected media is uploaded. A cancelled or empty
     * selection does nothing.
     */
    private fun openImagePicker() {
        MediaPicker.withActivity(this)
            .openGalleryWithCamera(false) { path, ok ->
                if (ok) {
                    Logger.log("select path", "${path}")
                    if (path.localMedia.size > 0) {
                        val media: LocalMedia = path.localMedia[0]
                        viewModel.uploadImage(media.cutPath)
                    }
                }
            }
    }

    /**
     * Below API 33 it asks for external storage read and write, and from API 33 it asks for
     * READ_MEDIA_IMAGES. The tip popup appears only when a permission is missing, but the request
     * is always made, and the outcome arrives in onGranted or onDenied.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!permissionRequester!!.hasAllPermissions(
                    this@GoodsAfterSalesActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                if (storagePermissionTip == null) {
                    storagePermissionTip = PermissionTipPopup(this, binding.root)
                }
                storagePermissionTip?.showPermissionTip("存储权限", "选择图片用于意见反馈或保存图片等多媒体文件保存")
            }
            permissionRequester
                ?.setListener(this)
                ?.setPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                ?.requestPermissions()
        } else {
            if (!permissionRequester!!.hasAllPermissions(
                    this@GoodsAfterSalesActivity,
                    Manifest.permission.READ_MEDIA_IMAGES
                )
            ) {
                if (storagePermissionTip == null) {
                    storagePermissionTip = PermissionTipPopup(this, binding.root)
                }
                storagePermissionTip?.showPermissionTip("相册选择权限", "选择图片用于意见反馈或保存图片等多媒体文件保存")
            }
            permissionRequester
                ?.setListener(this)
                ?.setPermissions(Manifest.permission.READ_MEDIA_IMAGES)
                ?.requestPermissions()
        }
    }

    /**
     * Dismisses the tip and opens the picker, whose selection then flows into the upload and the
     * image URL.
     */
    override fun onGranted() {
        storagePermissionTip?.dismiss()
        openImagePicker()
    }

    /**
     * On denial only the tip is dismissed, so no picker opens.
     */
    override fun onDenied() {
        storagePermissionTip?.dismiss()
    }

    override val viewModel by viewModels<GoodsAfterSaleVM>()
}
