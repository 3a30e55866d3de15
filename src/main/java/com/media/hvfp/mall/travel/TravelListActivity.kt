/*
 * Shows three travel-route lists (binding.pintuanList, binding.baotuanList, binding.fujinList) in
 * one screen, with a tab row that switches between them, a calendar that picks the service date,
 * and a popup for extra filters. Intent extras set the starting type, coordinates and highlighted
 * tab. initViews wires the adapters, listeners and view-model flow collectors before any data
 * arrives. initData then requests a stored value whose collector sets selectedDate and makes the
 * first load. Tab clicks, calendar picks and the popup's confirm button all call view-model
 * loaders with the shared fields selectedDate, latitude, longitude and the filter fields, and the
 * page flows fill the adapters.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityTravelListBinding
import com.media.hvfp.mall.databinding.LayoutEmptySendSubjectBinding
import com.media.hvfp.mall.databinding.PopoFilterBinding
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.travel.adapter.DpuRecommendAdapter
import com.media.hvfp.mall.travel.adapter.FujinTravelListAdapter
import com.media.hvfp.mall.travel.adapter.TabAdapter
import com.media.hvfp.mall.travel.adapter.TimeFilteringAdapter
import com.media.hvfp.mall.travel.adapter.TourismFilteringAdapter
import com.media.hvfp.mall.travel.adapter.TravelListAdapter
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.entity.TproductPriceEntity
import com.media.hvfp.mall.travel.viewmodel.TravelListVM
import com.media.hvfp.mall.widget.NumberConverter
import com.necer.enumeration.CalendarState
import com.necer.enumeration.CheckModel
import dagger.hilt.android.AndroidEntryPoint
import logging.Logger
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * <p>
 * 线路列表
 * </p>
 */
@AndroidEntryPoint
class TravelListActivity : Hilt_TravelListActivity<TravelListVM, ActivityTravelListBinding>() {

    /**
     * Coordinates come as strings from the "lat"/"lng" extras and stay "" when an extra is
     * missing; an empty latitude makes loadByType and the calendar listener skip the nearby load.
     */
    var latitude = ""
    var longitude = ""
    /**
     * Seek-bar position, stored only when the user lets go of the bar; it is 0 after reset and is
     * the last argument of every filtered loader.
     */
    var sortProgress = 0
    /**
     * Id of the category last tapped in the popup; 0 means none, which is also the value after
     * reset.
     */
    var categoryId = 0
    /**
     * Date string used by every load call. The valueByKeyState collector sets it first, and later
     * calendar picks replace it.
     */
    var selectedDate = ""
    /**
     * Both values come from entity.value of the tapped item in the popup's two horizontal lists;
     * "" means no choice and is restored by reset.
     */
    var selectedPrice = ""
    var selectedService = ""
    /**
     * Selects which list is shown and loaded: 1 → pintuanList, 2 → baotuanList, 3 → fujinList. It
     * starts from the "type" extra and is replaced by each tab click; any other value loads no
     * list in loadByType and in the popup's confirm handler.
     */
    var travelType = 0
    /**
     * From the "index" extra; only the tab whose type equals it is built as selected, so 0 (the
     * default) or any value outside 1..3 leaves no tab marked.
     */
    var initialTab = 0

    /**
     * Lazily built on first use, which is inside initViews; by then the activity has a context.
     */
    val mAdapter by lazy { FujinTravelListAdapter(context, R.layout.item_travel_list) }
    val pintuanmAdapter by lazy { TravelListAdapter(context, R.layout.item_travel_list) }
    val spumAdapter by lazy { DpuRecommendAdapter(context, R.layout.item_travel_list_spu) }
    val tabAdapter by lazy { TabAdapter(context, R.layout.item_tab) }
    /**
     * Built from the same adapter class as the time list but as a separate instance, so the two
     * popup lists keep separate data and click listeners.
     */
    val timeFilteringAdapter by lazy { TimeFilteringAdapter(context, R.layout.item_filtering) }
    val priceFilteringAdapter by lazy { TimeFilteringAdapter(context, R.layout.item_filtering) }
    val tourismFilteringAdapter by lazy {
        TourismFilteringAdapter(context, R.layout.item_filtering)
    }

    override fun setupWindow() {
        enableEdgeToEdge()
    }

    /**
     * Scoped to this activity, so the flows collected in initViews outlive popup openings and tab
     * switches.
     */
    override val viewModel: TravelListVM by viewModels()

    // 服务日期
    private val serveDaysList: MutableList<TproductPriceEntity> = arrayListOf()

    // 价格区间
    private val priceList: MutableList<TproductPriceEntity> = arrayListOf()

    // 分类
    private val categoryList: MutableList<GoodsCategoryEntity> = arrayListOf()

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initViews(savedInstanceState: Bundle?) {
        // Extras are read first because the tab list at the end of this method and every later
        // load depend on these fields.
        travelType = intent.getIntExtra("type", 0)
        latitude = intent.getStringExtra("lat") ?: ""
        longitude = intent.getStringExtra("lng") ?: ""
        initialTab = intent.getIntExtra("index", 0)

        /**
         * 返回
         */
        binding.backImage.setOnClickListener { finish() }

        // 调整状态栏高度
        adjustStatusBarHeight()

        /**
         * 拼团游
         */
        val emptyView = LayoutEmptySendSubjectBinding.inflate(inflater)
        // Each list inflates its own empty-view binding, because one View can only have a single
        // parent and cannot be shared by the three adapters.
        emptyView.image.setImageResource(R.drawable.ic_empty_goods)
        emptyView.content.text = "暂无拼团线路~"
        // The empty view is shown by the adapter while its data is empty, so it is visible before
        // the first page arrives.
        pintuanmAdapter.setEmptyView(emptyView.root)
        binding.pintuanList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.pintuanList.adapter = pintuanmAdapter

        //收藏
        pintuanmAdapter.addChildClickViewIds(R.id.siv_collect_sc)
        // Only siv_collect_sc is registered above, so this handler runs for the heart icon. It
        // flips the local favourite flag, sends the new state to editFavorite with 2 as the first
        // argument, and redraws the list from the local flag. Nothing here reads the result of
        // editFavorite.
        pintuanmAdapter.setOnItemChildClickListener { _, view, position ->
            val collection = pintuanmAdapter.data[position].spu.favorite
            val merchantsId = pintuanmAdapter.data[position].merchants.id
            val id = pintuanmAdapter.data[position].spu.picUrl.businessId
            if (view.id == R.id.siv_collect_sc) {
                pintuanmAdapter.data[position].spu.favorite = !collection
                viewModel.editFavorite(2, id, merchantsId, !collection)
                pintuanmAdapter.notifyDataSetChanged()
            }
        }
        // Opens the detail screen for the tapped row. The list item supplies the spu id and
        // merchant id, "businessType" is passed as the String "2", and the current coordinates go
        // along as strings.
        pintuanmAdapter.setOnItemClickListener { _, _, position ->
            val pintuanEntity = pintuanmAdapter.data[position]
            val packageIntent = Intent(this, RuralTravelDetailsActivity::class.java)
                .putExtras(
                    bundleOf(
                        "id" to pintuanEntity.spuId,
                        "merchants_id" to pintuanEntity.merchants.id,
                        "businessType" to "2",
                        "lng" to longitude,
                        "lat" to latitude
                    )
                )
            startActivity(packageIntent)
        }

        /**
         * 包团游
         */
        val baotuanView = LayoutEmptySendSubjectBinding.inflate(inflater)
        baotuanView.image.setImageResource(R.drawable.ic_empty_goods)
        baotuanView.content.text = "暂无包团线路~"
        // Rows of this adapter carry favorite, picUrl and id on the item itself, not under a
        // nested spu as in the other two adapters; the handlers below follow that shape.
        spumAdapter.setEmptyView(baotuanView.root)
        binding.baotuanList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.baotuanList.adapter = spumAdapter

        //收藏
        spumAdapter.addChildClickViewIds(R.id.siv_collect_sc)
        // Same toggle as the pintuan list: flip the flag, call editFavorite(2, …) with the new
        // state, then redraw.
        spumAdapter.setOnItemChildClickListener { _, view, position ->
            val collection = spumAdapter.data[position].favorite
            val merchantsId = spumAdapter.data[position].merchants.id
            val id = spumAdapter.data[position].picUrl.businessId
            if (view.id == R.id.siv_collect_sc) {
                spumAdapter.data[position].favorite = !collection
                viewModel.editFavorite(2, id, merchantsId, !collection)
                spumAdapter.notifyDataSetChanged()
            }
        }
        spumAdapter.setOnItemClickListener { _, _, position ->
            val spuEntity = spumAdapter.data[position]
            // Passes spuEntity.id as "id", while the other two lists pass spuId.
            val packageIntent = Intent(this, RuralTravelDetailsActivity::class.java)
                .putExtras(
                    bundleOf(
                        "id" to spuEntity.id,
                        "merchants_id" to spuEntity.merchants.id,
                        "businessType" to "2",
                        "lng" to longitude,
                        "lat" to latitude
                    )
                )
            startActivity(packageIntent)
        }

        /**
         * 周边游
         */
        val emptyFunView = LayoutEmptySendSubjectBinding.inflate(inflater)
        emptyFunView.image.setImageResource(R.drawable.ic_empty_goods)
        emptyFunView.content.text = "暂无附近线路~"
        mAdapter.setEmptyView(emptyFunView.root)
        binding.fujinList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.fujinList.adapter = mAdapter
        // Rows here share the pintuan row shape (spuId, merchants, spu), so the detail extras are
        // built the same way.
        mAdapter.setOnItemClickListener { _, _, position ->
            val pintuanEntity = mAdapter.data[position]
            val fragment = Intent(this, RuralTravelDetailsActivity::class.java)
                .putExtras(
                    bundleOf(
                        "id" to pintuanEntity.spuId,
                        "merchants_id" to pintuanEntity.merchants.id,
                        "businessType" to "2",
                        "lng" to longitude,
                        "lat" to latitude
                    )
                )
            startActivity(fragment)
        }
        // 收藏
        mAdapter.addChildClickViewIds(R.id.siv_collect_sc)
        // Same favourite toggle as the other two lists, applied to the nearby list.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val collection = mAdapter.data[position].spu.favorite
            val merchantsId = mAdapter.data[position].merchants.id
            val id = mAdapter.data[position].spu.picUrl.businessId
            if (view.id == R.id.siv_collect_sc) {
                mAdapter.data[position].spu.favorite = !collection
                viewModel.editFavorite(2, id, merchantsId, !collection)
                mAdapter.notifyDataSetChanged()
            }
        }

        // Tabs run horizontally. selectItem below handles their highlight, and each entity's type
        // drives travelType.
        binding.tabList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.tabList.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { _, _, position ->
            val entity = tabAdapter.data[position]
            // Order of steps: highlight the tab, store its type, switch list visibility, then
            // load. loadByType sets the same visibility again, so the when block only affects what
            // shows before the load call.
            tabAdapter.selectItem(position)
            travelType = entity.type

            // The when has no else branch, so a tab type outside 1..3 leaves visibility as it was.
            when (entity.type) {
                1 -> {
                    binding.pintuanList.visibility = View.VISIBLE
                    binding.fujinList.visibility = View.GONE
                    binding.baotuanList.visibility = View.GONE
                }

                2 -> {
                    binding.pintuanList.visibility = View.GONE
                    binding.fujinList.visibility = View.GONE
                    binding.baotuanList.visibility = View.VISIBLE
                }

                3 -> {
                    binding.pintuanList.visibility = View.GONE
                    binding.fujinList.visibility = View.VISIBLE
                    binding.baotuanList.visibility = View.GONE
                }
            }
            loadByType(travelType)
        }

        // The calendar starts with no date checked; the first date is put in place by jumpDate in
        // the valueByKeyState collector below.
        binding.calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_UNCHECKED)

        // Turns the stored value into the starting date. "" uses NumberConverter.getDate(1), and
        // "3" is parsed to 3 and uses getDate(3). The calendar is moved there, selectedDate is
        // set, and the current type is loaded. A non-numeric value makes toInt throw
        // NumberFormatException.
        viewModel.valueByKeyState.collectWithLifecycle(lifecycle) {
            if (it == "") {
                binding.calendar.jumpDate(NumberConverter.getDate(1))
                selectedDate = NumberConverter.getDate(1)
            } else {
                binding.calendar.jumpDate(NumberConverter.getDate(it.toInt()))
                selectedDate = NumberConverter.getDate(it.toInt())
            }
            loadByType(travelType)
        }

        // Each emission sets the adapter again and replaces its rows with it.list, so a filtered
        // page fully replaces the unfiltered one.
        viewModel.combinationPage.collectWithLifecycle(lifecycle) {
            binding.pintuanList.adapter = pintuanmAdapter

            pintuanmAdapter.setList(it.list)
            pintuanmAdapter.notifyDataSetChanged()
        }

        // Filled both by loadNearbyCombination and by the popup's filtered nearby call.
        viewModel.nearbyCombinationPage.collectWithLifecycle(lifecycle) {
            binding.fujinList.adapter = mAdapter

            mAdapter.setList(it.list)
            mAdapter.notifyDataSetChanged()
        }

        // Receives both the plain and the filtered results for baotuanList.
        viewModel.spuRecommendPage.collectWithLifecycle(lifecycle) {
            binding.baotuanList.adapter = spumAdapter

            spumAdapter.setList(it.list)
            spumAdapter.notifyDataSetChanged()
        }

        // The dictionary lists are copied into fields owned by the activity so the popup's reset
        // can clear their select flags. The entity objects are the same ones the adapters draw, so
        // a later notifyDataSetChanged shows the cleared state.
        viewModel.systemDictDataTypes.collectWithLifecycle(lifecycle) {
            serveDaysList.clear()
            priceList.clear()

            // tproduct_serve_days feeds the time list and tproduct_price feeds the price list.
            serveDaysList.addAll(it.tproduct_serve_days)
            priceList.addAll(it.tproduct_price)

            timeFilteringAdapter.setList(serveDaysList)
            priceFilteringAdapter.setList(priceList)
        }

        // categoryList and the tourism adapter hold the same category objects, which the reset
        // handler relies on.
        viewModel.goodsCategories.collectWithLifecycle(lifecycle) {
            categoryList.clear()
            categoryList.addAll(it)

            tourismFilteringAdapter.setList(it)
        }

        // The header always shows year年month月. Only a real date (non-null) reloads anything, and
        // then all three lists are requested whatever the visible tab. The nearby list is
        // requested only when latitude is non-empty. Example: picking 2024-05-10 gives
        // selectedDate = date.toString(), and each loader gets page 1 with size 50.
        binding.calendar.setOnCalendarChangedListener { year, month, date, _ ->
            Logger.log("devuser", "$year" + "年" + month + "月" + "   当前页面选中 " + date)
            binding.dataText.text = "$year" + "年" + month + "月"

            if (date != null) {
                // 格式化日期
                selectedDate = date.toString()

                // 加载所有拼团游
                viewModel.loadCombinationPage(selectedDate, latitude, longitude, 1, 50)
                // 加载所有包团游
                viewModel.loadSpuRecommendPage(latitude, longitude, selectedDate, 1, 50)
                // 加载附近的拼团游
                if (latitude != "") {
                    viewModel.loadNearbyCombination(selectedDate, latitude, longitude)
                }
            }
        }

        // In multiple-check mode only the header changes; no data is loaded.
        binding.calendar.setOnCalendarMultipleChangedListener { year, month, _, _, _ ->
            binding.dataText.text = "$year" + "年" + month + "月"
        }

        binding.saixuanText.setOnClickListener {
            showFilterPopup()
        }

        // Tabs are always added in the order 1, 2, 3. Only the one matching initialTab is flagged
        // true; with "index" = 2, only 包团游 starts selected. This only highlights a tab; the
        // visible list still follows travelType from the "type" extra.
        val tabList = ArrayList<OrderTabEntity>()
        if (initialTab == 1) {
            tabList.add(OrderTabEntity("多人拼团游", 1, true))
        } else {
            tabList.add(OrderTabEntity("多人拼团游", 1, false))
        }
        if (initialTab == 2) {
            tabList.add(OrderTabEntity("包团游", 2, true))
        } else {
            tabList.add(OrderTabEntity("包团游", 2, false))
        }
        if (initialTab == 3) {
            tabList.add(OrderTabEntity("附近游", 3, true))
        } else {
            tabList.add(OrderTabEntity("附近游", 3, false))
        }
        tabAdapter.setList(tabList)
    }

    override fun initData() {
        // No list is fetched until this value arrives. Its collector in initViews runs the first
        // loadByType.
        viewModel.loadValueByKey()
    }

    /**
     * Uses the inflater supplied by the base class; the binding's views are reached through
     * binding everywhere else.
     */
    override fun createBinding(): ActivityTravelListBinding {
        return ActivityTravelListBinding.inflate(inflater)
    }

    /**
     * Full screen is turned on only after the base class finishes its attach work.
     */
    override fun onAttachReady() {
        super.onAttachReady()
        enableFullScreen()
    }

    /**
     * Sizes the placeholder statusView to the status-bar height so the content below it clears the
     * bar now that edge-to-edge is on. The cast means statusView must sit in a LinearLayout, or a
     * ClassCastException is thrown.
     */
    private fun adjustStatusBarHeight() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val layoutParams = binding.statusView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = statusBarHeight
        binding.statusView.layoutParams = layoutParams
    }

    /**
     * Each call inflates a new popup layout and window but reuses the activity's three filter
     * adapters. Selections made earlier stay in the adapters' data between openings. Each call
     * sets the click listeners again, replacing those from the previous opening.
     */
    fun showFilterPopup() {
        val inflater = LayoutInflater.from(this)
        val popubinding = PopoFilterBinding.inflate(inflater)

        // The last argument makes the popup focusable. Together with isOutsideTouchable and a set
        // background drawable, a touch outside the popup dismisses it, and the transparent
        // drawable keeps the popup's own layout visible.
        val popup = PopupWindow(
            popubinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // 显示弹出窗口
        popup.showAsDropDown(binding.tabList)

        popubinding.rlvTime.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        popubinding.rlvTime.adapter = timeFilteringAdapter
        // Single choice: every item is cleared, the tapped one is set, its value is stored, and
        // the whole list is redrawn. Tapping the same item again keeps it selected.
        timeFilteringAdapter.setOnItemClickListener { _, _, position ->
            for (filter in timeFilteringAdapter.data) {
                filter.select = false
            }

            val entity = timeFilteringAdapter.data[position]
            entity.select = true

            selectedPrice = entity.value

            timeFilteringAdapter.notifyDataSetChanged()
        }

        // Flexbox wraps category chips onto multiple rows instead of one scrolling row.
        popubinding.rlvTourism.layoutManager = FlexboxLayoutManager(this)
        popubinding.rlvTourism.adapter = tourismFilteringAdapter
        // Highlighting is left to selectItem; only the category id is kept here, and the chosen
        // item's select flag is not set by this handler.
        tourismFilteringAdapter.setOnItemClickListener { _, _, position ->
            val selected = tourismFilteringAdapter.data[position]
            categoryId = selected.id

            tourismFilteringAdapter.selectItem(position)
        }

        popubinding.rlvPrice.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        popubinding.rlvPrice.adapter = priceFilteringAdapter
        // Same single-choice pattern as the time list, applied to the price list's own data.
        priceFilteringAdapter.setOnItemClickListener { _, _, position ->
            for (filter in priceFilteringAdapter.data) {
                filter.select = false
            }

            val entity = priceFilteringAdapter.data[position]
            entity.select = true

            selectedService = entity.value

            priceFilteringAdapter.notifyDataSetChanged()
        }

        // Only onStopTrackingTouch does work, so values passed while dragging are neither stored
        // nor shown.
        popubinding.sbNormal.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Stores the final position, then darkens only the label at that position: 0 →
            // tvNoLimit, 1..6 → tv1..tv6. That label gets gray_3d3d3d and the other six get
            // gray_a7a7b1. A position outside 0..6 stores sortProgress but leaves the colours as
            // they were.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                sortProgress = seekBar?.progress!!
                if (seekBar?.progress == 0) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                } else if (seekBar?.progress == 1) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                } else if (seekBar?.progress == 2) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                } else if (seekBar?.progress == 3) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                } else if (seekBar?.progress == 4) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                } else if (seekBar?.progress == 5) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                } else if (seekBar?.progress == 6) {
                    popubinding.tvNoLimit.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv1.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv2.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv3.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv4.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv5.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_a7a7b1
                        )
                    )
                    popubinding.tv6.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.gray_3d3d3d
                        )
                    )
                }
            }
        })

        // Clears every select flag in the three filter lists, sets the seek bar back to 0, and
        // restores the default values of the filter fields. No load is made; the lists only change
        // when tvComplete is pressed.
        popubinding.tvReset.setOnClickListener {
            for (filter in serveDaysList) {
                filter.select = false
            }
            for (filter in priceList) {
                filter.select = false
            }
            for (filter in categoryList) {
                filter.select = false
            }
            timeFilteringAdapter.notifyDataSetChanged()
            priceFilteringAdapter.notifyDataSetChanged()
            tourismFilteringAdapter.notifyDataSetChanged()
            popubinding.sbNormal.progress = 0
            sortProgress = 0
            selectedPrice = ""
            selectedService = ""
            categoryId = 0
        }

        // Sends the current filters to the loader for the visible travelType, always asking for
        // page 1 with size 50 where the loader takes paging. The type-2 loader takes no
        // coordinates, and the type-3 loader takes no paging. For any other travelType nothing
        // loads, but the popup still closes.
        popubinding.tvComplete.setOnClickListener {
            when (travelType) {
                1 -> {
                    // 拼团游
                    viewModel.loadFilteredCombinationPage(
                        selectedDate,
                        latitude,
                        longitude,
                        1,
                        50,
                        selectedPrice,
                        categoryId,
                        selectedService,
                        sortProgress
                    )
                }

                2 -> {
                    // 包团游
                    viewModel.loadFilteredSpuRecommendPage(
                        selectedDate,
                        1,
                        50,
                        selectedPrice,
                        categoryId,
                        selectedService,
                        sortProgress
                    )
                }

                3 -> {
                    // 附近游
                    viewModel.loadNearbyCombinationWithFilter(
                        selectedDate,
                        latitude,
                        longitude,
                        selectedPrice,
                        categoryId,
                        selectedService,
                        sortProgress
                    )
                }
            }
            // Dismisses only this opening's window; the stored filter fields stay for the next
            // opening.
            popup.dismiss()
        }
    }

    /**
     * The parameter shadows the field of the same name; callers pass the field. The visible list
     * is set to match the type, and type 3 loads only when latitude is non-empty. Every call also
     * reloads the dictionary data and categories, so each tab switch or date value fetches them
     * again.
     */
    private fun loadByType(travelType: Int) {
        if (travelType == 1) {
            // 加载所有拼团游
            viewModel.loadCombinationPage(selectedDate, latitude, longitude, 1, 50)
            binding.pintuanList.visibility = View.VISIBLE
            binding.fujinList.visibility = View.GONE
            binding.baotuanList.visibility = View.GONE
        } else if (travelType == 2) {
            // 加载所有包团游
            viewModel.loadSpuRecommendPage(latitude, longitude, selectedDate, 1, 50)
            binding.pintuanList.visibility = View.GONE
            binding.fujinList.visibility = View.GONE
            binding.baotuanList.visibility = View.VISIBLE
        } else if (travelType == 3) {
            // 加载附近的拼团游
            if (latitude != "") {
                viewModel.loadNearbyCombination(selectedDate, latitude, longitude)
            }
            binding.pintuanList.visibility = View.GONE
            binding.fujinList.visibility = View.VISIBLE
            binding.baotuanList.visibility = View.GONE
        }
        // 查询系统字典数据
        viewModel.loadSystemDictDataTypes()
        // 查询商品分类
        viewModel.loadGoodsCategories()
    }

    /**
     * 切换日期显示：周-月
     */
    fun fold(v: View?) {
        // Switches between week and month view based on the current calendarState; any state other
        // than WEEK is treated as month and goes to week.
        if (binding.calendar.calendarState == CalendarState.WEEK) {
            binding.calendar.toMonth()
        } else {
            binding.calendar.toWeek()
        }
    }

    /** 上一页  */
    fun lastPager(v: View?) {
        // Moves the calendar back one page (a week or a month, following its current state).
        binding.calendar.toLastPager()
    }

    /** 下一页  */
    fun nextPager(v: View?) {
        // Moves the calendar forward one page (a week or a month, following its current state).
        binding.calendar.toNextPager()
    }
}
