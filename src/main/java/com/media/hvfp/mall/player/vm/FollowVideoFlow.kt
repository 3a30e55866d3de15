/*
 * Presents a flow of API-wrapped subject pages as a flow of plain pages. Each collect runs the
 * source again through a FollowVideoCollector, so an error result surfaces as an exception.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.almenex.hvfp.base.net.ApiResult

class FollowVideoFlow(
    private val source: Flow<ApiResult<PageEntity<SubjectEntity>>>
) : Flow<PageEntity<SubjectEntity>> {
    override suspend fun collect(collector: FlowCollector<PageEntity<SubjectEntity>>) {
        source.collect(FollowVideoCollector(collector))
    }
}
