/*
 * Binds liked subjects into fixed-size tiles whose width and height come from the screen when the
 * adapter attaches to its RecyclerView. Each bind sizes the cover and the info layout to those
 * values, then loads the cover at that size or falls back to a grey shape. It switches between a
 * stamp-only look for subjectType 10 and a title-and-details look for every other type.
 */
package com.media.hvfp.mall.me.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.hvfp.mall.databinding.RvItemMyLikeBinding
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getBinding
import com.chad.library.adapter.base.module.LoadMoreModule
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MyLikeSubjectAdapter(
    val mContext:Context,layoutInt: Int
) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt), LoadMoreModule {

    /**
     * Tile size in pixels. These stay zero until onAttachedToRecyclerView runs, and any bind
     * before then sizes the cover to zero.
     */
    private var itemWidth = 0
    private var itemHeight = 0
    private var imageSize = Size(0,0)
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
            val binding = holder.getBinding(RvItemMyLikeBinding::bind)

                // Both casts need the parent to be a FrameLayout; any other layout params throw
                // ClassCastException.
                val coverImage_lp:FrameLayout.LayoutParams = binding.coverImage.layoutParams as FrameLayout.LayoutParams
                val articleInfoLayout_lp:FrameLayout.LayoutParams = binding.articleInfoLayout.layoutParams as FrameLayout.LayoutParams
                coverImage_lp.width = itemWidth
                coverImage_lp.height = itemHeight
                articleInfoLayout_lp.width = coverImage_lp.width
                binding.coverImage.layoutParams = coverImage_lp
                binding.articleInfoLayout.layoutParams = articleInfoLayout_lp

                //判断封面类型
               if (item.cover.mediaUrl != ""){
                   ImageLoaderV4.getInstance().loadContextOptions(mContext,item.cover.mediaUrl,binding.coverImage,AppResources.Drawable2.shape_e5e5e5_0dp, imageSize)
               } else {
                   binding.coverImage.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
               }
                //判断文章类型 视频/照片
                if(item.subjectType ==10){
                    // The texts are written in both branches so that a reused holder never shows
                    // the other type's title, details or stamp.
                    binding.playImage.visibility = View.VISIBLE
                    binding.articleInfoLayout.visibility = View.GONE
                    binding.stampLayout.visibility = View.VISIBLE
                    binding.stampText.visibility = View.VISIBLE
                    binding.stampText.text = item.stamp.toString()

                    binding.titleText.text = ""
                    binding.contentText.text = ""
                }else{
                    binding.playImage.visibility = View.GONE
                    binding.stampText.visibility = View.GONE
                    binding.stampText.text = "0"
                    binding.articleInfoLayout.visibility = View.VISIBLE
                    binding.titleText.text = item.title.toString()
                    binding.contentText.text = item.details.toString()

                }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Three columns across the screen, less 4dp. At 1080 px wide and density 3, 4dp is 12 px,
        // which gives (1080 - 12) / 3 = 356 px. The height is 160dp, which is 480 px at that
        // density.
        itemWidth = (context.resources.displayMetrics.widthPixels - Resources.getSystem().displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, it)}.toInt())/3
        itemHeight = Resources.getSystem().displayMetrics.let { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, it)}.toInt()
        imageSize = Size(itemWidth,itemHeight)
    }


}
