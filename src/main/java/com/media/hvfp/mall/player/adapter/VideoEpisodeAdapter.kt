/*
 * Binds short-video subject entries into full rows showing the creator's name and avatar, topic
 * tags, a collapsible description and like, bookmark, comment, follow and share controls. A full
 * bind goes through convert without payloads. The payload overload refreshes a single control from
 * an Int code and reuses the same update methods that the full bind calls. Like and bookmark icons
 * are loaded once in init and given bounds so every row can share them as top compound drawables.
 * Surface and seek listeners must be set before rows are created, because createViewHolder hands
 * each new holder whatever listener is stored at that moment.
 */
package com.media.hvfp.mall.player.adapter

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.media.mall.R
import com.media.hvfp.mall.databinding.LayoutItemLabelBinding
import com.media.hvfp.mall.databinding.RvEpisodeItemBinding
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.activity.LabelSubjectActivity
import com.media.hvfp.mall.widget.brvh.BaseVBQuickAdapter
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import listener.SeekChangedListener
import listener.SurfaceListener
import logging.Logger
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import com.chad.library.adapter.base.module.LoadMoreModule

class VideoEpisodeAdapter constructor(
    val appTeenageMode: Int,
    val mContext: Context,
    layoutResId: Int,
    data: MutableList<SubjectEntity>
) :
    BaseVBQuickAdapter<SubjectEntity, VideoEpisodeHolder>(layoutResId, data), LoadMoreModule {

    var isLikeEpisode = false
    var isCollection = false
    /**
     * Stored here and copied into each holder in createViewHolder; setting it later does not reach
     * holders that already exist.
     */
    private var surfaceListener: SurfaceListener? = null
    private var seekChangedListener: SeekChangedListener? = null
    var isRecommend = false
    var quickSpeed = 1f
    /**
     * Shared by all rows and toggled per item by updateLikeView and updateCollectionView.
     */
    var likeCheckedDrawable: Drawable? = null
    var likeNormalDrawable: Drawable? = null
    var collectionCheckedDrawable: Drawable? = null
    var collectionNormalDrawable: Drawable? = null

    init {
        likeCheckedDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_like_video_checked)
        likeNormalDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_like_video_normal)
        collectionCheckedDrawable =
            ContextCompat.getDrawable(mContext, R.drawable.ic_video_collection_checked)
        collectionNormalDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_video_collection)
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given bounds
        // of its minimum width and height here; without bounds the icons would not show at their
        // size.
        likeCheckedDrawable?.let {
            it.setBounds(
                0,
                0,
                it.minimumWidth,
                it.minimumHeight
            )
        }
        likeNormalDrawable?.let {
            it.setBounds(
                0,
                0,
                it.minimumWidth,
                it.minimumHeight
            )
        }
        collectionCheckedDrawable?.let {
            it.setBounds(
                0,
                0,
                it.minimumWidth,
                it.minimumHeight
            )
        }
        collectionNormalDrawable?.let {
            it.setBounds(
                0,
                0,
                it.minimumWidth,
                it.minimumHeight
            )
        }
    }

    override fun convert(holder: VideoEpisodeHolder, item: SubjectEntity) {
        holder.binding.tvUserName.text = item.user.nickname
        ImageLoaderV4.getInstance().loadContextSizeOnly(
            holder.binding.ivUserAvatar.context, item.user.avatar,
            holder.binding.ivUserAvatar,
            R.drawable.shape_e5e5e5_0dp
        )

        // appTeenageMode equal to 1 limits each row to the like control; any other value shows all
        // four action controls.
        if (appTeenageMode == 1) {
            holder.binding.ivLikeVideo.visibility = View.VISIBLE
            holder.binding.ivVideoComment.visibility = View.GONE
            holder.binding.ivVideoCollection.visibility = View.GONE
            holder.binding.ivVideoShare.visibility = View.GONE
        } else {
            holder.binding.ivLikeVideo.visibility = View.VISIBLE
            holder.binding.ivVideoComment.visibility = View.VISIBLE
            holder.binding.ivVideoCollection.visibility = View.VISIBLE
            holder.binding.ivVideoShare.visibility = View.VISIBLE
        }

        // A new TagAdapter is built on every bind from this item's tag list, so a recycled row
        // never keeps the previous item's tags; each tag is inflated from the label layout with a
        // leading "# ".
        if (item.subjectTagList.isNotEmpty()) {
            holder.binding.tvTagLabel.visibility = View.VISIBLE
            holder.binding.tvTagLabel.adapter = object : TagAdapter<TagEntity>(item.subjectTagList) {
                override fun getView(parent: FlowLayout?, position: Int, t: TagEntity?): View {
                    val binding = LayoutItemLabelBinding.inflate(
                        LayoutInflater.from(mContext),
                        parent,
                        false
                    )
                    binding.label.text = "# ${t?.tagName}"
                    return binding.root
                }
            }
            // Tapping a tag opens LabelSubjectActivity with the tapped tag's tagId under the "id"
            // extra; returning true marks the click as handled.
            holder.binding.tvTagLabel.setOnTagClickListener { view, position, parent ->
                mContext.startActivity(
                    Intent(
                        mContext,
                        LabelSubjectActivity::class.java
                    ).putExtras(
                        bundleOf(
                            "id" to item.subjectTagList[position].tagId
                        )
                    )
                )
                true
            }
        } else {
            holder.binding.tvTagLabel.visibility = View.GONE
        }

        // Both branches lift the line cap before measuring, because a recycled row may still carry
        // a 3-line cap and lineCount would then report at most 3. The measurement is posted since
        // lineCount only reflects the new text after the TextView has laid it out.
        if (item.details != "") {
            holder.binding.tvSubjectTextContent.text = item.details
            if (!item.isExpand) {
                holder.binding.tvSubjectTextContent.maxLines = Integer.MAX_VALUE
                holder.binding.tvSubjectTextContent.post {
                    limitDetailLines(holder, item)
                }
            } else {
                holder.binding.tvSubjectTextContent.maxLines = Integer.MAX_VALUE
                // An expanded item also drops any ellipsis left over from a collapsed row.
                holder.binding.tvSubjectTextContent.ellipsize = null
                holder.binding.tvSubjectTextContent.post {
                    limitDetailLines(holder, item)
                }
            }
        } else {
            // Empty details hide the toggle here, since no limitDetailLines pass runs to manage
            // it.
            holder.binding.tvSubjectTextContent.text = ""
            holder.binding.tvExpand.visibility = View.GONE
        }

        holder.binding.tvEpisodes.text = item.collection.title
        // These four update methods are the same ones the payload overload calls for partial
        // refreshes.
        updateLikeView(item, holder.binding.ivLikeVideo)
        updateCollectionView(item, holder.binding.ivVideoCollection)
        updateFollowView(item, holder.binding.tvAttentionUser)
        updateCommentView(item, holder.binding.ivVideoComment)
        // A forward count of zero or less shows the share label instead of a number, e.g. 0 shows
        // the label and 7 shows "7".
        if (item.forward <= 0) {
            holder.binding.ivVideoShare.text = "分享"
        } else {
            holder.binding.ivVideoShare.text = "${item.forward}"
        }
    }

    /**
     * Only the first payload is read, and it must be an Int: 1 refreshes like, 2 bookmark, 3
     * follow and 4 comment, while any other code changes nothing. Text, tags and avatar are left
     * as they were, so a payload notification fits a change to one counter or flag only.
     */
    override fun convert(holder: VideoEpisodeHolder, item: SubjectEntity, payloads: List<Any>) {
        Logger.log("convert payloads position", "position:" + holder.bindingAdapterPosition)
        if (payloads.size > 0) {
            val result = payloads[0] as Int
            Logger.log("convert payloads", "payloads ：" + payloads + " ----result:" + result)
            when (result) {
                1 -> {
                    updateLikeView(item, holder.binding.ivLikeVideo)
                }
                2 -> {
                    updateCollectionView(item, holder.binding.ivVideoCollection)
                }
                3 -> {
                    updateFollowView(item, holder.binding.tvAttentionUser)
                }
                4 -> {
                    updateCommentView(item, holder.binding.ivVideoComment)
                }
            }
        }
    }

    /**
     * Each holder receives the listeners stored at creation time, which are null if
     * setSurfaceListener or setSeekChangedListener has not been called yet.
     */
    override fun createViewHolder(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VideoEpisodeHolder {
        val binding = RvEpisodeItemBinding.inflate(from, parent, false)
        val videoEpisodeHolder = VideoEpisodeHolder(binding)
        videoEpisodeHolder.setSurfaceListener(surfaceListener)
        videoEpisodeHolder.setSeekChangedListener(seekChangedListener)
        return videoEpisodeHolder
    }

    fun setSurfaceListener(surfaceListener: SurfaceListener) {
        this.surfaceListener = surfaceListener
    }

    fun setSeekChangedListener(seekChangedListener: SeekChangedListener) {
        this.seekChangedListener = seekChangedListener
    }

    /**
     * Text longer than three lines is clamped to three with an ellipsis unless the item is
     * expanded, and the toggle is shown.
     * Shorter text is shown in full and the toggle is hidden.
     */
    private fun limitDetailLines(holder: VideoEpisodeHolder, item: SubjectEntity) {
        // With 5 measured lines and isExpand false, the text is capped at 3 lines with an end
        // ellipsis and the toggle shows "展开". With 3 lines or fewer, the else branch clears any
        // cap and hides the toggle.
        val line = holder.binding.tvSubjectTextContent.lineCount
        Logger.log("lineCount", "lineCount:" + line)
        if (line > 3) {
            if (!item.isExpand) {
                holder.binding.tvSubjectTextContent.maxLines = 3
                holder.binding.tvSubjectTextContent.ellipsize = TextUtils.TruncateAt.END
            }
            holder.binding.tvExpand.visibility = View.VISIBLE
            holder.binding.tvExpand.text = if (item.isExpand) "收起" else "展开"
            // The click listener is replaced on every pass and flips isExpand on the entity
            // itself, so the state survives recycling and the next bind of the same item reads it.
            holder.binding.tvExpand.setDebounceClickListener {
                if (!item.isExpand) {
                    item.isExpand = true
                    holder.binding.tvSubjectTextContent.text = item.details
                    holder.binding.tvSubjectTextContent.maxLines = Integer.MAX_VALUE
                    holder.binding.tvSubjectTextContent.ellipsize = null
                    // Expanded text is held to 200dp in height and made scrollable, so a very long
                    // description scrolls inside the view instead of growing the row.
                    holder.binding.tvSubjectTextContent.maxHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            200f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    holder.binding.tvSubjectTextContent.movementMethod =
                        ScrollingMovementMethod.getInstance()
                    holder.binding.tvExpand.text = "收起"
                } else {
                    // Collapsing restores the 3-line cap with an end ellipsis and resets the
                    // toggle label.
                    item.isExpand = false
                    holder.binding.tvSubjectTextContent.text = item.details
                    holder.binding.tvSubjectTextContent.maxLines = 3
                    holder.binding.tvSubjectTextContent.ellipsize = TextUtils.TruncateAt.END
                    holder.binding.tvExpand.text = "展开"
                }
            }
            // While a finger is down on the text, the parent is asked not to intercept touches so
            // it does not take the scroll gesture away from the description. The request is
            // released on ACTION_UP. Returning false lets the TextView still handle the event
            // itself.
            holder.binding.tvSubjectTextContent.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
        } else {
            // Short text must clear the cap, the ellipsis and the toggle explicitly, because the
            // holder may have shown a longer item before.
            holder.binding.tvSubjectTextContent.maxLines = Integer.MAX_VALUE
            holder.binding.tvSubjectTextContent.ellipsize = null
            holder.binding.tvExpand.visibility = View.GONE
            holder.binding.tvExpand.text = ""
        }
    }

    /**
     * 更新收藏图标和数字
     */
    fun updateCollectionView(
        item: SubjectEntity,
        ivCollection: TextView
    ) {
        // bookmarkRecord picks the checked or normal icon above the text; a bookmark count of 0
        // shows the "收藏" label, otherwise the number, e.g. 15 shows "15".
        if (item.bookmarkRecord) {
            ivCollection.setCompoundDrawables(null, collectionCheckedDrawable, null, null)
        } else {
            ivCollection.setCompoundDrawables(null, collectionNormalDrawable, null, null)
        }

        if (item.bookmark == 0L) {
            ivCollection.text = "收藏"
        } else {
            ivCollection.text = "${item.bookmark}"
        }

    }


    /**
     * A comment count of 0 shows the "评论" label; any other value shows the number itself.
     */
    fun updateCommentView(item: SubjectEntity, ivVideoComment: TextView) {
        //更新评论描述
        if (item.comment == 0L) {
            ivVideoComment.text = "评论"
        } else {
            ivVideoComment.text = "${item.comment}"
        }
    }

    /**
     * A followed creator has the follow button hidden; otherwise it is shown again, which also
     * restores it on a recycled row.
     */
    fun updateFollowView(item: SubjectEntity, tvAttentionUser: TextView) {
        if (item.followRecord) {//关注
            tvAttentionUser.visibility = View.GONE
        } else {//未关注
            tvAttentionUser.visibility = View.VISIBLE
        }
    }

    fun updateLikeView(
        item: SubjectEntity,
        ivLike: TextView
    ) {
        // Same scheme as bookmarks: stampRecord picks the checked or normal like icon, and a stamp
        // count of 0 shows the "点赞" label instead of a number.
        if (item.stampRecord) {
            ivLike.setCompoundDrawables(null, likeCheckedDrawable, null, null)
        } else {
            ivLike.setCompoundDrawables(null, likeNormalDrawable, null, null)
        }

        if (item.stamp == 0L) {
            ivLike.text = "点赞"
        } else {
            ivLike.text = "${item.stamp}"
        }
    }

}
