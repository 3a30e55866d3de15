/*
 * Connects MeRepo requests about another user's profile to the UI through shared flows. Each
 * request method follows the same path: it takes the repo flow, then inside viewModelScope maps
 * ApiResult.Success to its payload and turns ApiResult.Error into a ServerException, so one catch
 * block handles server errors and thrown exceptions alike. Failures go to the inherited
 * resultState as UiState.Error, except code 401, and a Loading state is emitted before each
 * request starts. Results go to one of the public MutableSharedFlow fields or to a helper, so the
 * screen must already be collecting those flows when it calls these methods.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.BlockUserStateEntity
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.DynamicsSizeEventEntity
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import com.media.hvfp.mall.me.repo.MeRepo
import com.media.hvfp.mall.me.vm.FollowRecordCollector
import com.media.hvfp.mall.me.vm.submitReportSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState
import javax.inject.Inject

@HiltViewModel
class PersonVM @Inject constructor(private val repo: MeRepo) : BaseViewModel() {
    /**
     * Both getUserOtherInfo and getUserOtherInfoV2 emit here, so a collector cannot tell which
     * call produced a value. With no replay and no buffer, emit waits for every current collector,
     * and a value sent while nothing collects is dropped.
     */
    val userOtherInfoFlow = MutableSharedFlow<UserOtherInfoEntity>()
    /**
     * Carries only the time of a refreshPage call; collectors react to the value arriving, not to
     * the number.
     */
    val refreshTimeFlow =
        MutableSharedFlow<Long>()
    /**
     * Filled only by dynamicsSize, which passes the caller's event through unchanged.
     */
    val dynamicsSizeEventFlow = MutableSharedFlow<DynamicsSizeEventEntity>()
    val collectionRecordFlow = MutableSharedFlow<CollectionRecordEntity>()
    /**
     * Receives the list produced by report.
     */
    val dictListFlow = MutableSharedFlow<List<DictEntity>>()
    val reportTimeFlow = MutableSharedFlow<Long>()
    val blockTimeFlow = MutableSharedFlow<Long>()
    /**
     * Filled by getBlockUserState with the block state the server returns.
     */
    val blockUserStateFlow = MutableSharedFlow<BlockUserStateEntity>()


    /**
     * 他人主页数据
     */
    fun getUserOtherInfo(
        userId: Int
    ) {
        // The repo flow is obtained on the caller's thread; the request pipeline below runs inside
        // the launched coroutine.
        val callRequest = repo.getUserOtherInfo(userId)
        viewModelScope.launch {
            // Error results are thrown here so the catch below handles them; catch only sees
            // exceptions from upstream, so a failure inside the collect block is not handled by
            // it.
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                // Converts any Throwable, whether the ServerException above or a network error,
                // into a code and message for both the log and the UI state.
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                // 401 does not produce an error state
                if (throwable.code != 401) {
                    // Errors go to resultState instead of the data flow, so collectors of
                    // userOtherInfoFlow only see successful results.
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                // onStart sits after catch, so Loading(true) is emitted before the upstream
                // request starts, whatever the outcome.
                resultState.emit(UiState.Loading(true))
            }.collect {
                // Suspends until every current collector has taken the entity.
                userOtherInfoFlow.emit(it)
            }
        }
    }
    /**
     * 举报
     */
    fun submitReport(businessType: Int, businessId: Int, typeCode: String) {
        // businessType, businessId and typeCode are passed to the repo unchanged; the result goes
        // to submitReportSuccess rather than to a flow in this class.
        val callRequest = repo.submitReport(businessType, businessId, typeCode)
        viewModelScope.launch {
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.collect { submitReportSuccess(it) }
        }
    }

    fun report(pageNo: Int, pageSize: Int) {
        val callRequest = repo.report()
        viewModelScope.launch {
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.collect {
                // The whole list is emitted as one value, including an empty list.
                dictListFlow.emit(it)
            }
        }
    }

    /**
     * 关注
     */
    fun followRecord(followUserId: Int, status: Boolean) {
        // status is sent as given; each follow result is handed to a FollowRecordCollector built
        // on this view model instead of being emitted here directly.
        val callRequest = repo.followRecord(followUserId, status)
        viewModelScope.launch {
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.collect {
                // The follow result goes out with the current time, so each change is a new value.
                FollowRecordCollector(this@PersonVM)(it)
            }
        }
    }

    /**
     * 屏蔽
     */
    fun getBlockUserState(
        blockType: Int,
        blockUserId: Int
    ) {
        // blockType and blockUserId select whose block state is fetched; takeBlockUser takes the
        // same pair to change it.
        val callRequest = repo.getUserBlockState(blockType, blockUserId)
        viewModelScope.launch {
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.collect {
                blockUserStateFlow.emit(it)
            }
        }
    }

    /**
     * Sets or clears a block according to status; the payload is discarded and only the time of
     * success is published.
     */
    fun takeBlockUser(blockType: Int, blockUserId: Int, status: Boolean) {
        val callRequest = repo.takeBlockUser(blockType, blockUserId, status)
        viewModelScope.launch {
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.collect {
                // A new timestamp marks each successful block change; a failed call emits nothing
                // here and only reaches resultState.
                blockTimeFlow.emit(System.currentTimeMillis())
            }
        }
    }


    /**
     * The emit runs in a launched coroutine so callers outside a coroutine can use this; that
     * coroutine stays suspended until the collectors take the event.
     */
    fun dynamicsSize(event: DynamicsSizeEventEntity) {
        viewModelScope.launch {
            dynamicsSizeEventFlow.emit(event)
        }
    }

    /**
     * Works like dynamicsSize: each call sends the current time in milliseconds.
     */
    fun refreshPage() {
        viewModelScope.launch {
            refreshTimeFlow.emit(System.currentTimeMillis())
        }
    }

    /**
     * 他人主页数据
     */
    fun getUserOtherInfoV2(userId: Int){
        // Same pipeline as getUserOtherInfo, but against the repo's V2 request.
        val callRequest = repo.getUserOtherInfoV2(userId)
        viewModelScope.launch {
            callRequest.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code, result.message)
                }
            }.catch { e ->
                e.printStackTrace()
                val throwable = ThrowableMapper.toResponseThrowable(e)
                Logger.log("exception", "${throwable.code}---${throwable.errMsg}")
                if (throwable.code != 401) {
                    resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                }
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.collect {
                // Shares userOtherInfoFlow with getUserOtherInfo; when both are in flight,
                // collectors receive their entities in the order the requests finish.
                userOtherInfoFlow.emit(it)
            }
        }
    }

}
