/*
 * Terminal handler that emits each received page into the vm's stateFlow, suspending while that
 * emit suspends.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

//collectLatest操作符（终端触发）

class SearchSubjectStateUpdater(private val vm: SearchAllDataVM) :
    suspend (PageEntity<SubjectEntity>) -> Unit {
    override suspend fun invoke(
        entity: PageEntity<SubjectEntity>
    ) {
        vm.stateFlow.emit(entity)
    }
}
