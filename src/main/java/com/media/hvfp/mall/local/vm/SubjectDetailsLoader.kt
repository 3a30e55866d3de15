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

internal class SubjectDetailsLoader(
    private val details: MutableList<SubjectDetailsEntity>,
    private val vm: LocalImageTextVM,
    private val pageNo: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(entity: SubjectEntity): Flow<PageEntity<OneLevelCommentEntity>> {
        // The subject row goes in first, so it sits above the title and comment rows that the
        // collector appends later.
        details.add(SubjectDetailsEntity(entity))
        val result = vm.repo.fetchComments(entity.id, pageNo, pageSize)
        // flowOn moves only the upstream fetch to IO. Errors handled by catch reach onCompletion
        // as null, because catch sits before it.
        return SerialResultFlow(result)
            .flowOn(Dispatchers.IO)
            .catch { e -> SubjectErrorHandler(vm).handle(e) }
            .onCompletion { e -> CommentFlowCompletion(vm).handle(e) }
    }
}
