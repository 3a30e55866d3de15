package com.media.hvfp.mall.travel.viewmodel

import com.arthenica.ffmpegkit.I11L_2
import com.arthenica.ffmpegkit.Lu4e281u4e281u4e28I_2
import com.arthenica.ffmpegkit.u4e28il_2
import kotlinx.coroutines.CancellableContinuation
import logging.Logger2

class CompressCallback(
    private val continuation: CancellableContinuation<String>,
    private val outputPath: String
) : u4e28il_2 {
    /**
     * Resumes with outputPath only when I11L_2.I1I accepts iIlLiL(); otherwise fails, carrying
     * 丨il() in the message.
     */
    override fun IL1Iii(session: Lu4e281u4e281u4e28I_2) {
        if (I11L_2.I1I(session.iIlLiL())) {
            Logger2.log("FFmpegKit", "Compression finished")
            continuation.resumeWith(Result.success(outputPath))
        } else {
            continuation.resumeWith(Result.failure(Exception("Compression failed: ${session.丨il()}")))
        }
    }
}
