/*
 * Base class for timing one operation. Construction records the wall-clock and monotonic start
 * times. Callers attach params while the operation runs, setResult fixes the outcome once, and
 * toMap turns everything into event properties.
 */
package com.netease.yunxin.kit.corekit.report

import android.os.SystemClock

abstract class TimeConsumingOperation {
    private val startTime: Long = System.currentTimeMillis()
    /**
     * Monotonic clock, so duration is unaffected by wall-clock changes. startTime stays wall-clock
     * for timestamps.
     */
    private var startElapsedRealtime: Long = SystemClock.elapsedRealtime()
    private val params: MutableMap<String, Any> = mutableMapOf()
    private var endTime: Long = 0L
    private var duration = 0L
    private var code: Int = 0
    private var msg: String? = null
    private var requestId: String? = null
    private var serverCost: Long = 0L

    /**
     * A null value is ignored, so any value already stored under that key is kept.
     */
    fun addParam(key: String, value: Any?) = apply { value?.let { params[key] = it } }

    fun removeParam(key: String) = apply { params.remove(key) }

    fun setParams(params: Map<String, Any>) = apply {
        this.params.clear()
        this.params.putAll(params)
    }

    open fun setResult(
        code: Int,
        message: String? = null,
        requestId: String? = null,
        serverCost: Long = 0
    ) = apply {
        // endTime of zero means not yet finished, so only the first call counts. For example,
        // setResult(0) followed by setResult(500) keeps code 0.
        if (endTime == 0L) {
            this.code = code
            this.msg = message
            this.requestId = requestId
            this.serverCost = serverCost
            endTime = System.currentTimeMillis()
            duration = SystemClock.elapsedRealtime() - startElapsedRealtime
        }
    }

    /**
     * Called before setResult, this reports endTime, duration and code as 0.
     */
    open fun toMap(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // 形成事件后，设置用户行为发生的时间戳
            put("timeStamp", startTime)
            put("startTime", startTime)
            put("endTime", endTime)
            put("duration", duration)
            put("code", code)
            putIfNotNull("message", msg)
            putIfNotNull("requestId", requestId)
            // Zero serverCost and empty params are left out of the map rather than sent as empty
            // values.
            if (serverCost != 0L) {
                put("serverCost", serverCost)
            }
            if (params.isNotEmpty()) {
                put("params", params)
            }
        }
    }
}
