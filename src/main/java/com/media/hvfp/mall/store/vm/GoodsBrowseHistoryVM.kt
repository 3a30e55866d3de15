/*
 * Loads a page of goods browse history and deletes history entries through the repository, then
 * publishes the results to screens. Both request methods follow the same path: a connectivity
 * check, then unwrapping ApiResult into its payload or a thrown ServerException, then upstream
 * work on the IO dispatcher. Loading, Error and Completed states go to resultState, which comes
 * from BaseViewModel, and payloads go to historyFlow or timeFlow. These shared flows have no
 * replay, so a screen must already be collecting before it calls a method, or the value is
 * dropped.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import app.error.ThrowableMapper
import logging.Logger
import com.google.gson.Gson
import com.media.hvfp.mall.store.repo.GoodsBrowseHistoryRepo
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsBrowseHistoryListEntity
import dagger.hilt.android.lifecycle.HiltViewModel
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
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class GoodsBrowseHistoryVM @Inject constructor(
    private val goodsHistoryRepo: GoodsBrowseHistoryRepo,
    val gson: Gson
) : BaseViewModel() {

    //商品历史浏览
    val historyFlow = MutableSharedFlow<PageEntity<GoodsBrowseHistoryListEntity>?>()

    fun getGoodsBrowseHistory(pageNo:Int,pageSize:Int) {
        val flow = goodsHistoryRepo.getGoodsBrowseHistory(pageNo,pageSize)
        viewModelScope.launch {
            // When offline, the method reports an UnknownHostException-based error and returns
            // without ever collecting the repository flow. The suffix Random.nextInt(1000) + 1
            // lies in 1..1000 and yields text such as "msg:37", so repeated offline errors usually
            // carry different text.
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        throwable.code,
                        throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }
            // Error results are turned into exceptions so the catch step below handles server and
            // transport failures the same way. flowOn moves only the repository flow and this map
            // onto Dispatchers.IO; the later operators run on the viewModelScope dispatcher.
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code,result.message)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.log(
                        "exception",
                        throwable.code.toString() + "---" + throwable.errMsg
                    )
                    // A 401 is still logged but never emitted to resultState.
                    if (throwable.code != 401) {
                        resultState.emit(
                            UiState.Error(
                                throwable.code,
                                throwable.errMsg
                            )
                        )
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    // Because this sits after catch, upstream failures that catch handled arrive
                    // here with a null cause and report Completed(false). A non-null cause comes
                    // only from cancellation or from an exception thrown by catch or by the
                    // collector.
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest {
                    // With collectLatest, a newer value cancels a still-suspended emit of the
                    // previous one.
                    historyFlow.emit(it)
                }
            }
    }

    //删除商品浏览记录
    val timeFlow = MutableSharedFlow<Long>()
    /**
     * Sends the given ids to the repository in one request, unchanged.
     */
    fun deleteGoodsHistory(id:List<Int>){
        val flow = goodsHistoryRepo.deleteGoodsBrowseHistory(id)
        viewModelScope.launch {
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        throwable.code,
                        throwable.errMsg + ":" + (Random.nextInt(1000) + 1)
                    )
                )
                return@launch
            }
            flow.map { result ->
                when (result) {
                    is ApiResult.Success -> result.payload
                    is ApiResult.Error -> throw ServerException(result.code,result.message)
                }
            }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ThrowableMapper.toResponseThrowable(e)
                    Logger.log(
                        "exception",
                        throwable.code.toString() + "---" + throwable.errMsg
                    )
                    if (throwable.code != 401) {
                        resultState.emit(
                            UiState.Error(
                                throwable.code,
                                throwable.errMsg
                            )
                        )
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.log("cause", cause?.stackTraceToString().toString())
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest {
                    // The delete payload is a Boolean; for example, a true result at 1700000000000
                    // ms emits that number.
                    if(it){
                        timeFlow.emit(System.currentTimeMillis())
                    }else{
                        timeFlow.emit(0)
                    }
                }
        }
    }


}
