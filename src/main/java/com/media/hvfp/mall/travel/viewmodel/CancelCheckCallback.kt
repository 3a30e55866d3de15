/*
 * Ties FFmpeg work to the lifetime of the coroutine that is waiting on it.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.arthenica.ffmpegkit.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.LogCallback
import kotlinx.coroutines.CancellableContinuation

class CancelCheckCallback(
    private val continuation: CancellableContinuation<String>
) : LogCallback {
    /**
     * This runs on each FFmpeg log line, so a cancelled coroutine stops FFmpeg only when FFmpeg
     * next writes to its log.
     */
    override fun apply(log: Log) {
        // 协程已不再活跃时取消 FFmpeg 任务
        if (!continuation.isActive) {
            FFmpegKit.cancel()
        }
    }
}
