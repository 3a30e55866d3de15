/*
 * Sets up the OSS helper from the given config after logging which thread called it.
 */
package com.media.hvfp.mall

import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.widget.oss.OSSHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

internal class MainActivityOnInitViewOssFlow {
    suspend operator fun invoke(config: OSSConfigEntity) {
        Logger.log("ossConfigFlow", "thread:${Thread.currentThread().name}")
        // initOSS runs on the IO dispatcher, and this call suspends the caller until it completes.
        withContext(Dispatchers.IO) {
            OSSHelper.initOSS(config)
        }
    }
}
