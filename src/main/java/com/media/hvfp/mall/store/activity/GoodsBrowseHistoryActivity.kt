/*
 * Shows a paged, grouped grid of previously viewed goods, with an edit mode in which single items,
 * whole groups or everything can be selected and deleted. requestData sends pageNum and pageSize
 * to the view model. historyFlow then either replaces the adapter data (refresh) or appends to it
 * (load-more), and timeFlow reports the outcome of a delete. The refreshing and loadingMore flags
 * let only one request of each kind run at a time, and each gesture switches the other off until
 * its page arrives. Selection state is stored on the adapter's group and child objects.
 * allSelected mirrors whether every loaded group is selected and picks the select-all icon.
 */
package com.media.hvfp.mall.store.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.ActivityGoodsBrowseHistoryBinding
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.store.adapter.GroupedGridAdapter
import com.media.hvfp.mall.store.vm.GoodsBrowseHistoryVM
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.ext.showActivityToast
import org.almenex.hvfp.base.widget.groupedadapter.GroupedGridLayoutManager

/**
 * 浏览记录
 */
@AndroidEntryPoint
class GoodsBrowseHistoryActivity : Hilt_GoodsBrowseHistoryActivity<GoodsBrowseHistoryVM,ActivityGoodsBrowseHistoryBinding>() {
    override val viewModel: GoodsBrowseHistoryVM by viewModels()

    /** 编辑模式 */
    private var editMode = 0  //0查看，1编辑

    /**
     * Assigned in initViews; the click listeners read this field instead of their lambda parameter
     * of the same name.
     */
    lateinit var adapter:GroupedGridAdapter

    private val pageSize = 10
    /**
     * One-based; reset to 1 on refresh and incremented before each load-more request.
     */
    private var pageNum = 1

    private var allSelected = false
    /**
     * Starts true so the first page requested by initData takes the replace branch in historyFlow;
     * while true, further pull-to-refresh gestures are ignored.
     */
    private var refreshing = true
    private var loadingMore = false

    override fun createBinding(): ActivityGoodsBrowseHistoryBinding {
       return ActivityGoodsBrowseHistoryBinding.inflate(layoutInflater)
    }

    override fun applyWindowBackground(){
        window.setBackgroundDrawable(ContextCompat.getDrawable(this@GoodsBrowseHistoryActivity,AppResources.Color2.gray_100))
    }

    override fun initData() {
       // Loads the first page, pageNum being 1 here.
       requestData()
    }

    private fun requestData(){
        viewModel.getGoodsBrowseHistory(pageNum,pageSize)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        setTitleText("商品足迹")
        showTitleIcon(AppResources.Drawable2.ic_modify_goods_history)

        adapter = GroupedGridAdapter(this)
        // Lays the groups out in a four-column grid driven by the same adapter.
        val layoutManager = GroupedGridLayoutManager(this,4,adapter)
        binding.rvGoodsHistory.layoutManager = layoutManager
        binding.rvGoodsHistory.adapter = adapter

        binding.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if(!refreshing){
                refreshing = true
                // Load-more stays off during a refresh so no page increment can run alongside the
                // reset to page 1; historyFlow switches it back on depending on the page size.
                binding.refreshLayout.setEnableLoadMore(false)
                pageNum = 1

                requestData()
            }
        }

        binding.refreshLayout.setOnLoadMoreListener { refreshLayout ->
            if(!loadingMore){
                loadingMore = true
                // The page number advances before the request, so after the first page the next
                // call asks for page 2.
                pageNum++
                binding.refreshLayout.setEnableRefresh(false)
                requestData()
            }
        }

        val normalDrawable = ContextCompat.getDrawable(this@GoodsBrowseHistoryActivity, AppResources.Drawable2.ic_show_normal)
        // setCompoundDrawables draws with the drawable's own bounds, so each icon is given its
        // intrinsic size first.
        normalDrawable?.setBounds(0,0,normalDrawable.intrinsicWidth,normalDrawable.intrinsicHeight)

        val selectDrawable = ContextCompat.getDrawable(this@GoodsBrowseHistoryActivity,AppResources.Drawable2.ic_show_checked)
        selectDrawable?.setBounds(0,0,selectDrawable.intrinsicWidth,selectDrawable.intrinsicHeight)

        adapter.setOnHeaderClickListener { adapter, holder, position ->
            if (editMode == 1) {
                val groups = this@GoodsBrowseHistoryActivity.adapter.getData()
                // In edit mode, tapping a header flips the group's selection and copies it to
                // every child; parentPosition holds the group position while selected and -1
                // otherwise.
                groups[position].isSelect = !groups[position].isSelect
                if (groups[position].isSelect) {
                    groups[position].parentPosition = position
                } else {
                    groups[position].parentPosition = -1
                }

                groups[position].list.forEach { child ->
                    child.isSelect = groups[position].isSelect
                }

                this@GoodsBrowseHistoryActivity.adapter.notifyGroupChanged(position, 1) //注意，这里需要用activity中的adapter变量

                val selectedGroups = groups.filter {
                    it.isSelect
                }

                // Select-all counts as on only when every loaded group is selected.
                if (selectedGroups.size == groups.size) {
                    allSelected = true
                    binding.tvAllShow.setCompoundDrawables(selectDrawable, null, null, null)
                } else {
                    allSelected = false
                    binding.tvAllShow.setCompoundDrawables(normalDrawable, null, null, null)
                }
            }
        }

        adapter.setOnChildClickListener { adapter, holder, position, childPosition ->
            if (editMode == 1) {
                val groups = this@GoodsBrowseHistoryActivity.adapter.getData()
                val children = groups[position].list
                // Tapping a child flips only that child. The group is then marked selected exactly
                // when all of its children are selected.
                children[childPosition].isSelect = !children[childPosition].isSelect
                if (children[childPosition].isSelect) {
                    children[childPosition].childPosition = childPosition
                    groups[position].parentPosition = position

                } else {
                    children[childPosition].childPosition = -1
                    groups[position].parentPosition = -1
                }

                val selectedChildren = children.filter {
                    it.isSelect
                }


                // For example, with 3 children of which 2 are selected, 2 != 3 and the group stays
                // unselected; selecting the third gives 3 == 3 and marks the group selected.
                if (selectedChildren.size == children.size) {
                    groups[position].isSelect = true
                } else {
                    groups[position].isSelect = false
                }

                this@GoodsBrowseHistoryActivity.adapter.notifyGroupChanged(position, 2)//注意，这里需要用activity中的adapter变量


                val selectedGroups = groups.filter {
                    it.isSelect
                }

                if (selectedGroups.size == groups.size) {
                    allSelected = true
                    binding.tvAllShow.setCompoundDrawables(selectDrawable, null, null, null)
                } else {
                    allSelected = false
                    binding.tvAllShow.setCompoundDrawables(normalDrawable, null, null, null)
                }
            }
        }


        binding.tvAllShow.setDebounceClickListener {
            if (editMode == 1) {
                val groups = adapter.getData()
                // Toggles select-all and writes the new state into every loaded group and child,
                // then redraws the whole list.
                if (allSelected) {                 //allSelected是全选
                    allSelected = false
                    if (groups.size>0){
                        groups.forEach { group ->
                            group.isSelect = allSelected
                            group.list.forEach { child ->
                                child.isSelect = allSelected
                            }
                        }
                    }
                    binding.tvAllShow.setCompoundDrawables(normalDrawable, null, null, null)
                } else {
                    allSelected = true
                    if (groups.size>0){
                        groups.forEach { group ->
                            group.isSelect = allSelected
                            group.list.forEach { child ->
                                child.isSelect = allSelected
                            }
                        }
                    }
                    binding.tvAllShow.setCompoundDrawables(selectDrawable, null, null, null)
                }

                adapter.notifyDataChanged()
            }

        }

        binding.tvDeleteGoods.setDebounceClickListener {
            // Collects the ids to delete from the selection flags on the adapter's groups and
            // children.
            var ids = listOf<Int>()

            if (allSelected){               //全部ids
                // With allSelected every selected group gives all of its child ids; groups loaded
                // after select-all are not selected and are left out.
                ids = adapter.getData().filter {it.isSelect}.flatMap { it.list.map { item -> item.id  } }

            } else {                        //逐个删除
                // A selected group contributes all its children, and an unselected group only its
                // selected children. For example, selected group A (ids 1, 2) and group B (ids 3,
                // 4, with only 3 selected) give [1, 3] merged as [1, 2, 3].
                ids = adapter.getData().flatMap {
                    if (it.isSelect) {
                        it.list
                    } else {
                        it.list.filter { item ->
                            item.isSelect
                        }
                    }
                }.map {
                                          //id生成另一个集合，即id集合
                    it.id
                }
            }

            Logger.log("ids", "所有选中的ids：$ids")

            viewModel.deleteGoodsHistory(ids)

        }

        // A time of 0 is treated as a failed delete; any other value updates the list locally
        // instead of reloading it.
        viewModel.timeFlow.collectLastWithLifecycle(lifecycle) {time ->
            if (time == 0L) {
                showActivityToast("清楚浏览记录失败")
            } else {
                // When every loaded group is selected, every id was sent, so the list is cleared
                // outright instead of removing selected items one by one.
                if (allSelected && adapter.getData().all { it.isSelect }){
                    adapter.getData().clear()         //allSelected的时候全部选中就删除所有
                    adapter.notifyDataChanged()
                } else {
                    // Otherwise only the entries marked selected are removed from the adapter.
                    adapter.removeSelectedItems()
                }
            }
        }



        //观察历史列表
        viewModel.historyFlow.collectLastWithLifecycle(lifecycle) {historyPage ->
            val historyEntity = historyPage ?: return@collectLastWithLifecycle

            // Refresh replaces the data. A page shorter than pageSize, e.g. 7 items against 10,
            // means there is nothing more to load, so load-more is disabled.
            if(refreshing){
                adapter.setData(historyEntity.list)

                if(historyEntity.list.size < pageSize){
                    binding.refreshLayout.setEnableLoadMore(false)
                }else{
                    binding.refreshLayout.setEnableLoadMore(true)
                }

                // Clearing refreshing here is what allows the next pull-to-refresh to run.
                binding.refreshLayout.finishRefresh()
                refreshing = false
            }else{
                // Load-more appends non-empty pages. A short page ends paging with the
                // no-more-data footer, while a full page keeps load-more available.
                if(historyEntity.list.isNotEmpty()){
                    adapter.appendData(historyEntity.list)
                }

                if(historyEntity.list.size < pageSize){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }

                // Re-enables the refresh gesture that was disabled when load-more started, and
                // allows the next load-more.
                binding.refreshLayout.setEnableRefresh(true)
                loadingMore = false
            }
        }
    }

    /**
     * The title's right icon toggles between viewing (0) and editing (1). It shows or hides the
     * delete bar, swaps the icon and puts the adapter into the matching select mode. Selection
     * flags and allSelected are left unchanged.
     */
    override fun onClickRight(view: View) {
        if (editMode == 0) {
            editMode = 1
            binding.rlModify.visibility = View.VISIBLE
            showTitleIcon(AppResources.Drawable2.ic_modify_goods_history_cancel)
            adapter.setSelectMode(1)
        } else {
            editMode = 0
            binding.rlModify.visibility = View.GONE
            showTitleIcon(AppResources.Drawable2.ic_modify_goods_history)
            adapter.setSelectMode(0)
        }

        // Redraws every item so the selection controls appear or disappear.
        adapter.notifyDataChanged()
    }
}
