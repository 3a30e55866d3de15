/*
 * Adds headers to each outgoing request: first every entry in headers, then Authorization and
 * terminal, which replace any same-named map entries. The rebuilt request is then passed down the
 * chain.
 */
package org.almenex.hvfp.base.net

import androidx.collection.ArrayMap
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import app.storage.PreferenceUtils

@Singleton
class HeaderInterceptor(val headers: ArrayMap<String, String> = ArrayMap()):Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.request().newBuilder().apply {
                headers.takeIf { it.isNotEmpty() }?.forEach { header(it.key, it.value) }
                // The token is read on every request, so a newly saved one applies to the next
                // call.
                header("Authorization", "Bearer ${PreferenceUtils.getString("accessToken", "")}")
                header("terminal", "32")
            }.run { chain.proceed(build()) }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
