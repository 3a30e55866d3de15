/*
 * Fetches a reporting policy for one app key from a remote config endpoint and uses it to decide
 * whether an event may be reported. ensureStrategyReady does a single HTTP GET with up to three
 * attempts, parses the JSON body into a Strategy and stores it through setStrategy. Until a fetch
 * succeeds, or if every attempt fails, the disabled default stays in place, so shouldReportEvent
 * returns false for every event.
 */
package com.netease.yunxin.kit.corekit.report

import com.google.gson.Gson
import com.netease.yunxin.kit.alog.ALog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

private const val TEST_URL = "https://yiyong-qa.netease.im/report_conf"
private const val ONLINE_URL = "https://yiyong.netease.im/report_conf"
/**
 * Disabled, so nothing is reported before a fetched strategy arrives.
 */
private val DEFAULT = Strategy(false)

/**
 * Total number of attempts, not the number of extra retries.
 */
private const val MAX_RETRY = 3

class ReportStrategy(val appKey: String) {
    private val initialized = AtomicBoolean(false)

    private var strategy: Strategy = DEFAULT

    suspend fun ensureStrategyReady() {
        // The flag is set before the request starts, so later callers return at once, even while
        // the first fetch is still running. A fetch that failed is not tried again.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        val request = Request.Builder().url(ONLINE_URL).get().apply {
            addHeader("appKey", appKey)
            addHeader("platform", "Android")
        }.build()

        val client = OkHttpClient.Builder().build()

        for (i in 1..MAX_RETRY) {
            val result = kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    val call = client.newCall(request)
                    val response = call.execute()
                    val data = response.body?.string()
                    ALog.d(
                        "XKitReporter",
                        "Get report strategy: appKey=$appKey, code=${response.code}, data=$data"
                    )
                    // A non-200 code or an empty body yields null and counts as a failed attempt.
                    // Network and JSON errors are caught by runCatching and also become null.
                    if (response.code == 200 && !data.isNullOrEmpty()) {
                        return@withContext Gson().fromJson(data, Strategy::class.java)
                    }
                    null
                }
            }.getOrNull()
            if (result != null) {
                setStrategy(result)
                break
            }
            if (i < MAX_RETRY) {
                // Linear backoff: 2 s after attempt 1 and 4 s after attempt 2, with no wait after
                // the last attempt.
                delay(2_000L * i)
            }
        }

        ALog.d("XKitReporter", "Use report strategy: appKey=$appKey, strategy=$strategy")
    }

    fun setStrategy(strategy: Strategy) {
        this.strategy = strategy
    }

    fun shouldReportEvent(appKey: String, component: String, priority: EventPriority): Boolean {
        // Reads the field once, so the checks below all use the same strategy even if setStrategy
        // runs meanwhile.
        val strategy = this.strategy
        if (!strategy.enabled || this.appKey != appKey) {
            return false
        }
        val priorityEnabled =
            (priority == EventPriority.LOW && strategy.lowPriorityEnabled) ||
                    (priority == EventPriority.NORMAL && strategy.normalPriorityEnabled) ||
                    (priority == EventPriority.HIGH && strategy.highPriorityEnabled)
        if (!priorityEnabled) {
            return false
        }
        // A blacklist hit wins: a component that is in both lists is rejected. An empty whitelist
        // admits any component.
        return !strategy.inBlacklist(component) && strategy.inWhitelist(component)
    }
}
