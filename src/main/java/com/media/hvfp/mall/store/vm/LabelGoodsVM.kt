/*
 * Loads one page of recommended goods and publishes it through pageFlow, while reporting loading,
 * error and completion states through resultState. When a connection is reported, the repo's
 * ApiResult is unwrapped on the IO dispatcher and any failure is mapped to a code and message.
 * Offline calls emit only an unknown-host error.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.store.repo.LabelGoodsRepo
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
import logging.Logger
import app.error.ThrowableMapper
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class LabelGoodsVM @Inject constructor(
    val repo: LabelGoodsRepo,
) : BaseViewModel() {

    /**
     * No replay or buffer, so a page emitted while nothing is collecting is dropped.
     */
    val pageFlow =
        MutableSharedFlow<PageEntity<GoodsEntity>>()

    fun getProductRecommendPage(
        pageNo: Int, pageSize: Int
    ) {
        val flow = repo.getProductRecommendPage(pageNo, pageSize)
        
        viewModelScope.launch {
            if (NetworkStateMonitor.isConnected()) {
                // Throwing on Error sends server failures into the same catch path as network
                // exceptions; flowOn moves only this map and the repo flow to IO.
                flow.map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }.flowOn(Dispatchers.IO)
                    .catch { e ->
                        e.printStackTrace() // 打印异常栈
                        val rt = ThrowableMapper.toResponseThrowable(e)

                        Logger.d("exception", rt.code.toString() + "---" + rt.errMsg)
                        // A 401 emits no error state, though Completed still follows.
                        if (rt.code != 401) {
                            // 统一异常入口，并且把异常未知抛给UI层
                            resultState.emit(UiState.Error(rt.code, rt.errMsg))
                        }
                    }.onStart {
                        // Runs before upstream collection starts, so Loading precedes any page or
                        // error.
                        resultState.emit(UiState.Loading(true))
                    }.onCompletion { cause ->
                        Logger.d("cause", cause?.stackTraceToString().toString())
                        // Errors handled by catch arrive here as a null cause, so true appears
                        // only for cancellation or a failure downstream, such as from
                        // pageFlow.emit.
                        resultState.emit(UiState.Completed(cause != null))
                    }.collectLatest {
                        pageFlow.emit(it)
                    }
            } else {
                // This branch emits no Loading or Completed, and the suffix ranges from 1 to 1000.
                val rt = ThrowableMapper.toResponseThrowable(UnknownHostException())

                // 附加随机数，使每次提示文本不同
                resultState.emit(UiState.Error(rt.code, "${rt.errMsg}:${(Random.nextInt(1000)+1)}"))
            }
        }
    }
}
