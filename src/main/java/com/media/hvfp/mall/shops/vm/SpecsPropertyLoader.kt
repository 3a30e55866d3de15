/*
 * Loads the specs-property list. When offline it reports an error at once. Otherwise it collects
 * the converted source flow, reporting start, errors and completion through the view model's
 * result state and passing each list to the shelves view model.
 */
package com.media.hvfp.mall.shops.vm

import app.error.ThrowableMapper
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

internal class SpecsPropertyLoader(private val viewModel: BaseViewModel,private val flow: Flow<ApiResult<List<SpecsPropertyEntity>>>,private val vm: GoodsOnShelvesVM) {
    internal suspend operator fun CoroutineScope.invoke(){

        // 判断当前是否有网络连接
        if (!NetworkStateMonitor.isConnected()) {
            // When offline, no request is made, and an UnknownHostException is mapped to get the
            // reported code and message.
            val throwable = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // The message gets a suffix from 1 to 1000, because nextInt(1000) gives 0 to 999 and
            // one is added.
            viewModel.resultState.emit(
                UiState.Error(
                    throwable.code,
                    throwable.errMsg + ":${Random.nextInt(1000) + 1}"
                )
            )
        } else {
            // flowOn moves only the upstream source collection to IO. catch handles source errors
            // and emitter ServerExceptions before onCompletion runs.
            SpecsPropertyValueFlow( flow).flowOn(Dispatchers.IO)
                .catch { SpecsPropertyValueCatch(viewModel)(this, it) }
                .onStart { ProductSpecsOnStart( viewModel)(this) }
                .onCompletion { SpecsPropertyCatch( viewModel)(this, it) }
                .collect(SpecsPropertySink(vm = vm))
        }
    }
}
