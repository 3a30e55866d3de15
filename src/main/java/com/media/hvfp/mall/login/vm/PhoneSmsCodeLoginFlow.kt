package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.net.ApiResult

class PhoneSmsCodeLoginFlow(private val upstream: Flow<ApiResult<SocialAuthEntity>>) :
    Flow<SocialAuthEntity> {

    override suspend fun collect(collector: FlowCollector<SocialAuthEntity>) {
        // Each collect starts a new upstream collection, routing its values through a fresh
        // SerialResultCollector.
        upstream.collect(
            SerialResultCollector(
                collector
            )
        )
    }
}
