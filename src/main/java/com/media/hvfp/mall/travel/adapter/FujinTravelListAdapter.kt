/*
 * Binds each group-tour listing row of a RecyclerView list from a CombinationPageEntity. convert
 * reads the item's spu, merchants, count, distance and userList fields and writes them into the
 * row's views. It then fills a nested horizontal list through a fresh UserAdapter whose entries
 * are the item's users followed by placeholder UserEntity slots. The status text in tv_package
 * depends on whether count still falls short of spu.minNum, and is built as a colored
 * SpannableStringBuilder. The merchant logo and the spu picture load through ImageLoaderV4, with a
 * flat placeholder shape when the URL is empty.
 */
package com.media.hvfp.mall.travel.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.AppResources
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import com.media.hvfp.mall.travel.entity.UserEntity
import com.media.hvfp.mall.widget.DecimalUtils
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import java.math.BigDecimal

/**
 * Takes the context used for colors, layout managers and child adapters, and the row layout id
 * passed on to BaseQuickAdapter; mContext keeps that context for convert.
 */
class FujinTravelListAdapter(mContext: Context, layoutInt: Int) : BaseQuickAdapter<CombinationPageEntity, BaseViewHolder>(layoutInt) {
    private val mContext = mContext
    val hundred = BigDecimal("100") // 百

    /**
     * Returns the same context passed to the constructor; nothing here turns it into the
     * application context.
     */
    fun getAppContext(): Context {
        return mContext
    }

    /**
     * BaseQuickAdapter calls this for each bound position; every view of the row is written on
     * each call, so a recycled row keeps nothing from the item it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: CombinationPageEntity) {
        val iv_header = holder.getView<ImageView>(AppResources.Id.iv_header)
        val tv_recommend = holder.getView<TextView>(AppResources.Id.tv_recommend)
        val siv_rural_tourism = holder.getView<ImageView>(AppResources.Id.siv_rural_tourism)
        val tv_describe = holder.getView<TextView>(AppResources.Id.tv_describe)
        val tv_time = holder.getView<TextView>(AppResources.Id.tv_time)
        val tv_distance = holder.getView<TextView>(AppResources.Id.tv_distance)
        val tv_sales_count = holder.getView<TextView>(AppResources.Id.tv_sales_count)
        val tv_label = holder.getView<TextView>(AppResources.Id.tv_label)
        val tv_package = holder.getView<TextView>(AppResources.Id.tv_package)
        val tv_group_price = holder.getView<TextView>(AppResources.Id.tv_group_price)
        val siv_collect_sc = holder.getView<ShapeableImageView>(AppResources.Id.siv_collect_sc)
        val recyclerView = holder.getView<RecyclerView>(AppResources.Id.recyclerView)

        // A new child adapter and layout manager are made on every bind, so the nested list never
        // holds users from an item bound earlier.
        val userAdapter =
            UserAdapter(mContext, AppResources.Layout2.item_user)

        recyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = userAdapter

        // min and max are the seats still left to reach spu.minNum and spu.maxNum. With minNum 5,
        // maxNum 8 and count 2, min is 3 and max is 6; either can be zero or negative once count
        // reaches that bound.
        val min: Int = DecimalUtils.subtract2(item.spu.minNum, item.count).toInt()
        val max: Int = DecimalUtils.subtract2(item.spu.maxNum, item.count).toInt()

        // The slots go on a copy of the item's users, so binding the item again adds none to it.
        val users = item.userList.toMutableList()
        // With max at zero or below, no slots are added and the nested list shows only
        // item.userList.
        if (max > 0) {
            // 计算虚拟头像
            for (i in 0 until max) {
                // The first min slots get the flag true and the rest up to max get false. With min
                // 3 and max 6 that gives three true and then three false, all appended after the
                // users of item.userList.
                if (min > i) {
                    val userEntity = UserEntity()
                    userEntity.booleanavatar = true
                    users.add(userEntity)
                } else {
                    val userEntity = UserEntity()
                    userEntity.booleanavatar = false
                    users.add(userEntity)
                }
            }
        }

        // setList replaces the child adapter's data with the real users plus the slots.
        userAdapter.setList(users)

        // Both branches set a drawable (collect_xz or collect_sc), so a recycled row never keeps
        // the previous item's favorite state.
        if (item.spu.favorite) {
            siv_collect_sc.setImageResource(AppResources.Drawable2.collect_xz)
        } else {
            siv_collect_sc.setImageResource(AppResources.Drawable2.collect_sc)
        }

        // distance is divided by 1000.0 and formatted to two places with the default locale, so
        // 1534 becomes 1.53, shown as "1.53km   " followed by the location's adname.
        val decimal = String.format("%.2f", item.distance / 1000.0)
        tv_distance.text = decimal.toString() + "km   " + item.spu.location.adname
        tv_recommend.text = "推荐官-" + item.merchants.merchantName
        tv_describe.text = item.spu.name
        val price: String = item.spu.price.toString() // 价格
        tv_group_price.text =
            "￥" + price.centsStringToYuan().toString() + " /人 加入拼场"
        // Shows serveDays, the literal "天 | ", then startDate exactly as given, with no date
        // formatting.
        tv_time.text =
            item.spu.serveDays.toString() + "天 | " + item.spu.startDate
        tv_sales_count.text =
            item.spu.salesCount.toString() + " 人已拼成"
        // Tag names are joined with commas and no trailing comma, so tags a, b, c become "a,b,c".
        // With no tags, tv_label is cleared.
        if (item.spu.tagList.size > 0) {
            var tags = StringBuilder()
            for (i in item.spu.tagList.indices) {
                // append returns the same builder, so the assignment keeps tags pointing at one
                // StringBuilder; only the last index leaves out the comma.
                tags = if (i == item.spu.tagList.size - 1) {
                    tags.append(item.spu.tagList[i].tagName)
                } else {
                    tags.append(item.spu.tagList[i].tagName + ",")
                }
            }
            tv_label.text = tags.toString()
        } else {
            tv_label.text = ""
        }

        // An empty merchantLogo shows the placeholder shape directly; otherwise ImageLoaderV4
        // loads the logo with that same shape as its placeholder.
        if (item.merchants.merchantLogo == "") {
            iv_header.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                iv_header.context, item.merchants.merchantLogo,
                iv_header, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }

        // 还差count 人可拼团
        val remainingMin = DecimalUtils.subtract2(item.spu.minNum, item.count)

        // 拼团信息
        if (remainingMin.toInt() > 0) {

            // Shortfall case: the text reads 已加入{count}人还差{remainingMin}人即可拼成, with the fixed
            // words in gray_1200 and the two numbers in blue_100. With count 2 and minNum 5 it
            // reads 已加入2人还差3人即可拼成.
            val stringBuild = SpannableStringBuilder()
            var start: Int
            var colorSpan: ForegroundColorSpan
            var sizeSpan: RelativeSizeSpan
            var end: Int
            var color: Int

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
            colorSpan =
                ForegroundColorSpan(color)
            // start and end are both read before the append, so the color span and the size span
            // cover exactly the appended text; RelativeSizeSpan(1f) keeps that text at its normal
            // size.
            end = stringBuild.length
            stringBuild.append("已加入")
            // SPAN_INCLUSIVE_EXCLUSIVE does not stretch a span over text appended after it, and
            // each later segment sets its own spans, so every segment keeps its own color.
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append(item.count.toString() + "人")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // Appending an empty string adds nothing, so the segments sit directly next to each
            // other.
            stringBuild.append("")

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append("还差")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuild.append("")

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append(remainingMin.toString())
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuild.append("")

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append("人即可拼成")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // SpannedString copies the text and its spans into an immutable value before it is set
            // on tv_package.
            tv_package.text = SpannedString(stringBuild)
        } else {
            // Reached once count is at or past spu.minNum; remainingMax is the seats left to
            // spu.maxNum. With maxNum 8 and count 5 the text reads 已加入 5人 还可以加入3人, and a full or
            // overfull group shows zero or a negative number.
            val remainingMax = DecimalUtils.subtract2(item.spu.maxNum, item.count)

            val stringBuild = SpannableStringBuilder()
            var start: Int
            var colorSpan: ForegroundColorSpan
            var sizeSpan: RelativeSizeSpan
            var end: Int
            var color: Int

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append("已加入 ")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append(item.count.toString() + "人")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuild.append(" ")

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append("还可以加入")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuild.append("")

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.blue_100)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append(remainingMax.toString())
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            stringBuild.append("")

            sizeSpan = RelativeSizeSpan(1f)  // 多倍大小
            start = stringBuild.length
            color = ContextCompat.getColor(mContext, AppResources.Color2.gray_1200)
            colorSpan =
                ForegroundColorSpan(color)
            end = stringBuild.length
            stringBuild.append("人")
            stringBuild.setSpan(colorSpan, end, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            stringBuild.setSpan(sizeSpan, start, stringBuild.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            tv_package.text = SpannedString(stringBuild)
        }

        // The spu picture follows the same empty-URL rule as the merchant logo.
        if (item.spu.picUrl.mediaUrl == "") {
            siv_rural_tourism.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
        } else {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                siv_rural_tourism.context, item.spu.picUrl.mediaUrl,
                siv_rural_tourism, AppResources.Drawable2.shape_e5e5e5_0dp
            )
        }
    }
}
