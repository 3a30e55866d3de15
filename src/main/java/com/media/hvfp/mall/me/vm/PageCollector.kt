/*
 * Terminal collector of the subject chain, forwarding each unwrapped page, in arrival order, to
 * MySubjectVM's collectionSubjects.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MySubjectVM

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector

internal  class PageCollector(private val vm:MySubjectVM) :FlowCollector<PageEntity<SubjectEntity>>{

    override suspend fun emit(value: PageEntity<SubjectEntity>) {
        vm.collectionSubjects.emit(value)
    }
}
