/*
 * Completes a suspended coroutine that expects a String once an FFmpeg session ends. The session's
 * outcome becomes either the coroutine's return value or the exception it throws.
 */
package com.media.hvfp.mall.travel.viewmodel

import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import kotlinx.coroutines.CancellableContinuation
import logging.Logger

class CompressCallback(
    private val continuation: CancellableContinuation<String>,
    private val outputPath: String
) : FFmpegSessionCompleteCallback {
    /**
     * Resumes with outputPath only when ReturnCode.isSuccess accepts getReturnCode(); otherwise fails, carrying
     * getFailStackTrace() in the message.
     */
    override fun apply(session: FFmpegSession) {
        if (ReturnCode.isSuccess(session.getReturnCode())) {
            Logger.log("FFmpegKit", "Compression finished")
            // Resuming the same continuation twice throws IllegalStateException, so each
            // continuation must be handed to only one session.
            continuation.resumeWith(Result.success(outputPath))
        } else {
            continuation.resumeWith(Result.failure(Exception("Compression failed: ${session.getFailStackTrace()}")))
        }
    }
}
