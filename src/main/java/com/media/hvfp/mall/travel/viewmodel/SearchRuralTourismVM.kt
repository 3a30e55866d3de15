/*
 * Loads the search page's hot tag list and store goods list from TravelHomeRepo, and sends each
 * page out through its own shared flow. Both loaders run the same pipeline in viewModelScope: a
 * network check, ApiResult unwrapping on the IO dispatcher, mapping failures to error states, and
 * loading and completion states around the request. All states go to the resultState inherited
 * from BaseViewModel, so two loaders running at once interleave their states there.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import java.net.UnknownHostException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class SearchRuralTourismVM @Inject constructor(
    private val travelHomeRepo: TravelHomeRepo
) : BaseViewModel() {

    /** 热门标签列表 **/
    val hotTags = MutableSharedFlow<PageEntity<SearchHotEntity>>()

    /**《获取热门标签列表》**/
    fun loadHotTags(pageNo: Int, pageSize: Int) {
        // The repository flow is obtained before the network check, so being offline skips only
        // the collection of this flow.
        val flow = travelHomeRepo.getSearchRecordPage(pageNo, pageSize)
        viewModelScope.launch {
            // Without a network connection only an error state is emitted
            if (!NetworkStateMonitor.isConnected()) {
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                // The appended number is from 1 to 1000, so repeated offline errors usually differ
                // in text, for example "msg:437".
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
                    )
                )
                return@launch
            }
            // flowOn moves only the repository flow and this map to Dispatchers.IO. catch,
            // onStart, onCompletion and collection stay on viewModelScope's dispatcher.
            flow
                .map {
                    // A Success is unwrapped to its data. An Error becomes a ServerException with
                    // the server's code and message, which the catch below then maps like any
                    // network exception.
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                    Logger.i("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                    // A 401 is not reported as an error state
                    if (responseThrowable.code != 401) {
                        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.i("cause", "${cause?.stackTraceToString()}")
                    // catch sits upstream, so a failed request arrives here with a null cause and
                    // gives Completed(false). A non-null cause comes from cancellation, such as
                    // the scope being cleared, or from an exception thrown inside catch.
                    resultState.emit(UiState.Completed((cause != null)))
                }
                .collectLatest { hotTags.emit(it) }
        }
    }

    /** 店铺商品列表 **/
    val storeGoods = MutableSharedFlow<PageEntity<SpuPageEntity>>()

    /**《店铺商品列表》**/
    fun loadStoreGoods(name: String, pageNo: Int, pageSize: Int) {
        // Same pipeline as loadHotTags, with the search name passed to the repository. Pages go to
        // storeGoods, and states go to the shared resultState.
        val flow = travelHomeRepo.spuGoodsListSearch(name, pageNo, pageSize)
        viewModelScope.launch {
            // Without a network connection only an error state is emitted
            if (!NetworkStateMonitor.isConnected()) {
                val responseThrowable = ThrowableMapper.toResponseThrowable(UnknownHostException())
                resultState.emit(
                    UiState.Error(
                        responseThrowable.code,
                        "${responseThrowable.errMsg}:${Random.nextInt(1000) + 1}"
                    )
                )
                return@launch
            }
            flow
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.msg)
                    }
                }
                .flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val responseThrowable = ThrowableMapper.toResponseThrowable(e)
                    Logger.i("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                    // A 401 is not reported as an error state
                    if (responseThrowable.code != 401) {
                        resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
                    }
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause ->
                    Logger.i("cause", "${cause?.stackTraceToString()}")
                    // As in loadHotTags, a request failure that catch handled still ends here with
                    // Completed(false).
                    resultState.emit(UiState.Completed((cause != null)))
                }
                .collectLatest { storeGoods.emit(it) }
        }
    }

}
