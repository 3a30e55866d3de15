/*
 * Shows nearby routes around the device location on an AMap view. initData loads the categories
 * and the routes within DISTANCE for all categories; tapping a category reloads the list for it,
 * and each spuList result clears the map, loads every route's picture with a MarkerIconCallback
 * and puts the first route in the info card. Text typed in the search box becomes a flow of
 * Editable values collected by SearchTextWatcher, and the companion functions give such helpers
 * access to the private adapter, popup, map and search request. The MapView is forwarded onCreate,
 * onResume, onPause and onDestroy, as AMap's MapView requires.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.AMap
import com.google.gson.Gson
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityNearby3dmapBinding
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.travel.adapter.MapCategoryAdapter
import com.media.hvfp.mall.travel.adapter.MapSearchAdapter
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.ext.collectWithLifecycle
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

/**
 * 附近线路地图：按类目在地图上标出附近线路（标记图标为线路封面），点标记显示线路卡片；
 * 顶部搜索框输入关键字弹出搜索结果（SearchTextWatcher），点结果或卡片进入线路详情。
 */
@AndroidEntryPoint
class Nearby3DMapActivity : Hilt_Nearby3DMapActivity<NearbyTravelMapVM, ActivityNearby3dmapBinding>() {

    @Inject
    lateinit var gson: Gson

    override val viewModel: NearbyTravelMapVM by viewModels()

    private var aMap: AMap? = null
    private var searchPopup: PopupWindow? = null
    /**
     * The coordinates are passed as strings to the view model and the details extras; they keep
     * their initial values when the app has no location.
     */
    private var lat = ""
    private var lng = ""
    /**
     * Route shown in the info card, opened when the card is tapped; cleared when a list comes back
     * empty.
     */
    private var selected: SpuGetDetailEntity? = null

    private val categoryAdapter by lazy { MapCategoryAdapter(context, R.layout.rv_item_map_category) }
    private val searchAdapter by lazy { MapSearchAdapter(context, R.layout.rv_item_map_search) }

    override fun createBinding() = ActivityNearby3dmapBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before its map is taken and used.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        getApp().locationEntity?.let {
            lat = it.lat.toString()
            lng = it.lng.toString()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.mapSingleInfo.root.visibility = View.GONE
        // A card tap opens whichever route was shown last, and does nothing while none is.
        binding.mapSingleInfo.root.setOnClickListener { selected?.let { openDetails(it) } }
        binding.clearView.setOnClickListener { binding.edittextSearch.setText("") }
        // The popup holds a vertical RecyclerView on searchAdapter, full width and as tall as its
        // rows, shown under the search box by showSearchPopup.
        searchPopup = PopupWindow(
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = searchAdapter
            },
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        binding.rvCategory.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvCategory.adapter = categoryAdapter
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val category = categoryAdapter.data[position]
            // A category request uses the same location and DISTANCE with the category id as a
            // string, where the first request in initData passes null.
            viewModel.getNearbyList(lat, lng, DISTANCE, category.id.toString())
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            searchPopup?.dismiss()
            openDetails(searchAdapter.data[position])
        }
        // A tap on the map itself hides the card.
        aMap?.setOnMapClickListener { binding.mapSingleInfo.root.visibility = View.GONE }

        viewModel.categoryList.collectWithLifecycle(lifecycle) { categoryAdapter.setList(it) }
        viewModel.spuList.collectWithLifecycle(lifecycle) { list ->
            aMap?.clear() // the chosen category's routes replace the markers and card of the last one
            list.forEach { entity ->
                ImageLoaderV4.getInstance().loadContextCustom(context, entity.picUrl.mediaUrl, null, MarkerIconCallback(entity, this))
            }
            // The first route fills the card; an empty list clears selected and hides the card.
            list.firstOrNull()?.let { showSingle(it) } ?: run { selected = null; binding.mapSingleInfo.root.visibility = View.GONE }
        }
        viewModel.spuPage.collectWithLifecycle(lifecycle) { page -> searchAdapter.setList(page.list) }
        // A single route from spuDetail replaces whatever the card shows.
        viewModel.spuDetail.collectWithLifecycle(lifecycle) { showSingle(it) }

        // Wraps doAfterTextChanged as a flow; null Editables are skipped, and awaitClose keeps the
        // flow open while it is collected.
        val textChanges = callbackFlow {
            binding.edittextSearch.doAfterTextChanged { editable -> editable?.let { trySend(it) } }
            awaitClose { }
        }
        // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
        lifecycleScope.launch { textChanges.collect(SearchTextWatcher(this@Nearby3DMapActivity)) }
    }

    override fun initData() {
        viewModel.getCategoryList()
        viewModel.getNearbyList(lat, lng, DISTANCE, null)
    }

    private fun showSingle(entity: SpuGetDetailEntity) {
        selected = entity
        binding.mapSingleInfo.root.visibility = View.VISIBLE
        binding.mapSingleInfo.title.text = entity.name
        binding.mapSingleInfo.categoryName.text = entity.category.name
        binding.mapSingleInfo.mapDistance.text = entity.mapBottomInfo
        ImageLoaderV4.getInstance().loadContextSizeOnly(
            context, entity.picUrl.mediaUrl, binding.mapSingleInfo.image, R.drawable.shape_e5e5e5_0dp
        )
    }

    private fun openDetails(entity: SpuGetDetailEntity) {
        // businessType goes as the string "2", next to the route and merchant ids and the current
        // coordinates.
        startActivity(
            Intent(context, RuralTravelDetailsActivity::class.java).putExtras(
                bundleOf(
                    "id" to entity.id,
                    "merchants_id" to entity.merchantId,
                    "businessType" to "2",
                    "lng" to lng,
                    "lat" to lat
                )
            )
        )
    }

    private fun showSearchPopup() {
        // Shows the popup only when it is not already showing, so repeated calls while typing do
        // not open it again.
        searchPopup?.takeIf { !it.isShowing }?.showAsDropDown(binding.edittextSearch)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        // The popup is dismissed before the MapView is destroyed so no popup window stays attached
        // to the finished activity.
        searchPopup?.dismiss()
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    companion object {
        /** 附近范围（公里） */
        private const val DISTANCE = "50"

        /**
         * These helpers hand out private members and the search request to any code that holds the
         * activity.
         */
        fun searchAdapterOf(activity: Nearby3DMapActivity): MapSearchAdapter = activity.searchAdapter

        fun searchPopupOf(activity: Nearby3DMapActivity): PopupWindow? = activity.searchPopup

        fun triggerShowSearchPopup(activity: Nearby3DMapActivity) = activity.showSearchPopup()

        /**
         * Searches by keyword around the stored coordinates; results come back through spuPage
         * into searchAdapter.
         */
        fun searchFromInput(activity: Nearby3DMapActivity, keyword: String) =
            activity.viewModel.mapSearch(keyword, activity.lat, activity.lng)

        fun aMapOf(activity: Nearby3DMapActivity): AMap? = activity.aMap
    }
}
