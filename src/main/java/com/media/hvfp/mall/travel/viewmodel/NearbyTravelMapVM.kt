/*
 * Runs each repository request in a coroutine in viewModelScope and publishes the payloads to one
 * of five SharedFlows for the screen, while reporting progress on the shared resultState. Each
 * public method follows the same order: get the flow, map a Success to its payload and an Error to
 * a thrown ServerException, catch and report that failure, emit Loading on start, emit Completed
 * on finish, then forward each value. favoriteEdit builds the same pipeline from the FavoriteEdit
 * helper classes. Nothing cancels an earlier call, so overlapping calls run side by side and may
 * emit in any order.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.repo.NearbyTravelMapRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException
import org.almenex.network.base.widget.UiState

@HiltViewModel
class NearbyTravelMapVM @Inject constructor(private val repo: NearbyTravelMapRepo) : BaseViewModel() {

    // 景点列表
    val spuList = MutableSharedFlow<List<SpuGetDetailEntity>>()

    // 景点类别
    val categoryList = MutableSharedFlow<List<GoodsCategoryEntity>>()

    // 景点
    val spuPage = MutableSharedFlow<PageEntity<SpuGetDetailEntity>>()

    // 收藏
    val collectionRecord = MutableSharedFlow<CollectionRecordEntity>()

    /**
     * This flow and the ones above use default arguments, so they have no replay and no buffer.
     * emit suspends until every current subscriber takes the value, and a value emitted with no
     * subscriber is lost.
     */
    val spuDetail = MutableSharedFlow<SpuGetDetailEntity>()


    // 地图搜索
    fun mapSearch(keyword: String, lat: String, lng: String) {
        // The trailing 1 and 20 are fixed, so each search sends the same values for them whatever
        // the keyword.
        val result = repo.mapSearch(
            keyword,
            lat,
            lng,
            1,
            20
        )
        viewModelScope.launch {
            // An Error is turned into a thrown ServerException so that the catch below handles
            // server failures and other thrown errors in the same way.
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val responseThrowable = ErrorMapping.toResponseThrowable(it)
                Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                // A mapped code of 401 is only logged and produces no Error state. The exception
                // is not rethrown, so the flow ends normally after this block.
                if (responseThrowable.code != 401)
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }.onStart {
                // onStart sits below catch, so an exception thrown while emitting Loading is not
                // handled by that catch.
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.d("cause", "${cause?.stackTraceToString()}")
                // onCompletion sits below catch, so an upstream failure that catch already handled
                // arrives here as a null cause and gives Completed(false). Completed(true) comes
                // only from a failure below catch, such as in collect, or from cancellation.
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                // Suspends until the subscribers of spuPage take the page; if none are subscribed,
                // the page is dropped.
                spuPage.emit(it)
            }
        }
    }


    // 附近列表
    fun getNearbyList(lat: String, lng: String, distance: String, categoryId: String?) {
        // This is the same pipeline as mapSearch; a null categoryId is passed through to the
        // repository unchanged.
        val result = repo.getNearbyList(
            lat,
            lng,
            distance,
            categoryId
        )
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val responseThrowable = ErrorMapping.toResponseThrowable(it)
                Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                if (responseThrowable.code != 401)
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.d("cause", "${cause?.stackTraceToString()}")
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                spuList.emit(it)
            }
        }
    }

    // 景点列表类别
    fun getCategoryList() {
        // Takes no arguments, so each call fetches again and emits a fresh list to categoryList.
        val result = repo.getCategoryList()
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val responseThrowable = ErrorMapping.toResponseThrowable(it)
                Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                if (responseThrowable.code != 401)
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.d("cause", "${cause?.stackTraceToString()}")
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                categoryList.emit(it)
            }
        }
    }


    // 收藏、取消收藏商品
    fun favoriteEdit(
        businessType: Int,
        businessId: Int,
        merchantId: Int,
        status: Boolean,
        position: Int
    ) {
        // Only these four values are sent to the server; position stays local and is used only to
        // tag the result.
        val result = repo.favoriteEdit(
            mapOf(
                "businessType" to businessType,
                "businessId" to businessId,
                "merchantId" to merchantId,
                "status" to status
            )
        )
        viewModelScope.launch {
            // The helper instances are created inside each lambda and take the same roles, in the
            // same order, as the inline blocks in mapSearch.
            FavoriteEditCollector(result)
                .catch { FavoriteEditErrorHandler(this@NearbyTravelMapVM).handle(it) }
                .onStart { FavoriteEditLoading(this@NearbyTravelMapVM).start() }
                .onCompletion { FavoriteEditCompletion(this@NearbyTravelMapVM).complete(it) }
                .collect {
                    // The server's Int payload is ignored. The record carries the requested status
                    // and the caller's position, and one record is emitted for each Success value.
                    collectionRecord.emit(CollectionRecordEntity(status, position = position))
                }
        }
    }


    // 获取地图单个景点信息
    fun getMapSingleInfo(id: Int, lat: String, lng: String) {
        // The named arguments pass id, lat and lng straight through; the single detail returned is
        // forwarded to spuDetail.
        val result = repo.getMapSingleInfoDetailList(
            id = id,
            lat = lat,
            lng = lng
        )
        viewModelScope.launch {
            result.map {
                when (it) {
                    is ApiResult.Success -> it.payload
                    is ApiResult.Error -> throw ServerException(it.code, it.message)
                }
            }.catch {
                it.printStackTrace()
                val responseThrowable = ErrorMapping.toResponseThrowable(it)
                Logger.d("exception", "${responseThrowable.code}---${responseThrowable.errMsg}")
                if (responseThrowable.code != 401)
                    resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }.onStart {
                resultState.emit(UiState.Loading(true))
            }.onCompletion { cause ->
                Logger.d("cause", "${cause?.stackTraceToString()}")
                if (cause != null) {
                    resultState.emit(UiState.Completed(true))
                } else {
                    resultState.emit(UiState.Completed(false))
                }
            }.collect {
                spuDetail.emit(it)
            }
        }
    }


}
