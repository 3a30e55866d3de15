/*
 * Forwards each received page to the otherSubjects stream of MySubjectVM; accept returns once that
 * emit returns.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySubjectVM

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

class StampSubjectSink(private val vm: MySubjectVM) {
    suspend fun accept(entity: PageEntity<SubjectEntity>){
        vm.otherSubjects.emit(entity)
    }
}
