// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): page router. Pages are registered by
// key; navigate() starts the registered Activity with the params as extras, false when none is registered
// (the chat pages live in the UIKit, which is not here).
package com.netease.yunxin.kit.corekit.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

object XKitRouter {
    private val routes = ConcurrentHashMap<String, Class<out Activity>>()

    @JvmStatic
    fun registerRouter(key: String, page: Class<out Activity>) {
        routes[key] = page
    }

    @JvmStatic
    fun withKey(key: String): Navigation = Navigation(key)

    class Navigation internal constructor(private val key: String) {
        private val params = LinkedHashMap<String, Any?>()
        private var context: Context? = null

        fun withParam(key: String, value: Any?) = apply { params[key] = value }

        fun withContext(context: Context) = apply { this.context = context }

        fun navigate(): Boolean {
            val page = routes[key]
            val ctx = context
            if (page == null || ctx == null) {
                Log.w("XKitRouter", "no page for $key")
                return false
            }
            val intent = Intent(ctx, page)
            for ((k, v) in params) {
                when (v) {
                    null -> Unit
                    is String -> intent.putExtra(k, v)
                    is Int -> intent.putExtra(k, v)
                    is Long -> intent.putExtra(k, v)
                    is Boolean -> intent.putExtra(k, v)
                    is Serializable -> intent.putExtra(k, v)
                    else -> intent.putExtra(k, v.toString())
                }
            }
            if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            return true
        }
    }
}
