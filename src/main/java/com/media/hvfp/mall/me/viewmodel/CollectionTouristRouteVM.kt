/*
 * Loads two paged lists, collected tourist routes and collected recommenders, from the repository
 * and republishes each page on its own shared flow. Each loader first checks connectivity and,
 * when offline, emits an error state without collecting the repository flow. When online, it
 * unwraps ApiResult and runs the upstream work on the IO dispatcher. It reports loading, error and
 * completion through resultState from BaseViewModel, which both loaders share.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RecPersonEntity
import com.media.hvfp.mall.entity.consumer.CollectionTouristEntity
import com.media.hvfp.mall.me.repo.CollectionTouristRouteRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor as NetworkMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class CollectionTouristRouteVM @Inject constructor(
    private val repo: CollectionTouristRouteRepo
) : BaseViewModel() {
    /**
     * With no replay or buffer, a page emitted while nothing collects is lost, and emit suspends
     * until every current collector has received it.
     */
    val collectionTouristFlow = MutableSharedFlow<PageEntity<CollectionTouristEntity>>()
    val recPersonFlow = MutableSharedFlow<PageEntity<RecPersonEntity>>()
    fun getCollectionTouristRoute(businessType: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.getMyCollectionTouristRoute(businessType, pageNo, pageSize)
        viewModelScope.launch {
            if (!NetworkMonitor.isConnected()) {
                val err = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000) + 1 gives 1 to 1000, so repeated offline errors carry
                // different text, e.g. "msg:537" then "msg:12".
                resultState.emit(UiState.Error(err.code,err.errMsg+":"+(Random.nextInt(1000) + 1)))

            } else {
                // A failed ApiResult becomes a thrown ServerException, so server and transport
                // failures both end in the catch below; flowOn moves this map and the upstream
                // onto IO.
                flow.map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }.flowOn(Dispatchers.IO)
                    .catch {
                        it.printStackTrace()
                        val err = ThrowableMapper.toResponseThrowable(it)
                        Logger.log("exception", "${err.code}---${err.errMsg}")
                        // A 401 is logged but produces no Error state, and catch swallows it, so
                        // the flow still completes normally.
                        if (err.code != 401) {
                            resultState.emit(UiState.Error(err.code, err.errMsg))

                        }

                    }
                    .onStart {
                        // Loading is emitted before the upstream request starts.
                        resultState.emit(UiState.Loading(true))
                    }
                    .onCompletion {
                        // Failures already handled by the upstream catch never reach here, so the
                        // cause is non-null only for failures after it, such as in collection, or
                        // for cancellation; a server error therefore yields Error and then
                        // Completed(false).
                        Logger.log("cause", "${it?.stackTraceToString()}")
                        it?.run {
                            resultState.emit(UiState.Completed(true))

                        }?: let {
                            resultState.emit(UiState.Completed(false))

                        }


                    }
                    .collectLatest {

                        // The collection is suspended until every current collector of
                        // collectionTouristFlow has received the page.
                        collectionTouristFlow.emit(it)
                    }
            }
        }
    }

    /**
     * 获取我收藏的推荐人
     */
    fun getMyCollectionRecPerson( pageNo: Int, pageSize: Int) {
        // Same pipeline as the route loader, differing only in the repository call and the target
        // flow, so error-handling changes must be made in both.
        val flow = repo.getMyCollectionRecPerson( pageNo, pageSize)
        viewModelScope.launch {
            if (!NetworkMonitor.isConnected()) {
                val err = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(UiState.Error(err.code,err.errMsg+":"+(Random.nextInt(1000) + 1)))

            } else {
                flow.map {
                    when (it) {
                        is ApiResult.Success -> it.payload
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }.flowOn(Dispatchers.IO)
                    .catch {
                        it.printStackTrace()
                        val err = ThrowableMapper.toResponseThrowable(it)
                        Logger.log("exception", "${err.code}---${err.errMsg}")
                        if (err.code != 401) {
                            resultState.emit(UiState.Error(err.code, err.errMsg))

                        }

                    }
                    .onStart {
                        resultState.emit(UiState.Loading(true))
                    }
                    .onCompletion {
                        Logger.log("cause", "${it?.stackTraceToString()}")
                        it?.run {
                            resultState.emit(UiState.Completed(true))

                        }?: let {
                            resultState.emit(UiState.Completed(false))

                        }


                    }
                    .collectLatest {

                        // The collection is suspended until every current collector of
                        // recPersonFlow has received the page.
                        recPersonFlow.emit(it)
                    }
            }
        }
    }
}
