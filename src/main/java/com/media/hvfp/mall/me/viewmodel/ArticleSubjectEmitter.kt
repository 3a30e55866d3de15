/*
 * Publishes one page on the view model's articleSubjects shared flow, suspending until its current
 * subscribers take it.
 */
package com.media.hvfp.mall.me.viewmodel

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

class ArticleSubjectEmitter(private val vm: MySendPieceVM) {

    suspend fun run(entity: PageEntity<SubjectEntity>) {
        vm.articleSubjects.emit(entity)
    }

}
