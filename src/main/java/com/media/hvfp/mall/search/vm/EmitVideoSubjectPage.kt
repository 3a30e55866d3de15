/*
 * Pushes a loaded page into the view model's imageTextFlow unchanged.
 */
package com.media.hvfp.mall.search.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

internal suspend fun SearchAllDataVM.emitVideoSubjectPage(entity: PageEntity<SubjectEntity>) =
    imageTextFlow.emit(entity)
