/*
 * Runs the AMap location client for one activity and passes each raw AMapLocation fix, or its
 * error code, to one MapLocationCallback. The constructor registers the service on the activity
 * lifecycle and configures the client, after which callers set a listener and call startLocation.
 * Nothing in onLocationChanged stops the client. Stopping comes from an explicit stopLocation, the
 * activity's onStop, or onDestroy, which releases the client for good. Client errors are printed
 * and never thrown.
 */
package com.media.hvfp.mall.widget.location

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

class MapLocationService(context: FragmentActivity) : DefaultLifecycleObserver, AMapLocationListener {
    private var client: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    private var callback: MapLocationCallback? = null

    init {
        // A failure anywhere here leaves client null, and later calls then have no effect beyond a
        // printed exception.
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

    fun setListener(listener: MapLocationCallback) {
        callback = listener
    }

    fun startLocation() {
        try {
            // Throws on a null client, which the catch absorbs, so calling this before setup
            // succeeds or after onDestroy does nothing.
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
     * Passes the library object itself, so the listener can read any field it needs; null fixes
     * are ignored, and the client is left running either way.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        if (location != null) {
            if (location.errorCode == 0) {
                callback?.onLocationSuccess(location)
            } else {
                callback?.onLocationError(location.errorCode)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        stopLocation()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Only the first onDestroy releases the client; later calls see null and skip.
        if (client != null) {
            client?.onDestroy()
            client = null
            clientOption = null
        }
    }

    private fun createOption(): AMapLocationClientOption {
        val clientOption = AMapLocationClientOption()
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        clientOption.setGpsFirst(false)
        clientOption.setHttpTimeOut(30000L)
        clientOption.setInterval(2000L)
        clientOption.setNeedAddress(true)
        clientOption.setOnceLocation(true)
        // Here the once-location request does not ask for the latest fix.
        clientOption.setOnceLocationLatest(false)
        // This is a static call, so it sets the protocol for every AMap client in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        clientOption.setSensorEnable(false)
        clientOption.setWifiScan(true)
        clientOption.setLocationCacheEnable(true)
        clientOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
        return clientOption
    }

    interface MapLocationCallback {
        fun onLocationError(code: Int)

        fun onLocationSuccess(entity: AMapLocation)
    }
}
