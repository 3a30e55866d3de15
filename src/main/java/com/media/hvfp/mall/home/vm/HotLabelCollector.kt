/*
 * Forwards each loaded hot-label page into the view model's hotLabels flow, suspending until the
 * emit returns.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.PageEntity

internal class HotLabelCollector(private val vm: SendSubjectVM) {
    suspend operator fun invoke(it: PageEntity<LabelEntity>) {
        vm.hotLabels.emit(it)
    }
}
