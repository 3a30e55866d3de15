/*
 * View model for the store screen that starts repository requests and republishes their unwrapped
 * payloads on one shared flow per kind of data. Each public method gets its request flow from the
 * repo, wraps it in ResultFlow and collects it in viewModelScope, while the shared handlers report
 * loading, errors and completion on resultState. Calls are independent: calling a method again
 * launches another collection without cancelling the earlier one.
 */
package com.media.hvfp.mall.store.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.CollectionRecordEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.store.repo.StoreRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import org.almenex.hvfp.base.net.ApiResult
import javax.inject.Inject

@HiltViewModel
class StoreVM @Inject constructor(
    val repo: StoreRepo,
) : BaseViewModel(){

    /**
     * These shared flows have no replay and no buffer, so emit waits until every current
     * subscriber has taken the value, and a value emitted while nobody collects is lost.
     */
    val productPageFlow: MutableSharedFlow<PageEntity<GoodsEntity>> = MutableSharedFlow()
    val recommendPageFlow: MutableSharedFlow<PageEntity<GoodsEntity>> = MutableSharedFlow()
    val bannerFlow : MutableSharedFlow<List<RecommendBannerEntity>> = MutableSharedFlow()
    val storeCardFlow : MutableSharedFlow<List<StoreCardEntity>> = MutableSharedFlow()
    val categoryFlow : MutableSharedFlow<List<GoodsCategoryEntity>>  = MutableSharedFlow()
    val collectionRecordFlow:MutableSharedFlow<CollectionRecordEntity> =MutableSharedFlow()


    /**
     * 获取商家卡片
     */
    fun getStoreCard(count : Int) {
        val flow = repo.getStoreCard(count)
        viewModelScope.launch {
            // The operator order matters: catch sits upstream of onStart and onCompletion. A repo
            // failure or a ServerException from ResultCollector becomes an Error state and the
            // flow then ends normally, so onCompletion gets a null cause and emits
            // Completed(false). Only a cancellation or an exception thrown in the collect block
            // reaches onCompletion as a cause and gives Completed(true).
            ResultFlow(flow)
                .catch { it.handleResultError(this@StoreVM) }
                .onStart { handleResultStart(this@StoreVM) }
                .onCompletion { it.handleResultCompletion(this@StoreVM) }
                .collect { storeCardFlow.emit(it) }
        }
    }

    /**
     * 收藏/取消收藏
     */
    fun collectionGoods(businessType: Int, businessId: Int, merchantId: Int, status: Boolean, position: Int) {

        val params = mapOf(
            "businessType" to businessType,
            "businessId" to businessId,
            "merchantId" to merchantId,
            "status" to status
        )
        val flow = repo.collectionGoods(params)
        viewModelScope.launch {
            // The reply payload is ignored; on success this emits a record built only from the
            // status and position passed to this call.
            ResultFlow(flow)
                .catch { it.handleResultError(this@StoreVM) }
                .onStart { handleResultStart(this@StoreVM) }
                .onCompletion { it.handleResultCompletion(this@StoreVM) }
                .collect { collectionRecordFlow.emit(CollectionRecordEntity(status, position = position)) }
        }
    }


    /**
     * 加载banner
     */
    fun getBanner(position: Int){
        val flow = repo.getBanner(position)
        viewModelScope.launch {
            ResultFlow(flow)
                .catch { it.handleResultError(this@StoreVM) }
                .onStart { handleResultStart(this@StoreVM) }
                .onCompletion { it.handleResultCompletion(this@StoreVM) }
                .collect { bannerFlow.emit(it) }
        }
    }


    /**
     * 加载消费者商品分页
     */
    fun getProductPage(pageNo: Int, pageSize: Int) {
        // pageNo and pageSize go to the repo unchanged, and each page arrives on productPageFlow
        // as its own PageEntity, not merged with earlier pages.
        val flow = repo.getProductPage(pageNo, pageSize)
        viewModelScope.launch {
            ResultFlow(flow)
                .catch { it.handleResultError(this@StoreVM) }
                .onStart { handleResultStart(this@StoreVM) }
                .onCompletion { it.handleResultCompletion(this@StoreVM) }
                .collect { productPageFlow.emit(it) }
        }
    }




    /**
     * 商品分类
     */
    fun goodsCategory(){

        val flow : Flow<ApiResult<List<GoodsCategoryEntity>>> = repo.goodsCategory()

        viewModelScope.launch {
            ResultFlow(flow)
                .catch { it.handleResultError(this@StoreVM) }
                .onStart { handleResultStart(this@StoreVM) }
                .onCompletion { it.handleResultCompletion(this@StoreVM) }
                .collect { categoryFlow.emit(it) }
        }

    }

    /**
     * 获取推荐商品列表
     */
    fun getProductRecommendPage(pageNo: Int, pageSize: Int){
        // Paged like getProductPage, but results go to recommendPageFlow, so the two lists never
        // share a stream.
        val flow = repo.getProductRecommendPage(pageNo, pageSize)

        viewModelScope.launch {
            ResultFlow(flow)
                .catch { it.handleResultError(this@StoreVM) }
                .onStart { handleResultStart(this@StoreVM) }
                .onCompletion { it.handleResultCompletion(this@StoreVM) }
                .collect { recommendPageFlow.emit(it) }
        }
    }



}
