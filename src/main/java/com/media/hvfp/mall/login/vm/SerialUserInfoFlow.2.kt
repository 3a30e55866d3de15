package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

/**
 * [Flow] wrapper that unwraps the [ApiResult] values of [source] into [UserInfoEntity] values,
 * throwing server errors for downstream `.catch` handling.
 */
internal class SerialUserInfoFlow(
    private val source: Flow<ApiResult<UserInfoEntity>>
) : Flow<UserInfoEntity> {
    override suspend fun collect(collector: FlowCollector<UserInfoEntity>) {
        // Each call wraps the given collector anew and collects source again; no state is shared
        // between collections.
        source.collect(ApiResultUnwrapCollector(collector))
    }
}
