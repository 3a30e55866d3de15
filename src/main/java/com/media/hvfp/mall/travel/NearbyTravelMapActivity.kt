/*
 * Shows nearby tourist routes both as map markers and as a horizontal card list, fed by one list
 * from the view model's spuList flow. initViews copies the app's last known location into lat/lng,
 * and initData then requests routes with those strings. Tapping a card opens
 * RuralTravelDetailsActivity with the route, its merchant and the same coordinates. Tapping the
 * favourite icon flips the flag on the card at once and sends the change to the view model. The
 * map view gets its lifecycle calls forwarded by hand from this activity's callbacks.
 */
package com.media.hvfp.mall.travel

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.media.mall.R
import com.media.hvfp.mall.databinding.ActivityNearbyTravelMapBinding
import com.media.hvfp.mall.ext.getApp
import com.media.hvfp.mall.travel.adapter.MapTouristRouteAdapter
import com.media.hvfp.mall.travel.viewmodel.NearbyTravelMapVM
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.collectWithLifecycle

/**
 * 附近线路：地图标出附近线路，下方为线路卡片列表（收藏、进入详情）。
 */
@AndroidEntryPoint
class NearbyTravelMapActivity : Hilt_NearbyTravelMapActivity<NearbyTravelMapVM, ActivityNearbyTravelMapBinding>() {

    override val viewModel: NearbyTravelMapVM by viewModels()

    /**
     * lat and lng stay "" when the app has no location entity, and that empty string is what the
     * route request and the detail screen then receive.
     */
    private var lat = ""
    private var lng = ""
    private val routeAdapter by lazy { MapTouristRouteAdapter(context, R.layout.rv_map_tourist_route) }

    override fun createBinding() = ActivityNearbyTravelMapBinding.inflate(inflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // MapView must receive onCreate with the saved state before its map is used; onResume,
        // onPause and onDestroy below complete the forwarding.
        binding.mapView.onCreate(savedInstanceState)
        getApp().locationEntity?.let {
            lat = it.lat.toString()
            lng = it.lng.toString()
        }
        binding.ivBack.setOnClickListener { finish() }
        binding.rvTouristRoute.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvTouristRoute.adapter = routeAdapter
        routeAdapter.setOnItemClickListener { _, _, position ->
            val entity = routeAdapter.data[position]
            startActivity(
                Intent(context, RuralTravelDetailsActivity::class.java).putExtras(
                    bundleOf("id" to entity.id, "merchants_id" to entity.merchantId, "businessType" to "2", "lng" to lng, "lat" to lat)
                )
            )
        }
        routeAdapter.addChildClickViewIds(R.id.iv_tourist_route_collection)
        routeAdapter.setOnItemChildClickListener { _, _, position ->
            val entity = routeAdapter.data[position]
            // The flag is flipped before the request so the card shows the new state immediately;
            // the position is passed to the view model along with it.
            entity.favorite = !entity.favorite
            viewModel.favoriteEdit(2, entity.id, entity.merchantId, entity.favorite, position)
            // The "favorite" payload lets the adapter rebind just that card rather than the whole
            // item.
            routeAdapter.notifyItemChanged(position, "favorite")
        }
        viewModel.spuList.collectWithLifecycle(lifecycle) { list ->
            routeAdapter.setList(list)
            // Each marker's snippet holds "id,merchantId", for example "12,7", so a marker can be
            // traced back to its route.
            list.forEach { entity ->
                binding.mapView.map.addMarker(
                    MarkerOptions().position(LatLng(entity.location.lat, entity.location.lng))
                        .snippet("${entity.id},${entity.merchantId}")
                )
            }
        }
    }

    override fun initData() {
        viewModel.getNearbyList(lat, lng, "50", null)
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
        // The map is destroyed before super.onDestroy, while the activity's views still exist.
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
