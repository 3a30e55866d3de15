/*
 * Shows a video's subject in a bottom sheet: the author's name and avatar, a follow button, topic
 * tags, travel routes, a collapsible goods grid, other mall goods and the details text.
 * Construction inflates the binding, sets it as content and then sets up every list's layout
 * manager, adapter and click handler once. bindSubject fills all sections from one SubjectEntity,
 * and updateFollowState later refreshes only the follow button. Click handlers share state with
 * the bind methods through subjectEntity and the follow button's tag. onStart sizes the sheet to
 * 80% of the display height and expands it.
 */
package com.media.hvfp.mall.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.DialogVideoGoodsDetailsBinding
import com.media.hvfp.mall.databinding.LayoutItemVideoDetailsLabelBinding
import com.media.hvfp.mall.entity.MallMountListEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.TagEntity
import com.media.hvfp.mall.entity.TravelMountListEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.activity.LabelSubjectActivity
import com.media.hvfp.mall.player.adapter.VideoDialogGoodsAdapter
import com.media.hvfp.mall.player.adapter.VideoDialogOtherGoodsAdapter
import com.media.hvfp.mall.player.adapter.VideoDialogTravelAdapter
import com.media.hvfp.mall.store.activity.GoodsDetailsActivity
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.widget.RecycleGridDivider
import com.media.hvfp.mall.widget.tag.FlowLayout
import com.media.hvfp.mall.widget.tag.TagAdapter
import org.almenex.hvfp.base.ext.displayMetrics
import org.almenex.hvfp.base.ext.showContextCenterToast
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class VideoGoodsDetailsDialog(val mContext: Context) : BottomSheetDialog(
    mContext, AppResources.Style.CustomBottomSheetDialogTheme
) {

    /**
     * Inflated from the dialog's layoutInflater as the object is built; it is declared above the
     * init block, so it already exists when init calls setContentView.
     */
    val binding: DialogVideoGoodsDetailsBinding = DialogVideoGoodsDetailsBinding.inflate(layoutInflater)

    /**
     * These properties sit above the init block, so their null initializers run before initView
     * assigns the adapters; if they were declared below init, those initializers would run
     * afterwards and reset the adapters to null.
     */
    var travelAdapter: VideoDialogTravelAdapter? = null
    var otherGoodsAdapter: VideoDialogOtherGoodsAdapter? = null
    var goodsAdapter: VideoDialogGoodsAdapter? = null
    var listener: OnFollowListener? = null
    /**
     * The last subject passed to bindSubject or updateFollowState; it stays null until then, and
     * the travel click and the expand toggle read it.
     */
    var subjectEntity: SubjectEntity? = null

    /**
     * The content view must be set before initView, since initView configures the views inside
     * binding.root.
     */
    init {
        setContentView(binding.root)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Travel routes go in a single vertical column.
        binding.travelRecycler.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(mContext, AppResources.Drawable2.divider_10dp_transparent)
                ?.let { drawable -> setDrawable(drawable) }
        }
        /**
         * 旅游线路列表
         */
        travelAdapter = VideoDialogTravelAdapter(mContext, AppResources.Layout2.dialog_rv_item_video_travel).apply {
            binding.travelRecycler.adapter = this
        }
        // A travel click does nothing until a subject has been bound. An entry whose id is 0 only
        // shows a toast. Any other entry opens the route details with the nested data id and
        // merchant id, plus longitude and latitude as strings when app.locationEntity is non-null.
        travelAdapter?.setOnItemClickListener { _, view, position ->
            travelAdapter ?: return@setOnItemClickListener
            subjectEntity?.let {
                val entity = travelAdapter!!.data[position]
                if (entity.id == 0) {
                    mContext.showContextCenterToast("旅游线路已下架")
                    return@setOnItemClickListener
                }
                mContext.startActivity(Intent(mContext, RuralTravelDetailsActivity::class.java).apply {
                    putExtra("id", entity.data.id)
                    putExtra("merchants_id", entity.data.merchantId)
                    app.locationEntity?.let {
                        putExtra("lng", it.lng.toString())
                        putExtra("lat", it.lat.toString())
                    }
                })
            }
        }

        // Goods are laid out in two columns.
        binding.goodsRecycler.layoutManager = GridLayoutManager(mContext, 2)
        // Converts 12dp to pixels with the system display metrics and truncates the result; at
        // density 2.75, 12 × 2.75 = 33px. Both goods grids share this spacing.
        val spacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
        ).toInt()
        binding.goodsRecycler.addItemDecoration(
            RecycleGridDivider(spacing)
        )
        // A click opens GoodsDetailsActivity, passing the tapped item's data id as goodsDetailsId.
        goodsAdapter = VideoDialogGoodsAdapter(mContext, AppResources.Layout2.dialog_rv_item_video_goods).apply {
            setOnItemClickListener { _, view, position ->
                goodsAdapter ?: return@setOnItemClickListener
                val goodsId = goodsAdapter!!.data[position].data.id
                val intent = Intent(mContext, GoodsDetailsActivity::class.java).putExtras(
                    bundleOf(
                        "goodsDetailsId" to goodsId
                    )
                )
                mContext.startActivity(intent)
            }
            binding.goodsRecycler.adapter = this
        }

        /**
         * 优惠商品列表
         */
        binding.otherGoodsRecycler.layoutManager = GridLayoutManager(mContext, 2)
        binding.otherGoodsRecycler.addItemDecoration(
            RecycleGridDivider(spacing)
        )
        // Other goods use the same two-column grid and spacing, and a click opens the same goods
        // details screen.
        otherGoodsAdapter = VideoDialogOtherGoodsAdapter(
            mContext,
            AppResources.Layout2.dialog_rv_item_video_other_goods
        ).apply {
            setOnItemClickListener { _, view, position ->
                otherGoodsAdapter ?: return@setOnItemClickListener
                val goodsId = otherGoodsAdapter!!.data[position].data.id
                val intent = Intent(mContext, GoodsDetailsActivity::class.java).putExtras(
                    bundleOf(
                        "goodsDetailsId" to goodsId
                    )
                )
                mContext.startActivity(intent)
            }
            binding.otherGoodsRecycler.adapter = this
        }

        // The tag holds the follow state last written by bindSubject or updateFollowState, so the
        // listener receives the current state, not the requested one. Before any bind the tag is
        // not a Boolean, and the click is ignored.
        binding.attention.setDebounceClickListener {
            val tag = binding.attention.tag
            if (tag is Boolean) {
                listener?.onFollowChanged(tag)
            }
        }

        /**
         * 查看全部
         */
        binding.moreDot.setDebounceClickListener {
            goodsAdapter ?: return@setDebounceClickListener
            // An adapter holding four items or fewer means the grid is collapsed: when the subject
            // has more than four goods, the full list is loaded and the label changes. Otherwise
            // the grid is cut back to the first four. For seven goods, the bind shows 4, the first
            // click shows 7 and the next click shows 4 again.
            if (goodsAdapter!!.data.size <= 4) {
                if (subjectEntity!!.goodsMount.size > 4) {
                    binding.moreDot.text = "收起全部"
                    subjectEntity?.let {
                        if (it.goodsMount.size > 0) {
                            goodsAdapter!!.setList(it.goodsMount)
                        }
                    }
                }
            } else {
                subjectEntity?.let {
                    goodsAdapter!!.setList(it.goodsMount.take(4))
                    binding.moreDot.text = "展开全部"
                }
            }
        }
    }

    /**
     * Same effect as assigning listener directly; the dialog keeps only one listener.
     */
    fun setOnFollowListener(listener: OnFollowListener) {
        this.listener = listener
    }

    /**
     * Replaces the content of every section with this subject's data. A section whose list is
     * empty is hidden along with its divider line, so one dialog can be bound again to another
     * subject.
     */
    @SuppressLint("SetTextI18n")
    fun bindSubject(subjectEntity: SubjectEntity) {
        this.subjectEntity = subjectEntity
        // 关注
        binding.attention.tag = subjectEntity.followRecord
        if (subjectEntity.followRecord) {
            binding.attention.text = "已关注"
            binding.attention.setBackgroundResource(AppResources.Drawable2.shape_attention_person_checked_bg)
        } else {
            binding.attention.text = "+关注"
            binding.attention.setBackgroundResource(AppResources.Drawable2.shape_attention_person_normal_bg)
        }

        /**
         * 话题列表
         */
        if (subjectEntity.subjectTagList.isNotEmpty()) {
            binding.tagLayout.visibility = View.VISIBLE
            val tagList = subjectEntity.subjectTagList
            // Each tag view is inflated fresh and labelled with "# " plus the tag name; a null tag
            // would show the text null.
            binding.tagLayout.adapter = object : TagAdapter<TagEntity>(tagList) {
                override fun getView(parent: FlowLayout?, position: Int, t: TagEntity?): View {
                    val tagBinding = LayoutItemVideoDetailsLabelBinding.inflate(
                        LayoutInflater.from(mContext), parent, false
                    )
                    tagBinding.label.text = "# ${t?.tagName}"
                    return tagBinding.root
                }

            }
            // The clicked tag is looked up by position in subjectTagList, and its tagId is passed
            // to the label screen. Returning true reports the click as handled.
            binding.tagLayout.setOnTagClickListener { view, position, parent ->
                val entity = subjectEntity.subjectTagList[position] as TagEntity
                val intent = Intent(mContext, LabelSubjectActivity::class.java).putExtras(
                    bundleOf(
                        "id" to entity.tagId
                    )
                )
                mContext.startActivity(intent)
                true
            }
        } else {
            binding.tagLayout.visibility = View.GONE
        }

        /**
         * 旅游线路
         */
        if (subjectEntity.travelMountList.size > 0) {
            binding.travelRecycler.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE
            // travelAdapter is built in initView, so the safe call has no effect after normal
            // construction.
            travelAdapter?.setList(subjectEntity.travelMountList)
        } else {
            binding.travelRecycler.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
        }

        /**
         * 特价商品
         */
        if (subjectEntity.goodsMount.size > 0) {
            binding.goodsRecycler.visibility = View.VISIBLE
            binding.viewLineTwo.visibility = View.VISIBLE
            // The grid starts collapsed to at most four items, and the expand label appears only
            // when there are more. For 6 goods, 4 are shown and moreDot reads as expandable; for 3
            // goods, all show and moreDot is hidden.
            if (subjectEntity.goodsMount.size > 4) {
                binding.moreDot.visibility = View.VISIBLE
                binding.moreDot.text = "展开全部"
            } else {
                binding.moreDot.visibility = View.GONE
            }
            goodsAdapter?.setList(subjectEntity.goodsMount.take(4))
        } else {
            binding.goodsRecycler.visibility = View.GONE
            binding.viewLineTwo.visibility = View.GONE
            binding.moreDot.visibility = View.GONE
        }

        /**
         * 优惠商品
         */
        val subjectMallMountList = ArrayList<MallMountListEntity>()
        // Keeps the entries in their original order and leaves out any whose mountType is 11; the
        // other-goods section stays hidden if nothing remains.
        for (entity in subjectEntity.mallMountList) {
            if (entity.mountType != 11) {
                subjectMallMountList.add(entity)
            }
        }
        if (subjectMallMountList.size > 0) {
            binding.viewLineOtherGoods.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            binding.otherGoodsRecycler.visibility = View.VISIBLE
            otherGoodsAdapter?.setList(subjectMallMountList)
        } else {
            binding.viewLineOtherGoods.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.otherGoodsRecycler.visibility = View.GONE
        }
        // The details text, nickname and avatar are set on every bind, whatever the list sections
        // held.
        binding.contentText.setContent(subjectEntity.details)
        binding.name.text = subjectEntity.user.nickname
        val avatar = subjectEntity.user.avatar
        if (avatar != "") {
            // Loads the avatar URL into the view, with a grey shape as the placeholder drawable.
            ImageLoaderV4.getInstance().loadContextSizeOnly(
                mContext,
                avatar,
                binding.avatar,
                AppResources.Drawable2.shape_e5e5e5_0dp
            )
        } else {
            binding.avatar.setImageResource(AppResources.Drawable2.ic_me_avatar_circle)
        }
    }

    /**
     * Refreshes only the follow button and the stored subject, so the lists keep whatever the last
     * bindSubject call put in them.
     */
    fun updateFollowState(subjectEntity: SubjectEntity) {
        this.subjectEntity = subjectEntity
        // 关注
        binding.attention.tag = subjectEntity.followRecord
        if (subjectEntity.followRecord) {
            binding.attention.text = "已关注"
            binding.attention.setBackgroundResource(AppResources.Drawable2.shape_attention_person_checked_bg)
        } else {
            binding.attention.text = "+关注"
            binding.attention.setBackgroundResource(AppResources.Drawable2.shape_attention_person_normal_bg)
        }
    }

    /**
     * Runs each time the dialog is shown, after the bottom sheet container exists, so the sizing
     * here is applied on every show.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet: View? = findViewById(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.setBackgroundResource(android.R.color.transparent)
        // Sets the height to 80% of the screen, truncated; a 2400px-tall display gives 1920px.
        bottomSheet?.layoutParams?.height = (displayMetrics.heightPixels * 0.8).toInt()
        // Posting waits until the views have been laid out before the behavior is changed. The
        // non-null assertion expects the Material design_bottom_sheet view to be present.
        binding.root.post {
            // 获取BottomSheet的BottomSheetBehavior
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)

            // 将BottomSheet的状态设置为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

            // 设置BottomSheet的折叠高度为屏幕高度的80%
            behavior.peekHeight = (displayMetrics.heightPixels * 0.8).toInt()
        }
        setCanceledOnTouchOutside(true)
        // Removing the decor padding and matching the parent width lets the sheet span the full
        // screen width.
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                window?.attributes = this
            }
        }
    }

    /**
     * Implemented by the caller, which receives the follow state at the moment of the click and is
     * expected to call updateFollowState with the new state.
     */
    interface OnFollowListener {
        fun onFollowChanged(isFollowed: Boolean)
    }
}
