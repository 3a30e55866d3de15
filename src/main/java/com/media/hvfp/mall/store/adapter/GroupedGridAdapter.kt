/*
 * Shows goods-browsing history as groups in a grid, where each group has a header titled from its
 * browseDate and one child cell per goods item with name, price and a square image. Groups are
 * kept in groupList, which setData or appendData fill and every bind reads by group and child
 * position. selectMode, set through setSelectMode, decides in each header and child bind whether
 * the selection icon is hidden or shows checked or normal from the entity's isSelect flag.
 * removeSelectedItems drops whole selected groups, then selected children of the groups that
 * remain, notifying each removal. The image size comes from itemWidth, which is computed when the
 * adapter attaches to a RecyclerView.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.geometry.Size
import com.google.android.material.imageview.ShapeableImageView
import com.media.mall.AppResources
import com.media.hvfp.mall.entity.consumer.GoodsBrowseHistoryListEntity
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.widget.DateUtil
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import org.almenex.hvfp.base.widget.groupedadapter.BaseViewHolder
import org.almenex.hvfp.base.widget.groupedadapter.GroupedRecyclerViewAdapter

/**
 * 分组网格布局适配器
 */
class GroupedGridAdapter(val mContext: Context) : GroupedRecyclerViewAdapter(mContext) {

    /**
     * Backing list for all groups; positions passed to the bind methods index straight into it and
     * into each group's list.
     */
    private val groupList = mutableListOf<GoodsBrowseHistoryListEntity>()
    /**
     * Side length in pixels of each square child image; it stays 0 until onAttachedToRecyclerView
     * runs.
     */
    private var itemWidth = 0

    /**
     * 0 hides every selection icon and any other value shows it; changing it only affects rows
     * bound or payload-refreshed afterwards.
     */
    private var selectMode = 0

    override fun getGroupCount() = groupList.size

    override fun getChildCount(groupPosition: Int): Int {
        // A group with an empty list contributes no child cells, only its header.
        return groupList[groupPosition].list.takeIf { it.isNotEmpty() }?.size ?: 0
    }


    override fun isHeaderEnabled(groupPosition: Int) = true

    override fun isFooterEnabled(groupPosition: Int) = false

    override fun getHeaderLayoutId(viewType: Int): Int {
        return AppResources.Layout2.rv_item_goods_browse_history_header
    }

    override fun getFooterViewType(viewType: Int): Int {
        return 0
    }

    override fun getChildViewType(viewType: Int): Int {
        return AppResources.Layout2.rv_item_goods_browse_history_child
    }

    override fun onBindHeaderViewHolder(holder: BaseViewHolder, groupPosition: Int) {
        val groupItem = groupList[groupPosition]
        holder.setText(AppResources.Id.tv_header_title, DateUtil.relativeDay(groupItem.browseDate))

        val ivSelectAll = holder.get<ImageView>(AppResources.Id.iv_select_group_all)
        if (selectMode == 0) {
            ivSelectAll.visibility = View.GONE
            // Clears any checkmark left over from a recycled view.
            ivSelectAll.setImageResource(0)
        } else {
            ivSelectAll.visibility = View.VISIBLE
            if (groupItem.isSelect) {
                ivSelectAll.setImageResource(AppResources.Drawable2.ic_show_checked)
            } else {
                ivSelectAll.setImageResource(AppResources.Drawable2.ic_show_normal)
            }
        }
    }

    override fun onBindChildViewHolder(holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        val groupItem = groupList[groupPosition]
        val childItem = groupItem.list[childPosition]
        holder.setText(AppResources.Id.tv_title, childItem.spu.name)
        // The price is stored in cents and shown in yuan, so a price of 1990 is converted through
        // centsStringToYuan before the currency sign is prefixed.
        holder.setText(AppResources.Id.tv_current_price, "￥${childItem.spu.price.toString().centsStringToYuan()}")

        val ivSelect = holder.get<ImageView>(AppResources.Id.iv_select_child)
        if (selectMode == 0) {
            ivSelect.visibility = View.GONE
            ivSelect.setImageResource(0)
        } else {
            ivSelect.visibility = View.VISIBLE
            if (childItem.isSelect) {
                ivSelect.setImageResource(AppResources.Drawable2.ic_show_checked)
            } else {
                ivSelect.setImageResource(AppResources.Drawable2.ic_show_normal)
            }
        }

        val ivIcon = holder.get<ShapeableImageView>(AppResources.Id.iv_image)
        // The layout params are changed in place to force a square cell; the cast requires the
        // image's parent to be a RelativeLayout.
        val params = (ivIcon.layoutParams as RelativeLayout.LayoutParams).also {
            it.width = itemWidth
            it.height = itemWidth
        }

        if (childItem.spu.picUrl.mediaUrl != "") ImageLoaderV4.getInstance()
            .loadContextOptions(
                mContext,
                childItem.spu.picUrl.mediaUrl,
                ivIcon,
                AppResources.Drawable2.shape_e5e5e5_0dp,
                Size(itemWidth, params.height)
            )
        else
            ivIcon.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)

    }

    override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Four columns share the screen width minus 48dp: on a 1080px-wide screen at density 3,
        // 48dp is 144px, so itemWidth = (1080 - 144) / 4 = 234px.
        itemWidth = ((mContext.resources.displayMetrics.widthPixels - TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            48f,
            Resources.getSystem().displayMetrics
        ).toInt()).div(4))
    }

    /**
     * Partial rebind that refreshes only the selection icon, leaving title, price and image as
     * already bound.
     */
    override fun onBindChildPayload(
        holder: BaseViewHolder,
        groupPosition: Int,
        childPosition: Int,
        payloads: MutableList<Any>
    ) {
        val groupItem = groupList[groupPosition]
        val childItem = groupItem.list[childPosition]
        val ivSelect = holder.get<ImageView>(AppResources.Id.iv_select_child)
        if (selectMode == 0) {
            ivSelect.visibility = View.GONE
            ivSelect.setImageResource(0)
        } else {
            ivSelect.visibility = View.VISIBLE
            if (childItem.isSelect) {
                ivSelect.setImageResource(AppResources.Drawable2.ic_show_checked)
            } else {
                ivSelect.setImageResource(AppResources.Drawable2.ic_show_normal)
            }
        }
    }

    /**
     * Partial header rebind that refreshes only the select-all icon.
     */
    override fun onBindHeaderPayload(holder: BaseViewHolder, groupPosition: Int, payloads: List<Any>) {
        val groupItem = groupList[groupPosition]
        val ivSelectAll = holder.get<ImageView>(AppResources.Id.iv_select_group_all)
        if (selectMode == 0) {
            ivSelectAll.visibility = View.GONE
            ivSelectAll.setImageResource(0)
        } else {
            ivSelectAll.visibility = View.VISIBLE
            if (groupItem.isSelect) {
                ivSelectAll.setImageResource(AppResources.Drawable2.ic_show_checked)
            } else {
                ivSelectAll.setImageResource(AppResources.Drawable2.ic_show_normal)
            }
        }
    }

    /**
     * 删除被选中的 item 和 group
     */
    fun removeSelectedItems() {
        // A selected group is removed whole, so its children are not checked separately.
        val selectedGroups = groupList.filter { it.isSelect }
        // Only groups that are not selected are scanned for selected children; groups with none
        // selected are dropped from the map.
        val selectedChildren = groupList.filter { !it.isSelect }
            .mapNotNull { group ->
                val selected = group.list.filter { it.isSelect }
                if (selected.isNotEmpty()) group to selected else null
            }.toMap()

        // 先记录要删除的 group 索引
        val groupIndices = selectedGroups.map { groupList.indexOf(it) }
        // Groups are removed from the list before any notification, so the list already matches
        // the notified state.
        selectedGroups.forEach { groupList.remove(it) }

        // 删除 group 并逐个通知移除
        groupIndices.sortedDescending().forEach { index ->
            notifyGroupRemoved(index)

        }

        // 删除 child 并逐个通知移除
        selectedChildren.forEach { (group, children) ->
            children.forEach { child ->
                val childIndex = group.list.indexOf(child)
                group.list.remove(child)
                // The group index is looked up after group removal, so it reflects the group's
                // current position.
                notifyChildRemoved(groupList.indexOf(group), childIndex)
            }
        }
    }

    /**
     * 追加数据
     */
    fun appendData(moreData: List<GoodsBrowseHistoryListEntity>) {
        val originalGroupLen = groupList.size
        groupList.addAll(moreData)
        // New groups are notified as inserted after the old ones, so appending 2 groups to 3
        // inserts positions 3 and 4.
        notifyGroupRangeInserted(originalGroupLen, moreData.size)
    }

    /**
     * 替换数据
     */
    fun setData(newData: List<GoodsBrowseHistoryListEntity>) {
        groupList.clear()
        groupList.addAll(newData)
        // Replaces everything and refreshes all rows rather than computing individual changes.
        notifyDataChanged()
    }

    fun getData(): MutableList<GoodsBrowseHistoryListEntity> {
        // Returns the live backing list itself, so callers changing it must notify the adapter
        // themselves.
        return groupList
    }

    fun setSelectMode(modify: Int) {
        selectMode = modify
    }
}
