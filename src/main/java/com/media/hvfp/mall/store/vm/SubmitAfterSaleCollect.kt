/*
 * Forwards the submit result to the view model's submitResultFlow.
 */
package com.media.hvfp.mall.store.vm

/**
 * 发送提交结果
 */
suspend fun submitAfterSaleCollect(vm: GoodsAfterSaleVM, data: Int){
    vm.submitResultFlow.emit(data)
}
