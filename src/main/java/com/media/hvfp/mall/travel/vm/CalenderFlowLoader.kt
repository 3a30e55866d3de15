/*
 * Loads calendar entries for a travel detail screen. When offline, it emits an error to the shared
 * model result state and returns. Otherwise it collects the wrapped source on the IO dispatcher,
 * routes start, failure and completion through the calender helpers, and forwards each value to
 * the view model calendar flow.
 */
package com.media.hvfp.mall.travel.vm

import org.almenex.hvfp.base.net.ApiResult
import com.media.hvfp.mall.travel.viewmodel.TravelDetailsVM
import app.error.ThrowableMapper as ErrorMapping
import com.media.hvfp.mall.travel.entity.CalenderEntity
import java.net.UnknownHostException
import kotlin.random.Random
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

class CalenderFlowLoader(
    private val model: BaseViewModel,
    private val flow: Flow<ApiResult<List<CalenderEntity>>>,
    private val vm: TravelDetailsVM
) {
    suspend fun load() {
        // Without a connection, report an UnknownHostException error with a random suffix
        if (!NetworkStateMonitor.isConnected()) {
            val error = ErrorMapping.toResponseThrowable(UnknownHostException())
            // The suffix ranges from 1 to 1000, so a message X becomes, for example, X:437.
            model.resultState.emit(
                UiState.Error(
                    error.code,
                    error.errMsg + ":" + (Random.nextInt(1000) + 1)
                )
            )
            return
        }

        // flowOn moves only the wrapped source onto IO. calenderStart sits below catch, so
        // exceptions it throws bypass that catch.
        CalenderDataFlow(flow)
            .flowOn(Dispatchers.IO)
            .catch { calenderCatch(model, it) }
            .onStart { calenderStart(model) }
            .onCompletion { calenderCompletion(model, it) }
            .collectLatest { vm.calendarFlow.emit(it) }
    }
}
