/*
 * Initializes the OSS helper from a received config, logging the calling thread's name before the
 * work starts.
 */
package com.media.hvfp.mall

import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.widget.oss.OSSHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal class MainActivityOnInitViewOssConfigFlow {
    suspend operator fun invoke(config: OSSConfigEntity) {
        Logger.log("ossConfigFlow", "thread:${Thread.currentThread().name}")
        // The caller suspends until initOSS returns, while the setup itself runs on the IO
        // dispatcher rather than the caller's thread.
        withContext(Dispatchers.IO) {
            OSSHelper.initOSS(config)
        }
    }
}
