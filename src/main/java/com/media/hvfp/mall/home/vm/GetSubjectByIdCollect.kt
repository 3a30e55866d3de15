/*
 * Forwards each loaded subject into sendSubjectVM's subject flow, suspending until that emit
 * returns.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.SubjectEntity

/**
 * 向外发射
 */
class GetSubjectByIdCollect(private val sendSubjectVM: SendSubjectVM) {
    suspend operator fun invoke(it: SubjectEntity) {
        sendSubjectVM.subject.emit(it)
    }
}
