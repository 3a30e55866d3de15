package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.AnthologyDetailsVM

suspend inline fun deleteAnthologySubjectStore(
    vm: AnthologyDetailsVM,
    result: Boolean
) {
    // Publishes the delete outcome on deleteSubjectResult, which AnthologyDetailsActivity observes
    // to reload the list.
    vm.deleteSubjectResult.emit(result)
}
