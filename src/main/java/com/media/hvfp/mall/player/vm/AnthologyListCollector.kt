/*
 * Forwards each collected page of subjects to the view model's anthologyList by suspending on
 * emit.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity

internal class AnthologyListCollector(private val vm: VideoSubjectVM) {
    suspend operator fun invoke(entity: PageEntity<SubjectEntity>){
        vm.anthologyList.emit(entity)
    }
}
