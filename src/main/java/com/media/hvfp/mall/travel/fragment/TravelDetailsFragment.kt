/*
 * Shows a group-travel product's detail page as one vertical list. Its header holds the product
 * card, a strip of member slots and a strip of dates, and its footer holds a sideways list of
 * goods from the same category. The product detail comes from the activity-scoped
 * RuralTravelDetailsVM and fills fields such as minNum, maxNum, price and serveDays, which
 * updateJoinStatus and the slot strip later read. The fragment's own TravelDetailsVM sends the
 * calendar, the item list, the group detail, the same-category goods and favorite results through
 * flows collected under the lifecycle. Each onResume reloads the calendar, and each calendar
 * emission picks a date and then requests the item list and the group detail for it. The join
 * button and the footer list both start RuralTravelDetailsActivity and finish the current
 * activity.
 */
package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.scale
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.mall.R
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.FragmentTravelDetailsBinding
import com.media.hvfp.mall.databinding.LayoutTravelDetailsBinding
import com.media.hvfp.mall.databinding.LayoutTravelDetailsBottomBinding
import com.media.hvfp.mall.entity.consumer.CollectionEventType
import com.media.hvfp.mall.ext.centsStringToYuan
import com.media.hvfp.mall.ext.checkLogin
import com.media.hvfp.mall.ext.globalViewModels
import com.media.hvfp.mall.travel.RuralTravelDetailsActivity
import com.media.hvfp.mall.travel.adapter.CalendarAdapter
import com.media.hvfp.mall.travel.adapter.TravelDetailsAdapter
import com.media.hvfp.mall.travel.adapter.TravelDetailsBottomAdapter
import com.media.hvfp.mall.travel.adapter.UserAdapter
import com.media.hvfp.mall.travel.entity.CalenderEntity
import com.media.hvfp.mall.travel.entity.UserEntity
import com.media.hvfp.mall.travel.viewmodel.RuralTravelDetailsVM
import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import com.media.hvfp.mall.widget.DateUtil
import com.media.hvfp.mall.widget.DecimalUtil
import com.media.hvfp.mall.widget.dialog.CalendarDialog
import dagger.hilt.android.AndroidEntryPoint
import app.model.RefreshCollectionEvent as CollectionEvent
import org.almenex.hvfp.base.ext.collectDisWithLifecycle
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 旅拼-产品详情
 */
@AndroidEntryPoint
class TravelDetailsFragment : Hilt_TravelDetailsFragment<TravelDetailsVM, FragmentTravelDetailsBinding>() {
    /**
     * Product id taken from the "id" argument. It is sent with every load and favorite request and
     * with the join intent.
     */
    var spuId = 0
    /**
     * Header view of travelDetailsAdapter, inflated in initView. It holds the product card, the
     * member strip, the date strip and the join button.
     */
    lateinit var titleBinding: LayoutTravelDetailsBinding
    /**
     * Footer view of travelDetailsAdapter that holds the same-category goods list.
     */
    lateinit var bottomBinding: LayoutTravelDetailsBottomBinding
    /**
     * Scoped to the host activity, so the product detail it emits is shared with that activity
     * rather than loaded by this fragment.
     */
    val ruralTravelDetailsVM by activityViewModels<RuralTravelDetailsVM>()
    override val viewModel by viewModels<TravelDetailsVM>()

    override fun createBinding(inflater: LayoutInflater): FragmentTravelDetailsBinding {
        return FragmentTravelDetailsBinding.inflate(inflater)
    }

    override fun loadData() {

    }

    /**
     * Built on first access, which happens in initView when the lists are wired up.
     */
    val travelDetailsAdapter by lazy { TravelDetailsAdapter(mContext,R.layout.rv_item_travel_details) }
    val bottomAdapter by lazy { TravelDetailsBottomAdapter(mContext,R.layout.item_travel_home) }
    val calendarAdapter by lazy { CalendarAdapter(mContext,R.layout.item_calendar) }
    val userAdapter by lazy { UserAdapter(mContext,R.layout.item_user) }
    /**
     * Location strings taken from the arguments, "" when absent. They are passed on unchanged in
     * both activity launches.
     */
    var lat = ""
    var lng = ""
    /**
     * Starts from the argument. If it is empty, the first calendar emission sets it to the first
     * entry typed 1, 2 or 3. Date strip clicks also change it.
     */
    var travelDate = ""
    private val appViewModel by globalViewModels<AppViewModel>()
    var startTime = ""
    var endTime = ""
    /**
     * Set from the product detail and 0 until it arrives. Together with selectedCount they size
     * the member strip and the join text.
     */
    var maxNum = 0
    var minNum = 0
    var categoryId = 0
    var merchantId = 0
    var serveDays = 0
    /**
     * Text placed in the join button by updateJoinStatus. It stays "" until the product detail
     * flow sets it.
     */
    var price = ""
    var selectedCount = 0 // 被选中日期已拼人数
    var salesCount = 0
    /**
     * Type of the selected date, which chooses the branch in updateJoinStatus. Clicks on dates of
     * type 0 or 4 are ignored, so a click never sets those values here.
     */
    var calenderType = 0
    private var collectId=0 //收藏ID
    /**
     * Flipped locally before the favorite request is sent. The result flow redraws the icon from
     * this flag.
     */
    var favorite=false//收藏状态
    var skuId=0 //sku ID

    override fun initView() {
        // Expects arguments to be set, as newInstance does. A missing "id" gives 0.
        spuId = arguments?.getInt("id", 0)!!
        lat = arguments?.getString("lat") ?: ""
        lng = arguments?.getString("lng") ?: ""
        travelDate = arguments?.getString("travelDate") ?: ""
        // Both layouts are inflated here; updateJoinStatus and every flow handler touch
        // titleBinding, so none may run before initView.
        titleBinding = LayoutTravelDetailsBinding.inflate(layoutInflater)
        bottomBinding = LayoutTravelDetailsBottomBinding.inflate(layoutInflater)
        binding.apply {
            //上部列表
            recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            recyclerView.adapter = travelDetailsAdapter
            titleBinding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            titleBinding.recyclerView.adapter = userAdapter
            // Tapping iv_item in a row flips that row's blean flag and redraws the whole list.
            travelDetailsAdapter.addChildClickViewIds(R.id.iv_item)
            travelDetailsAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = travelDetailsAdapter.data[position]
                item.blean= !item.blean
                travelDetailsAdapter.notifyDataSetChanged()
            }
            // The title layout becomes the list header here and the bottom layout becomes the
            // footer below, so the whole page scrolls as one list.
            travelDetailsAdapter.addHeaderView(titleBinding.root)

            //下部列表
            bottomBinding.groupBuyingList.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            bottomBinding.groupBuyingList.adapter = bottomAdapter
            // Opening another product starts a new detail activity with that product's id and
            // merchant id and closes the current activity, so Back does not return to this page.
            bottomAdapter.setOnItemClickListener { adapter, view, position ->
                val item = bottomAdapter.data[position]
                val intent = Intent(this@TravelDetailsFragment.context, RuralTravelDetailsActivity::class.java)
                    .putExtras(bundleOf(
                        "id" to item.id,
                        "merchants_id" to item.merchants.id,
                        "businessType" to "2",
                        "lng" to lng,
                        "lat" to lat
                    ))
                startActivity(intent)
                requireActivity().finish()
            }
            travelDetailsAdapter.addFooterView(bottomBinding.root)

            //日历列表
            val layoutManager =  LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            titleBinding.rlvData.layoutManager = layoutManager
            titleBinding.rlvData.adapter = calendarAdapter

            //旅拼商家列表中商品dataFlow
            viewModel.spuListFlow.collectDisWithLifecycle(lifecycle) { data ->
                travelDetailsAdapter.setList(data)
            }

            //旅拼商家列表中日历列表dataFlow
            viewModel.calendarFlow.collectDisWithLifecycle(lifecycle) {
                // Selection rule: if travelDate is set, the entry with the same date is selected;
                // otherwise the first entry typed 1, 2 or 3 is selected. The break marks at most
                // one entry. If travelDate matches no entry, nothing is marked and the old date
                // stays. Example: with travelDate "" and types [0, 4, 1, 2], the third entry is
                // selected.
                for (item in it) {
                    if (travelDate != "") {
                        //该位置可能被选中或者已经拼满
                        if (travelDate == item.travelDate) {
                            item.select = true
                            travelDate = item.travelDate
                            calenderType = item.calenderType
                            selectedCount = item.count
                            break
                        }
                    } else if (item.calenderType == 2 || item.calenderType == 1 ||  item.calenderType == 3) {
                        item.select = true
                        travelDate = item.travelDate
                        calenderType = item.calenderType
                        selectedCount = item.count
                        break
                    }
                }
                // Refilled with the emitted entries so the date dialog sees the same objects that
                // the strip shows.
                calendarList.clear()
                calendarList.addAll(it)
                calendarAdapter.setList(calendarList)

                //请求拼团列表
                viewModel.loadSpuList(spuId)

                //请求拼团详情
                viewModel.loadCombinationDetail(spuId,travelDate)
                // serveDays is set by the product detail flow. If the calendar arrives first, this
                // text shows 0 days.
                titleBinding.tvTime.text =  "" + serveDays + "天" + " | " + travelDate
            }
            //日历点击事件
            calendarAdapter.setOnItemClickListener { adapter, view, position ->
                val item = calendarAdapter.data[position]
                // Dates of type 0 or 4 cannot be picked, and the earlier selection stays marked.
                if (item.calenderType == 0 || item.calenderType == 4) return@setOnItemClickListener
                // Clears every select flag so that only the tapped date stays marked.
                for (index in calendarAdapter.data) {
                    index.select = false
                }
                calendarAdapter.data[position].apply {
                    // Inside apply, the bare travelDate refers to the entry's date, so this copies
                    // it to the fragment. The entry's count likewise feeds selectedCount.
                    this@TravelDetailsFragment.travelDate = travelDate
                    select = true
                    selectedCount = count
                }
                calendarAdapter.notifyDataSetChanged()
                //请求拼团详情
                viewModel.loadCombinationDetail(spuId,travelDate)
                // Set here so that the next updateJoinStatus call, made by the group detail flow,
                // uses the type of the picked date.
                calenderType = item.calenderType
                titleBinding.tvTime.text =  "" + serveDays + "天" + " | " + travelDate
            }

            //拼团详情dataFlow
            viewModel.combinationDetailFlow.collectDisWithLifecycle(lifecycle) { entity ->
                val remainingMin =  DecimalUtil.subtract2(minNum, selectedCount)
                val remainingMax =  DecimalUtil.subtract2(maxNum, selectedCount)
                if (remainingMax.toInt() > 0){
                    for (index in 0 until remainingMax.toInt()) {
                        val userEntity = if (remainingMin.toInt() > index){
                            UserEntity().apply {
                                booleanavatar=true
                            }
                        }else{
                            UserEntity().apply {
                                booleanavatar=false
                            }
                        }
                        // Adds to the received entity's own userList, in place.
                        entity.userList.add(userEntity)
                    }
                }
                userAdapter.setList(entity.userList)
                // Redraws the join button with the current calenderType, selectedCount and price.
                updateJoinStatus()
            }

            //商家列表中商品dataFlow
            viewModel.storeGoodsFlow.collectDisWithLifecycle(lifecycle) { data ->
                bottomAdapter.setList(data.list)
            }
            //拼团产品详情
            ruralTravelDetailsVM.getDetailFlow().collectDisWithLifecycle(lifecycle) { entity ->
                minNum = entity.minNum
                maxNum = entity.maxNum
                merchantId = entity.merchantId
                skuId=entity.sku.id
                categoryId=entity.categoryId
                //请求同类商品列表
                viewModel.storeGoodsList(categoryId,1,10)
                //拼团要求说明
                titleBinding.tvDetail.text=android.text.Html.fromHtml(entity.detail.toString(), android.text.Html.FROM_HTML_MODE_COMPACT).trim()
                //产品名称
                titleBinding.tvName.text=entity.category.name.toString()
                //几人团，最低几人可成团/可包团
                titleBinding.tvNumberPeople.text="${entity.maxNum}人团，最低${entity.minNum}人可成团/可包团"
                // Joins the tag names with ",": tags A, B and C give "A,B,C" in both tvTagName and
                // tvLabel. With no tags, both views keep their earlier text.
                if (entity.tagList.size > 0) {
                    var tagName = StringBuilder()
                    for (i in entity.tagList.indices){
                        if (i == entity.tagList.size-1){
                            tagName.append(entity.tagList[i].tagName)
                        }else{
                            tagName.append(entity.tagList[i].tagName + "" + "," ) // 逗号
                            (entity.tagList[i].tagName + "" + "•") // 实心圆点
                        }
                    }
                    var tagTx=tagName.toString()
                    titleBinding.tvTagName.text=tagTx
                    titleBinding.tvLabel.text=tagName.toString()
                }
                titleBinding.tvDescribe.text=entity.name
                serveDays=entity.serveDays
                //推荐官
                titleBinding.tvRecommend.text="推荐官-"+entity.merchants.user.nickname
                //商品距离
                titleBinding.tvDistance.text=entity.location.adname.toString()
                //商家头像
                if (entity.merchants.merchantLogo == ""){
                    titleBinding.ivHeader.setImageResource(R.drawable.shape_e5e5e5_0dp)
                }else{
                    ImageLoaderV4.getInstance().loadContextSizeOnly(titleBinding.ivHeader.context, entity.merchants.merchantLogo, titleBinding.ivHeader, R.drawable.shape_e5e5e5_0dp)
                }
                //产品图
                if (entity.category.picUrl == ""){
                    titleBinding.sivRuralTourism.setImageResource(R.drawable.shape_e5e5e5_0dp)
                }else{
                    ImageLoaderV4.getInstance().loadContextSizeOnly(titleBinding.sivRuralTourism.context, entity.category.picUrl, titleBinding.sivRuralTourism, R.drawable.shape_e5e5e5_0dp)
                }
                //已拼
                salesCount = entity.salesCount
                titleBinding.tvSalesCount.text= "$salesCount 人已拼成"

                // Price text produced by centsStringToYuan from the detail's price.
                // updateJoinStatus shows this value.
                price = entity.price.toString().centsStringToYuan().toString()
                // The start and end times come from the first and last itemEta, reduced by
                // extractHourMinute. With an empty itemList both keep their earlier values, which
                // are "" at first.
                if (entity.itemList.size > 0){
                    startTime = entity.itemList[0].itemEta
                    startTime = DateUtil.extractHourMinute(startTime)
                    endTime = entity.itemList[entity.itemList.size-1].itemEta
                    endTime = DateUtil.extractHourMinute(endTime)
                }
                titleBinding.apply {
                    tvTima.text = "${entity.serveDays} 天游, 首日 $startTime  ~ 结束日 $endTime"
                }
                //拼图价位/加入拼场
                updateJoinStatus()
                //收藏状态
                favorite=entity.favorite
                // The icon follows the server's favorite state whenever a new product detail
                // arrives.
                if (entity.favorite){
                    titleBinding.sivCollectSc.setImageResource(R.drawable.collect_xz)
                }else{
                    titleBinding.sivCollectSc.setImageResource(R.drawable.collect_sc)
                }
            }
            //收藏结果
            viewModel.longValueFlow.collectDisWithLifecycle(lifecycle) {
                // The icon follows the local favorite flag, already flipped at click time, not the
                // emitted value. A CollectionTouristRoute refresh event is then posted through the
                // app-wide AppViewModel.
                if (favorite){
                    titleBinding.sivCollectSc.setImageResource(R.drawable.collect_xz)
                }else{
                    titleBinding.sivCollectSc.setImageResource(R.drawable.collect_sc)
                }
                appViewModel.refreshCollectionEvent(CollectionEvent(CollectionEventType.CollectionTouristRoute))
            }

            //去付款/加入拼场
            titleBinding.tvGroupPrice.setOnClickListener {
                // The purchase screen opens only after checkLogin passes. Extra "model" = "1" sets it
                // apart from the launch from the bottom list; travelDate carries the picked date on.
                checkLogin(mContext) {
                    // Sends the product id, the merchant id and the picked travelDate, with
                    // "model" set to "1", then closes the current activity once the new one is
                    // started.
                    val intent = Intent(this@TravelDetailsFragment.context, RuralTravelDetailsActivity::class.java)
                        .putExtras(
                            bundleOf(
                                "id" to spuId,
                                "merchants_id" to merchantId,
                                "businessType" to "2",
                                "lng" to lng,
                                "lat" to lat,
                                "travelDate" to travelDate,
                                "model" to "1"
                            )
                        )
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            //收藏
            titleBinding.sivCollectSc.setOnClickListener {
                // Flips the flag before the request, so favoriteEdit receives the new state along
                // with collectId.
                favorite=!favorite
                viewModel.favoriteEdit(2,spuId,collectId,favorite)

            }
            //选择日期
            titleBinding.tvRiqi.setOnClickListener {
                // Date-to-entry map for the dialog's listener. When a date repeats, the later
                // entry wins.
                val dateToCalendarMap = mutableMapOf<String, CalenderEntity>()
                for (calendar in calendarList) {
                    dateToCalendarMap[calendar.travelDate] = calendar
                }
                // The dialog gets the same calendarList that the strip uses, so marks set on
                // entries are shared.
                CalendarDialog(requireActivity(), calendarList).apply {
                    setOnItemSelectListener(CalendarSelectListener(dateToCalendarMap, this@TravelDetailsFragment))
                }.show()

            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Reloads the calendar on every resume. Its emission then reloads the item list and the
        // group detail, so each return to this screen refreshes both.
        viewModel.loadCalendar(spuId)
    }

    /**
     *  底部 拼团产品详情 -拼图状态根据不同状态打上不同标签样式
     */
    fun updateJoinStatus() {
        // Type 1 shows the price with "加入拼场/可团" and hides the count line. Type 3 shows a grey
        // "拼团已结束" with the full count. Any other type shows the price with "加入拼场" and the
        // joined/remaining line. The method reads price, maxNum, minNum and selectedCount, so it
        // shows stale text if called before the flows set them.
        when (calenderType) {
            1 -> {
                //拼图价位/可加入拼场/可包团
                titleBinding.tvGroupPrice.text = buildSpannedString {
                    bold {
                        // The currency sign and "/人" are drawn at 0.714 of the text size beside
                        // the full-size price.
                        scale(0.714f) { append("￥") }
                        scale(1f){ append(price) }
                        scale(0.714f){ append("/人") }
                        append("")
                        scale(1f){ append("加入拼场/可团") }
                    }
                }
                //隐藏已拼数量
                titleBinding.llNum.visibility = View.GONE
                titleBinding.tvGroupPrice.setBackgroundResource(R.drawable.bg_00d28f_00d090_009f9a)
                //白
                titleBinding.tvGroupPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            }
            3->{
                //拼团已结束
                titleBinding.apply {
                    //已拼满2人/限2人团 不可加入
                    tvNum.text=buildSpannedString {
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) { append("已拼满") }
                        }
                        scale(1f){
                            // maxNum is used both as the filled count and as the group limit.
                            color(ContextCompat.getColor(mContext, R.color.blue_100)) { append("$maxNum"+"人") }
                        }
                        append("")
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) { append("/"+"$maxNum"+"人团 不可加入") }
                        }
                    }
                    //浅灰色
                    titleBinding.tvGroupPrice.setBackgroundResource(R.drawable.bg_f4f4f4_8dp)
                    //灰字
                    titleBinding.tvGroupPrice.setTextColor(ContextCompat.getColor(mContext, R.color.gray_a7a7b1))
                    //拼团已结束
                    titleBinding.tvGroupPrice.text = "拼团已结束"
                    //已拼数量
                    titleBinding.llNum.visibility = View.VISIBLE
                }

            }
            else -> {
                //可加入拼场
                titleBinding.tvGroupPrice.setBackgroundResource(R.drawable.bg_00d28f_00d090_009f9a)
                //白
                titleBinding.tvGroupPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                //拼图价位/加入拼场
                titleBinding.tvGroupPrice.text = buildSpannedString {
                    bold {
                        scale(0.714f){ append("￥") }
                        scale(1f){ append(price) }
                        scale(0.714f){ append("/人") }
                        append("")
                        scale(1f){ append("加入拼场") }
                    }
                }
                //已拼数量
                titleBinding.llNum.visibility = View.VISIBLE
                val remainingMax = DecimalUtil.subtract2(maxNum, selectedCount)
                val remainingMin = DecimalUtil.subtract2(minNum, selectedCount)
                // Example: with minNum 3, maxNum 5 and selectedCount 1, if subtract2 yields 2 and
                // 4, the text reads "已加入1人还差2人即可拼成". Once the minimum result is 0 or less, it
                // switches to the "还可以加入" form with the maximum result.
                if (remainingMin.toInt()>0){
                    //已加入2人/还差1人即可拼成
                    titleBinding.tvNum.text = buildSpannedString {
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) { append("已加入") }
                        }
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.blue_100)) {append("$selectedCount"+"人")}
                        }
                        append("")
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) {append("还差")}
                        }
                        append("")
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.blue_100)) {append("$remainingMin")}
                        }
                        append("")
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) {append("人即可拼成")}
                        }
                    }
                }else{
                    //已加入2人,还可以加入2人
                    titleBinding.tvNum.text = buildSpannedString {
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) { append("已加入") }
                        }
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.blue_100)) {append("$selectedCount"+"人")}
                        }
                        append("")
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.gray_1200)) {append(",还可以加入")}
                        }
                        append("")
                        scale(1f){
                            color(ContextCompat.getColor(mContext, R.color.blue_100)) {append("$remainingMax"+"人")}
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the calendar flow, which refills it, and the date dialog, which reads it.
     */
    val calendarList= mutableListOf<CalenderEntity>()

    companion object {
        // Builds the fragment with the argument keys that initView reads. Passing "" as travelDate
        // lets the first eligible calendar date be picked.
        fun newInstance(id: Int, lat: String, lng: String, travelDate: String): TravelDetailsFragment {
            val fragment = TravelDetailsFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            bundle.putString("lat", lat)
            bundle.putString("lng", lng)
            bundle.putString("travelDate", travelDate)
            fragment.arguments = bundle
            return fragment
        }
    }

}
