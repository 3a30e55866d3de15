package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM

suspend inline fun deleteAnthologySubjectStore(
    vm: AnthologyDetailsVM,
    result: Boolean
) {
    // Publishes the delete outcome to observers of deleteStore.
    vm.collectionLoading.emit(result)
}
