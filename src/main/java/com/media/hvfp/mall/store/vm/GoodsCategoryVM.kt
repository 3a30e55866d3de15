/*
 * Loads a page of goods for a category and keyword, and sends a favourite or unfavourite request
 * for one item, each through the same coroutine pipeline. Both methods first check connectivity
 * and, when offline, emit an error and stop. Otherwise they turn each ApiResult into data or a
 * thrown ServerException, run that upstream work on Dispatchers.IO, and report Loading, Error and
 * Complete on the shared resultState. Successful results are pushed to goodsPage or
 * collectionRecord. Those flows have no replay, so values emitted while nothing is collecting are
 * lost.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.store.repo.GoodsCategoryRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import app.error.ThrowableMapper as ErrorMapping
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
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

/**
 * Hilt builds this ViewModel with the repository and Gson, and it reports request progress through
 * the inherited resultState.
 */
@HiltViewModel
class GoodsCategoryVM @Inject constructor(
    val repo: GoodsCategoryRepo,
    val gson: Gson
) : BaseViewModel() {

    //  商品分页
    val goodsPage: MutableSharedFlow<PageEntity<GoodsEntity>> = MutableSharedFlow()

    /**
     * 获取商品分页
     *
     * @param keyword    关键字
     */
    fun getProductCategoryPage(keyword: String?, categoryId: Int, pageNo: Int, pageSize: Int) {
        // The repository method is called before the connectivity check, so it runs even when
        // offline. Only the collection of its flow is skipped.
        val flow = repo.getProductCategoryPage(keyword, categoryId, pageNo, pageSize)
        viewModelScope.launch {
            //  无网络时直接提示错误
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000) returns 0..999, so the appended suffix is 1..1000, giving
                // for example "msg:57".
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            flow.map {
                // Success unwraps to its data. Error becomes a ServerException carrying the server
                // code and message, which the catch below receives.
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                    //  401 不提示错误
                    if (throwable.code != 401) {
                        // A 401 is only logged and no Error state is emitted, but onCompletion
                        // still emits Complete afterwards.
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.e("cause", cause?.stackTraceToString().toString())
                    // Since catch sits upstream, a handled request error completes normally and
                    // yields Complete(false). A non-null cause here comes only from cancellation
                    // or a failure in the collector.
                    if (cause != null) {
                        resultState.emit(UiState.Complete(true))
                    } else {
                        resultState.emit(UiState.Complete(false))
                    }
                }
                .collectLatest {
                    // With the default MutableSharedFlow, emit suspends until every current
                    // subscriber has taken the value.
                    goodsPage.emit(it)
                }
        }
    }

    //  商品收藏记录
    val collectionRecord: MutableSharedFlow<CollectionRecordEntity> = MutableSharedFlow()

    /**
     * 商品收藏
     *
     * @param businessType 分类编号
     * @param businessId   收藏关联编号
     * @param merchantId   商铺编号
     * @param status       是否收藏
     */
    fun collectionGoods(
        businessType: Int,
        businessId: Int,
        merchantId: Int,
        status: Boolean,
        position: Int
    ) {
        // The request body is a plain map, for example businessType=1, businessId=20,
        // merchantId=3, status=true. Position is not sent and is used only in the emitted record.
        val collectionRecord = mutableMapOf<String, Any>()
        collectionRecord["businessType"] = businessType
        collectionRecord["businessId"] = businessId         //  收藏关联编号
        collectionRecord["merchantId"] = merchantId         //  商铺编号
        collectionRecord["status"] = status                 //  是否为收藏/取消收藏
        val flow = repo.collectionGoods(collectionRecord)
        viewModelScope.launch {
            //  无网络时直接提示错误
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                resultState.emit(UiState.Error(throwable.code, throwable.errMsg + ":" + (Random.nextInt(1000) + 1)))
                return@launch
            }
            // The data from the server is unwrapped here but is never read. The record below is
            // built from the method arguments.
            flow.map {
                when (it) {
                    is ApiResult.Success -> it.data
                    is ApiResult.Error -> throw ServerException(it.code, it.msg)
                }
            }.flowOn(Dispatchers.IO)
                .catch { e ->
                    e.printStackTrace()
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    Logger.e("exception", "${throwable.code}---${throwable.errMsg}")
                    //  401 不提示错误
                    if (throwable.code != 401) {
                        resultState.emit(UiState.Error(throwable.code, throwable.errMsg))
                    }
                }
                .onStart {
                    resultState.emit(UiState.Loading(true))
                }
                .onCompletion { cause ->
                    Logger.e("cause", cause?.stackTraceToString().toString())
                    if (cause != null) {
                        resultState.emit(UiState.Complete(true))
                    } else {
                        resultState.emit(UiState.Complete(false))
                    }
                }
                .collectLatest {
                    // The local map named collectionRecord shadows the property, so the property
                    // is reached with this@GoodsCategoryVM. The time is taken when the result
                    // arrives, not when the request was sent.
                    this@GoodsCategoryVM.collectionRecord.emit(
                        CollectionRecordEntity(
                            record = status,   //状态
                            time = System.currentTimeMillis(),   //时间
                            position = position,   //索引
                        )
                    )
                }
        }
    }
}
