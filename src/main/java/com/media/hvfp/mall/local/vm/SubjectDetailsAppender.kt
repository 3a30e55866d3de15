/*
 * Adds a subject row and then an end-of-list marker row to the caller's list, and emits that same
 * list through the view model.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.SubjectDetailsEntity
import com.media.hvfp.mall.entity.SubjectEntity

internal suspend fun appendSubjectDetails(vm: LocalImageTextVM, details: MutableList<SubjectDetailsEntity>, entity: SubjectEntity) {
    details.add(SubjectDetailsEntity(localHomeEntity = entity))
    details.add(SubjectDetailsEntity(bottomEmpty = "已经到底了~"))
    vm.getSubjectDetailsList().emit(details)
}
