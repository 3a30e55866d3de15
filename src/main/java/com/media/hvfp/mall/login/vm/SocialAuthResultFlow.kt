/*
 * Wraps an ApiResult flow as a SocialAuthEntity flow whose error results surface as a
 * ServerException thrown from collect.
 */
package com.media.hvfp.mall.login.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.hvfp.base.net.ApiResult

class SocialAuthResultFlow(private val upstream: Flow<ApiResult<SocialAuthEntity>>) :
    Flow<SocialAuthEntity> {
    override suspend fun collect(collector: FlowCollector<SocialAuthEntity>) {
        // Each call builds its own SocialAuthResultCollector, so separate collections share no
        // state.
        upstream.collect(
            SocialAuthResultCollector(
                collector
            )
        )
    }
}
