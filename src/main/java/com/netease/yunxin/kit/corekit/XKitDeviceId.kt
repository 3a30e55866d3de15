/*
 * Supplies one device identifier per app install, read lazily from private preferences, falling
 * back to a legacy preferences file and finally to a newly generated random id that is saved for
 * later runs.
 */
package com.netease.yunxin.kit.corekit

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.netease.yunxin.kit.common.utils.XKitUtils
import java.util.UUID

object XKitDeviceId {

    private const val SP_FILE_NAME = "xkit-deviceid"
    private const val KEY_DEVICE_ID = "KEY_DEVICE_ID"

    private val store: SharedPreferences by lazy {
        XKitUtils.getApplicationContext()
            .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Computed once per process; a value found in the legacy file is returned as is and is not
     * copied into the current store.
     */
    val value: String by lazy {
        var deviceId = store.getString(KEY_DEVICE_ID, null)
        if (deviceId.isNullOrEmpty()) {
            deviceId = getDeviceIdCompatible()
        }
        if (deviceId.isNullOrEmpty()) {
            // A random UUID with its dashes removed leaves 32 hex characters.
            deviceId = UUID.randomUUID().toString().replace("-", "")
            store.edit {
                putString(KEY_DEVICE_ID, deviceId)
            }
        }
        deviceId
    }

    private const val SP_FILE_NAME_COMPATIBLE = "roomkit-deviceid"

    // roomkit命名兼容
    private fun getDeviceIdCompatible(): String? {
        return XKitUtils.getApplicationContext()
            .getSharedPreferences(SP_FILE_NAME_COMPATIBLE, Context.MODE_PRIVATE)
            .getString(KEY_DEVICE_ID, null)
    }
}
