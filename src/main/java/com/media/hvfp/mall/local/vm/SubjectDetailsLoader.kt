/*
 * Loads a subject and its comments for LocalImageTextVM into a shared row list. The loader class
 * adds the subject row, then returns a comment flow that runs on IO and reports errors and
 * completion as UI states. loadSubjectDetails clears the list and collects the subject flow in the
 * view model's scope.
 */
package com.media.hvfp.mall.local.vm

import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectDetailsEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState
import java.net.UnknownHostException
import kotlin.random.Random

internal class SubjectDetailsLoader(
    private val details: MutableList<SubjectDetailsEntity>,
    private val vm: LocalImageTextVM,
    private val pageNo: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(entity: SubjectEntity): Flow<PageEntity<OneLevelCommentEntity>> {
        // The subject row goes in first, so comment rows appended later by a collector of the
        // returned flow follow it.
        details.add(SubjectDetailsEntity(entity))
        val result = vm.repo.getSubjectDetailsComment(pageNo, pageSize, entity.id)
        // flowOn moves only the repository flow to IO. Because catch comes before onCompletion, an
        // error it handles ends the flow normally, so onCompletion gets a null cause and
        // Completed(false).
        return SerialResultFlow(result)
            .flowOn(Dispatchers.IO)
            .catch { e -> SubjectErrorHandler(vm).handle(e) }
            .onCompletion { cause -> CommentFlowCompletion(vm).handle(cause) }
    }
}

/**
 * @brief 动态详情
 */
internal suspend fun loadSubjectDetails(
    details: MutableList<SubjectDetailsEntity>,
    vm: LocalImageTextVM,
    id: Int
) {
    // The list is cleared before the coroutine starts, and this function returns without waiting
    // for the launched collection.
    details.clear()
    val subjectFlow = vm.repo.getSubjectDetails(id)
    val result = details //结果
    vm.viewModelScope.launch {
        // When offline, only an error state is emitted and the subject flow is not collected. The
        // message gets a suffix such as ":57", because Random.nextInt(1000) + 1 ranges from 1 to
        // 1000.
        if (!NetworkStateMonitor.isConnected()) {
            val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            vm.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return@launch
        }

        // 成功取数据，失败抛出 ServerException
        subjectFlow
            .map { value ->
                when (value) {
                    is ApiResult.Success -> value.payload
                    is ApiResult.Error -> throw ServerException(value.code, value.message)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { e -> handleCommentError(vm, e) }
            .onStart { showCommentLoading(vm) }
            .onCompletion { vm.resultState.emit(UiState.Loading(false)) }
            .collectLatest { appendSubjectDetails(vm, result, it) }
    }
}
