package com.media.hvfp.mall.widget

import android.app.Activity
import android.graphics.Bitmap
import android.view.View

/**
 * Captures a view through [ViewBitmapCapture]. The callback gets a copy the caller owns, because
 * the drawing cache bitmap is destroyed as soon as the capture returns.
 */
object ViewCapture {
    interface Callback {
        fun onCaptured(bitmap: Bitmap?)
    }

    fun captureView(activity: Activity, view: View, callback: Callback) {
        ViewBitmapCapture.captureView(activity, view) { bitmap ->
            callback.onCaptured(bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
        }
    }
}
