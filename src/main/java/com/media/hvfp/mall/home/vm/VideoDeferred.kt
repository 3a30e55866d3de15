/*
 * Fetches the first page of five recommended video subjects for HomeVM. An error result is
 * reported to resultState and the function then returns null.
 */
package com.media.hvfp.mall.home.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import app.error.ThrowableMapper as ErrorMapping
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

internal suspend fun HomeVM.videoDeferred(): PageEntity<SubjectEntity>? {
    return try {
        // Only the first emission is used. An ApiResult.Error becomes a ServerException so that
        // the downstream catch treats it like a thrown failure.
        repo
            .getHomeVideoRecommendSubject(subjectType = "10", orderBy = "2", pageNo = 1, pageSize = 5)
            .map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }
            .catch { e ->
                // Report the failure to the UI state; the flow then completes without a value.
                val responseThrowable = ErrorMapping.toResponseThrowable(e)
                // This emits nothing downstream, so first() throws NoSuchElementException, which
                // the outer handler turns into null.
                resultState.emit(
                    UiState.Error(
                        code = responseThrowable.code,
                        msg = responseThrowable.errMsg
                    )
                )
            }.first()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of hiding it as a null page.
        throw e
    } catch (e: Exception) {
        null
    }
}
