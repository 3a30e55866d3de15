/*
 * Obtains a single location fix through the AMap client and hands it to one LocationCallback as a
 * LocationEntity. The constructor registers the service as an observer of the activity lifecycle
 * and configures the client. Callers then set a listener and call startLocation, and every result,
 * success or error, is followed by stopLocation. The activity's onStop stops locating, and its
 * onDestroy releases the client, after which startLocation only prints an exception. Client calls
 * are wrapped so that exceptions are printed rather than thrown.
 */
package com.media.hvfp.mall.widget.location

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.media.hvfp.mall.entity.LocationEntity

class LocationService(context: FragmentActivity) : DefaultLifecycleObserver, AMapLocationListener {
    private var client: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    private var callback: LocationCallback? = null

    init {
        // Any failure here, including one from the client constructor, leaves client null and is
        // only printed.
        try {
            context.lifecycle.addObserver(this)
            client = AMapLocationClient(context)
            clientOption = createOption()
            client?.setLocationOption(clientOption)
            client?.setLocationListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setListener(listener: LocationCallback) {
        callback = listener
    }

    fun startLocation() {
        try {
            // If setup failed or onDestroy has run, client is null and the !! throws, which the
            // catch below swallows.
            client!!.startLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopLocation() {
        try {
            client?.stopLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null location produces no callback but still stops the client.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            // 0 is AMap's success code; any other value is passed on unchanged to onLocationError.
            if (location.errorCode == 0) {
                val entity = LocationEntity().apply {
                    adcode = location.adCode
                    address = location.address
                    adname = location.district
                    citycode = location.cityCode
                    cityname = location.city
                    // Fixed at 1 rather than read from the fix.
                    countryCode = 1
                    lat = location.latitude
                    lng = location.longitude
                    name = location.poiName
                    // pcode is also filled from the city code.
                    pcode = location.cityCode
                    pname = location.province
                }
                callback?.onLocationSuccess(entity)
            } else {
                callback?.onLocationError(location.errorCode)
            }
        }
        // Ends locating after every delivery, so a new fix needs another startLocation call.
        stopLocation()
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        stopLocation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // The null check makes a second onDestroy harmless, and clearing the fields releases the
        // client so later calls cannot reach it.
        if (client != null) {
            client?.onDestroy()
            client = null
            clientOption = null
        }
    }

    fun createOption(): AMapLocationClientOption {
        val clientOption = AMapLocationClientOption()
        // Sets high-accuracy mode without GPS-first, a 30 s HTTP timeout and a 2 s interval (AMap
        // takes milliseconds), and setOnceLocation(true) to ask for one result per start.
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        clientOption.setGpsFirst(false)
        clientOption.setHttpTimeOut(30000L)
        clientOption.setInterval(2000L)
        clientOption.setNeedAddress(true)
        clientOption.setOnceLocation(true)
        clientOption.setOnceLocationLatest(true)
        // This setter is static, so the protocol applies to every AMap client in the process, not
        // just this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        clientOption.setSensorEnable(false)
        clientOption.setWifiScan(true)
        clientOption.setLocationCacheEnable(true)
        clientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        return clientOption
    }

    interface LocationCallback {
        fun onLocationError(code: Int)

        fun onLocationSuccess(entity: LocationEntity)
    }
}
