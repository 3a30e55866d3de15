/*
 * Fetches the home page's tourist-route page for HomeVM through TouristRouteResponseFlow; failures
 * are reported on resultState as UiState.Error and yield a null result.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single
import org.almenex.network.base.widget.UiState

/**
 * 首页旅游路线，出错时发送错误状态并返回 null
 */
internal suspend fun HomeVM.touristRouteDeferred(): PageEntity<HomeTouristRoteEntity>? = try {
    val result = repo.getHomeTouristRouteRecommend(1, 5, true)
    TouristRouteResponseFlow(result)
        .catch {
            // After the error state is emitted the flow completes empty, so single() throws
            // NoSuchElementException and the call returns null; more than one page would also end
            // in null.
            ErrorMapping.toResponseThrowable(it)
                .let { ex -> resultState.emit(UiState.Error(ex.code, ex.errMsg)) }
        }.single()
} catch (ex: CancellationException) {
    // Rethrown so that cancelling the coroutine still cancels it instead of being treated as a
    // failed request.
    throw ex
} catch (ex: Exception) {
    null
}
