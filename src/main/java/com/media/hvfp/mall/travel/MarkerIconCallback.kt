/*
 * When an image loads, places a non-draggable marker showing it at the entity's latitude and
 * longitude on the activity's map; a failed load adds nothing.
 */
package com.media.hvfp.mall.travel

import android.graphics.Bitmap
import app.geometry.BitmapLoadCallback
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity

internal class MarkerIconCallback(
  private val entity: SpuGetDetailEntity,
  private val activity: Nearby3DMapActivity,
) : BitmapLoadCallback {
  override fun onBitmapLoaded(bitmap: Bitmap) {
    // The snippet joins the two ids with a comma, so ids 12 and 7 give "12,7".
    val id = "${entity.id},${entity.merchantId}"
    val option =
      MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(30.0f))
        .position(LatLng(entity.location.lat, entity.location.lng))
        .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        .snippet(id).draggable(false)
    // Throws if aMapOf returns null.
    Nearby3DMapActivity.aMapOf(activity)!!.addMarker(option)
  }

  override fun onLoadFailed() {

  }
}
