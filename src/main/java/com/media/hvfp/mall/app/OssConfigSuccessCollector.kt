/*
 * Forwards each collected OSS config to the app view model's ossConfigEvents.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.OSSConfigEntity

class OssConfigSuccessCollector(
    private val appViewModel: AppViewModel
) : suspend (OSSConfigEntity) -> Unit {
    override suspend fun invoke(value: OSSConfigEntity) {
        appViewModel.ossConfigEvents.emit(value)
    }
}
