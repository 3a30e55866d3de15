/*
 * Ignores the Boolean value and pushes the current epoch-millisecond time into the view model's
 * collectionId.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AddAnthologyVM

class AddSubjectTimestampAction(private val vm: AddAnthologyVM) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        vm.collectionId.emit(System.currentTimeMillis())
    }
}
