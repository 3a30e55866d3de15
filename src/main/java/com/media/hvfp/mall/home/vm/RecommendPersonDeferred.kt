/*
 * Fetches the home page's recommended-person page for HomeVM through RecommendPersonResponseFlow;
 * any failure is posted to resultState as UiState.Error and the call returns null.
 */
package com.media.hvfp.mall.home.vm

import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RecommendPersonEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.single
import org.almenex.network.base.widget.UiState

/**
 * 首页推荐人员，出错时发送错误状态并返回 null
 */
internal suspend fun HomeVM.recommendPersonDeferred(): PageEntity<RecommendPersonEntity>? = try {
    val result = repo.getHomeRecommendPerson(2, 1, 10)
    RecommendPersonResponseFlow(result)
        .catch {
            // A failed request ends the flow with no value, so single() then throws
            // NoSuchElementException, which the outer catch turns into null.
            ErrorMapping.toResponseThrowable(it)
                .let { ex -> resultState.emit(UiState.Error(ex.code, ex.errMsg)) }
        }.single()
} catch (ex: CancellationException) {
    // CancellationException is itself an Exception, so it is rethrown here before the general
    // catch can swallow it.
    throw ex
} catch (ex: Exception) {
    null
}
