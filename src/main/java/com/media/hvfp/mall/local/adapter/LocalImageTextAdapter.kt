/*
 * Binds a topic's detail page as one RecyclerView list of mixed rows: a media banner with text,
 * tags, time, place and attached travel and goods lists; a comment count header; top-level comment
 * rows with an optional one-reply preview; and two filler layouts. The full convert builds each
 * row from its SubjectDetailsEntity by itemType. The payload convert refreshes only a comment
 * row's stamp or reply block after a partial notify. Both paths share the two stamp drawables and
 * the inflater made at construction. Tag, travel and goods taps start other activities directly,
 * while reply-block taps go to the listener set through setOnSubCommentClickListener.
 */
package com.media.hvfp.mall.local.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ItemCommentMoreBinding
import com.media.hvfp.mall.databinding.LocalSubjectCommentBinding
import com.media.hvfp.mall.databinding.LocalSubjectCommentTitleBinding
import com.media.hvfp.mall.databinding.LocalSubjectDetailsBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.entity.MallMountListEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubjectDetailsEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.TravelMountListEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.getBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.activity.LabelSubjectActivity
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.widget.banner.BannerDimens
import com.media.hvfp.mall.widget.banner.BannerViewPager
import com.media.hvfp.mall.widget.view.LabelsView
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * Keeps the given activity for colors, the banner lifecycle, the nested lists' adapters and
 * starting other activities.
 */
class LocalImageTextAdapter(mContext: AppCompatActivity) :
    BaseMultiItemQuickAdapter<SubjectDetailsEntity, BaseViewHolder>() {


    /**
     * Receives taps on a comment row's reply block. It stays null until
     * setOnSubCommentClickListener is called, and until then the safe call drops taps.
     */
    private var listener: OnSubCommentClickListener? = null
    /**
     * Built once from the activity and used only to inflate reply blocks during binds.
     */
    val inflater = LayoutInflater.from(mContext)
    val activity: AppCompatActivity = mContext

    /**
     * Icon for a comment the user has not stamped. This one instance is shared by every comment
     * row that shows it.
     */
    var stampDrawable: Drawable? = null

    /**
     * Icon for a comment the user has stamped, used when stampRecord is true and shared like
     * stampDrawable.
     */
    var stampCheckedDrawable: Drawable? = null

    /**
     * Maps each itemType to its layout. The same number also picks the branch in both convert
     * methods, so a new type needs an entry here and a branch there.
     */
    init {
        addItemType(1, AppResources.Layout2.local_subject_details)
        addItemType(2, AppResources.Layout2.local_subject_comment_title)
        addItemType(3, AppResources.Layout2.local_subject_comment)
        addItemType(4, AppResources.Layout2.layout_comment_empty_other)
        addItemType(5, AppResources.Layout2.layout_bottom_empty)

        // Bounds are set to the drawable's minimum size because setCompoundDrawables draws with
        // the drawable's existing bounds. Without them the icon would be drawn with zero size.
        stampDrawable = ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_first_comment_stamp_normal).apply {
            this?.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
        stampCheckedDrawable = ContextCompat.getDrawable(mContext, AppResources.Drawable2.ic_first_comment_stamp_checked).apply {
            this?.setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
    }

    /**
     * The reply-block click lambdas read this field when tapped, so a listener set after blocks
     * are shown still receives their taps.
     */
    fun setOnSubCommentClickListener(listener: OnSubCommentClickListener) {
        this.listener = listener
    }

    /**
     * Partial rebind for notifications that carry payloads. Only comment rows (itemType 3) react,
     * and only the first payload is read. It must be an Int, or the cast throws: 1 refreshes the
     * stamp icon and count, and 2 adds or updates the reply preview.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubjectDetailsEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        if (payloads.size > 0) {
            val type = payloads[0] as Int
            if (item.itemType == 3) {
                // The cast holds only because itemType 3 rows use the local_subject_comment layout
                // registered in init.
                val mBinding = holder.getBinding<ViewBinding> { LocalSubjectCommentBinding.bind(it) } as LocalSubjectCommentBinding

                val oneLevelCommentEntity = item.oneLevelCommentEntity

                when (type) {
                    1 -> {
                        if (oneLevelCommentEntity != null) {
                            if (oneLevelCommentEntity.stampRecord) {
                                mBinding.ivFirstCommentStamp.setCompoundDrawables(stampCheckedDrawable, null, null, null)
                            } else {
                                mBinding.ivFirstCommentStamp.setCompoundDrawables(stampDrawable, null, null, null)
                            }

                            // Unlike the full bind, this path writes the count even when it is 0.
                            mBinding.ivFirstCommentStamp.text = oneLevelCommentEntity.stamp.toString()
                        }
                    }

                    2 -> {

                        if (oneLevelCommentEntity != null && oneLevelCommentEntity.subCommentPage.list.size > 0) {
                            // A full bind rebuilds the reply block. When the row already has it,
                            // only the reply count below is updated, and the reply text keeps what
                            // was set when the block was added.
                            val llSubComment = mBinding.root.getViewById(AppResources.Id.ll_sub_comment)
                            // Only the first reply is previewed. The element is cast to
                            // SubCommentEntity, which throws if the list holds another type.
                            val subCommentEntity = oneLevelCommentEntity.subCommentPage.list[0] as SubCommentEntity

                            if (llSubComment == null) {
                                val subBinding = ItemCommentMoreBinding.inflate(inflater, mBinding.root, false)
                                // holder.layoutPosition is read at tap time, so the listener gets
                                // the row's current position even if rows moved after the bind.
                                subBinding.container.setDebounceClickListener {
                                    listener?.onSubCommentClick(this, subBinding.container, holder.layoutPosition)
                                }

                                val tvSubComment = subBinding.subComment

                                val spannableString = SpannableStringBuilder()

                                val nicknameForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, AppResources.Color2.color_7a7f7c))
                                // Kotlin evaluates the arguments left to right. The start is the
                                // length before the append, and the end is the length after the
                                // nickname and ":" are added. For nickname "Ann" on an empty
                                // builder the span covers 0 to 4, that is "Ann:".
                                spannableString.setSpan(nicknameForegroundColorSpan, spannableString.length, spannableString.append(subCommentEntity.user.nickname).append(":").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                val commentForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, AppResources.Color2.gray_1200))
                                // The second span starts where the first one ended. With details
                                // "hi" after "Ann:" it covers 4 to 6, so the reply text gets its
                                // own color.
                                spannableString.setSpan(commentForegroundColorSpan, spannableString.length, spannableString.append(subCommentEntity.details).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                // The text view gets an immutable SpannedString copy of the built
                                // text.
                                tvSubComment.text = SpannedString(spannableString)

                                // The link to all replies shows only when there are more replies
                                // than the one previewed. A total of 1 hides it, and a total of 3
                                // shows it with the count 3.
                                if (oneLevelCommentEntity.subCommentPage.total > 1) {
                                    subBinding.lookAllComment.visibility = View.VISIBLE
                                } else {
                                    subBinding.lookAllComment.visibility = View.GONE
                                }
                                subBinding.lookAllComment.text = "查看全部${oneLevelCommentEntity.subCommentPage.total}条回复"

                                // The block is appended as the last child of the comment row's
                                // root. Later binds find it by the ll_sub_comment id.
                                mBinding.root.addView(subBinding.root)
                            } else {

                                // The non-null assertion requires the existing block to contain
                                // tv_look_all_comment, or this line throws.
                                val tvLookAllComment = llSubComment.findViewById<TextView>(AppResources.Id.tv_look_all_comment)!!

                                if (oneLevelCommentEntity.subCommentPage.total > 1) {
                                    tvLookAllComment.visibility = View.VISIBLE
                                } else {
                                    tvLookAllComment.visibility = View.GONE
                                }
                                tvLookAllComment.text = "查看全部${oneLevelCommentEntity.subCommentPage.total}条回复"
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Full bind, chosen by itemType. Each branch returns without touching the views when its
     * entity (localHomeEntity, commentTitleEntity or oneLevelCommentEntity) is null.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SubjectDetailsEntity) {

        if (item.itemType == 1) {
            val detailsBinding = holder.getBinding<ViewBinding> { LocalSubjectDetailsBinding.bind(it) } as LocalSubjectDetailsBinding

            item.localHomeEntity?.let { data ->
                detailsBinding.indicatorView.visibility = View.VISIBLE

                // The banner is set up again on every bind of this row. setData is chained after
                // the apply block, so the media list is applied only after all options are set.
                detailsBinding.bannerViewPager.apply {
                    this.setIndicatorView(detailsBinding.indicatorView)
                    this.setLifecycle(activity.lifecycle)
                    this.setAdapter(LocalDetailsBannerAdapter(activity))
                    // Page margin and item padding are 0 dp converted with the system display
                    // metrics, which gives 0 px.
                    this.setPageMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt())
                    //是否自动播放
                    this.setAutoPlay(false)
                    //是否循环播放
                    this.setCanLoop(false)
                    //设置页面内部间距
                    this.setItemPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt(), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, Resources.getSystem().displayMetrics).toInt())
                    //设置第一个条目位置
                    this.setCurrentItem(0)
                    this.setIndicatorStyle(2)
                    this.setIndicatorRadius(BannerDimens.dp(6f))
                    this.setIndicatorColor(ContextCompat.getColor(activity, AppResources.Color2.gray_200), ContextCompat.getColor(activity, AppResources.Color2.green_600))
                    this.setIndicatorOffset(0, 0f)
                }.setData(data.subjectMediaList)

                detailsBinding.detailsContentView.text = data.details.toString()
                // With no tags the label view is hidden and no click listener is attached on that
                // bind.
                if (data.subjectTagList.size > 0) {
                    detailsBinding.labelsView.visibility = View.VISIBLE
                    detailsBinding.labelsView.setLabels(data.subjectTagList, TagTextFormatter())
                    // The callback is a reference to onTagClick, which checks the label's data
                    // type itself.
                    detailsBinding.labelsView.setOnLabelClickListener(::onTagClick)
                } else {
                    detailsBinding.labelsView.visibility = View.GONE
                }

                // location holds a JSON string that is parsed into LocationEntity. An empty string
                // means no place, and then only the send time shows. For example, sendTime "10:30"
                // and cityname "Springfield" give "10:30 Springfield".
                if (data.location != "") {
                    val locationEntity = Gson().fromJson(data.location, LocationEntity::class.java)

                    // A parsed location without cityname falls back to the send time alone.
                    if (locationEntity.cityname != null) {
                        detailsBinding.timeAddressView.text = "${data.sendTime} ${locationEntity.cityname}"
                    } else {
                        detailsBinding.timeAddressView.text = data.sendTime.toString()
                    }
                } else {
                    detailsBinding.timeAddressView.text = data.sendTime.toString()
                }

                // Each bind makes a new horizontal adapter from a copy of travelMountList, so
                // later changes to the entity's list do not reach this adapter.
                if (data.travelMountList.size > 0) {
                    val travelAdapter = ArticleTravelAdapter(activity, AppResources.Layout2.rv_item_article_travel, data.travelMountList.toMutableList())
                    detailsBinding.travelRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    detailsBinding.travelRecyclerView.adapter = travelAdapter
                    travelAdapter.setOnItemClickListener { adapter, view, position ->
                        onTravelClick(travelAdapter, adapter, view, position)
                    }
                    detailsBinding.travelRecyclerView.visibility = View.VISIBLE
                } else {
                    // An empty list clears the adapter and layout manager, so a recycled row
                    // cannot keep showing the previous item's travel entries.
                    detailsBinding.travelRecyclerView.layoutManager = null
                    detailsBinding.travelRecyclerView.adapter = null
                    detailsBinding.travelRecyclerView.visibility = View.GONE
                }

                // Goods follow the same pattern as travel: a new adapter from a copy of
                // mallMountList, or the list is cleared and hidden when empty.
                if (data.mallMountList.size > 0) {
                    val goodsAdapter = ArticleGoodsAdapter(activity, AppResources.Layout2.rv_item_article_goods, data.mallMountList.toMutableList())
                    detailsBinding.goodsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    detailsBinding.goodsRecyclerView.adapter = goodsAdapter
                    goodsAdapter.setOnItemClickListener { adapter, view, position ->
                        onGoodsClick(goodsAdapter, adapter, view, position)
                    }
                    detailsBinding.goodsRecyclerView.visibility = View.VISIBLE
                } else {
                    detailsBinding.goodsRecyclerView.layoutManager = null
                    detailsBinding.goodsRecyclerView.adapter = null
                    detailsBinding.goodsRecyclerView.visibility = View.GONE
                }

            }
        } else if (item.itemType == 2) {
            val titleBinding = holder.getBinding<ViewBinding> { LocalSubjectCommentTitleBinding.bind(it) } as LocalSubjectCommentTitleBinding

            item.commentTitleEntity?.let {
                // With no comments the count view is hidden, even though its text is still set.
                if (it.total == 0) {
                    titleBinding.tvCommentNumber.text = "0 条评论"
                    titleBinding.tvCommentNumber.visibility = View.GONE
                } else {
                    titleBinding.tvCommentNumber.visibility = View.VISIBLE
                    titleBinding.tvCommentNumber.text = "${it.total} 条评论"
                }
            }
        } else if (item.itemType == 3) {
            val mBinding = holder.getBinding<ViewBinding> { LocalSubjectCommentBinding.bind(it) } as LocalSubjectCommentBinding

            val oneLevelCommentEntity = item.oneLevelCommentEntity
            oneLevelCommentEntity?.let {

                ImageLoaderV4.getInstance().loadContextSizeOnly(mBinding.ivFirstUserAvatar.context, oneLevelCommentEntity.user.avatar, mBinding.ivFirstUserAvatar, AppResources.Drawable2.shape_e5e5e5_0dp)
                mBinding.tvFirstNickname.text = oneLevelCommentEntity.user.nickname.toString()
                mBinding.tvFirstComment.text = oneLevelCommentEntity.details.toString()
                mBinding.firstTvTime.text = oneLevelCommentEntity.sendTime.toString()

                // When stamp is 0, the count text is cleared here. The payload path at type 1
                // always sets it, including 0.
                if (oneLevelCommentEntity.stamp != 0L) {
                    mBinding.ivFirstCommentStamp.text = oneLevelCommentEntity.stamp.toString()
                } else {
                    mBinding.ivFirstCommentStamp.text = ""
                }
                // Icon choice follows the same stampRecord rule as payload 1.
                if (oneLevelCommentEntity.stampRecord) {
                    mBinding.ivFirstCommentStamp.setCompoundDrawables(stampCheckedDrawable, null, null, null)
                } else {
                    mBinding.ivFirstCommentStamp.setCompoundDrawables(stampDrawable, null, null, null)
                }

                // A reply block left from an earlier bind is removed, so the row is rebuilt for
                // this comment.
                mBinding.root.getViewById(AppResources.Id.ll_sub_comment)?.let { mBinding.root.removeView(it) }
                // A preview is built only when the page holds at least one reply, and it shows
                // only the first one.
                if (oneLevelCommentEntity.subCommentPage.list.size > 0) {
                    val llSubComment = mBinding.root.getViewById(AppResources.Id.ll_sub_comment)
                    val subCommentEntity = oneLevelCommentEntity.subCommentPage.list[0] as SubCommentEntity

                    if (llSubComment == null) {
                        // This construction matches the payload type 2 path line for line, so a
                        // change to the reply block must be made in both places.
                        val subBinding = ItemCommentMoreBinding.inflate(inflater, mBinding.root, false)
                        subBinding.container.setDebounceClickListener {
                            listener?.onSubCommentClick(this, subBinding.container, holder.layoutPosition)
                        }

                        val tvSubComment = subBinding.subComment

                        val spannableString = SpannableStringBuilder()

                        val nicknameForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, AppResources.Color2.color_7a7f7c))
                        spannableString.setSpan(nicknameForegroundColorSpan, spannableString.length, spannableString.append(subCommentEntity.user.nickname).append(":").length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        val commentForegroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(activity, AppResources.Color2.gray_1200))
                        spannableString.setSpan(commentForegroundColorSpan, spannableString.length, spannableString.append(subCommentEntity.details).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        tvSubComment.text = SpannedString(spannableString)

                        if (oneLevelCommentEntity.subCommentPage.total > 1) {
                            subBinding.lookAllComment.visibility = View.VISIBLE
                        } else {
                            subBinding.lookAllComment.visibility = View.GONE
                        }
                        subBinding.lookAllComment.text = "查看全部${oneLevelCommentEntity.subCommentPage.total}条回复"

                        mBinding.root.addView(subBinding.root)
                    } else {

                        val tvLookAllComment = llSubComment.findViewById<TextView>(AppResources.Id.tv_look_all_comment)!!

                        if (oneLevelCommentEntity.subCommentPage.total > 1) {
                            tvLookAllComment.visibility = View.VISIBLE
                        } else {
                            tvLookAllComment.visibility = View.GONE
                        }
                        tvLookAllComment.text = "查看全部${oneLevelCommentEntity.subCommentPage.total}条回复"
                    }
                }
            }
        } else if (item.itemType == 4) {
            //不需要bind

        } else if (item.itemType == 5) {

        }
    }

    /**
     * Callback for taps on a reply block. As a fun interface it can be given as a lambda. It
     * receives this adapter, the tapped container and the row's layout position.
     */
    fun interface OnSubCommentClickListener {
        fun onSubCommentClick(adapter: LocalImageTextAdapter, view: View, position: Int)
    }

    /**
     * Formats each tag label as "# " plus tagName, so tagName "food" shows as "# food".
     */
    class TagTextFormatter : LabelsView.TextFormatter<TagEntity> {
        override fun getLabelText(textView: TextView?, position: Int, data: TagEntity): CharSequence {
            return "# ${data.tagName}"
        }
    }

    /**
     * Labels whose data is not a TagEntity are ignored. Otherwise LabelSubjectActivity opens with
     * the tag's id under the key "id".
     */
    private fun onTagClick(label: TextView?, data: Any?, position: Int) {
        if (data is TagEntity) {
            activity.startActivity(Intent(activity, LabelSubjectActivity::class.java).putExtras(bundleOf("id" to data.tagId)))
        }
    }

    /**
     * The entry is read from the nested travel adapter's data at the tapped position. An entry
     * whose own id is 0 only shows a toast. Otherwise RuralTravelDetailsActivity gets the id and
     * merchant id from the entry's data.
     */
    private fun onTravelClick(articleTravelAdapter: ArticleTravelAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val trlvs: TravelMountListEntity = articleTravelAdapter.data[position]
        if (trlvs.id == 0) {
            activity.showActivityToast("旅游线路已下架")
        } else {
            val intent = Intent(activity, RuralTravelDetailsActivity::class.java)
            intent.putExtra("id", trlvs.data.id)
            intent.putExtra("merchants_id", trlvs.data.merchantId)
            // Coordinates are added as strings only when the app holds a location. Without one,
            // the lng and lat extras are left out.
            app.locationEntity?.apply {
                intent.putExtra("lng", lng.toString())
                intent.putExtra("lat", lat.toString())
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Opens GoodsDetailsActivity with the tapped entry's data id under the key goodsDetailsId. The
     * entry is read from the nested goods adapter by position.
     */
    private fun onGoodsClick(articleGoodsAdapter: ArticleGoodsAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val goodsItem: MallMountListEntity = articleGoodsAdapter.data[position]

        val intent = Intent(activity, GoodsDetailsActivity::class.java).putExtras(bundleOf("goodsDetailsId" to goodsItem.data.id))
        activity.startActivity(intent)
    }

}
