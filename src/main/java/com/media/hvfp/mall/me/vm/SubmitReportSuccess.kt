/*
 * Records the current time in reportTimeFlow; the result value itself is not read.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.PersonVM

/**
 * 举报成功
 */
suspend fun PersonVM.submitReportSuccess(result: Int) {
    reportTimeFlow.emit(System.currentTimeMillis())
}
