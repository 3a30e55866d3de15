/*
 * Runs one repository request per public method and pushes each unwrapped result into its own
 * shared flow. Every method launches in viewModelScope, unwraps the ApiResult, sends failures
 * through handleResultError and brackets the request with loading and completion states, so data
 * travels on the per-request flows while status travels on resultState.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import com.media.hvfp.mall.travel.entity.CalenderEntity
import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class TravelDetailsVM @Inject constructor(private val repo: TravelHomeRepo) : BaseViewModel() {
    /**
     * These flows have no replay or buffer, so a result emitted while nobody collects is dropped,
     * and emit suspends until current collectors take it; screens should subscribe before calling
     * the load methods.
     */
    val spuDetailFlow = MutableSharedFlow<SpuGetDetailEntity>()
    val calendarFlow = MutableSharedFlow<List<CalenderEntity>>()
    val spuListFlow = MutableSharedFlow<List<SpuItemListEntity>>()
    val longValueFlow = MutableSharedFlow<Long>()
    val storeGoodsFlow = MutableSharedFlow<PageEntity<SpuPageEntity>>()
    val combinationDetailFlow = MutableSharedFlow<CombinationDetailEntity>()
    /**
     * 日历
     */
    fun loadCalendar(spuId: Int){
        // Order matters: catch sits after map, so a thrown ServerException is handled and the flow
        // ends without reaching collect. onStart emits Loading before the request starts. Because
        // catch is upstream of onCompletion, a handled failure still arrives there as normal
        // completion, so its cause is non-null only for cancellation or a failure in collect.
        viewModelScope.launch {
            repo.getCalender(spuId)
                .map { it.unwrapResult() }
                .catch { it.handleResultError(this@TravelDetailsVM) }
                .onStart { showResultLoading() }
                .onCompletion { finishResultLoading(it) }
                .collect { calendarFlow.emit(it) }
        }
    }

    /**
     * 获取店铺内商品
     */
    fun storeGoodsList(categoryId: Int, pageNo: Int, pageSize: Int) {
        viewModelScope.launch {
            // Same pipeline as loadCalendar; pageNo and pageSize go to the repository unchanged.
            repo.getSpuGoodsList(categoryId,pageNo,pageSize)
                .map { it.unwrapResult() }
                .catch { it.handleResultError(this@TravelDetailsVM) }
                .onStart { showResultLoading() }
                .onCompletion { finishResultLoading(it) }
                .collect { storeGoodsFlow.emit(it) }
        }
    }

    /**
     * 收藏
     */
    fun favoriteEdit(businessType: Int,businessId: Int,merchantId: Int,status: Boolean) {
        // The four arguments are packed under fixed keys into one map for repo.favoriteEdit.
        val collectionMap = mapOf("businessType" to businessType,"businessId" to businessId,"merchantId" to merchantId,"status" to status)
        viewModelScope.launch {
            // The response payload is ignored; a success is signalled on longValueFlow with the
            // current time, so repeated successes emit distinct values.
            repo.favoriteEdit(collectionMap)
                .map { it.unwrapResult() }
                .catch { it.handleResultError(this@TravelDetailsVM) }
                .onStart { showResultLoading() }
                .onCompletion { finishResultLoading(it) }
                .collect { longValueFlow.emit(System.currentTimeMillis()) }
        }
    }

    /**
     * 获取商品列表
     */
    fun loadSpuList(spuId: Int){
        viewModelScope.launch {
            repo.getSpuList(spuId)
                .map { it.unwrapResult() }
                .catch { it.handleResultError(this@TravelDetailsVM) }
                .onStart { showResultLoading() }
                .onCompletion { finishResultLoading(it) }
                .collect { spuListFlow.emit(it) }
        }
    }

    /**
     * 套餐详情
     */
    fun loadCombinationDetail(spuId: Int,travelDate : String){
        viewModelScope.launch {
            // travelDate is forwarded as given, with no format check here.
            repo.getCombinationDetailPage(spuId,travelDate)
                .map { it.unwrapResult() }
                .catch { it.handleResultError(this@TravelDetailsVM) }
                .onStart { showResultLoading() }
                .onCompletion { finishResultLoading(it) }
                .collect { combinationDetailFlow.emit(it) }
        }
    }

    /**
     * 商品详情
     */
    fun loadSpuDetail(id: Int,lat: String,lng: String){
        viewModelScope.launch {
            // lat and lng stay strings and are forwarded unchanged with the id.
            repo.getSpuGetDetailList(id,lat,lng)
                .map { it.unwrapResult() }
                .catch { it.handleResultError(this@TravelDetailsVM) }
                .onStart { showResultLoading() }
                .onCompletion { finishResultLoading(it) }
                .collect { spuDetailFlow.emit(it) }
        }
    }
}
