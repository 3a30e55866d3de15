package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity

class PhoneSmsCodeLoginFlow(private val upstream: Flow<SocialAuthEntity>) :
    Flow<SocialAuthEntity> {

    override suspend fun collect(collector: FlowCollector<SocialAuthEntity>) {
        // Each collect starts a new upstream collection, routing its values through a fresh
        // PhoneSmsCodeLoginCollector.
        upstream.collect(
            PhoneSmsCodeLoginCollector(
                collector
            )
        )
    }
}
