/*
 * A view model for putting goods on shelves, built on the inherited BaseViewModel. Three loaders
 * each take a flow from GoodsOnShelvesRepo and unwrap each ApiResult: data goes into a shared
 * flow, while loading and error states go to the inherited resultState. Two setters push lists
 * built by the caller into replaying flows, so a screen that subscribes late still receives them.
 * The loaders and setters share no state with each other.
 */
package com.media.hvfp.mall.shops.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.merchants.AddGoodsSkuEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
import com.media.hvfp.mall.shops.repo.GoodsOnShelvesRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper
import javax.inject.Inject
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

@HiltViewModel
class GoodsOnShelvesVM @Inject constructor(
    private val repo: GoodsOnShelvesRepo,
    private val gson: Gson
) : BaseViewModel() {

    /**
     * Has no replay: a value emitted while nobody is collecting is dropped, and emit suspends
     * until every current subscriber has taken the value.
     */
    val categories = MutableSharedFlow<List<CategoryEntity>>()

    val specsProperties = MutableSharedFlow<List<SpecsPropertyEntity>>()

    val propertyValues = MutableSharedFlow<List<SpecsPropertyEntity>>()

    /**
     * With replay = 1, each new emission replaces the one held, so a late collector gets only the
     * latest group list.
     */
    val skuSpecGroups = MutableSharedFlow<List<List<SpecsPropertyEntity>>>(replay = 1)

    /**
     * Holds the latest SKU detail list under the same replay-one rule as skuSpecGroups.
     */
    val goodsSkus = MutableSharedFlow<List<AddGoodsSkuEntity>>(replay = 1)


    /**
     * Launched because emit is a suspend function; the list is emitted as given, empty lists
     * included, with no checks.
     */
    fun addGoodsSkusDetails(goodsSku: List<AddGoodsSkuEntity>) {
        viewModelScope.launch {
            goodsSkus.emit(goodsSku)
        }
    }


    /**
     * Stores the spec combinations the caller has already built; the view model never derives them
     * itself.
     */
    fun createGoodsSku(goodsSku: List<List<SpecsPropertyEntity>>) {
        viewModelScope.launch {
            skuSpecGroups.emit(goodsSku)
        }
    }


    fun getProductCategory() {
        val category = repo.getProductCategory()
        viewModelScope.launch {
            category
                // Unwrap the result; an error result is rethrown as a ServerException
                .map {
                    // Throwing here routes server error codes through the same catch block as
                    // thrown exceptions.
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .onStart {
                    // Loading(true) is emitted before the first upstream value arrives.
                    resultState.emit(UiState.Loading(true))
                }
                .catch { e ->
                    e.printStackTrace()
                    // Worked cases: a mapped code of 401 is only logged, because returning from
                    // the also block skips the emit; a code of 500 is logged and emitted as
                    // UiState.Error(500, errMsg). In both cases catch ends the flow, so collect
                    // receives nothing more.
                    ThrowableMapper.toResponseThrowable(e).also {
                        Logger.e(
                            "exception",
                            "${it.code}---${it.errMsg}"
                        )
                        // 401 is not reported as an error state
                        if (it.code == 401) return@also
                        resultState.emit(
                            UiState.Error(
                                it.code,
                                it.errMsg
                            )
                        )
                    }
                }
                .collect {
                    // A failure while emitting is logged here, so it does not reach
                    // viewModelScope.
                    try {
                        categories.emit(it)
                    } catch (e: Exception) {
                        Logger.e("exception", "商品类别异常--${e.message}")
                    }
                }
        }
    }

    /**
     * Runs the same unwrap, loading and error pipeline as getProductCategory, but feeds
     * specsProperties.
     */
    fun getProductSpecsProperty() {
        val specsProperty = repo.getProductSpecsProperty()
        viewModelScope.launch {
            specsProperty
                // Unwrap the result; an error result is rethrown as a ServerException
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .catch { e ->
                    e.printStackTrace()
                    ThrowableMapper.toResponseThrowable(e).also {
                        Logger.e(
                            "exception",
                            "${it.code}---${it.errMsg}"
                        )
                        // 401 is not reported as an error state
                        if (it.code == 401) return@also
                        resultState.emit(
                            UiState.Error(
                                it.code,
                                it.errMsg
                            )
                        )
                    }
                }
                .collect {
                    try {
                        specsProperties.emit(it)
                    } catch (e: Exception) {
                        Logger.e("exception", "商品规格--${e.message}")
                    }
                }
        }
    }


    fun getProductSpecsPropertyValue(propertyEntity: SpecsPropertyEntity) {
        // Only the property's id is sent to the repository; the rest of propertyEntity is not
        // used.
        val propertyValue = repo.getProductSpecsPropertyValue(propertyEntity.id)
        viewModelScope.launch {
            propertyValue
                // Unwrap the result; an error result is rethrown as a ServerException
                .map {
                    when (it) {
                        is ApiResult.Success -> it.data
                        is ApiResult.Error -> throw ServerException(it.code, it.message)
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .catch { e ->
                    e.printStackTrace()
                    ThrowableMapper.toResponseThrowable(e).also {
                        Logger.e(
                            "exception",
                            "${it.code}---${it.errMsg}"
                        )
                        // 401 is not reported as an error state
                        if (it.code == 401) return@also
                        resultState.emit(
                            UiState.Error(
                                it.code,
                                it.errMsg
                            )
                        )
                    }
                }
                .collect {
                    try {
                        // The values share their element type with specsProperties but go to a
                        // separate flow, so collectors can tell property lists from value lists.
                        propertyValues.emit(it)
                    } catch (e: Exception) {
                        Logger.e("exception", "商品规格--${e.message}")
                    }
                }
        }
    }
}
