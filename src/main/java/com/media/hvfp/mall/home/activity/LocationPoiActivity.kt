/*
 * Keeps a growing list of located places and shows a filtered view of it, where each location
 * callback or search edit rebuilds the visible list from places and the current keyword. Tapping a
 * row hands that entry to the shared AppViewModel and closes the screen.
 */
package com.media.hvfp.mall.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.media.hvfp.mall.app.AppViewModel
import com.media.hvfp.mall.databinding.ActivityLocationPoiBinding
import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.home.adapter.LocationAdapter
import com.media.hvfp.mall.home.vm.LocationVM
import com.media.hvfp.mall.widget.location.LocationService
import com.media.mall.AppResources
import dagger.hilt.android.AndroidEntryPoint
import org.almenex.hvfp.base.ext.globalViewModels

/**
 * 选择发布位置：定位附近的地点（AMap 定位），可按关键字筛选；选中后交给 AppViewModel.setLocation，
 * 发布页从 locationState 取用。
 */
@AndroidEntryPoint
class LocationPoiActivity : Hilt_LocationPoiActivity<LocationVM, ActivityLocationPoiBinding>(),
    LocationService.LocationCallback {

    override val viewModel: LocationVM by viewModels()
    /**
     * This is a shared instance rather than one scoped to this activity, so the chosen place is
     * still available after finish().
     */
    private val appViewModel: AppViewModel by globalViewModels()

    private val adapter by lazy { LocationAdapter(AppResources.Layout2.layout_location_poi_item) }
    private var locationService: LocationService? = null

    /** 定位得到的地点，筛选在它们之中进行 */
    private val places = mutableListOf<LocationEntity>()

    override fun createBinding(): ActivityLocationPoiBinding {
        return ActivityLocationPoiBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.rvLocation.layoutManager = LinearLayoutManager(this)
        binding.rvLocation.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            appViewModel.setLocation(adapter.data[position])
            finish()
        }
        binding.tvClose.setDebounceClickListener { finish() }
        // Every edit filters the list again, using the full text after the change.
        binding.edittextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                showPlaces(s?.toString().orEmpty())
            }
        })

        // The listener is set before startLocation so that results have somewhere to go.
        locationService = LocationService(this).also {
            it.setListener(this)
            it.startLocation()
        }
    }

    override fun onLocationSuccess(entity: LocationEntity) {
        // An earlier entry with the same lat, lng and name is removed before the new one is put
        // first. For example, the same place reported twice appears once, at the top.
        places.removeAll { it.lat == entity.lat && it.lng == entity.lng && it.name == entity.name }
        places.add(0, entity)
        showPlaces(binding.edittextSearch.text?.toString().orEmpty())
    }

    /**
     * The error code is not used; the list is simply redrawn from whatever places already holds.
     */
    override fun onLocationError(code: Int) {
        showPlaces(binding.edittextSearch.text?.toString().orEmpty())
    }

    /**
     * An empty or blank keyword shows every place. Otherwise an entry is kept when name, address
     * or cityname contains the keyword, with a case-sensitive match.
     */
    private fun showPlaces(keyword: String) {
        val key = keyword.trim()
        adapter.setList(
            if (key.isEmpty()) places
            else places.filter { it.name.contains(key) || it.address.contains(key) || it.cityname.contains(key) }
        )
    }
}
