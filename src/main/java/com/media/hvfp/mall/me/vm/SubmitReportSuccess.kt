package com.media.hvfp.mall.me.vm

/**
 * 举报成功
 */
suspend fun PersonVM.submitReportSuccess(it: Int) {
    // Each success emits the current time, so repeated successes give distinct values.
    followTimeFlow.emit(System.currentTimeMillis())
}
