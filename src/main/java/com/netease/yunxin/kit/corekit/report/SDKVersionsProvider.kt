/*
 * Supplies the IM and RTC SDK version strings as event properties, read by reflection. If an SDK
 * is missing or the lookup fails, its version is an empty string instead of an exception. The map
 * is built on the first provideProperties call and then reused.
 */
package com.netease.yunxin.kit.corekit.report

import com.netease.nimlib.sdk.NIMClient

/**
 * 各SDK的版本信息提供者: im, nertc
 */
internal object SDKVersionsProvider : EventPropertyProvider {
    private const val IMClassName = "com.netease.nimlib.sdk.NIMClient"
    private const val IMMethodName = "getSDKVersion"
    private const val RTCClassName = "com.netease.lava.nertc.sdk.NERtc"
    private const val RTCMethodName = "version"
    private const val RTCFieldName = "versionName"
    /**
     * Lazy, so each SDK is queried only once and later calls return the same values.
     */
    private val sdkVersions by lazy {
        mapOf(
            "imVersion" to getIMVersion(),
            "nertcVersion" to getRTCVersion()
        )
    }

    fun getIMVersion(): String {
        return try {
            // Calls the static version method with a null receiver. A null result becomes an empty
            // string.
            NIMClient::class.java.getDeclaredMethod(IMMethodName).invoke(null)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getRTCVersion(): String {
        return try {
            // Loaded by name, so if the RTC SDK is absent the error is caught and "" is returned.
            // Its static version() result is read through the versionName field.
            val c = Class.forName(RTCClassName)
            val f = c.getDeclaredMethod(RTCMethodName).invoke(null)
            f.javaClass.getDeclaredField(RTCFieldName).get(f)?.toString() ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun provideProperties(): Map<String, Any> {
        return sdkVersions
    }
}
