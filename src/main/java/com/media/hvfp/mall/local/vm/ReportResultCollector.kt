/*
 * Pushes each collected dictionary list into the view model's dictList.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.DictEntity

internal class ReportResultCollector(
    private val vm: LocalImageTextVM
) : suspend (List<DictEntity>) -> Unit {
    override suspend fun invoke(list: List<DictEntity>) {
        vm.dictList.emit(list)
    }
}
