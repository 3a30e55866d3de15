/*
 * Binds one travel order (OrderPageEntity) to a list row for BaseQuickAdapter. convert looks up
 * each view by id and fills the recommender label, goods image, name, date and tags from the order
 * and its first line item. The order status then picks the status text, its color and which action
 * buttons are shown. Last, it builds two styled strings with SpannableStringBuilder: one for
 * group-buying progress and one for unit and total price. The only state is the Context passed in,
 * used for color lookup and image loading; rows are recycled, so every view a status can change is
 * set again on each call.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.widget.DecimalUtils

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class TravelOrdersAdapter(
    val mContext: Context,
    layoutResId: Int,
) : BaseQuickAdapter<OrderPageEntity, BaseViewHolder>(layoutResId) {

    /**
     * Called once per bound row. Image, name and unit price all read items[0], so item.items must
     * hold at least one entry; an empty list throws IndexOutOfBoundsException here.
     */
    override fun convert(holder: BaseViewHolder, item: OrderPageEntity) {
        val tv_goods_name = holder.getView<TextView>(AppResources.Id.tv_goods_name)
        val tv_time = holder.getView<TextView>(AppResources.Id.tv_time)
        val tv_label = holder.getView<TextView>(AppResources.Id.tv_label)
        val tv_order_status = holder.getView<TextView>(AppResources.Id.tv_order_status)
        val tv_payment = holder.getView<TextView>(AppResources.Id.tv_payment)
        val tv_share = holder.getView<TextView>(AppResources.Id.tv_share)
        val tv_view_details = holder.getView<TextView>(AppResources.Id.tv_view_details)
        val tv_delete_order = holder.getView<TextView>(AppResources.Id.tv_delete_order)
        val tv_refund_progress = holder.getView<TextView>(AppResources.Id.tv_refund_progress)
        val tv_another_order = holder.getView<TextView>(AppResources.Id.tv_another_order)
        val tv_group_buying = holder.getView<TextView>(AppResources.Id.tv_group_buying)
        val tv_pay_goods_price = holder.getView<TextView>(AppResources.Id.tv_pay_goods_price)
        val siv_goods_image = holder.getView<ImageView>(AppResources.Id.siv_goods_image)
        val iv_header = holder.getView<ImageView>(AppResources.Id.iv_header)
        val tv_recommend = holder.getView<TextView>(AppResources.Id.tv_recommend)
        tv_recommend.text = "推荐官-${item.merchants.user.nickname}"
        ImageLoaderV4.getInstance().loadContextSizeOnly(
            mContext,
            item.items[0].picUrl,
            siv_goods_image,
            AppResources.Drawable2.shape_e5e5e5_0dp
        )
        tv_goods_name.text = item.items[0].spuName
        tv_time.text = "时间:${item.travelDate}"
        tv_label.text = "特色:${item.extras.tagNames}"

        // When the logo string is empty, the grey shape is set directly and the loader is not
        // called. Any other value makes the loader fetch the merchant user's avatar into the
        // header, with that same shape resource as its last argument.
        if (item.merchants.merchantLogo == "") {
            iv_header.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                iv_header.context,
                item.merchants.user.avatar,
                iv_header,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }



        // Each of the status codes 0, 10, 20, 30 and 40 sets the label, its color and the
        // visibility of all six action buttons, because a recycled holder may still show another
        // order's buttons. Any other status matches no branch, so the row keeps whatever text,
        // color and buttons it had from its previous binding.
        when (item.status) {
            // Awaiting payment: only the payment button shows, and the label uses gray_009f9a, the
            // same color as status 10.
            0 -> {
                tv_order_status.text = "待付款"
                tv_payment.visibility = View.VISIBLE
                tv_share.visibility = View.GONE
                tv_view_details.visibility = View.GONE
                tv_delete_order.visibility = View.GONE
                tv_refund_progress.visibility = View.GONE
                tv_another_order.visibility = View.GONE
                tv_order_status.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        AppResources.Color2.gray_009f9a
                    )
                )
            }

            // Only the share button shows.
            10 -> {
                tv_order_status.text = "待分享"
                tv_view_details.visibility = View.GONE
                tv_delete_order.visibility = View.GONE
                tv_refund_progress.visibility = View.GONE
                tv_another_order.visibility = View.GONE
                tv_share.visibility = View.VISIBLE
                tv_payment.visibility = View.GONE
                tv_order_status.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        AppResources.Color2.gray_009f9a
                    )
                )
            }

            // Only the view-details button shows; this case and the next two use gray_999.
            20 -> {
                tv_order_status.text = "未出行"
                tv_view_details.visibility = View.VISIBLE
                tv_share.visibility = View.GONE
                tv_payment.visibility = View.GONE
                tv_delete_order.visibility = View.GONE
                tv_refund_progress.visibility = View.GONE
                tv_another_order.visibility = View.GONE
                tv_order_status.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_999))
            }

            // Only the another-order button shows.
            30 -> {
                tv_order_status.text = "已完成"
                tv_delete_order.visibility = View.GONE
                tv_refund_progress.visibility = View.GONE
                tv_order_status.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_999))
                tv_view_details.visibility = View.GONE
                tv_share.visibility = View.GONE
                tv_payment.visibility = View.GONE
                tv_another_order.visibility = View.VISIBLE
            }

            // The only case with two visible buttons: delete and another-order.
            40 -> {
                tv_order_status.text = "已取消"
                tv_delete_order.visibility = View.VISIBLE
                tv_another_order.visibility = View.VISIBLE
                tv_refund_progress.visibility = View.GONE
                tv_view_details.visibility = View.GONE
                tv_share.visibility = View.GONE
                tv_payment.visibility = View.GONE
                tv_order_status.setTextColor(ContextCompat.getColor(mContext, AppResources.Color2.gray_999))
            }
        }

        // remaining holds whatever DecimalUtils.subtract2 returns for maxNum and joinNum. It is
        // printed later with toString and is the one blue_100 segment of this line.
        val remaining = DecimalUtils.subtract2(item.extras.maxNum, item.extras.joinNum)
        // Each segment records start before it appends, so its spans cover only the text just
        // added. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a segment's start would join its
        // span, but text appended at its end does not. For joinNum 3 and maxNum 5 the assembled
        // text reads 在拼:3人/5 人团 还可加入 R 人, where R is remaining.
        val spannableStringBuilder = SpannableStringBuilder()
        //拼图字体
        var start = spannableStringBuilder.length
        spannableStringBuilder.append("在拼:")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(mContext, AppResources.Color2.gray_1200)
            ),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // RelativeSizeSpan(1.0F) leaves the text at the TextView's own size, so on this line only
        // the color spans change how segments look.
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(1.0F),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //人数
        start = spannableStringBuilder.length
        spannableStringBuilder.append("${item.extras.joinNum}人/")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(
                        mContext,
                        AppResources.Color2.gray_1200
                    )
            ),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(1.0F),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //团人数
        spannableStringBuilder.append("${item.extras.maxNum} 人团")
        //还可加入
        start = spannableStringBuilder.length
        spannableStringBuilder.append(" 还可加入")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(mContext, AppResources.Color2.gray_1200)),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(1.0F),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Unstyled pieces, such as this space and the earlier maxNum segment, take the TextView's
        // default color.
        spannableStringBuilder.append(" ")
        //人数
        start = spannableStringBuilder.length
        spannableStringBuilder.append(remaining.toString())
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(mContext, AppResources.Color2.blue_100)
            ),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(1.0F),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.append(" ")

        //人
        start = spannableStringBuilder.length
        spannableStringBuilder.append("人")
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(
                        mContext,
                        AppResources.Color2.gray_1200
                    )
            ),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            RelativeSizeSpan(1.0F),
            start, spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // SpannedString copies the text and its spans into an immutable value, so later changes to
        // the builder would not reach the TextView.
        tv_group_buying.text = SpannedString(spannableStringBuilder)

        // The price line shows the label and unit price at 0.8 relative size, then the total in
        // blue_100 at full size. Both amounts are the output of centsStringToYuan applied to the
        // number's toString; no other formatting happens here.
        val spannableStringBuilder2 = SpannableStringBuilder()
        //单价
        start = spannableStringBuilder2.length
        spannableStringBuilder2.append("单价:￥${centsStringToYuan(item.items[0].price.toString())} 总价")
        spannableStringBuilder2.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(
                        mContext,
                        AppResources.Color2.gray_1200
                    )
            ), start, spannableStringBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder2.setSpan(
            RelativeSizeSpan(0.8f),
            start, spannableStringBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //总价
        start = spannableStringBuilder2.length
        // The ￥ sign and the amount get separate but identical spans, so the total reads as one
        // blue figure.
        spannableStringBuilder2.append("￥")
        spannableStringBuilder2.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(
                        mContext,
                        AppResources.Color2.blue_100
                    )
            ), start, spannableStringBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder2.setSpan(
            RelativeSizeSpan(1F),
            start, spannableStringBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        start = spannableStringBuilder2.length
        spannableStringBuilder2.append("${centsStringToYuan(item.payPrice.toString())}")
        spannableStringBuilder2.setSpan(
            ForegroundColorSpan(
                ContextCompat
                    .getColor(
                        mContext,
                        AppResources.Color2.blue_100
                    )
            ), start, spannableStringBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder2.setSpan(
            RelativeSizeSpan(1F),
            start, spannableStringBuilder2.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tv_pay_goods_price.text = SpannedString(spannableStringBuilder2)


    }
}
