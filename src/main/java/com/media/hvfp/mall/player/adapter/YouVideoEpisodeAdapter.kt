/*
 * Binds each SubjectEntity to a row of a video episode list, filling the author name and avatar, a
 * flow of tags that open LabelSubjectActivity, the text, horizontal lists of travel and goods
 * entries, and the like, collection, follow, comment and share controls. Icons are loaded once in
 * init and shared by every row. The seek and surface listeners are handed to holders as they are
 * created, while the goods and travel listener is read only when a nested item is clicked. The
 * payload overload of convert redraws a single control instead of rebinding the whole row.
 */
package com.media.hvfp.mall.player.adapter

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.media.mall.AppResources.Drawable2
import com.media.mall.AppResources.Layout2.rv_item_video_goods
import com.media.mall.AppResources.Layout2.rv_item_video_travel
import com.media.hvfp.mall.databinding.LayoutItemLabelBinding
import com.media.hvfp.mall.databinding.YouRvEpisodeItemBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.home.activity.LabelSubjectActivity
import com.media.hvfp.mall.widget.brvh.BaseVBQuickAdapter
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter

import listener.GoodsOrTravelItemListener
import listener.SeekChangedListener
import listener.SurfaceListener

import com.chad.library.adapter.base.listener.OnItemClickListener

import logging.Logger

import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * When appTeenageMode is 1, rows hide the comment, collection and share controls. mContext is used
 * to inflate tag views, load icons and start activities, and layoutResId is passed to the base
 * adapter.
 */
class YouVideoEpisodeAdapter(
    val appTeenageMode: Int,
    val mContext : Context,
    layoutResId : Int
) : BaseVBQuickAdapter<SubjectEntity, YouVideoEpisodeHolder>(layoutResId) {

    /**
     * Tag used by the Logger call in the goods branch of convert.
     */
    private val TAG = "YouVideoEpisodeAdapter"
    /**
     * Public index that can be written directly or through setCurrentIndex.
     */
    var selectedPosition = 0

    /**
     * Copied into each holder in createViewHolder, so it must be set before holders are made.
     * Holders created earlier keep null.
     */
    private var seekChangedListener: SeekChangedListener? = null
    private var surfaceListener: SurfaceListener? = null
    /**
     * Read at click time, so it can be set at any point. While it is null, goods and travel clicks
     * do nothing.
     */
    private var goodsOrTravelItemListener: GoodsOrTravelItemListener? = null

    /**
     * Screen width minus 76dp. For example, 1080px at density 3 gives 1080 - 228 = 852px.
     */
    val contentWidth: Int

    var drawableLikeVideoHasChecked: Drawable? = null

    var drawableLikeVideoNormal: Drawable? = null

    var drawableVideoCollectionHashChecked: Drawable? = null

    var drawableVideoCollection: Drawable? = null

    init {
        val width = mContext.resources.displayMetrics.widthPixels
        // The dp value is converted with the system display metrics, while the width comes from
        // mContext.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            76f, Resources.getSystem().displayMetrics
        ).toInt()
        contentWidth = width - padding

        //视频点赞图标
        drawableLikeVideoHasChecked = ContextCompat.getDrawable(mContext, Drawable2.ic_like_video_checked);
        // setCompoundDrawables draws a drawable at its current bounds, so each icon is given its
        // minimum size here. Without this the icons would have zero size.
        drawableLikeVideoHasChecked?.setBounds(0, 0, drawableLikeVideoHasChecked!!.minimumWidth, drawableLikeVideoHasChecked!!.minimumHeight)

        drawableLikeVideoNormal = ContextCompat.getDrawable(mContext, Drawable2.ic_like_video_normal);
        drawableLikeVideoNormal?.setBounds(0, 0, drawableLikeVideoNormal!!.minimumWidth, drawableLikeVideoNormal!!.minimumHeight)

        //视频收藏图标
        drawableVideoCollectionHashChecked = ContextCompat.getDrawable(mContext, Drawable2.ic_video_collection_checked);
        drawableVideoCollectionHashChecked?.setBounds(0, 0, drawableVideoCollectionHashChecked!!.minimumWidth, drawableVideoCollectionHashChecked!!.minimumHeight)

        drawableVideoCollection = ContextCompat.getDrawable(mContext, Drawable2.ic_video_collection);
        drawableVideoCollection?.setBounds(0, 0, drawableVideoCollection!!.minimumWidth, drawableVideoCollection!!.minimumHeight)
    }

    /**
     * Full bind. Every branch sets both the visible and the hidden state, so a recycled row never
     * keeps the previous item's controls, tags or nested lists.
     */
    override fun convert(holder: YouVideoEpisodeHolder, item: SubjectEntity) {
        holder.binding.tvUserName.text = item.user.nickname

        ImageLoaderV4.getInstance().loadContextSizeOnly(holder.binding.ivUserAvatar.context, item.user.avatar,
            holder.binding.ivUserAvatar, Drawable2.shape_e5e5e5_0dp)

        // Like stays visible in both modes. Only comment, collection and share depend on the mode.
        if (appTeenageMode == 1) {
            holder.binding.ivLikeVideo.visibility = View.VISIBLE
            holder.binding.ivVideoComment.visibility = View.GONE
            holder.binding.ivVideoCollection.visibility = View.GONE
            holder.binding.ivVideoShare.visibility = View.GONE
        }else {
            holder.binding.ivLikeVideo.visibility = View.VISIBLE
            holder.binding.ivVideoComment.visibility = View.VISIBLE
            holder.binding.ivVideoCollection.visibility = View.VISIBLE
            holder.binding.ivVideoShare.visibility = View.VISIBLE
        }

        // A new TagAdapter is built on every bind. Each tag is shown as "# " followed by its name.
        if (item.subjectTagList.isNotEmpty()) {
            holder.binding.tvTagLabel.visibility = View.VISIBLE
            holder.binding.tvTagLabel.setAdapter(object :
                TagAdapter<TagEntity>(
                    item.subjectTagList
                ){
                override fun getView(
                    parent: FlowLayout?,
                    position: Int,
                    t: TagEntity?
                ): View {
                    val binding: LayoutItemLabelBinding = LayoutItemLabelBinding
                        .inflate(LayoutInflater.from(mContext),
                            parent, false)
                    binding.label.text = "# ${t?.tagName}"
                    return binding.root
                }
            })

            // Looks up the tag by the clicked position and opens LabelSubjectActivity with its
            // tagId under "id". Returning true reports the click as handled.
            holder.binding.tvTagLabel.setOnTagClickListener { view, position, parent ->
                var tagEntity = item.subjectTagList.get(position)
                val intent = Intent(mContext, LabelSubjectActivity::class.java)
                    .putExtras(bundleOf("id" to tagEntity.tagId))
                mContext.startActivity(intent)
                true
            }
        } else {
            holder.binding.tvTagLabel.visibility = View.GONE
        }

        if (item.details != "") {
            holder.binding.tvSubjectTextContent.text = item.details
        } else {
            holder.binding.tvSubjectTextContent.text = ""
        }

        // A new horizontal adapter is created on every bind. Its clicks go through the shared
        // itemClickListener.
        if (item.travelMountList.size > 0) {
            holder.binding.rvTravel.visibility = View.VISIBLE
            holder.binding.rvTravel.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.rvTravel.setHasFixedSize(true)
            val videoTravelAdapter = VideoTravelAdapter(
                mContext,
                rv_item_video_travel, item.travelMountList.toMutableList())
            holder.binding.rvTravel.adapter = videoTravelAdapter
            videoTravelAdapter.setOnItemClickListener(itemClickListener)
        } else {
            // The layout manager and adapter are cleared so a recycled row does not show the
            // previous item's travel list.
            holder.binding.rvTravel.visibility = View.GONE
            holder.binding.rvTravel.layoutManager = null
            holder.binding.rvTravel.adapter = null
        }

        // The play time is read from the holder only to log it.
        if (item.mallMountList.size > 0) {
                val playTimeMs = holder.getPlayTimeMs()
                Logger.log(TAG, "YouVideoEpisodeAdapter:$playTimeMs")
                // The "more" label shows only above five entries: 6 shows it, 5 hides it.
                if (item.mallMountList.size > 5) {
                    holder.binding.tvMoreGoods.visibility = View.VISIBLE
                } else {
                    holder.binding.tvMoreGoods.visibility = View.GONE
                }
                holder.binding.rvGoods.visibility = View.VISIBLE
                holder.binding.rvGoods.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                holder.binding.rvGoods.setHasFixedSize(true)
                val videoGoodsAdapter = VideoGoodsAdapter(
                    mContext,
                    rv_item_video_goods, item.goodsMount.toMutableList())
                holder.binding.rvGoods.adapter = videoGoodsAdapter

                // Forwards the nested goods adapter, the clicked view and the position to
                // onGoodsItemClick.
                videoGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                    goodsOrTravelItemListener?.onGoodsItemClick(videoGoodsAdapter, view, position)
                }
        } else {
            // Hides the label and clears the list so a recycled row shows no stale goods.
            holder.binding.rvGoods.visibility = View.GONE
            holder.binding.tvMoreGoods.visibility = View.GONE
            holder.binding.rvGoods.layoutManager = null
            holder.binding.rvGoods.adapter = null
        }

        // 点赞
        bindLike(item, holder.binding.ivLikeVideo)
        // 收藏
        bindCollection(item, holder.binding.ivVideoCollection)
        // 关注
        bindAttention(item, holder.binding.tvAttentionUser)
        // 评论
        bindComment(item, holder.binding.ivVideoComment)
        //分享
        holder.binding.ivVideoShare.text = item.shareNum.toString()
    }


    /**
     * Partial bind. Only the first payload is read, and it must be an Int: 1 rebinds like, 2
     * collection, 3 follow, 4 comment. Any other value changes nothing, and later payloads are
     * ignored.
     */
    override fun convert(
        holder: YouVideoEpisodeHolder,
        item: SubjectEntity,
        payloads: List<Any>
    ) {
        if (payloads.isNotEmpty()) {
            val type = payloads[0] as Int
            Logger.log("convert payloads", "payloads ：$payloads")
            when(type) {
                1 -> bindLike(item, holder.binding.ivLikeVideo)
                2 -> bindCollection(item, holder.binding.ivVideoCollection)
                3 -> bindAttention(item, holder.binding.tvAttentionUser)
                4 -> bindComment(item, holder.binding.ivVideoComment)
            }
        }
    }

    /**
     * The follow button is hidden once followRecord is true and shown otherwise.
     */
    private fun bindAttention(item: SubjectEntity, textView: TextView) {
        if (item.followRecord) {
            textView.visibility = View.GONE
        }else{
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the checked or normal collection icon from bookmarkRecord and shows collectionNum.
     */
    private fun bindCollection(item: SubjectEntity, textView: TextView) {
        if (item.bookmarkRecord) {
            textView.setCompoundDrawables(null, drawableVideoCollectionHashChecked, null, null)
        }else{
            textView.setCompoundDrawables(null, drawableVideoCollection, null, null)
        }
        textView.text = item.collectionNum.toString()
    }

    /**
     * Shows commentNum as plain text.
     */
    private fun bindComment(item: SubjectEntity, textView: TextView) {
        textView.text = item.commentNum.toString()
    }

    /**
     * Picks the checked or normal like icon from stampRecord and shows likeNum.
     */
    private fun bindLike(item: SubjectEntity, textView: TextView) {
        if (item.stampRecord) {
            textView.setCompoundDrawables(null, drawableLikeVideoHasChecked, null, null)
        } else {
            textView.setCompoundDrawables(null, drawableLikeVideoNormal, null, null)
        }
        textView.text = item.likeNum.toString()
    }

    /**
     * Wraps the inflated row binding in a holder and passes it the listeners stored at this
     * moment.
     */
    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): YouVideoEpisodeHolder {
        val youRvEpisodeItemBinding = YouRvEpisodeItemBinding.inflate(inflater, parent, false)
        val youVideoEpisodeHolder = YouVideoEpisodeHolder(youRvEpisodeItemBinding)
        youVideoEpisodeHolder.setSurfaceListener(surfaceListener)
        youVideoEpisodeHolder.setSeekChangedListener(seekChangedListener)
        return youVideoEpisodeHolder
    }

    fun setSeekChangedListener(seekChangedListener: SeekChangedListener) {
        this.seekChangedListener = seekChangedListener
    }

    fun setSurfaceListener(surfaceListener: SurfaceListener) {
        this.surfaceListener = surfaceListener
    }

    fun setGoodsOrTravelItemListener(goodsOrTravelItemListener: GoodsOrTravelItemListener) {
        this.goodsOrTravelItemListener = goodsOrTravelItemListener
    }

    fun setCurrentIndex(index: Int) {
        selectedPosition = index
    }

    /**
     * One listener shared by every nested travel adapter. It forwards the nested adapter, view and
     * position to onTravelItemClick.
     */
    val itemClickListener = OnItemClickListener {
            adapter, view, position ->
        goodsOrTravelItemListener?.onTravelItemClick(adapter, view, position)
    }
}
