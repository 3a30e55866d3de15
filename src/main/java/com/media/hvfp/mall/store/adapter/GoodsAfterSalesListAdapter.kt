/*
 * Binds after-sales (return or refund) records to list rows: store and goods names, the
 * after-sales way, a thumbnail, specs, quantity, two spanned price texts and a coloured status
 * label. Every value is read straight from the entity inside convert. The only adapter state is a
 * set of colours resolved once from the constructor context. Numeric codes for way and status map
 * to fixed Chinese captions, and codes outside those lists leave the text the recycled row already
 * showed.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.AdapterMyOrderAfterSalesItemBinding
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.ext.getBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

class GoodsAfterSalesListAdapter(val mContext: Context, layoutResId: Int) :
    BaseQuickAdapter<GoodsAfterSalesEntity, BaseViewHolder>(layoutResId) {

    private val hundred = BigDecimal("100")
    private var priceColor = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
    private var textDarkColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_333)
    private var textMediumColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_666)
    private var textLightColor = ContextCompat.getColor(mContext, AppResources.Color2.gray_999)

    override fun convert(holder: BaseViewHolder, item: GoodsAfterSalesEntity) {
        val binding = holder.getBinding(AdapterMyOrderAfterSalesItemBinding::bind)
        binding.storeName.text = "${item.merchants.merchantName}"
        binding.goodsName.text = "${item.spuName}"
        // Way 10 means refund only and 20 means return and refund; any other value writes nothing
        // here.
        if (item.way == 10) {
            binding.afterSalesType.text = "售后类型：仅退款"
        } else if (item.way == 20) {
            binding.afterSalesType.text = "售后类型：退货退款"
        }
        // A non-empty URL goes to the image loader with the gray shape as its placeholder; an
        // empty one shows that shape directly.
        item.picUrl.let {
            if (it != "") {
                ImageLoaderV4.getInstance()
                    .loadContextSizeOnly(
                        mContext,
                        it,
                        binding.goodsImage,
                        AppResources.Drawable2.shape_e5e5e5_0dp
                    )
            } else {
                binding.goodsImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }
        }
        binding.goodsSpecs.text = "${item.goodsSpecs}"
        // Quantity is shown with an x prefix, so a count of 3 reads x3.
        binding.goodsNum.text = "x${item.count}"
        // The unit price is the pay price in the price colour, appended as the entity holds it.
        binding.onePrice.text = buildSpannedString {
            inSpans(ForegroundColorSpan(priceColor)) {
                append("￥${item.goodsPayPrice}")
            }
        }
        // Total line: the paid-amount label and the yen sign at 60 percent size, then the pay
        // price at full size in bold.
        binding.payPrice.text = buildSpannedString {
            inSpans(RelativeSizeSpan(0.6f)) {
                inSpans(ForegroundColorSpan(textDarkColor)) {
                    append("实付款")
                }
            }
            append(" ")
            inSpans(RelativeSizeSpan(0.6f)) {
                bold {
                    inSpans(ForegroundColorSpan(priceColor)) {
                        append("￥")
                    }
                }
            }
            bold {
                inSpans(ForegroundColorSpan(priceColor)) {
                    append("${item.goodsPayPrice}")
                }
            }
        }
        // Codes 10 to 50 are the in-progress steps through refund success and use the price
        // colour; 61 (cancelled) is light gray, while 62 and 63, the merchant refusals, are medium
        // gray. Unlisted codes leave both text and colour unchanged.
        when (item.status) {
            10 -> {
                binding.orderStatus.text = "售后中"
                binding.orderStatus.setTextColor(priceColor)
            }
            20 -> {
                binding.orderStatus.text = "商品待退货"
                binding.orderStatus.setTextColor(priceColor)
            }
            30 -> {
                binding.orderStatus.text = "商家待收货"
                binding.orderStatus.setTextColor(priceColor)
            }
            40 -> {
                binding.orderStatus.text = "等待退款"
                binding.orderStatus.setTextColor(priceColor)
            }
            50 -> {
                binding.orderStatus.text = "退款成功"
                binding.orderStatus.setTextColor(priceColor)
            }
            61 -> {
                binding.orderStatus.text = "已取消"
                binding.orderStatus.setTextColor(textLightColor)
            }
            62 -> {
                binding.orderStatus.text = "商家拒绝"
                binding.orderStatus.setTextColor(textMediumColor)
            }
            63 -> {
                binding.orderStatus.text = "商家拒收货"
                binding.orderStatus.setTextColor(textMediumColor)
            }
        }
    }
}
