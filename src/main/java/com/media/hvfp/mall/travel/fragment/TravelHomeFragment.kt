/*
 * Shows the travel home screen: a category list under a header that holds a banner carousel and
 * tabbed pages, with a location label and search box at the top. When loadData runs without a
 * location fix, it asks for location permission. A grant starts LocationService, whose success
 * callback stores the coordinates, updates the app and refetches. A denial fetches with empty
 * coordinates. Collectors set up in initView feed the banner, the category list and the tab pages
 * from the view model's flows. Tab pages carry the coordinates held when they were built and are
 * rebuilt when those go stale, so initView must run before any location callback or flow emission,
 * since both use titleBinding and fragmentAdapter.
 */
package com.media.hvfp.mall.travel.fragment

import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.google.android.material.tabs.TabLayoutMediator
import com.media.mall.R
import com.media.hvfp.mall.databinding.FragmentTravelHomeBinding
import com.media.hvfp.mall.databinding.LayoutTravelHomeTitleBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.travel.Nearby3DMapActivity
import com.media.hvfp.mall.travel.SearchRuralTourismActivity
import com.media.hvfp.mall.travel.SecondaryAggregationActivity
import com.media.hvfp.mall.travel.adapter.BannerAdapter
import com.media.hvfp.mall.travel.adapter.FragmentAdapter
import com.media.hvfp.mall.travel.adapter.TravelHomeAdapter
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.viewmodel.TravelHomeVM
import com.media.hvfp.mall.widget.banner.BannerDimens
import com.media.hvfp.mall.widget.banner.BannerViewPager
import com.media.hvfp.mall.widget.location.LocationService
import app.permission2.PermissionBuilder
import app.popup.PermissionTipPopup
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectLastWithLifecycle
import org.almenex.hvfp.base.frame.BaseVMFragment

/**
 * Listens for permission results, for favorite toggles from list items and for favorite toggles
 * from the banner; both favorite paths make the same favoriteEdit call.
 */
@AndroidEntryPoint
class TravelHomeFragment : Hilt_TravelHomeFragment<TravelHomeVM, FragmentTravelHomeBinding>(),
    PermissionBuilder.PermissionCallback, TravelHomeAdapter.OnCollectListener,
    BannerAdapter.OnFavoriteListener {
    override val viewModel: TravelHomeVM by viewModels()
    /**
     * Stays null until the first successful fix; loadData uses it to choose between fetching data
     * and asking for permission.
     */
    private var currentLocation: LocationEntity? = null
    /**
     * Header view that holds the banner, its indicator, the tab strip and the tab pager; it is set
     * in initView and added to the list adapter as a header.
     */
    lateinit var titleBinding: LayoutTravelHomeTitleBinding
    private var permissionHelper: PermissionBuilder? = null
    private var permissionTipPopup: PermissionTipPopup? = null
    private var locationService: LocationService? = null
    var statusBarHeight: Int = 0
    var tabTitles: MutableList<String> = mutableListOf()
    var fragments: MutableList<Fragment> = mutableListOf()
    var fragmentAdapter: FragmentAdapter? = null
    val adapter: TravelHomeAdapter by lazy {
        TravelHomeAdapter(
            appContext,
            R.layout.rv_item_travel_home
        )
    }
    /**
     * Coordinates from the last fix, as strings; an empty lat means no fix yet, which onResume
     * checks.
     */
    var lat: String = ""
    var lng: String = ""
    /**
     * Coordinates the current tab pages were built with, compared against lat and lng to tell
     * whether the tabs are stale.
     */
    private var tabsLat: String = ""
    private var tabsLng: String = ""
    /**
     * Last tab list received, kept so a later location fix can rebuild the tabs without waiting
     * for a new emission.
     */
    private var orderTabs: List<OrderTabEntity> = emptyList()

    override fun createBinding(inflater: LayoutInflater): FragmentTravelHomeBinding {
        return FragmentTravelHomeBinding.inflate(inflater)
    }

    override fun initView() {
        titleBinding = LayoutTravelHomeTitleBinding.inflate(layoutInflater)
        adapter.setOnCollectListener(this)
        // Created only once, so calling initView again reuses the same PermissionBuilder.
        if (permissionHelper == null) {
            permissionHelper = PermissionBuilder(this)
        }
        applyStatusBarPadding()
        // Created once and registered as a lifecycle observer. The null check keeps repeated
        // initView calls from adding a second observer.
        if (locationService == null) {
            locationService = LocationService(getFragmentActivity()).also {
                lifecycle.addObserver(it)
            }
        }

        // A fresh adapter and emptied lists make the next tab emission take the first-build branch
        // of the collector.
        fragmentAdapter = FragmentAdapter(this)
        fragments.clear()
        tabTitles.clear()
        titleBinding.localVp.adapter = fragmentAdapter
        // The mediator reads tabTitles by page position, so titles must be added in the same order
        // that fragments are inserted.
        TabLayoutMediator(
            titleBinding.paperTab,
            titleBinding.localVp
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        locationService?.setListener(object : LocationService.LocationCallback {
            override fun onLocationError(code: Int) {
            }

            // Example: tabs built before any fix have tabsLat "", so a fix at lat 30.1 makes
            // tabsLat differ from lat and the stored orderTabs are rebuilt.
            override fun onLocationSuccess(locationEntity: LocationEntity) {
                currentLocation = locationEntity
                binding.positionText.text = locationEntity.name.toString()
                lat = locationEntity.lat.toString()
                lng = locationEntity.lng.toString()
                getApp().updateLocation(locationEntity)
                // An equal tab list is not delivered again (collectLastWithLifecycle drops repeats),
                // so tabs built before this fix are rebuilt here with its coordinates.
                if (fragments.isNotEmpty() && (tabsLat != lat || tabsLng != lng)) rebuildTabs(orderTabs)
                // currentLocation is now set, so loadData requests tabs and categories with these
                // coordinates instead of asking for permission again.
                loadData()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(appContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.addHeaderView(titleBinding.root)
        adapter.addChildClickViewIds(R.id.rl_title)
        // Opens the aggregation screen for the clicked row's id together with the current
        // coordinates, which are empty strings before a fix.
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = adapter.data[position]
            val id = item.id  // 获取ID
            val intent = Intent(appContext, SecondaryAggregationActivity::class.java)
            intent.putExtra("id", id)  // 将ID传递给目标Activity
            intent.putExtra("lng",lng)  // 将经度传递给目标Activity
            intent.putExtra("lat",lat)  // 将纬度传递给目标Activity
            startActivity(intent)
        }

        viewModel.orderTabFlow.collectLastWithLifecycle(lifecycle) { it ->
            orderTabs = it
            if (fragments.isEmpty()) {
                tabsLat = lat
                tabsLng = lng
                it.forEach { orderTabEntity ->
                    tabTitles.add(orderTabEntity.name)
                    // Each tab fragment gets the lat and lng held at this moment. Before any
                    // location fix both are empty strings; a later fix rebuilds the tabs
                    // (onLocationSuccess).
                    val fragment = when (orderTabEntity.type) {
                        1 -> {
                            TravelGroupBuyingFg.newInstance(orderTabEntity.type, lat, lng)
                        }

                        2 -> {
                            TravelGroup1BuyingFg.newInstance(orderTabEntity.type, lat, lng)
                        }

                        3 -> {
                            TravelGroup3BuyingFg.newInstance(orderTabEntity.type, lat, lng)
                        }

                        else -> {
                            // Any tab type other than 1, 2 or 3 throws here, inside the collector.
                            throw IllegalArgumentException("Unsupported item type: ${orderTabEntity.type}")
                        }
                    }
                    fragments.add(fragment)
                }
                // Each fragment is inserted at its own index, so page n matches tabTitles[n].
                var count = 0
                fragments.forEach {
                    fragmentAdapter!!.insertFragment(count, it)
                    count++
                }
                // One full refresh after all insertions lets the pager and the mediator pick up
                // every page.
                fragmentAdapter!!.notifyDataSetChanged()
            } else {
                // Tabs are rebuilt only when the tab count or the coordinates change. A new list with
                // the same count and coordinates but different names or types keeps the old tabs and titles.
                if (fragments.size != it.size || tabsLat != lat || tabsLng != lng) {
                    rebuildTabs(it)
                }
            }

        }
        // Favorite toggles on banner items come back through onFavoriteChanged.
        val bannerAdapter = BannerAdapter(appContext)
        bannerAdapter.setFavoriteListener(this)
        val bannerViewPager = titleBinding.banner
        titleBinding.indicator.setIndicatorDrawable(
            R.drawable.indicator_normal,
            R.drawable.indicator_selected
        )
            .setIndicatorSize(
                20,
                20,
                20,
                20
            )
            .setIndicatorGap(
                20
            )
        bannerViewPager.setLifecycleRegistry(lifecycle)
        // Each of the page margin and the two reveal widths is 0 dp converted to pixels, which
        // gives 0.
        bannerViewPager
            .setAdapter(bannerAdapter)
            .setPageMargin(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0f,
                    Resources.getSystem()
                        .displayMetrics
                ).toInt()
            ) // 设置页面间距

            .setScrollDuration(800)
            .setRevealWidth(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0f,
                    Resources.getSystem()
                        .displayMetrics
                ).toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 0f,
                    Resources.getSystem()
                        .displayMetrics
                ).toInt()
            )

            .setIndicatorView(titleBinding.indicator)
            .setIndicatorSlideMode(4)
            .setIndicatorSliderRadius(BannerDimens.dp2px(4f))
            .setIndicatorSliderColor(
                ContextCompat.getColor(appContext, R.color.gray_200),
                ContextCompat.getColor(appContext, R.color.green_600)
            )
            .setIndicatorSliderSize(8, 1F)
            .create()
        // Requests the banner data each time initView runs; the result arrives through hotPageFlow
        // and replaces the banner pages.
        viewModel.getSpuHotPageFlowFlowData(1, 6)
        viewModel.hotPageFlow.collectLastWithLifecycle(lifecycle) { it ->
            titleBinding.banner.refreshData(it.list)
        }
        // Each emission replaces the whole list under the header.
        viewModel.categoryListFlow.collectLastWithLifecycle(lifecycle) { it ->
            adapter.setList(it)
        }
        binding.searchLayout.setDebounceClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    SearchRuralTourismActivity::class.java
                )
            )
        }
        binding.positionText.setDebounceClickListener{
            startActivity(
                Intent(context, Nearby3DMapActivity::class.java).putExtras(bundleOf())
            )
        }
    }

    override fun initData() {
        hideError()
    }

    /**
     * Sets the height of the statusBar view to the system status bar height; the cast needs that
     * view's layout params to be LinearLayout.LayoutParams, or it throws ClassCastException.
     */
    private fun applyStatusBarPadding() {
        // 获取状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)

        // 获取LinearLayout的当前布局参数
        val layoutParams = binding.statusBar.layoutParams as LinearLayout.LayoutParams

        // 设置新的高度
        layoutParams.height = statusBarHeight

        // 应用新的布局参数
        binding.statusBar.layoutParams = layoutParams
    }

    /**
     * When either location permission is missing, it creates the explanation popup once, reuses it
     * on later calls and shows it while the request runs.
     */
    private fun checkLocationPermission() {

        if (!permissionHelper!!.hasAllPermissions(
                appContext,
                "android.permission.ACCESS_COARSE_LOCATION",

                "android.permission.ACCESS_FINE_LOCATION"
            )
        ) {
            // 需要权限时显示位置服务弹窗
            if (permissionTipPopup == null) {
                permissionTipPopup = PermissionTipPopup(
                    appContext,
                    binding.root  // 这里传入主布局的根视图
                )
            }
            permissionTipPopup?.showPermissionTip(
                permission = "位置权限使用说明",
                permissionDescription = "用于向你推荐周边范围内可能感兴趣的视频及相关信息"
            )
        }
        // The request runs whether or not the permissions are already held; results come back
        // through onGranted or onDenied, and both dismiss the popup.
        requestLocationPermission()
    }

    private fun requestLocationPermission() {
        permissionHelper
            ?.setListener(this)
            ?.setPermissions(
                "android.permission.ACCESS_COARSE_LOCATION",

                "android.permission.ACCESS_FINE_LOCATION"
            )
            ?.requestPermissions()
    }

    /**
     * Starting location leads to onLocationSuccess, which stores the fix and loads data.
     */
    override fun onGranted() {
        permissionTipPopup?.dismiss()
        if (locationService != null) {
            locationService!!.startLocation()
        }
    }

    /**
     * Without permission, it loads tabs and categories with empty coordinates, so the tab pages
     * are built with empty lat and lng.
     */
    override fun onDenied() {
        permissionTipPopup?.dismiss()
        viewModel.getOrderTabFlowData("", "", 1, 10)
        viewModel.getCategoryListFlowData("", "")
    }

    /**
     * Only runs the favorite change when the user is logged in; onCollect sends the same request
     * for list items.
     */
    override fun onFavoriteChanged(businessId: Int, merchantsId: Int, favorite: Boolean) {
        runIfLoggedIn {
            viewModel.favoriteEdit(2, businessId, merchantsId, favorite)
        }
    }

    override fun onCollect(businessId: Int, merchantsId: Int, favorite: Boolean) {
        runIfLoggedIn {
            viewModel.favoriteEdit(2, businessId, merchantsId, favorite)
        }
    }

    /**
     * Before the first fix, this goes through the permission flow; afterwards it fetches directly
     * with the stored coordinates.
     */
    override fun loadData() {
        if (currentLocation != null) {
            viewModel.getOrderTabFlowData(lat, lng, 1, 10)
            viewModel.getCategoryListFlowData(lat, lng)
        } else {
            checkLocationPermission()
        }
    }


    /**
     * Refetches tabs and categories on every resume, with empty coordinates while lat is still
     * empty.
     */
    override fun onResume() {
        super.onResume()
        if (lat == "") {
            viewModel.getOrderTabFlowData("", "",1, 10)
            viewModel.getCategoryListFlowData("", "")
        } else {
            viewModel.getOrderTabFlowData(lat, lng,1, 10)
            viewModel.getCategoryListFlowData(lat, lng)
        }
    }

    /**
     * Replaces all tab pages with new ones built from tabs and the current coordinates.
     */
    private fun rebuildTabs(tabs: List<OrderTabEntity>) {
        // Recording the coordinates first means the collector and onLocationSuccess will see these
        // tabs as current from now on.
        tabsLat = lat
        tabsLng = lng
        // Clearing the adapter before inserting keeps old pages from staying ahead of the new
        // ones.
        fragmentAdapter!!.clearFragments()
        fragments.clear()
        tabTitles.clear()
        tabs.forEach { orderTabEntity ->
            tabTitles.add(orderTabEntity.name)
            fragments.add(createTabFragment(orderTabEntity.type, lat, lng))
        }
        var count = 0
        fragments.forEach {
            fragmentAdapter!!.insertFragment(count, it)
            count++
        }
        fragmentAdapter!!.notifyDataSetChanged()
    }

    /**
     * Maps tab types to page fragments the same way as the first build in the collector; any other
     * type throws IllegalArgumentException.
     */
    fun createTabFragment(type: Int, lat: String, lng: String): Fragment {
        return when (type) {
            1 -> TravelGroupBuyingFg.newInstance(type, lat, lng)
            2 -> TravelGroup1BuyingFg.newInstance(type, lat, lng)
            3 -> TravelGroup3BuyingFg.newInstance(type, lat, lng)
            else -> throw IllegalArgumentException("Unknown type: $type")
        }
    }
}
