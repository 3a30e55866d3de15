/*
 * Builds one shared Retrofit client on first use of instance and hands out cached API proxies.
 * Construction runs configureClient, adds the disk cache and timeouts, then runs
 * configureRetrofit, so the interceptor and converter lists are read only at that moment.
 */
package org.almenex.hvfp.base.net

import android.util.ArrayMap
import android.os.Handler
import android.os.Looper
import com.squareup.moshi.Moshi
import converter.DefaultConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import jsonadapters.CustomJsonAdapters
import kotlin.jvm.JvmStatic
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.almenex.hvfp.base.ext.AppInfoUtils
import retrofit2.Converter
import retrofit2.Retrofit

class RetrofitManager {
    companion object {
        @JvmStatic
        val instance: RetrofitManager by lazy { RetrofitManager() }

        /**
         * The same shared client as instance.
         */
        @JvmStatic
        val instanceLazy: RetrofitManager
            get() = instance
    }
    // 拦截器
    var interceptors = arrayListOf<Interceptor>()
    // ConverterFactory
    var converterFactories = arrayListOf<Converter.Factory>()
    /**
     * This must stay above init, because property initializers and the init block run in source
     * order, and both interceptors have to exist when init calls configureClient.
     */
    val headerInterceptor = HeaderInterceptor()
    val tokenInterceptor = TokenInterceptor()
    val retrofit: Retrofit
    val serviceCache: ArrayMap<String, Any> = ArrayMap()
    fun configureClient(builder: OkHttpClient.Builder) {
        val logger = HttpLoggingInterceptor(HttpLogger())
        logger.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Keep the bearer token out of the request logs
        logger.redactHeader("Authorization")
        // As a network interceptor, the logger runs after the application interceptors, so logged
        // requests show the headers those interceptors add.
        builder.addNetworkInterceptor(logger)
        // Application interceptors run in the order added, so headers are set before
        // TokenInterceptor sees the request.
        builder.addInterceptor(headerInterceptor)
        builder.addInterceptor(tokenInterceptor)

        // This list is read only while the constructor builds the client, so entries added
        // afterwards do not reach it.
        if (interceptors.isNotEmpty()) {
            for (interceptor in interceptors)
                builder.addInterceptor(interceptor)
        }
    }
    fun configureRetrofit(builder: Retrofit.Builder) {
        // Retrofit asks converter factories in the order added, so DefaultConverterFactory gets
        // the first chance at each type.
        converterFactories.add(DefaultConverterFactory.create())
        converterFactories.add( MoshiConverterFactory.create(
                Moshi.Builder().apply {
                    // Added before CustomJsonAdapters so Moshi asks it first; its nextAdapter call
                    // then passes on to CustomJsonAdapters.
                    add(ObjectWrappingAdapterFactory())
                    add(CustomJsonAdapters())
                }.build()
            ))
        if (converterFactories.isNotEmpty()) {
            for (converterFactory in converterFactories)
                builder.addConverterFactory(converterFactory)
        }
    }
    /**
     * For an interface com.example.Api, the key is apiKey_, then the base URL, an underscore, and
     * com.example.Api.
     */
    fun <T> createCacheKey(c: Class<T>): String {
        return StringBuilder().apply {
            append("apiKey_")
            append(getBaseUrl())
            append("_")
            append(c.name)
        }.toString()
    }
    fun <T> createService(tClass: Class<T>): T {
        val apiKey = createCacheKey(tClass)
        var service = serviceCache[apiKey]
        if (service == null) {
            // Runs only on a cache miss; the stored proxy is reused by later calls for the same
            // interface.
            service = retrofit.create(tClass)
            serviceCache[apiKey] = service
        }
        return service as T
    }
    init {
        val builder = OkHttpClient.Builder()
        configureClient(builder)
        // Calls AppInfoUtils.getBaseApp(), so that must already return the app before instance is
        // first read.
        builder.cache(createCache())
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(10, TimeUnit.SECONDS)
        builder.writeTimeout(10, TimeUnit.SECONDS)
        builder.callTimeout(10, TimeUnit.SECONDS)
        val client = builder.build()
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(client)
            // Answers are handed to the main thread, as Retrofit does on Android (on the JVM it would
            // resume a request made in onCreate there and then, before the screen collects).
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        configureRetrofit(retrofitBuilder)
        retrofit = retrofitBuilder.build()
    }

    /**
     * When the mall.baseUrl system property is set, it replaces the default host.
     */
    fun getBaseUrl(): String = System.getProperty("mall.baseUrl", "https://api.buycun.com")
    fun createCache(): Cache {
        val f = File(AppInfoUtils.getBaseApp().cacheDir, "httpCache")
        return Cache(f, 50L * 1024 * 1024) // 50 MiB
    }
}
