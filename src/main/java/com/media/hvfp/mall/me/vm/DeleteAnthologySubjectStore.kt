package com.media.hvfp.mall.me.vm

suspend inline fun deleteAnthologySubjectStore(
    vm: AnthologyDetailsVM,
    result: Boolean
) {
    // Publishes the delete outcome to observers of deleteStore.
    vm.deleteStore.emit(result)
}
