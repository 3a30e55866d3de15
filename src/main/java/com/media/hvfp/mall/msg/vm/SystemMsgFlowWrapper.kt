/*
 * Turns an ApiResult flow of system-message pages into plain pages: each collect runs upstream
 * through SystemMsgCollector, so one Error result throws ServerException.
 */
package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class SystemMsgFlowWrapper(private val upstream: Flow<ApiResult<PageEntity<SystemMsgEntity>>>)
    : Flow<PageEntity<SystemMsgEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SystemMsgEntity>>) {
        upstream.collect(SystemMsgCollector(collector))
    }
}
