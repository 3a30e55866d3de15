/*
 * Binds each SubjectEntity into a grid cell showing a cover image, its title, its details text and
 * a review-status label, in a list that supports load-more paging. Cell sizes are worked out once,
 * when the adapter attaches to its RecyclerView, and stored in fields. Every convert call then
 * reads those fields, so cells are sized correctly only after attachment has run.
 */
package com.media.hvfp.mall.me.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemMyArticlePieceBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MySendArticleAdapter(val mContext: Context,layoutInt:Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt,null),com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Width of one cell: a third of the screen width after a 4dp gap is taken off. It stays 0
     * until onAttachedToRecyclerView runs.
     */
    private var itemWidth: Int = 0

    private var itemHeight: Int = 0
    /**
     * Target size handed to the image loader so the cover is fetched at cell size; it always
     * matches itemWidth and itemHeight.
     */
    private var imageSize: Size = Size(0, 0)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemMyArticlePieceBinding::bind)
        // Both views' params are cast to FrameLayout.LayoutParams, so the item layout must place
        // them in a FrameLayout or the cast throws.
        val coverLayoutParams = binding.coverImage.layoutParams as FrameLayout.LayoutParams
        val articleInfoLayoutParams = binding.articleInfoLayout.layoutParams as FrameLayout.LayoutParams
        coverLayoutParams.width=itemWidth
        coverLayoutParams.height=itemHeight
        articleInfoLayoutParams.width=itemWidth
        binding.coverImage.layoutParams=coverLayoutParams
        binding.articleInfoLayout.layoutParams=articleInfoLayoutParams
        // An empty URL skips the loader and shows the grey placeholder shape directly; otherwise
        // the same shape is the loader's placeholder while the image loads.
        if (item.cover.mediaUrl!="") {
            ImageLoaderV4.getInstance()
                .loadContextOptions(mContext, item.cover.mediaUrl, binding.coverImage, R.drawable.shape_e5e5e5_0dp, imageSize)
        }else{
            binding.coverImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }

        binding.titleText.text= "${item.title}"
        binding.contentText.text="${item.details}"
        // Statuses -1 and 1 hide the label and clear its text; statuses 0, 2 and 9 show it with
        // the matching status text.
        if(item.reviewStatus==-1){
            binding.reviewText.visibility= View.GONE
            binding.reviewText.text=""
        }else{
            if(item.reviewStatus==0){
                binding.reviewText.visibility= View.VISIBLE
                binding.reviewText.text="审核中"
            }else if(item.reviewStatus==1){
                binding.reviewText.visibility= View.GONE
                binding.reviewText.text=""
            }else if(item.reviewStatus==2){
                binding.reviewText.visibility= View.VISIBLE
                binding.reviewText.text="发布失败"
            }else if(item.reviewStatus==9){
                binding.reviewText.text="已下架"
                binding.reviewText.visibility= View.VISIBLE
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        var  divider = 4f
        // The gap is converted with the system display metrics, while the screen width on the next
        // line comes from the adapter context's metrics.
        val dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, divider, Resources.getSystem().displayMetrics).toInt()
        // Example: on a 1080px-wide screen at density 3, the gap is 12px, so each cell is (1080 -
        // 12) / 3 = 356px; integer division drops any remainder.
        itemWidth = (context.resources.displayMetrics.widthPixels-dividerWidth)/3
        // Fixed height of 160dp (480px at density 3), so cell height does not depend on item
        // content.
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, Resources.getSystem().displayMetrics).toInt()
        imageSize= Size(itemWidth,itemHeight)
    }
}
