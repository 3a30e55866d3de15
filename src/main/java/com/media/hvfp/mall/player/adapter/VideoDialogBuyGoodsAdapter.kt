/*
 * Binds the product card in a video's buy-goods dialog from a GoodsDetailsEntity: it sets the
 * title, a favorite icon, an image banner, a styled price line, a sales count and a delivery and
 * returns line. The two favorite drawables are loaded once per adapter and shared by every row. A
 * full bind goes through the two-argument convert. A bind that carries payloads only swaps the
 * favorite icon, so the banner and texts are not rebuilt.
 */
package com.media.hvfp.mall.player.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.style.StrikethroughSpan
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.text.scale
import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogVideoRvItemBuyGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import com.media.hvfp.mall.store.adapter.GoodsDetailsBannerAdapter
import com.media.hvfp.mall.widget.banner.BannerDimens

class VideoDialogBuyGoodsAdapter(
    val mContext: FragmentActivity,
    layoutInt: Int
) : BaseQuickAdapter<GoodsDetailsEntity, BaseViewHolder>(layoutInt) {

    /**
     * The checked and unchecked favorite icons are resolved once here, not on each bind. If either
     * is null, rows in that state show no top drawable.
     */
    val selectedFavoriteIcon: Drawable? = ContextCompat.getDrawable(
        mContext,
        AppResources.Drawable2.ic_goods_details_collection_ckecked
    )

    val favoriteIcon: Drawable? = ContextCompat.getDrawable(
        mContext,
        AppResources.Drawable2.ic_goods_details_collection
    )

    init {
        // Bounds are required for setCompoundDrawables
        selectedFavoriteIcon?.setBounds(
            0,
            0,
            selectedFavoriteIcon!!.intrinsicWidth,
            selectedFavoriteIcon!!.intrinsicHeight
        )
        favoriteIcon?.setBounds(
            0,
            0,
            favoriteIcon!!.intrinsicWidth,
            favoriteIcon!!.intrinsicHeight
        )
    }

    /**
     * Handles partial updates. After the superclass call, a non-empty payload list only reapplies
     * the favorite icon from item.favorite, and the rest of the row stays as the last full bind
     * drew it.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: GoodsDetailsEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.size > 0) {
            val binding = holder.getBinding(DialogVideoRvItemBuyGoodsBinding::bind)
            if (item.favorite) {
                binding.goodsCollectionText.setCompoundDrawables(
                    null,
                    selectedFavoriteIcon,
                    null,
                    null
                )
            } else {
                binding.goodsCollectionText.setCompoundDrawables(null, favoriteIcon, null, null)
            }
        }
    }

    /**
     * A full bind rebuilds every view of the row, and it configures and creates the banner again
     * on each call.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsDetailsEntity) {
        val binding = holder.getBinding(DialogVideoRvItemBuyGoodsBinding::bind)
        binding.titleText.text = item.name.toString()
        if (item.favorite) {
            binding.goodsCollectionText.setCompoundDrawables(null, selectedFavoriteIcon, null, null)
        } else {
            binding.goodsCollectionText.setCompoundDrawables(null, favoriteIcon, null, null)
        }
        val banner = binding.goodsBanner
        banner.setLifecycleRegistry(mContext.lifecycle)
        banner.setAdapter(GoodsDetailsBannerAdapter(mContext))
        banner.setPageMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt())
        banner.setScrollDuration(800)
        banner.setRevealWidth(
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt(),
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt()
        )
        banner.setIndicatorStyle(4)
        banner.setIndicatorSliderRadius(BannerDimens.dp2px(4f))
        banner.setIndicatorSliderColor(
            ContextCompat.getColor(mContext, AppResources.Color2.gray_200),
            ContextCompat.getColor(mContext, AppResources.Color2.green_600)
        )
        banner.setPageStyle(0, 0f)
        // The banner is tied to the activity lifecycle and gets a fresh GoodsDetailsBannerAdapter
        // on every bind. create() comes after all the setters so they take effect, and refreshData
        // then feeds item.sliderPicUrls into the built banner.
        banner.create()
        binding.goodsBanner.refreshData(item.sliderPicUrls)
        // The currency sign and the price share a color, and the sign is drawn at 0.583 of the
        // text size, so at 24sp text the sign is about 14sp. Both prices pass through
        // centsStringToYuan before they are shown.
        binding.priceText.text = buildSpannedString {
            scale(0.583f) {
                color(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)) {
                    append("￥")
                }
            }
            scale(1f) {
                color(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)) {
                    append(item.price.toString().centsStringToYuan().toString())
                }
            }
            append(" ")
            // The market price follows a space and is drawn at half size, gray and struck through,
            // so at 24sp text it renders at 12sp.
            scale(0.5f) {
                color(ContextCompat.getColor(mContext, AppResources.Color2.gray_999)) {
                    inSpans(StrikethroughSpan()) {
                        append(item.marketPrice.toString().centsStringToYuan().toString())
                    }
                }
            }
        }
        // A count of zero or less clears the text. Otherwise a count of 35 shows as 已售35+.
        if (item.salesCount <= 0) {
            binding.saleNumText.text = ""
        } else {
            binding.saleNumText.text = "已售${item.salesCount}+"
        }
        // Delivery types: 2 = self pickup, 1 = express
        binding.infoText.text = buildSpannedString {
            color(ContextCompat.getColor(mContext, AppResources.Color2.gray_666)) {
                // If the delivery types contain both 2 and 1, the line reads 可自提  |  可快递  |  and
                // then the returns notice. If they contain only 2, no separator is drawn and four
                // spaces come before the notice.
                if (item.deliveryTypes.contains(2)) {
                    append("可自提")
                    append("  ")
                    // The separator uses a lighter color than the labels.
                    color(ContextCompat.getColor(mContext, AppResources.Color2.gray_f1f1f5)) {
                        if (item.deliveryTypes.contains(1)) {
                            append("|")
                        }
                    }
                    append("  ")
                }
            }
            color(ContextCompat.getColor(mContext, AppResources.Color2.gray_666)) {
                if (item.deliveryTypes.contains(1)) {
                    append("可快递")
                    append("  ")
                    color(ContextCompat.getColor(mContext, AppResources.Color2.gray_f1f1f5)) {
                        if (item.deliveryTypes.contains(1)) {
                            append("|")
                        }
                    }
                    append("  ")
                }
            }
            color(ContextCompat.getColor(mContext, AppResources.Color2.gray_666)) {
                // The returns notice is appended in every case, so with no delivery types the line
                // holds only this text.
                append("不支持7天无理由退货")
            }
        }
    }
}
