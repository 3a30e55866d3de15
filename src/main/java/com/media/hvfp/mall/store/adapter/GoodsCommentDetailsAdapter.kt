/*
 * Binds product reviews into RecyclerView rows. Each row gets the reviewer's name and avatar, a
 * score, the text, the buy time, up to four photos in a nested four-column grid, and the first
 * reply with a link that carries the total reply count. onAttachedToRecyclerView works out a
 * square photo side from the screen width and stores it in imageSize, which each nested
 * CommentImageAdapter receives. Photo taps go to the ImageClickListener registered through
 * setImageClickListener. A bind that carries payloads redraws only the reply area.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.R
import com.media.hvfp.mall.databinding.RvItemGoodsCommentDetailsBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.ext.getBinding
import com.media.hvfp.mall.widget.GridSpaceItemDecoration
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class GoodsCommentDetailsAdapter(val mContext: Context, layoutInt:Int) :
    BaseQuickAdapter<ProductDetailsReviewEntity, BaseViewHolder>(layoutInt) {

    private var imageClickListener: ImageClickListener? = null

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(mContext)
    }

    var imageWidth: Int = 0

    var imageHeight: Int = 0

    /**
     * Starts at zero and is set only in onAttachedToRecyclerView.
     */
    private var imageSize: Size = Size(0, 0)

    override fun convert(holder: BaseViewHolder, item: ProductDetailsReviewEntity) {
        val binding = holder.getBinding<RvItemGoodsCommentDetailsBinding> {
            RvItemGoodsCommentDetailsBinding.bind(
                it
            )
        }
        binding.userName.text = item.userNickname.toString()
        // An empty avatar URL skips the loader and shows the default avatar drawable.
        if (item.userAvatar != "") {
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext,
                item.userAvatar, binding.userImage,
                R.drawable.ic_me_avatar
            )
        } else {
            binding.userImage.setImageResource(R.drawable.ic_me_avatar)
        }
        // scores arrives as text, so a value that does not parse as a float shows as a zero score.
        binding.score.setScore(item.scores.toFloatOrNull() ?: 0f)
        binding.comment.text = item.content.toString()
        binding.time.text = item.buyTime.toString()
        if (item.picUrls.size > 0) {
            binding.imageList.visibility = View.VISIBLE
            // The span count of 4 matches the four-photo cap below, so the shown photos fill at
            // most one row.
            val manager = GridLayoutManager(mContext, 4)
            binding.imageList.layoutManager = manager

            // Recycled rows keep their decorations, so this check stops another 8dp spacing from
            // being added each time a holder is bound again.
            if (binding.imageList.itemDecorationCount <= 0) {
                val space =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().getDisplayMetrics())
                        .toInt()
                //添加间隔线
                binding.imageList.addItemDecoration(GridSpaceItemDecoration(space, true))
            }

            // 最多显示4张图片
            val images: List<MediaInfoEntity> = if (item.picUrls.size > 4){
                // For example, 6 photos show the first 4, but the full count of 6 is still passed
                // to CommentImageAdapter as its last argument.
                item.picUrls.take(4).toList()
            } else {
                item.picUrls
            }
            val adapter = CommentImageAdapter(mContext, R.layout.rv_item_comment_image, images.toMutableList(), imageSize, item.picUrls.size)
            binding.imageList.adapter = adapter
            // The listener is read when the tap happens, so a listener set after binding still
            // gets taps; the position is within the shown photos only.
            adapter.setOnItemClickListener { _, view, position ->
                imageClickListener?.let {
                    it.onImageClick(
                        adapter,
                        view,
                        position
                    )
                }
            }
        } else {
            // Clearing the manager and adapter stops a recycled row from showing photos left over
            // from another review.
            binding.imageList.visibility = View.GONE
            binding.imageList.layoutManager = null
            binding.imageList.adapter = null
        }

        val replyList = item.replyPageResult.list

        // Only the first loaded reply is shown.
        if (item.replyPageResult.list.size > 0) {
            val reply = replyList[0]
            binding.subCommentLayout.visibility = View.VISIBLE
            binding.subComment.text = reply.userNickname + ":" + reply.content
            // total comes from the page result, not the loaded list, so it can be larger than the
            // number of replies on hand.
            if (item.replyPageResult.total > 1) {
                binding.lookAllComment.visibility = View.VISIBLE
                binding.lookAllComment.text = "查看全部${item.replyPageResult.total}条"
            } else {
                binding.lookAllComment.visibility = View.GONE
            }

        } else {
            binding.subCommentLayout.visibility = View.GONE
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: ProductDetailsReviewEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // This is the same reply logic as the full bind, so a change to one copy must be made in
        // the other as well.
        if (payloads.size > 0) {
            val binding = holder.getBinding<RvItemGoodsCommentDetailsBinding> {
                RvItemGoodsCommentDetailsBinding.bind(
                    it
                )
            }
            val replyList = item.replyPageResult.list
            if (item.replyPageResult.list.size > 0) {
                val reply = replyList[0]
                binding.subCommentLayout.visibility = View.VISIBLE
                binding.subComment.text = reply.userNickname + ":" + reply.content
                if (item.replyPageResult.total > 1) {
                    binding.lookAllComment.visibility = View.VISIBLE
                    binding.lookAllComment.text = "查看全部${item.replyPageResult.total}条"
                } else {
                    binding.lookAllComment.visibility = View.GONE
                }

            } else {
                binding.subCommentLayout.visibility = View.GONE
            }
        }
    }

    fun setImageClickListener(listener: ImageClickListener) {
        this.imageClickListener = listener
    }


    /**
     * The callback receives the nested image adapter, so a handler can read every shown photo, not
     * only the tapped view.
     */
    interface ImageClickListener {
        fun onImageClick(adapter: CommentImageAdapter, view: View, position: Int)
    }

    /**
     * The size is set here, before rows bind, so imageSize is ready for the nested image adapters.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 每张图片边长：(屏幕宽度 - 48dp) / 4
        val size = (context.resources.displayMetrics.widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f, Resources.getSystem().getDisplayMetrics()
        ).toInt()) / 4
        imageWidth = (size)
        imageHeight = (size)
        imageSize = Size(size, size)
    }

    /**
     * Returns the inflater built in init from mContext.
     */
    fun getInflater(): LayoutInflater {
        return inflater
    }
}
