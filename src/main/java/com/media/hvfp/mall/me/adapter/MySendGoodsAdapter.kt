/*
 * Binds goods entries as two-column cards showing a name and a yuan price, with a cover whose
 * height follows the loaded bitmap's aspect ratio within fixed bounds. onAttachedToRecyclerView
 * derives the column width and the height cap that every bind then reads. The cover view's tag
 * ties each asynchronous load result to the item bound at that moment. The layout params object
 * taken during the bind is the one the callbacks later resize.
 */
package com.media.hvfp.mall.me.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.scale
import androidx.recyclerview.widget.RecyclerView
import app.geometry.BitmapLoadCallback
import logging.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemMeCollectionGoodsBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MySendGoodsAdapter(layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    /**
     * Both values are in pixels and stay zero until the adapter attaches. maxImageHeight caps tall
     * covers, and itemWidth also serves as the minimum cover height.
     */
    var maxImageHeight = 0
    var itemWidth = 0
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getBinding(RvItemMeCollectionGoodsBinding::bind)

                var coverImage_lp = binding.coverImage.layoutParams as RelativeLayout.LayoutParams
                // The item this cover view now shows; a late load for an earlier item is dropped.
                binding.coverImage.tag = item
                if (item.picUrl.mediaUrl != ""){
                    // Shows the grey shape at once so a reused view does not display the previous
                    // item's bitmap while the load runs.
                    binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                    ImageLoaderV4.getInstance().loadContextCustom(binding.coverImage.context,item.picUrl.mediaUrl,null,object: BitmapLoadCallback{
                        override fun onBitmapLoaded(bitmap: Bitmap) {
                            if (binding.coverImage.tag !== item) return
                            Logger.d("onBitmap",item.picUrl.toString()+"-----"+bitmap.width+"-----"+bitmap.height)
                            if (bitmap.width ==0 || bitmap.height == 0){
                                binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)

                            }else{
                                coverImage_lp.width = itemWidth
                                // Scales the bitmap to the column width. With itemWidth 507 and a
                                // cap of 684, an 800x1200 bitmap gives 760 and is capped at 684
                                // with cropping. An 800x600 bitmap gives 380 and is raised to a
                                // 507 square. An 800x900 bitmap gives 570 and is kept as is with
                                // FIT_XY, since the box then matches the bitmap's ratio.
                                val ratio = itemWidth*1.0/bitmap.width
                                var height = (bitmap.height * ratio).toInt()
                                if (height > maxImageHeight){
                                    coverImage_lp.height = maxImageHeight
                                    binding.coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                }else if(height <= itemWidth){
                                    coverImage_lp.height = itemWidth
                                    binding.coverImage.scaleType = ImageView.ScaleType.CENTER_CROP
                                }else{
                                    coverImage_lp.height = height
                                    binding.coverImage.scaleType = ImageView.ScaleType.FIT_XY
                                }
                                binding.coverImage.layoutParams = coverImage_lp
                                binding.coverImage.setImageBitmap(bitmap)
                            }
                        }

                        // A failed load falls back to a square grey cover one column wide.
                        override fun onLoadFailed() {
                            if (binding.coverImage.tag !== item) return
                            Logger.d("onBitmap","onLoadFailed--------------"+item.picUrl.toString())
                            coverImage_lp.width = itemWidth
                            coverImage_lp.height = itemWidth
                            binding.coverImage.layoutParams = coverImage_lp
                            binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                        }

                    })
                 }else{
                    // With no address, the cover gets the same square fallback and no load is
                    // started.
                    coverImage_lp.width = itemWidth
                    coverImage_lp.height = itemWidth
                    binding.coverImage.layoutParams = coverImage_lp
                    binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                 }
                binding.titleText.text = item.name.toString()
                // The currency sign is shown at normal size and the amount at 1.2 times; the
                // amount is the price converted by centsStringToYuan.
                binding.priceText.text = buildSpannedString {
                    scale(1f) {
                        append("￥")
                    }
                    scale(1.2f) {
                        append(item.price.toString().centsStringToYuan())
                    }
                }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Two columns across the screen, less 22dp. At 1080 px and density 3 this is (1080 - 66) /
        // 2 = 507 px, so the cap is 684 px.
        itemWidth = (context.resources.displayMetrics.widthPixels - Resources.getSystem().displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22.0f, it)}.toInt())/2
        maxImageHeight = (itemWidth * 1.35).toInt()
    }


}
