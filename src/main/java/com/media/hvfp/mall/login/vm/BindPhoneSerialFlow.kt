/*
 * Adapts an untyped upstream into a Flow of UserInfoEntity. Each collect re-collects upstream
 * through BindPhoneSerialCollector, so ApiResult errors surface as ServerException.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class BindPhoneSerialFlow(private val upstream: Flow<Any>) : Flow<UserInfoEntity> {

    override suspend fun collect(collector: FlowCollector<UserInfoEntity>) {
        upstream.collect(BindPhoneSerialCollector<Any>(collector))
    }

}
