/*
 * Loads recommended goods from vm.repo as a PageEntity, or null on failure. Error results become
 * ServerException, each upstream error is reported once on vm.resultState, and first() then fails
 * on the empty flow.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

internal suspend fun CoroutineScope.goodsDeferred(vm: HomeVM): PageEntity<GoodsEntity>? = try {
    vm.repo.getHomeGoodsRecommend(1, 20).map { result ->
        // Unwrap the payload; a failed response becomes an exception for the catch below
        when (result) {
            is ApiResult.Success -> result.payload
            is ApiResult.Error -> throw ServerException(result.code, result.message)
        }
    }.catch { throwable ->
        val err = ThrowableMapper.toResponseThrowable(throwable)
        // Network and mapping errors arrive here along with ServerException; after reporting, the
        // caller gets null rather than an exception.
        vm.resultState.emit(UiState.Error(err.code, err.errMsg))
    }.first()
} catch (e: CancellationException) {
    // Cancellation propagates so the caller's scope stops instead of seeing null.
    throw e
} catch (e: Exception) {
    null
}
