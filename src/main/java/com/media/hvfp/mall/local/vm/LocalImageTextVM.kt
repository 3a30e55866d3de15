/*
 * Runs the actions of a subject detail screen: each public action asks LocalRepo for a Flow of
 * ApiResult, collects it in viewModelScope and publishes the unwrapped payload on one of the
 * MutableSharedFlow fields, which the get functions hand to the UI. Apart from getSubjectDetails,
 * which goes through launchForSerial, each action turns ApiResult.Error into a ServerException and
 * maps any thrown error with ExceptionHandler.toResponseThrowable. It then logs the error and
 * emits UiState.Error on the inherited resultState unless the code is 401. The shared flows keep
 * no replay, so a screen must already be collecting when it starts an action, or the value is
 * lost. Each call launches its own coroutine, and nothing orders one call against another.
 */
package com.media.hvfp.mall.local.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.StampRecordEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.entity.SubjectDetailsEntity
import com.media.hvfp.mall.local.repo.LocalRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger as AppLog
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import javax.inject.Inject
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger as LogUtil
import org.almenex.network.base.widget.NetworkStateMonitor

/**
 * Hilt builds it with the injected LocalRepo, and resultState, which every error path writes to,
 * comes from BaseViewModel.
 */
@HiltViewModel
class LocalImageTextVM @Inject constructor(val repo: LocalRepo) : BaseViewModel() {
    /**
     * Each getter is renamed on the JVM because a property such as subjectDetailsList would
     * compile to getSubjectDetailsList(), the same signature as the explicit get function below.
     * With default arguments these flows have no replay and no buffer, so emit waits for current
     * collectors and reaches no one when nothing collects.
     */
    @get:JvmName("subjectDetailsListFlow") val subjectDetailsList = MutableSharedFlow<List<SubjectDetailsEntity>>()
    /**
     * Gets one page of top-level comments from getSubjectDetailsComment, while subjectDetailsList
     * gets the rows built by getSubjectDetails.
     */
    @get:JvmName("subjectDetailsResultFlow") val subjectDetailsResult = MutableSharedFlow<List<SubjectDetailsEntity>>()
    @get:JvmName("subCommentPageResultFlow") val subCommentPageResult = MutableSharedFlow<SubCommentPageEntity>()
    @get:JvmName("subCommentFlow") val subComment = MutableSharedFlow<SubCommentEntity>()
    @get:JvmName("stampRecordFlow") val stampRecord = MutableSharedFlow<StampRecordEntity>()
    @get:JvmName("collectionRecordFlow") val collectionRecord = MutableSharedFlow<CollectionRecordEntity>()
    @get:JvmName("collectionRecordActionFlow") val collectionRecordAction = MutableSharedFlow<CollectionRecordEntity>()
    @get:JvmName("dictListFlow") val dictList = MutableSharedFlow<List<DictEntity>>()
    /**
     * Shared by submitReport and deleteSubject. A collector of getStatus cannot tell which of
     * these two calls produced a given value.
     */
    @get:JvmName("statusFlow") val status = MutableSharedFlow<Boolean>()
    /**
     * The page total from getSubjectDetailsComment, converted with toLong() before it is emitted.
     */
    @get:JvmName("totalCountFlow") val totalCount = MutableSharedFlow<Long>()
    /**
     * Only appTeenageMode 0 loads anything, and any other value publishes an empty list at once so
     * the screen still gets a result.
     */
    fun getSubjectDetails(appTeenageMode: Int, subjectId: Int, pageNo: Int, pageSize: Int) {
        val subjectDetailsList = arrayListOf<SubjectDetailsEntity>()
        if (appTeenageMode == 0) {
            subjectDetailsList.clear()
            viewModelScope.launch {
                // The subject row, then its first comment page (title + comments, or the empty row).
                launchForSerial(repo.getSubjectDetails(subjectId))
                    .collect { subject ->
                        SubjectDetailsLoader(subjectDetailsList, this@LocalImageTextVM, pageNo, pageSize)(subject)
                            .collect(CommentCollector(subjectDetailsList, this@LocalImageTextVM))
                    }
            }
        } else {
            viewModelScope.launch {
                // The local list shadows the field of the same name, so the field has to be
                // reached through this@LocalImageTextVM.
                this@LocalImageTextVM.subjectDetailsList.emit(subjectDetailsList)
            }
        }
    }

    /**
     * Loads one page of top-level comments. For a page with total 42 and 10 comments, totalCount
     * gets 42L first, then subjectDetailsResult gets a list of 10 rows, each built from
     * oneLevelCommentEntity alone.
     */
    fun getSubjectDetailsComment(subjectId: Int, pageNo: Int, pageSize: Int) {
        // A new list per call, so pages are not merged across calls; if the repository flow
        // emitted more than once, later items would be appended to this same list and it would be
        // emitted again.
        val subjectDetailsList = arrayListOf<SubjectDetailsEntity>()
        val flow = repo.getSubjectDetailsComment(pageNo, pageSize, subjectId)
        viewModelScope.launch {
            // Throwing inside map ends the flow, and the catch below gets that ServerException as
            // well as any exception from the repository flow; exceptions thrown while emitting in
            // collect are not caught there.
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                // A 401 error is only logged, while any other code reaches resultState as
                // UiState.Error.
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                totalCount.emit(it.total.toLong())
                it.list.forEach { comment -> subjectDetailsList += SubjectDetailsEntity(oneLevelCommentEntity = comment) }
                subjectDetailsResult.emit(subjectDetailsList)
            }
        }
    }

    fun getStampRecord(): MutableSharedFlow<StampRecordEntity> = stampRecord

    fun getDictList(): MutableSharedFlow<List<DictEntity>> = dictList

    /**
     * status goes to the repository, but localType does not; it comes back only inside the emitted
     * StampRecordEntity with businessType, the payload and the arrival time in milliseconds.
     */
    fun stampRecord(
        localType: Int,
        businessType: Int,
        businessId: Int,
        status: Boolean
    ) {
        val flow = repo.stampRecord(businessType, businessId, status)
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                stampRecord.emit(StampRecordEntity(localType, businessType, it, System.currentTimeMillis()))
            }
        }
    }

    /**
     * Fetches one page of replies under commentId within subjectId and publishes the page entity
     * unchanged on subCommentPageResult.
     */
    fun getSubComment(
        parentPosition: Int,
        subjectId: Int,
        commentId: Int,
        pageNo: Int,
        pageSize: Int
    ) {
        val flow = repo.subComment(
            subjectId,
            commentId,
            pageNo,
            pageSize
        )
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                subCommentPageResult.emit(it)
            }
        }
    }

    /**
     * Passes all eight values to repo.replay in the same order and publishes the returned
     * SubCommentEntity on subComment.
     */
    fun commentReplay(
        id: Int,
        subjectId: Int,
        commentId: Int,
        parentId: Int,
        commentType: Int,
        userId: Int,
        details: String,
        toUserId: Int
    ) {
        val flow = repo.replay(
            id,
            subjectId,
            commentId,
            parentId,
            commentType,
            userId,
            details,
            toUserId
        )
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                subComment.emit(it)
            }
        }
    }

    /**
     * Emits true on status whatever the success payload holds, and a failure emits nothing there
     * and goes only to resultState.
     */
    fun submitReport(
        businessType: Int,
        businessId: Int,
        typeCode: String
    ) {
        val flow = repo.submitReport(
            businessType,
            businessId,
            typeCode
        )
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                status.emit(true)
            }
        }
    }

    /**
     * Publishes the DictEntity list from repo.report() on dictList, the flow that getDictList
     * returns.
     */
    fun report(pageNo: Int, pageSize: Int) {
        val flow = repo.report()
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                dictList.emit(it)
            }
        }
    }

    /**
     * Unlike submitReport, this forwards the server's Boolean payload, so false can also arrive on
     * status.
     */
    fun deleteSubject(subjectId: Int) {
        val flow = repo.deleteSubject(subjectId)
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                status.emit(it)
            }
        }
    }

    fun getCollectionRecord(): MutableSharedFlow<CollectionRecordEntity> = collectionRecord

    /**
     * The parameter status shadows the status field inside this function, so it always refers to
     * the bookmark flag passed to repo.bookmarkRecord.
     */
    fun collectionSubject(
        collectionId: Int,
        subjectId: Int,
        status: Boolean
    ) {
        val flow = repo.bookmarkRecord(
            collectionId,
            subjectId,
            status
        )
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                // The bookmark result goes to collectionRecord, stamped with the time it arrived.
                saveCollectionRecord(it)
            }
        }
    }

    fun getCollectionRecordAction(): MutableSharedFlow<CollectionRecordEntity> = collectionRecordAction

    /**
     * Here too the parameter status shadows the shared status field and is the flag sent to
     * repo.followRecord.
     */
    fun followRecord(
        followUserId: Int,
        status: Boolean
    ) {
        val flow = repo.followRecord(followUserId, status)
        viewModelScope.launch {
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch {
                it.printStackTrace()
                val throwable = ExceptionHandler.toResponseThrowable(it)
                AppLog.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.collect {
                // The follow result goes to collectionRecordAction, stamped with the time it arrived.
                followRecordPersist(it)
            }
        }
    }

    /**
     * These getters return the mutable flows themselves, so a caller can also emit into them.
     */
    fun getSubjectDetailsList(): MutableSharedFlow<List<SubjectDetailsEntity>> =
        subjectDetailsList

    fun getSubjectDetailsResult(): MutableSharedFlow<List<SubjectDetailsEntity>> =
        subjectDetailsResult

    fun getTotalCount(): MutableSharedFlow<Long> = totalCount

    fun getSubCommentPage(): MutableSharedFlow<SubCommentPageEntity> = subCommentPageResult

    fun getSubComment(): MutableSharedFlow<SubCommentEntity> = subComment

    fun getStatus(): MutableSharedFlow<Boolean> = status



    /**
     * Turns a Flow of ApiResult<Boolean> into a Flow<Boolean>: collecting the wrapper collects the
     * source through DeleteSubjectCollector. The result is the same as the inline map blocks
     * above.
     */
    private fun Flow<ApiResult<Boolean>>.deleteSubjectFlow() = object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) = this@deleteSubjectFlow.collect(
            DeleteSubjectCollector(collector)
        )
    }

    // Unwraps successful results and turns errors into a ServerException.
    private class DeleteSubjectCollector(private val downstream: FlowCollector<Boolean>): FlowCollector<ApiResult<Boolean>> {

        /**
         * Success forwards the payload downstream, while Error throws, which stops collection of
         * the source and passes up to whatever catch follows the wrapper.
         */
        override suspend fun emit(value: ApiResult<Boolean>) = when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

    /**
     * The same wrapping for reply results, using CommentReplayCollector.
     */
    private fun Flow<ApiResult<SubCommentEntity>>.commentReplayFlow() = object : Flow<SubCommentEntity> {
        override suspend fun collect(collector: FlowCollector<SubCommentEntity>) = this@commentReplayFlow.collect(
            CommentReplayCollector(collector)
        )
    }

    // Unwraps successful results and turns errors into a ServerException.
    private class CommentReplayCollector(private val downstream: FlowCollector<SubCommentEntity>): FlowCollector<ApiResult<SubCommentEntity>> {

        override suspend fun emit(value: ApiResult<SubCommentEntity>) = when (value) {
            is ApiResult.Success -> downstream.emit(value.payload)
            is ApiResult.Error -> throw ServerException(value.code, value.message)
        }
    }

    /**
     * Does the same as the inline catch blocks; LogUtil and AppLog are both aliases of
     * logging.Logger.
     */
    private suspend fun deleteSubjectError(e: Throwable) {
        e.printStackTrace()
        val error = ExceptionHandler.toResponseThrowable(e)
        LogUtil.log("exception", "${error.code}---${error.errMsg}")
        if (error.code != 401) {
            resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }

    /**
     * Emits on the resultState of the model passed in, not on this instance's own, and
     * commentReplayBody passes this view model.
     */
    private suspend fun commentReplayError(model: BaseViewModel, e: Throwable) {
        e.printStackTrace()
        val error = ExceptionHandler.toResponseThrowable(e)
        LogUtil.log("exception", "${error.code}---${error.errMsg}")
        if (error.code != 401) {
            model.resultState.emit(UiState.Error(error.code, error.errMsg))
        }
    }

    /**
     * Checks the connection first: when NetworkStateMonitor reports none, a mapped
     * UnknownHostException is shown and the source flow is never collected. Otherwise replies are
     * collected and sent to subComment, with loading and completion states around them.
     */
    private suspend fun Flow<ApiResult<SubCommentEntity>>.commentReplayBody() {
        if (!NetworkStateMonitor.isConnected()) {
            val error = ExceptionHandler.toResponseThrowable(UnknownHostException())
            // Random.nextInt(1000) yields 0 to 999, so the suffix runs from 1 to 1000, for example
            // ":537", and two offline errors in a row usually carry different messages.
            resultState.emit(UiState.Error(error.code, error.errMsg + ":" + (Random.nextInt(1000) + 1)))
            return
        }
        // The order of operators matters: flowOn moves only the source and the unwrapping to
        // Dispatchers.IO. Because catch comes before onStart and onCompletion, it handles
        // repository and ServerException failures. That leaves onCompletion a non-null cause only
        // for cancellation or a failure inside subComment.emit.
        commentReplayFlow()
            .flowOn(Dispatchers.IO)
            .catch { commentReplayError(this@LocalImageTextVM, it) }
            .onStart { resultState.emit(UiState.Loading(true)) }
            .onCompletion {
                // Prints the stack trace and logs the cause on failure, or "null" on normal
                // completion.
                val printed = it?.apply { printStackTrace() }
                LogUtil.log("cause", printed.toString())
                // Completed(true) marks an abnormal end; after a caught repository error the flow
                // still ends normally, so UiState.Error is followed by Completed(false).
                resultState.emit(UiState.Completed(it != null))
            }
            .collect(subComment::emit)
    }
}
