/*
 * Binds each SubjectEntity into a grid cell showing a cover image, its playerPv count and a
 * review-status label, in a list that supports load-more paging. Cover dimensions are worked out
 * once in onAttachedToRecyclerView and kept in fields that convert reads for every item. Only the
 * cover image is resized here; MySendArticleAdapter also widens its info layout.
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
import com.media.hvfp.mall.databinding.RvItemMyPieceBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.ext.getOrCreateBinding
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class MySendPieceAdapter(val mContext: Context,layoutInt:Int) :
    BaseQuickAdapter<SubjectEntity, BaseViewHolder>(layoutInt,null),com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * A third of the screen width after a 4dp gap is taken off. It stays 0 until the adapter is
     * attached.
     */
    private var itemWidth: Int = 0
    private var itemHeight: Int = 0
    private var imageSize: Size = Size(0, 0)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubjectEntity) {
        val binding = holder.getOrCreateBinding(RvItemMyPieceBinding::bind)
        // The cast requires the cover image to sit directly inside a FrameLayout in the item
        // layout.
        val layoutParams = binding.coverImage.layoutParams as FrameLayout.LayoutParams
        layoutParams.width=itemWidth
        layoutParams.height=itemHeight
        binding.coverImage.layoutParams=layoutParams
        // An empty URL shows the grey placeholder shape without calling the loader; a non-empty
        // one loads at imageSize, with that shape as placeholder.
        if (item.cover.mediaUrl!="") {
            ImageLoaderV4.getInstance()
                .loadContextOptions(mContext, item.cover.mediaUrl, binding.coverImage, R.drawable.shape_e5e5e5_0dp, imageSize)
        }else{
            binding.coverImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
        }

        // playerPv is shown as its plain string form, with no number formatting.
        binding.playerPvText.text= "${item.playerPv}"
        // Statuses -1 and 1 hide the label and clear its text; statuses 0, 2 and 9 show it with
        // their status text.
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
        val dividerWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, divider, Resources.getSystem().displayMetrics).toInt()
        // Example: 1080px screen width at density 3 gives a 12px gap and cells of (1080 - 12) / 3
        // = 356px each.
        itemWidth = (context.resources.displayMetrics.widthPixels-dividerWidth)/3
        // Fixed 160dp height, for example 480px at density 3.
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, Resources.getSystem().displayMetrics).toInt()
        imageSize= Size(itemWidth,itemHeight)
    }
}
