/*
 * Shows one travel product in a bottom sheet. setData fills every view from the entity and keeps
 * it for the two click handlers. The favorite button hands that entity to the registered listener
 * with position -1. The details button opens the details activity with the entity's ids and, when
 * known, the app's location. onStart sizes the sheet to 80% of screen height at full width and
 * expands it, and updateFavoriteIcon lets the caller change the icon later.
 */
package com.media.hvfp.mall.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.R
import com.media.hvfp.mall.databinding.DialogVideoBuyTravelBinding
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.widget.DateUtil
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class VideoBuyTravelDialog(val mContext: Context) : BottomSheetDialog(mContext, R.style.SheetDialogDimAmountTheme7) {

    /**
     * Null until setData runs, so both click handlers do nothing before the first setData.
     */
    private var spuDetail: SpuGetDetailEntity? = null
    val binding = DialogVideoBuyTravelBinding.inflate(layoutInflater)
    /**
     * These are used with setCompoundDrawables, which needs explicit bounds, so initView sets them
     * to the intrinsic size before any use.
     */
    val likeCheckedDrawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.ic_video_goods_like_checked)
    val likeNormalDrawable: Drawable? = ContextCompat.getDrawable(mContext, R.drawable.ic_video_goods_like_normal)
    var listener: OnTravelActionListener? = null

    interface OnTravelActionListener {
        fun onAction(position: Int, entity:SpuGetDetailEntity)
    }

    fun setOnTravelActionListener(listener: OnTravelActionListener) {
        this.listener = listener
    }

    /**
     * Property initializers above run first, so binding is already inflated when it becomes the
     * content view.
     */
    init {
        this.setContentView(binding.root)
        initView()
    }

    private fun initView() {
        likeCheckedDrawable?.setBounds(0, 0, likeCheckedDrawable.intrinsicWidth, likeCheckedDrawable.intrinsicHeight)
        likeNormalDrawable?.setBounds(0, 0, likeNormalDrawable.intrinsicWidth, likeNormalDrawable.intrinsicHeight)
        binding.travelCollection.setDebounceClickListener {
            // Only the listener is told: the icon stays as it is until updateFavoriteIcon or
            // setData is called again.
            spuDetail?.let { entity ->
                listener?.onAction(-1,entity)
            }
        }

        binding.lookDetails.setDebounceClickListener {
            spuDetail?.let { entity ->
                val intent = Intent(mContext, RuralTravelDetailsActivity::class.java)
                intent.putExtra("id", spuDetail!!.id)
                intent.putExtra("merchants_id", spuDetail!!.merchantId)
                // lng and lat are sent as strings and left out entirely when no location is
                // stored.
                val myLocation = getApp().locationEntity
                if (myLocation != null) {
                    intent.putExtra("lng", myLocation.lng.toString())
                    intent.putExtra("lat", myLocation.lat.toString())
                }
                mContext.startActivity(intent)
            }
        }
    }

    fun setData(data: SpuGetDetailEntity) {
        // 保存数据
        spuDetail = data
        // A URL that fails this check skips the loader and shows the placeholder shape directly.
        if (data.picUrl.mediaUrl != "") {
            ImageLoaderV4.getInstance()
                .loadContextSizeOnly(
                    mContext,
                    data.picUrl.mediaUrl,
                    binding.imageView,
                    R.drawable.shape_e5e5e5_0dp
                )
        } else {
            binding.imageView.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }
        binding.title.text = data.name
        if (data.favorite) {
            binding.travelCollection.setCompoundDrawables(null, likeCheckedDrawable, null, null)
        } else {
            binding.travelCollection.setCompoundDrawables(null, likeNormalDrawable, null, null)
        }
        val spanned = SpannableStringBuilder()
        val addrTitleColor = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                R.color.gray_666
            )
        )
        // The start offset is taken before each append so the span covers only the text just
        // added. For example, "地址" gets 0..2, the space sits at 2, and the address span starts at
        // 3.
        var where = spanned.length
        spanned.append("地址")
        spanned.setSpan(addrTitleColor, where, spanned.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanned.append(" ")
        val addrColor = ForegroundColorSpan(
            ContextCompat.getColor(
                mContext,
                R.color.gray_666
            )
        )
        where = spanned.length
        spanned.append(data.addressInfo.toString())
        spanned.setSpan(addrColor, where, spanned.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // An immutable copy of the builder is what the TextView receives.
        val address = SpannedString(spanned)
        binding.address.text = address

        binding.contentText.setContent(data.detail)

        if(data.itemList.size > 0){
            // 首日取第一个，结束日取第二个（只有一个时取第一个）
            val firstEta = data.itemList[0].itemEta
            // With two or more items this takes index 1; with one item it takes index 0, so both
            // times come from the same item. Items after the second are ignored.
            val endEta = data.itemList[minOf(1, data.itemList.size - 1)].itemEta

            // 提取时分
            val firstTimePart = DateUtil.extractHourMinute(firstEta)
            val endTimePart = DateUtil.extractHourMinute(endEta)

            // 显示为“时:分” 例如：14:30  16:30
            binding.timeText.text = "${data.serveDays} 天游, 首日 ${firstTimePart}  ~ 结束日 ${endTimePart}"
        } else {
            // 没有行程数据时显示未知
            binding.timeText.text = "${data.serveDays} 天游, 未知"
        }

        binding.typeText.text = data.category.name.toString()
        // For example, maxNum 20 and minNum 5 give "20人团，最低5人可成团/可包团".
        binding.personNumberText.text = data.maxNum.toString() + "人团，最低" + data.minNum.toString() + "人可成团/可包团"
        // An empty tag list leaves the text empty.
        val tagNames = data.tagList.joinToString(",") { tag -> tag.tagName }
        binding.tagText.text = tagNames
    }

    override fun onStart() {
        super.onStart()
        // 动态高度设置
        val sheetView = findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        sheetView?.setBackgroundResource(android.R.color.transparent)

        val sheetLp = sheetView?.layoutParams
        // Set on the sheet container before it is laid out; on a 2000 px tall screen this is 1600.
        sheetLp?.height = (displayMetrics.heightPixels * 0.80).toInt()

        binding.root.post {
            // Posted so the behavior is read and expanded after the sheet view has been attached
            // and measured, with the peek height matching the fixed sheet height.
            val bottomSheetBehavior = BottomSheetBehavior.from(sheetView!!)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.peekHeight = (displayMetrics.heightPixels * 0.80).toInt()
        }
        // 空白区域可点击关闭
        setCanceledOnTouchOutside(true)

        // 取消内边距 + 设置宽度
        window?.let {
            // Padding is cleared and width forced to match parent so the sheet spans the full
            // screen width.
            it.decorView.setPadding(0, 0, 0, 0)
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    /** 更新弹窗内的收藏图标 */
    fun updateFavoriteIcon(position: Int,status: Boolean) {
        // The stored entity's favorite flag is not changed here, so calling setData again with
        // that same entity shows the earlier icon.
        if (status) {
            binding.travelCollection.setCompoundDrawables(null, likeCheckedDrawable, null, null)
        } else {
            binding.travelCollection.setCompoundDrawables(null, likeNormalDrawable, null, null)
        }
    }

}
