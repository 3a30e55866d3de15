/*
 * Loads a user's collected goods and followed stores page by page, and passes the results to the
 * UI through shared flows. Each fetch method turns the repository's ApiResult stream into plain
 * data and reports Loading, Error and Completed through the inherited resultState. Two of the
 * methods call the same repository query but publish different things: fetchCollectionGoods
 * publishes the whole page, and fetchCollectionGoodsV2 publishes the flattened SPU list. The
 * shared flows are created without replay, so a screen must already be collecting when a fetch
 * emits, or that value is lost.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.MerchantsInfoEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.entity.consumer.Spu
import com.media.hvfp.mall.store.repo.GoodsCollectionRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger as MlogX
import javax.inject.Inject
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class GoodsCollectionVM @Inject constructor(private val repo: GoodsCollectionRepo) :
    BaseViewModel() {

    /**
     * Receives each full page that fetchCollectionGoods loads.
     */
    private val favoriteStorePageFlow = MutableSharedFlow<PageEntity<MyFavoriteStoreEntity>>()

    private val spuListFlow = MutableSharedFlow<List<Spu>>()
    fun getSpuListFlow() = spuListFlow

    fun fetchCollectionGoods(businessType: Int, pageNo: Int, pageSize: Int) {
        // Every call starts its own coroutine, so calls that overlap each emit their own results
        // in whatever order they finish.
        val flow =
            repo.getMyCollectionGoods(businessType, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                // A server Error becomes a thrown ServerException, so network failures and API
                // failures both reach the same catch block below.
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                MlogX.d("exception", "${error.code}---${error.errMsg}")
                // A 401 is logged but no UiState.Error is emitted, so the screen gets no error
                // state for it.
                if (error.code == 401) {
                    return@catch
                }
                resultState.emit(UiState.Error(error.code, error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                MlogX.d("cause", "${it?.stackTraceToString()}")
                resultState.emit(UiState.Completed(it != null))
            }.collect {
                favoriteStorePageFlow.emit(it)
            }
        }
    }

    /**
     * Holds one merchants entry per list item. For example, a page with three followed stores
     * emits a list of three.
     */
    private val merchantsFlow = MutableSharedFlow<List<MerchantsInfoEntity>>()
    fun fetchAttentionStore(businessType: Int, pageNo: Int, pageSize: Int) {
        val flow = repo.getAttentionStore(businessType, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                MlogX.d("exception", "${error.code}---${error.errMsg}")
                if (error.code == 401) {
                    return@catch
                }
                resultState.emit(UiState.Error(error.code, error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                MlogX.d("cause", "${it?.stackTraceToString()}")
                resultState.emit(UiState.Completed(it != null))
            }.collect {
                val merchants = it.list.map {
                    it.merchants
                }
                merchantsFlow.emit(merchants)
            }
        }
    }

    fun getMerchantsListFlow() = merchantsFlow

    fun fetchCollectionGoodsV2(businessType: Int, pageNo: Int, pageSize: Int) {
        val flow =
            repo.getMyCollectionGoods(businessType, pageNo, pageSize)
        viewModelScope.launch {
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val error = ThrowableMapper.toResponseThrowable(it)
                MlogX.d("exception", "${error.code}---${error.errMsg}")
                if (error.code == 401) {
                    return@catch
                }
                resultState.emit(UiState.Error(error.code, error.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion {
                MlogX.d("cause", "${it?.stackTraceToString()}")
                resultState.emit(UiState.Completed(it != null))
            }.collect {
                // Joins every item's spuList in page order. For example, items with 2 and 3 SPUs
                // give one list of 5.
                val spuList = it.list.flatMap {
                    it.spuList
                }
                spuListFlow.emit(spuList)
            }
        }
    }

    fun getFavoriteStorePageFlow() = favoriteStorePageFlow
}
