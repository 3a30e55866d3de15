/*
 * Fills group-purchase cards from StoreCardEntity with a name, a group size, a price derived from
 * marketPrice and an asynchronously loaded image. convert stores the bound item in the image
 * view's tag before it creates a BitmapTarget. The target captures that tag and applies its bitmap
 * only while the tag still refers to the same item. This order matters: if the tag were set after
 * the target is built, the target would capture the previous item and reject its own image.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import app.geometry.BitmapLoadCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemGroupPurchaseBinding
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.ext.getBinding
import java.math.BigDecimal
import java.math.RoundingMode
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 拼团适配器
 * @param mContext Context
 * @param layoutInt Int
 */
class GroupPurchaseAdapter(
    val mContext: Context,
    layoutInt: Int
) : BaseQuickAdapter<StoreCardEntity, BaseViewHolder>(layoutInt) {

    /**
     * Resolved once from mContext and reused for every span in every row.
     */
    private val priceColor: Int = ContextCompat.getColor(mContext, R.color.red_600)
    /**
     * marketPrice is divided by this, so it is held in hundredths of the displayed unit.
     */
    private val priceDivisor: BigDecimal = BigDecimal("100")


    override fun convert(holder: BaseViewHolder, item: StoreCardEntity) {
        val itemGroupPurchaseItemBinding =
            holder.getBinding(RvItemGroupPurchaseBinding::bind)
        itemGroupPurchaseItemBinding.run {
            // The item this image view now shows; a late bitmap for an earlier item is dropped.
            ivImage.tag = item
            //如果有图片地址
            if (item.picUrl != null) {
                // With a null picUrl no load starts, and ivImage is not reset, so it keeps what it
                // showed before.
                ImageLoaderV4.getInstance()
                    .loadContextCustom(
                        ivImage.context, item.picUrl,
                        null, BitmapTarget(itemGroupPurchaseItemBinding)
                    )
            }
            //商品名称
            tvTitle.text = item.name
            //多人团
            tvSaleNum.text = "${item.userSize}人团"
            //市场价除以100，保留两位小数
            val priceDecimal = BigDecimal(item.marketPrice)
                .divide(priceDivisor, 2, RoundingMode.HALF_UP)
            // For example, 1990 becomes 19.90 and then "19.9". 2000 becomes 20.00; stripping gives
            // 2E+1, and toPlainString prints it as "20".
            val priceString = priceDecimal.stripTrailingZeros().toPlainString()

            //实际成团现价
            tvCurrentPrice.text = buildSpannedString {
                // All three runs share priceColor. The currency sign is at normal size, the amount
                // is enlarged 1.2 times, and the label after a space is shrunk to 0.8.
                scale(1f) {
                    color(priceColor) {
                        append("￥")
                    }
                }
                scale(1.2f) {
                    color(priceColor) {
                        append(priceString)
                    }
                }
                append(" ")
                scale(0.8f) {
                    color(priceColor) {
                        append("成团价")
                    }
                }
            }
        }
    }

    /**
     * 商品图片加载回调
     * @property binding RvItemGroupPurchaseBinding
     */
    class BitmapTarget(private val binding: RvItemGroupPurchaseBinding) : BitmapLoadCallback {
        /**
         * Snapshot taken at construction, which is the item convert has just stored in the tag.
         */
        private val item = binding.ivImage.tag

        override fun onBitmapLoaded(bitmap: Bitmap) {
            // Reference comparison: if the view was rebound to another item after this load began,
            // the late bitmap is discarded.
            if (binding.ivImage.tag !== item) return
            //图片加载成功
            //加载相应的图片
            binding.ivImage.setImageBitmap(bitmap)
        }

        /**
         * A failed load leaves the image view unchanged.
         */
        override fun onLoadFailed() {
        }
    }

}
