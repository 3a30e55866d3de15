package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

class SearchImageTextSubjectEmit(private val vm: SearchAllDataVM) {
    suspend operator fun invoke(entity: PageEntity<SubjectEntity>) {
        // Pages go to vm.imageTextFlow (the image-text list's); errors go to model.resultState.
        vm.imageTextFlow.emit(entity)
    }
}
