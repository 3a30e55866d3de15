package com.media.hvfp.mall.travel.viewmodel

import com.arthenica.ffmpegkit.ILu4e28u4e28l_2
import com.arthenica.ffmpegkit.Iu4e28iL_2
import com.arthenica.ffmpegkit.Lil_2
import kotlinx.coroutines.CancellableContinuation

class CancelCheckCallback(
    private val continuation: CancellableContinuation<String>
) : Lil_2 {
    /**
     * isActive is also false after the continuation has resumed, not only after cancellation.
     */
    override fun IL1Iii(session: ILu4e28u4e28l_2) {
        // 协程已不再活跃时取消 FFmpeg 任务
        if (!continuation.isActive) {
            Iu4e28iL_2.IL1Iii()
        }
    }
}
