/*
 * Binds a CombinationPageEntity into one list row by writing the name line, the travel date and a
 * status line into three TextViews. The status line is built in a SpannableStringBuilder from
 * segments appended one after another, with no separators. Each segment gets a colour span and a
 * RelativeSizeSpan over the same range. Fixed wording is gray_1200 and numbers are blue_100.
 * remainingMin chooses between a "还差" line and a "还可以加入" line. mContext is only used to resolve
 * those colours.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import com.media.hvfp.mall.widget.DecimalUtils

/**
 * mContext resolves colours through ContextCompat, and layoutInt is handed to BaseQuickAdapter as
 * the layout for every row.
 */
class TravelGroupAdapter(val mContext : Context, layoutInt : Int) :
    BaseQuickAdapter<CombinationPageEntity, BaseViewHolder>(layoutInt) {

    /**
     * Called for each bound row. tv_package is assigned in both branches, so a recycled row never
     * keeps an earlier status line.
     */
    override fun convert(holder : BaseViewHolder, item : CombinationPageEntity) {
        // The text is the merchant user's nickname, followed directly by the literal "推荐", then "
        // - " and the spu name.
        holder.getView<TextView>(AppResources.Id.tv_name).text = "${item.merchants.user.nickname}${"推荐"} - ${item.spu.name}"
        // travelDate is wrapped in full-width parentheses.
        holder.getView<TextView>(AppResources.Id.tv_time).text = "（${item.travelDate}）"
        val mPmackage = holder.getView<TextView>(AppResources.Id.tv_package)
        // remainingMin is minNum minus count, and only its integer part picks the branch. With minNum 5 and
        // count 3, remainingMin is 2 and the "还差" text is used; a count of 5 or more takes the capacity
        // text.
        val remainingMin = DecimalUtils.subtract2(item.spu.minNum,item.count)
        // A result of 0 or below goes to the else branch. For example, count 7 against minNum 5
        // gives -2 and shows the capacity wording instead.
        if (remainingMin.toInt()>0){
            // Each segment starts at the current length, so segments are contiguous and the spans
            // never overlap.
            val span = SpannableStringBuilder()
            // A relative size of 1f leaves the text at normal size, but it still marks the same
            // range as the colour span.
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                // Kotlin evaluates arguments left to right, so the start is read before the append
                // inside the end argument runs. Swapping them would give an empty range.
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)),
                    span.length,
                    span.apply {
                        // The first segment is gray and is the same in both branches.
                        append("已加入")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // start was captured before the append, so this size span covers exactly the text
                // just added.
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)),
                    span.length,
                    span.apply {
                        // The joined count and its unit share one blue span.
                        append("${item.count}人")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            span.append("")
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)),
                    span.length,
                    span.apply {
                        // A gray label placed between the joined count and the missing count.
                        append("还差")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            span.append("")
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)),
                    span.length,
                    span.apply {
                        // remainingMin is printed through toString, not as the truncated integer tested
                        // above.
                        append(remainingMin.toString())
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            span.append("")
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)),
                    span.length,
                    span.apply {
                        // The closing gray segment. In order the line reads: 已加入, the count with
                        // 人, 还差, remainingMin's text, then 人即可拼成.
                        append("人即可拼成")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // SpannedString takes an immutable copy of the text and spans, and the builder is not
            // used after this.
            mPmackage.text = SpannedString(span)
        }else{
            // remainingMax is maxNum minus count and is computed only in this branch. For example,
            // maxNum 10 and count 6 give 4.
            val remainingMax = DecimalUtils.subtract2(item.spu.maxNum,item.count)
            // This is the same segment pattern as the other branch, with capacity wording in place
            // of the shortfall wording.
            val span = SpannableStringBuilder()
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)),
                    span.length,
                    span.apply {
                        append("已加入")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)),
                    span.length,
                    span.apply {
                        append("${item.count}人")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            span.append("")
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)),
                    span.length,
                    span.apply {
                        // A gray label before the remaining-capacity number.
                        append("还可以加入")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            span.append("")
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.blue_100)),
                    span.length,
                    span.apply {
                        // remainingMax is printed through toString in blue.
                        append(remainingMax.toString())
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            span.append("")
            RelativeSizeSpan(1f).let { sizeSpan ->
                val start = span.length
                span.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)),
                    span.length,
                    span.apply {
                        // The final gray unit closes the line: 已加入, the count with 人, 还可以加入,
                        // remainingMax's text, 人.
                        append("人")
                    }.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                span.setSpan(sizeSpan, start, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            // Replaces the whole text of tv_package, the same way as in the first branch.
            mPmackage.text = SpannedString(span)
        }
    }
}
