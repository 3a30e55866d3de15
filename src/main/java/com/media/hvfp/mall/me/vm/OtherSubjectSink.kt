/*
 * Pushes a loaded page of subjects into the view model's stampSubjects stream.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.me.viewmodel.MySubjectVM
import com.media.hvfp.mall.entity.SubjectEntity

//收集'他人'印花成功状态数据
suspend inline fun MySubjectVM.sinkOtherSubject(entity: PageEntity<SubjectEntity>) {
    stampSubjects.emit(entity)
}
