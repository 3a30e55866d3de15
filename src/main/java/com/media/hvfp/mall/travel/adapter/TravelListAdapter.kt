/*
 * Binds each CombinationPageEntity to one row view through BaseQuickAdapter's convert callback.
 * The row's text, images and favorite icon come from item.spu and item.merchants. A nested
 * horizontal RecyclerView shows item.userList followed by placeholder entries for seats still
 * open. Seat counts from DecimalUtils.subtract2 decide both how many placeholders are added and
 * which of two colored join-status messages appears. The adapter keeps no per-row state: each call
 * sets every view it touches on both sides of each branch, so recycled rows carry nothing over.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.R
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import com.media.hvfp.mall.travel.entity.UserEntity
import com.media.hvfp.mall.widget.DecimalUtils
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal
import java.math.RoundingMode

/**
 *  组合套餐列表
 */
class TravelListAdapter(mContext: Context, layoutInt: Int) : BaseQuickAdapter<CombinationPageEntity, BaseViewHolder>(layoutInt) {
    /**
     * Holds the constructor's Context for the nested adapter, its layout manager and every color
     * lookup in convert.
     */
    val appContext: Context = mContext
    /**
     * Divisor that turns spu.price into a two-decimal amount for the group price text.
     */
    val hundred = BigDecimal("100")
    /**
     * Called by BaseQuickAdapter for each row it binds. It looks up every view by id from the
     * holder, so the row layout passed as layoutInt must contain all of these ids.
     */
    override fun convert(holder: BaseViewHolder, item: CombinationPageEntity) {
        val ivHeader: ImageView = holder.getView(R.id.iv_header)
        val tvRecommend: TextView = holder.getView(R.id.tv_recommend)
        val sivRuralTourism: ImageView = holder.getView(R.id.siv_rural_tourism)
        val tvDescribe: TextView = holder.getView(R.id.tv_describe)
        val tvTime: TextView = holder.getView(R.id.tv_time)
        val tvDistance: TextView = holder.getView(R.id.tv_distance)
        val tvSalesCount: TextView = holder.getView(R.id.tv_sales_count)
        val tvLabel: TextView = holder.getView(R.id.tv_label)
        val tvPackage: TextView = holder.getView(R.id.tv_package)
        val tvGroupPrice: TextView = holder.getView(R.id.tv_group_price)
        //是否收藏
        val sivCollect: ShapeableImageView = holder.getView(R.id.siv_collect_sc)
        //已加入用户列表
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        // A fresh UserAdapter and horizontal LinearLayoutManager are built on every bind. A
        // recycled row therefore never keeps the previous item's avatar list.
        val userAdapter = UserAdapter(appContext, R.layout.item_user)
        var layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = userAdapter

        //距离满团还差
        val remainingMin = DecimalUtils.subtract2(item.spu.minNum, item.count)
        // Both values come from DecimalUtils.subtract2 with item.count as the second argument, and
        // only their toInt() values steer the loop below. For example, remainingMin 2 and
        // remainingMax 5 make i = 0 and 1 true and i = 2, 3 and 4 false.
        val remainingMax = DecimalUtils.subtract2(item.spu.maxNum, item.count)
        // One placeholder entry is appended per remaining seat. The first remainingMin entries get
        // booleanavatar = true and the rest get false, so the example above adds 2 true entries
        // and 3 false ones. When remainingMax is zero or negative, nothing is added. When remainingMin is zero
        // or negative, every placeholder is false. intValue() drops any fractional part. They go on a
        // copy of item.userList, so binding the row again adds none to the item.
        val users = item.userList.toMutableList()
        if (remainingMax.toInt() > 0) {
            for (i in 0 until remainingMax.toInt()) {
                if (remainingMin.toInt() > i) {
                    var userEntity = UserEntity()
                    userEntity.booleanavatar = true
                    users.add(userEntity)
                } else {
                    var userEntity = UserEntity()
                    userEntity.booleanavatar = false
                    users.add(userEntity)
                }
            }
        }
        // The nested adapter gets the copy built above, the real users first and then the
        // placeholders in order.
        userAdapter.setList(users)

        // A favorite item shows collect_xz and any other shows collect_sc. Both cases are set so a
        // recycled view shows the right icon.
        if (item.spu.favorite) {
            sivCollect.setImageResource(R.drawable.collect_xz)
        } else {
            sivCollect.setImageResource(R.drawable.collect_sc)
        }
        // item.distance is divided by 1000 and shown with two decimals before "km". For example,
        // 2500 gives "2.50km" followed by three spaces and the area name. String.format uses the
        // default locale, so the decimal separator follows it.
        var distance = item.distance.toDouble()
        distance = distance.div(1000)
        var distances = String.format("%.2f", distance)
        tvDistance.setText(distances + "km" + "   " + item.spu.location.adname)
        var mean = "推荐官"
        // Shows "推荐官-" followed by the merchant name.
        tvRecommend.text = mean + "-" + "${item.merchants.merchantName}"
        tvDescribe.text = item.spu.name
        // The price is divided by 100, rounded half-up to two places, and shown with "￥" and the
        // per-person join text. For example, 12345 gives "￥123.45 /人 加入拼场" and 5 gives "0.05".
        var partner = BigDecimal(item.spu.price).divide(hundred, 2, RoundingMode.HALF_UP)
        var parentPrice = partner.toString()
        tvGroupPrice.text = "￥" + "${parentPrice}" + " /人 " + "加入拼场"
        var time = "天"
        // Shows serve days, "天", a separator and the travel date. For example, 3 days gives "3天 |
        // " followed by travelDate.
        tvTime.text = "${item.spu.serveDays}" + "${time}" + " | " + "${item.travelDate}"
        tvSalesCount.text = "${item.spu.salesCount}" + " " + "人已拼成"
        // Tag names are joined with commas and no trailing comma. For example, three tags A, B and
        // C give "A,B,C". When the list is empty, tvLabel is cleared.
        if (item.spu.tagList.size > 0) {
            var tagName: String = ""
            var string = StringBuilder()
            for (i in 0 until item.spu.tagList.size) {
                if (i == item.spu.tagList.size - 1) {
                    var myList: TagEntity = item.spu.tagList.get(i)
                    string.append(myList.tagName)

                } else {
                    var myList: TagEntity = item.spu.tagList.get(i)
                    string.append(myList.tagName + ",")
                }
            }
            tagName = string.toString()
            tvLabel.text = tagName
        } else {
            tvLabel.text = ""
        }

        // An empty logo string skips loading and shows the gray shape drawable. Otherwise
        // ImageLoaderV4 loads the logo, with the same drawable passed as the placeholder.
        if (item.merchants.merchantLogo.equals("")) {
            ivHeader.setImageResource(R.drawable.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(ivHeader.context, item.merchants.merchantLogo, ivHeader, R.drawable.shape_e5e5e5_0dp)
        }

        // Used only in the else branch below, as the last segment of that message.
        var packageName = "人"
        // diff is computed from the same two inputs as remainingMin. A value whose toInt() is
        // zero, such as a fraction under one, takes the else branch.
        val diff = DecimalUtils.subtract2(item.spu.minNum, item.count)
        // Positive diff builds "已加入{count}人还差{diff}人即可拼成". For example, count 3 and diff 2 give
        // "已加入3人还差2人即可拼成". Fixed words use gray_1200 and the numbers use blue_100.
        if (diff.toInt() > 0) {
            var peopleNum: String
            var builder = SpannableStringBuilder();
            // RelativeSizeSpan(1f) leaves the text size unchanged. Each start pair is read at the
            // same length before its append, so each color span and size span cover exactly the
            // same segment.
            var sizeSpan = RelativeSizeSpan(1f)
            var start1 = builder.length
            val color11 = ContextCompat.getColor(appContext, R.color.gray_1200)
            var colorSpan = ForegroundColorSpan(color11)
            var start0 = builder.length
            builder.append("已加入")
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at a segment's start take that
            // segment's spans, while text at its end does not. Each segment is appended before its
            // spans are set, so the lengths are final.
            builder.setSpan(colorSpan, start0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan, start1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            var sizeSpan2 = RelativeSizeSpan(1f)
            var start3 = builder.length
            val color12 = ContextCompat.getColor(appContext, R.color.blue_100)
            var colorSpan2 = ForegroundColorSpan(color12)
            var start2 = builder.length
            peopleNum = "${item.count}" + "人"
            builder.append(peopleNum)
            builder.setSpan(colorSpan2, start2, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan2, start3, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // Appending an empty string adds no characters, so the next segment begins right after
            // the count.
            builder.append("")

            var sizeSpan3 = RelativeSizeSpan(1f)
            var start5 = builder.length
            val color13 = ContextCompat.getColor(appContext, R.color.gray_1200)
            var colorSpan3 = ForegroundColorSpan(color13)
            var start4 = builder.length
            var name = "还差"
            builder.append(name)
            builder.setSpan(colorSpan3, start4, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan3, start5, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append("")

            var sizeSpan4 = RelativeSizeSpan(1f)
            var start7 = builder.length
            val color14 = ContextCompat.getColor(appContext, R.color.blue_100)
            var colorSpan4 = ForegroundColorSpan(color14)
            var start6 = builder.length
            // Shows diff through its toString(), not the toInt() value tested above, so the text
            // keeps whatever form the subtract2 result prints in.
            var diffs = "${diff}"
            builder.append(diffs)
            builder.setSpan(colorSpan4, start6, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan4, start7, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append("")

            var sizeSpan5 = RelativeSizeSpan(1f)
            var start9 = builder.length
            val color15 = ContextCompat.getColor(appContext, R.color.gray_1200)
            var colorSpan5 = ForegroundColorSpan(color15)
            var start8 = builder.length
            var persons = "人即可拼成"
            builder.append(persons)
            builder.setSpan(colorSpan5, start8, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan5, start9, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // SpannedString copies the builder into fixed styled text before it is handed to the
            // view.
            tvPackage.text = SpannedString(builder)

        } else {
            // The else branch counts the seats left against maxNum instead of minNum and builds
            // "已加入{count}人还可以加入{diffs}人". For example, count 5 and diffs 3 give "已加入5人还可以加入3人".
            val diffs = DecimalUtils.subtract2(item.spu.maxNum, item.count)
            var builder = SpannableStringBuilder();

            var sizeSpan = RelativeSizeSpan(1f)
            var start1 = builder.length
            val color11 = ContextCompat.getColor(appContext, R.color.gray_1200)
            var colorSpan = ForegroundColorSpan(color11)
            var start0 = builder.length
            builder.append("已加入")
            builder.setSpan(colorSpan, start0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan, start1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            var sizeSpan2 = RelativeSizeSpan(1f)
            var start3 = builder.length
            val color12 = ContextCompat.getColor(appContext, R.color.blue_100)
            var colorSpan2 = ForegroundColorSpan(color12)
            var start2 = builder.length
            var peopleNum = "${item.count}" + "人"
            builder.append(peopleNum)
            builder.setSpan(colorSpan2, start2, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan2, start3, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append("")

            var sizeSpan3 = RelativeSizeSpan(1f)
            var start5 = builder.length
            val color13 = ContextCompat.getColor(appContext, R.color.gray_1200)
            var colorSpan3 = ForegroundColorSpan(color13)
            var start4 = builder.length
            var name = "还可以加入"
            builder.append(name)
            builder.setSpan(colorSpan3, start4, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan3, start5, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append("")

            var sizeSpan4 = RelativeSizeSpan(1f)
            var start7 = builder.length
            val color14 = ContextCompat.getColor(appContext, R.color.blue_100)
            var colorSpan4 = ForegroundColorSpan(color14)
            var start6 = builder.length
            // Unlike the branch above, the number comes from maxNum, so it tells how many more can
            // join, not how many are missing.
            builder.append("${diffs}")
            builder.setSpan(colorSpan4, start6, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan4, start7, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            builder.append("")

            var sizeSpan5 = RelativeSizeSpan(1f)
            var start9 = builder.length
            val color15 = ContextCompat.getColor(appContext, R.color.gray_1200)
            var colorSpan5 = ForegroundColorSpan(color15)
            var start8 = builder.length
            // packageName closes the message with "人" in the gray color.
            builder.append(packageName)
            builder.setSpan(colorSpan5, start8, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)//设置字符的颜色
            builder.setSpan(sizeSpan5, start9, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            tvPackage.text = SpannedString(builder)
        }

        // Logs the category picture under the tag travel_debug each time a row is bound.
        Logger.log("travel_debug", item.category.picUrl.toString())

        // This follows the same rule as the logo: an empty mediaUrl shows the gray shape, and
        // otherwise ImageLoaderV4 loads the picture with that shape as the placeholder.
        if (item.spu.picUrl.mediaUrl.equals("")) {
            sivRuralTourism.setImageResource(R.drawable.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(sivRuralTourism.context, item.spu.picUrl.mediaUrl, sivRuralTourism, R.drawable.shape_e5e5e5_0dp)
        }
    }
}
