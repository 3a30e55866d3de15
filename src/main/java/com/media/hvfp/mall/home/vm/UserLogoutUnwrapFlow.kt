/*
 * Presents the ApiResult source as a Boolean flow: each collection collects the source anew
 * through UserLogoutUnwrapCollector, which unwraps the results.
 */
package com.media.hvfp.mall.home.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class UserLogoutUnwrapFlow(
    private val source: Flow<ApiResult<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(UserLogoutUnwrapCollector(collector))
    }
}
