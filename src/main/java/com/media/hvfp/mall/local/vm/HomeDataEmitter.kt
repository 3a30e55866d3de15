/*
 * Forwards one loaded home page of subjects into the view model's homeDataFlow.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

class HomeDataEmitter(
    private val vm: LocalVM
) {
    suspend fun emit(entity: PageEntity<SubjectEntity>) {
        vm.homeDataFlow.emit(entity)
    }
}
