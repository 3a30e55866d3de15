/*
 * Pushes a list of dict entries into the view model's reportDicts.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity

internal suspend fun reportEmitList(vm: VideoSubjectVM, list: List<DictEntity>) {
    vm.reportDicts.emit(list)
}
