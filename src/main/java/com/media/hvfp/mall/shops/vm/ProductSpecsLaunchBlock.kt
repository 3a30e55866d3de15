/*
 * Fetches spec values for one property and hands them, named, to the view model, reporting
 * progress through model.resultState; when offline it emits one error and stops.
 */
package com.media.hvfp.mall.shops.vm

import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import app.error.ThrowableMapper
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

class ProductSpecsLaunchBlock(
    private val model: BaseViewModel,
    private val flow: Flow<List<SpecsPropertyEntity>>,
    private val vm: GoodsOnShelvesVM,
    private val propertyEntity: SpecsPropertyEntity
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // Offline: report a host error with a random suffix instead of requesting
        if (!NetworkStateMonitor.isConnected()) {
            val errorBase = ThrowableMapper.toResponseThrowable(UnknownHostException())
            // nextInt(1000) gives 0..999, so the suffix runs from 1 to 1000; for example, a draw
            // of 436 becomes ":437".
            val errMsg = "${errorBase.errMsg}:${Random.nextInt(1000) + 1}"
            model.resultState.emit(
                UiState.Error(
                    code = errorBase.code,
                    msg = errMsg
                )
            )
            // When offline, neither Loading nor Completed is emitted.
            return
        }

        // flowOn moves only the upstream source to IO. Because catch comes before onCompletion, a
        // handled error reaches onCompletion as a null cause unless the handler rethrows.
        // collectLatest drops an unfinished apply step when a newer list arrives.
        specsSource(flow).flowOn(Dispatchers.IO)
                .catch(specsTransform(model))
                .onStart(ProductSpecsOnStart(model)::invoke)
                .onCompletion(ProductSpecsOnError(model)::invoke)
                .collectLatest(ProductSpecsApplyName(vm, propertyEntity)::invoke)

    }

}
