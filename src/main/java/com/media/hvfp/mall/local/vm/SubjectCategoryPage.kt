/*
 * Wraps a category list in a PageEntity with second argument 0 and emits it on
 * LocalVM.subjectCategoryFlow.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectCategoryEntity

suspend fun LocalVM.emitSubjectCategoryPage(data: MutableList<SubjectCategoryEntity>) {
    var pageEntity: PageEntity<SubjectCategoryEntity> = PageEntity( data, 0)
    subjectCategoryFlow.emit(pageEntity)
}
