/*
 * Passes each loaded subject page to the view model by emitting it into vm.mySubjects.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySendPieceVM

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

class SubjectCollector(
    private val vm: MySendPieceVM,
) {
    suspend operator fun invoke(entity: PageEntity<SubjectEntity>) {
        vm.mySubjects.emit(entity)
    }
}
