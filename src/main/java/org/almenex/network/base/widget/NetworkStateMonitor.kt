/*
 * Tracks whether the device has a network with internet capability and whether it runs over
 * cellular or Wi-Fi, and reports changes to registered listeners. init gets the
 * ConnectivityManager and registers a default-network callback. That callback, or the broadcast
 * receiver, writes the shared connected and currentType fields and calls the listeners only when a
 * value differs from the last one seen. isConnected and getNetworkType return those cached values
 * and ask the manager directly only while a field is still null.
 */
package org.almenex.network.base.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import kotlin.UninitializedPropertyAccessException

object NetworkStateMonitor {

    /**
     * 上次是否连接网络，null=初始未知
     */
    private var connected: Boolean? = null

    /**
     * 上次网络类型，null=初始未知
     */
    private var currentType: TabIndex? = null

    private var connectivityManager: ConnectivityManager? = null
    /**
     * Callback events are posted here, so the shared fields are updated and listeners are called
     * on the main thread, in posting order.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Listeners are called in registration order and duplicates are allowed. Removal drops the
     * first equal entry, so remove a lambda using the same instance that was added.
     */
    private val typeListeners: ArrayList<(TabIndex) -> Unit> = arrayListOf()

    private val connectedListeners: ArrayList<(Boolean) -> Unit> = arrayListOf()

    /**
     * 必须初始化
     *
     * AndroidManifest.xml:
     * <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE" />
     */
    fun init(context: Context) {

        connectivityManager =
            context.getSystemService(ConnectivityManager::class.java)

        // Until this runs, connectivityManager is null and both query methods throw. Each call
        // registers one more callback instance.
        connectivityManager?.registerDefaultNetworkCallback(
            DefaultNetworkCallback()
        )

    }

    fun addTypeListener(listener: (TabIndex) -> Unit) {
        typeListeners.add(listener)
    }

    fun removeTypeListener(listener: (TabIndex) -> Unit) {
        typeListeners.remove(listener)
    }

    fun addConnectedListener(listener: (Boolean) -> Unit) {
        connectedListeners.add(listener)
    }

    fun removeConnectedListener(listener: (Boolean) -> Unit) {
        connectedListeners.remove(listener)
    }

    fun isConnected(): Boolean {
        val manager = connectivityManager
            ?: throw UninitializedPropertyAccessException("请先调用init()初始化")

        // Once any event has set connected, the cached value wins. Before that, the active
        // network's capabilities decide, and a null capabilities result gives false.
        return connected ?: manager.getNetworkCapabilities(
            manager.activeNetwork
        )
            ?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ) == true
    }

    fun getNetworkType(): TabIndex {
        val manager = connectivityManager
            ?: throw UninitializedPropertyAccessException("请先调用init()初始化")

        // Cellular is checked before Wi-Fi, so a network reporting both transports maps to
        // HomeIndex. Missing capabilities give NoneIndex.
        return currentType ?: run {
            manager
                .getNetworkCapabilities(manager.activeNetwork)
                ?.let { caps ->
                    when {
                        caps.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) -> TabIndex.HomeIndex

                        caps.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) -> TabIndex.SecondIndex

                        else -> TabIndex.NoneIndex
                    }
                } ?: TabIndex.NoneIndex
        }
    }

    class DefaultNetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            mainHandler.post {
                handleCapabilities(networkCapabilities)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // The type is cleared at once, but the disconnect report waits 500 ms. Suppose a new
            // network's onCapabilitiesChanged sets a type within that window, as in a
            // Wi-Fi-to-cellular handover. Then notifyDisconnected finds currentType is not
            // NoneIndex and reports nothing, and only the type listeners see the new type.
            mainHandler.post {
                currentType = TabIndex.NoneIndex
            }
            mainHandler.postDelayed({
                notifyDisconnected()
            }, 500)
        }

        companion object {
            private fun handleCapabilities(
                networkCapabilities: NetworkCapabilities
            ) {
                val hasInternet = networkCapabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )

                val isCellular = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )

                val isWifi = networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_WIFI
                )

                // Capabilities without INTERNET leave both fields unchanged and call no listener.
                if (hasInternet) {
                    val type = when {
                        isCellular -> TabIndex.HomeIndex
                        isWifi -> TabIndex.SecondIndex
                        else -> TabIndex.NoneIndex
                    }

                    // 连接状态变化
                    if (connected == null || connected == false) {
                        connected = true
                        connectedListeners.forEach {
                            it(true)
                        }
                    }

                    // 类型变化
                    if (currentType != type) {
                        // For a single update, the connected event is always delivered before the
                        // type event.
                        currentType = type
                        typeListeners.forEach {
                            it(type)
                        }
                    }
                }
            }

            private fun notifyDisconnected() {
                // Both conditions are checked after the delay. A disconnect is reported only if a
                // connect was seen earlier, and not again until connected becomes true once more.
                if (
                    currentType == TabIndex.NoneIndex
                    && connected == true
                ) {
                    connected = false

                    connectedListeners.forEach {
                        it(false)
                    }

                    typeListeners.forEach {
                        it(TabIndex.NoneIndex)
                    }
                }
            }
        }
    }

    /**
     * 广播接收
     */
    class NetworkChangeReceiver : BroadcastReceiver() {
        @Suppress("DEPRECATION")
        override fun onReceive(context: Context?, intent: Intent?) {
            val connectivityManager =
                context?.getSystemService(ConnectivityManager::class.java)

            // Legacy NetworkInfo entries are kept if their type equals HomeIndex.type or
            // SecondIndex.type and they are connected. The first match in array order wins.
            val activeNetwork =
                connectivityManager?.allNetworkInfo?.let { info ->
                    if (
                        context != null &&
                        connectivityManager != null &&
                        info != null
                    ) {
                        info.filter {
                            it.type == TabIndex.HomeIndex.type || it.type == TabIndex.SecondIndex.type
                        }.filter {
                            it.isConnected
                        }.firstOrNull()
                    } else {
                        null
                    }
                }

            if (activeNetwork != null) {
                if (connected == null || connected == false) {
                    connected = true
                    connectedListeners.forEach {
                        it(true)
                    }
                }

                // The type comes from NetworkTypeMapper applied to the legacy type value. As in
                // handleCapabilities, listeners fire only on change.
                val type = TabIndex.NetworkTypeMapper.fromNetworkType(activeNetwork.type)
                if (type != currentType) {
                    currentType = type
                    typeListeners.forEach {
                        it(type)
                    }
                }
            } else {
                // Unlike onLost, currentType is assigned directly rather than posted. The same 500
                // ms deferred check follows.
                currentType = TabIndex.NoneIndex
                mainHandler.postDelayed({
                    notifyDisconnected()
                }, 500)
            }
        }

        companion object {
            /**
             * Holds the same logic as the callback's notifyDisconnected, as a separate copy in
             * this companion.
             */
            private fun notifyDisconnected() {
                if (
                    currentType == TabIndex.NoneIndex
                    && connected == true
                ) {
                    connected = false
                    connectedListeners.forEach {
                        it(false)
                    }
                    typeListeners.forEach {
                        it(TabIndex.NoneIndex)
                    }
                }
            }
        }
    }


}
