/*
 * Handles results from the location service, acting only on a successful fix.
 */
package com.media.hvfp.mall

import com.media.hvfp.mall.entity.LocationEntity
import com.media.hvfp.mall.ext.app
import com.media.hvfp.mall.widget.location.LocationService
import logging.Logger

class MainActivityLocationCallback : LocationService.LocationCallback {
    override fun onLocationSuccess(locationEntity: LocationEntity) {
        Logger.log("locationResult", "locationResult:$locationEntity")
        // A fix is logged first, then handed to app.updateLocation.
        app.updateLocation(locationEntity)
    }
    /**
     * Errors are not logged and never reach updateLocation.
     */
    override fun onLocationError(errorCode: Int) {
    }
}
