/*
 * Binds goods entries into a two-column list of cards, each with an image, a title and a price,
 * and supports load-more through LoadMoreModule. When the adapter attaches to a RecyclerView, it
 * works out the card width and a maximum image height from the screen width. convert later reads
 * these values to size each image view from the loaded bitmap's aspect ratio. The image view's tag
 * holds the bound item, so an asynchronous load that finishes after the view has been rebound to
 * another item is dropped.
 */
package com.media.hvfp.mall.me.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView

import app.geometry.BitmapLoadCallback
import logging.Logger

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemOtherPersonGoodsBinding
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.getOrCreateBinding

import com.chad.library.adapter.base.module.LoadMoreModule

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 个人主页       商品推荐  adapter
 */
class OtherPersonGoodsAdapter(layoutInt: Int) :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    // 图片 Item 的宽高
    var itemHeight: Int = 0
    /**
     * Both default to 0 and are filled in by onAttachedToRecyclerView, which runs before any bind.
     * convert uses itemWidth as the card width and itemHeight as the height cap.
     */
    var itemWidth: Int = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        //控制图片尺寸和Item相同
        val screenWidth = context.resources.displayMetrics.widthPixels
        //item 间隔是 xdp，屏幕会预留空出 2* xdp
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics).toInt()
        // Example: a 1080 px screen with a system density of 3 gives a 66 px margin, so itemWidth
        // = (1080 - 66) / 2 = 507 and itemHeight = (507 * 1.35).toInt() = 684. The dp conversion
        // uses the Resources.getSystem() metrics, not the context's.
        itemWidth = (screenWidth - margin) / 2
        itemHeight = (itemWidth * 1.35).toInt()
    }
    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        val binding = holder.getOrCreateBinding(RvItemOtherPersonGoodsBinding::bind)
        val params = binding.ivImage.layoutParams as RelativeLayout.LayoutParams
        // Tagging the view with the item lets both callbacks compare by identity and ignore a
        // result once the holder has been rebound to another item.
        binding.ivImage.tag = item
        //设置图片

        if(item.picUrl.mediaUrl != ""){

            // Shows the fallback drawable while the bitmap loads, so a recycled view does not keep
            // showing the previous item's picture.
            binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)

            ImageLoaderV4.getInstance().loadContextCustom(binding.ivImage.context,item.picUrl.mediaUrl,null,object :
                BitmapLoadCallback {
                override fun onBitmapLoaded(bitmap: Bitmap) {
                    if (binding.ivImage.tag !== item) return
                    //把当前显示的图片高宽显示出来
                    Logger.d("onBitmap",item.picUrl.toString()+"-----"+bitmap.width.toString()+"-----"+bitmap.height.toString())

                    // A zero width would make the scale below divide by zero, and a zero height
                    // would size the view to nothing, so either case falls back to the drawable.
                    if(bitmap.width==0 ||bitmap.height==0 ){
                        binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
                        return
                    }

                    params.width = itemWidth
                    val scale: Double = itemWidth * 1.0 /bitmap.width

                    // value is the bitmap height after scaling it to itemWidth. With itemWidth 507
                    // and itemHeight 684, a 1000x2000 bitmap gives 1014, which is capped to 684
                    // and cropped. A 1000x800 bitmap gives 405, which is raised to a 507 square
                    // and cropped. A 1000x1200 bitmap gives 608, which is used as is with FIT_XY
                    // because the ratio already matches.
                    val value =  (bitmap.height * scale).toInt()
                    //按宽度等比缩放，高度超过 itemHeight 时限制为 itemHeight 并居中裁剪
                    if( value> itemHeight){
                        params.height = itemHeight
                        binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    }else if(value <=  itemWidth){
                        //图片的高度不能小于宽度的长度
                        params.height =  itemWidth
                        binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        params.height = value
                        binding.ivImage.scaleType = ImageView.ScaleType.FIT_XY
                    }
                    // Reassigning layoutParams makes the view lay out again at the new size;
                    // changing the fields of params alone does not.
                    binding.ivImage.layoutParams = params
                    binding.ivImage.setImageBitmap(bitmap)
                }
                override fun onLoadFailed() {
                    if (binding.ivImage.tag !== item) return

                    Logger.d("onBitmap","onLoadFailed--------------"+item.picUrl.toString())
                    // On failure the card becomes an itemWidth square, the same size used when
                    // there is no URL.
                    params.width = itemWidth
                    params.height = itemWidth
                    binding.ivImage.layoutParams = params
                    binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
                }
            })
        }else{
            params.width = itemWidth
            params.height = itemWidth
            binding.ivImage.layoutParams = params
            binding.ivImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }


        //  标题
        binding.tvTitle.text = item.name.toString()
        // 价格
       binding.tvCurrentPrice.text =
            buildSpannedString {
                inSpans(RelativeSizeSpan(1f)){
                    append("￥")
                }
                // The amount is drawn at 1.2 times the text size and the currency sign at normal
                // size. centsStringToYuan converts the price string before it is appended.
                inSpans(RelativeSizeSpan(1.2f)){
                    append(item.price.toString().centsStringToYuan())
                }
            }
    }

}
