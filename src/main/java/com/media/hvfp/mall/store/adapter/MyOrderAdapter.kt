/*
 * Binds each order row in a list. It shows the store name and the first goods entry's name, image,
 * specs, count, unit price and paid price, then chooses which action buttons appear from the
 * order's status code, and sets how each button is outlined and colored. The colors and
 * single-color tints are resolved once from mContext when the adapter is built and are shared by
 * every bind. On each call, convert fills the text and image views first and then runs one switch
 * on status. Each branch of that switch sets all six button visibilities and styles only the
 * buttons it shows.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.core.view.isGone

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.AdapterMyOrderItemBinding
import com.media.hvfp.mall.entity.consumer.OrderEntity
import com.media.hvfp.mall.entity.consumer.OrderStatus
import com.media.hvfp.mall.ext.getOrCreateBinding

import java.math.BigDecimal

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * The layout resource id is handed to BaseQuickAdapter, while mContext is used both for color
 * lookup and for image loading.
 */
class MyOrderAdapter(val mContext: Context, layoutResId: Int) :
    BaseQuickAdapter<OrderEntity, BaseViewHolder>(layoutResId) {

    private val hundred = BigDecimal("100")

    /**
     * These colors are looked up once per adapter instance and reused by every convert call. Blue
     * marks the status text and the primary button, while the grays are used for secondary buttons
     * and for closed orders.
     */
    private var gray100Color = ContextCompat.getColor(mContext, R.color.gray_100)
    private var blueColor = ContextCompat.getColor(mContext, R.color.blue_100)
    private var gray333Color = ContextCompat.getColor(mContext, R.color.gray_333)
    private var gray666Color = ContextCompat.getColor(mContext, R.color.gray_666)
    private var gray999Color = ContextCompat.getColor(mContext, R.color.gray_999)
    private var grayDbdbdbColor = ContextCompat.getColor(mContext, R.color.gray_dbdbdb)

    /**
     * Each tint is a ColorStateList built from a single color, so a button keeps the same tint or
     * stroke in every view state.
     */
    private var gray100Tint = ColorStateList.valueOf(gray100Color)
    private var grayDbdbdbTint = ColorStateList.valueOf(grayDbdbdbColor)
    private var blueTint = ColorStateList.valueOf(blueColor)

    private var itemLayoutParams =
        LinearLayout.LayoutParams(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                74f,
                Resources.getSystem().displayMetrics
            ).toInt(),
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                30f,
                Resources.getSystem().displayMetrics
            ).toInt()
        ).apply {
            marginEnd = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt()
        }

    /**
     * Rows are recycled, so every view this method touches is written on each call rather than
     * only when a value differs from the default.
     */
    override fun convert(holder: BaseViewHolder, item: OrderEntity) {
        val binding = holder.getOrCreateBinding(AdapterMyOrderItemBinding::bind)
        // Only the first goods entry of the order is displayed, so items must hold at least one
        // element or this indexing throws.
        val data = item.items[0]
        binding.apply {
            storeName.text = item.merchants.merchantName.toString()
            goodsName.text = data.spuName.toString()
            val imgUrl = data.picUrl
            // An empty URL skips the loader and sets the e5e5e5 shape directly. The same drawable
            // is also passed to the loader call.
            if (imgUrl != "") {
                ImageLoaderV4.getInstance()
                    .loadContextSizeOnly(
                        mContext,
                        imgUrl,
                        goodsImage,
                        R.drawable.shape_e5e5e5_0dp
                    )
            } else {
                goodsImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
            }
            goodsSpecs.text = data.goodsSpecs.toString()
            // The count is shown with an x prefix, so a count of 3 displays as x3.
            goodsNum.text = "x${data.count}"
            onePrice.text = buildSpannedString {
                color(blueColor) {
                    // The unit price is drawn in blue after the yuan sign, so a price rendering as
                    // 25.00 shows ￥25.00.
                    append("￥${data.goodsOnePrice}")
                }
            }
            // The line is built from three runs: the label at 60% size in dark gray, then a space,
            // then the currency sign at 60% size in bold blue, then the amount in bold blue at
            // full size. For example, a pay price of 19.9 renders as 实付款 ￥19.9, with only 19.9 at
            // full size.
            payPrice.text = buildSpannedString {
                scale(0.6f) {
                    color(gray333Color) {
                        append("实付款")
                    }
                }
                append(" ")
                scale(0.6f) {
                    bold {
                        color(blueColor) {
                            append("￥")
                        }
                    }
                }
                bold {
                    color(blueColor) {
                        append(data.goodsPayPrice.toString())
                    }
                }
            }
        }

        val position = holder.layoutPosition
        val status = item.status
        // Each branch sets the visibility of all six buttons, so a recycled row never keeps
        // buttons left over from an order with another status. A status that matches no branch
        // changes neither the buttons nor the status text.
        when (status) {
            // An order pending payment offers only cancel, with a gray outline, and pay, with the
            // blue outline.
            OrderStatus.PendingPayment.status -> {
                binding.apply {
                    orderPay.isGone = false
                    cancelOrder.isGone = false
                    buyAgain.isGone = true
                    commentGoods.isGone = true
                    confirmReceipt.isGone = true
                    contactMerchant.isGone = true
                    orderStatus.text = "待付款"
                    orderStatus.setTextColor(blueColor)
                    cancelOrder.backgroundTintList = gray100Tint
                    cancelOrder.strokeColor = grayDbdbdbTint
                    // The 1dp stroke is converted with the system display metrics and truncated by
                    // toInt. At density 3.0 it gives 3px, and at density 1.5 it gives 1px, since
                    // 1.5 is truncated.
                    cancelOrder.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    cancelOrder.setTextColor(gray666Color)
                    orderPay.backgroundTintList = gray100Tint
                    orderPay.strokeColor = blueTint
                    orderPay.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    orderPay.setTextColor(blueColor)
                }
            }

            // Here buy again carries the blue primary outline, and contact merchant carries the
            // gray one.
            OrderStatus.AwaitingShipment.status -> {
                // 待发货
                binding.apply {
                    orderPay.isGone = true
                    cancelOrder.isGone = true
                    buyAgain.isGone = false
                    commentGoods.isGone = true
                    confirmReceipt.isGone = true
                    contactMerchant.isGone = false
                    orderStatus.text = "待发货"
                    orderStatus.setTextColor(blueColor)
                    buyAgain.backgroundTintList = gray100Tint
                    buyAgain.strokeColor = blueTint
                    buyAgain.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    buyAgain.setTextColor(blueColor)
                    contactMerchant.backgroundTintList = gray100Tint
                    contactMerchant.strokeColor = grayDbdbdbTint
                    contactMerchant.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    contactMerchant.setTextColor(gray666Color)
                }
            }

            // Confirm receipt becomes the blue primary here, so buy again drops to the gray
            // outline and gray text.
            OrderStatus.Shipped.status -> {
                // 待收货
                binding.apply {
                    orderPay.isGone = true
                    cancelOrder.isGone = true
                    buyAgain.isGone = false
                    commentGoods.isGone = true
                    confirmReceipt.isGone = false
                    contactMerchant.isGone = false
                    orderStatus.text = "待收货"
                    orderStatus.setTextColor(blueColor)
                    buyAgain.backgroundTintList = gray100Tint
                    buyAgain.strokeColor = grayDbdbdbTint
                    buyAgain.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    buyAgain.setTextColor(gray666Color)
                    contactMerchant.backgroundTintList = gray100Tint
                    contactMerchant.strokeColor = grayDbdbdbTint
                    contactMerchant.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    contactMerchant.setTextColor(gray666Color)
                    confirmReceipt.backgroundTintList = gray100Tint
                    confirmReceipt.strokeColor = blueTint
                    confirmReceipt.strokeWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        1f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                    confirmReceipt.setTextColor(blueColor)
                }
            }

            OrderStatus.Completed.status -> {
                // 交易成功
                binding.apply {
                    orderPay.isGone = true
                    cancelOrder.isGone = true
                    buyAgain.isGone = false
                    confirmReceipt.isGone = true
                    contactMerchant.isGone = true
                    // The comment button is shown only while commentStatus is false. Its styling
                    // below is applied either way.
                    if (item.commentStatus) {
                        commentGoods.isGone = true
                    } else {
                        commentGoods.isGone = false
                    }
                    orderStatus.text = "交易成功"
                    orderStatus.setTextColor(blueColor)
                    commentGoods.backgroundTintList = gray100Tint
                    commentGoods.strokeColor = grayDbdbdbTint
                    commentGoods.strokeWidth =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    commentGoods.setTextColor(gray666Color)
                    buyAgain.backgroundTintList = gray100Tint
                    buyAgain.strokeColor = blueTint
                    buyAgain.strokeWidth =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    buyAgain.setTextColor(blueColor)
                }
            }

            // This branch shows only buy again. It is also the only branch whose status text uses
            // light gray instead of blue.
            OrderStatus.Closed.status -> {
                // 已取消
                binding.apply {
                    orderPay.isGone = true
                    cancelOrder.isGone = true
                    buyAgain.isGone = false
                    commentGoods.isGone = true
                    confirmReceipt.isGone = true
                    contactMerchant.isGone = true
                    buyAgain.backgroundTintList = gray100Tint
                    buyAgain.strokeColor = blueTint
                    buyAgain.strokeWidth =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            1f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    buyAgain.setTextColor(blueColor)
                    orderStatus.text = "已取消"
                    orderStatus.setTextColor(gray999Color)
                }
            }
        }
    }
}
