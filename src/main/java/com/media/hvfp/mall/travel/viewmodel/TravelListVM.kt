/*
 * Serves travel listing screens: each load method gets a Flow from TravelHomeRepo and hands it to
 * launchForResult from BaseViewModel, whose lambda re-emits the result into one of the shared
 * flows the UI observes. Several loaders feed one output flow each for combinations, recommended
 * goods and nearby merchants, so collectors cannot tell filtered from unfiltered pages.
 * editFavorite and getvaluebykeyFlowData launch their own coroutines, and the latter reports
 * offline, loading, error and completion states through resultState. Every flow here is a
 * MutableSharedFlow with no replay, so a value emitted while nothing collects is dropped.
 */
package com.media.hvfp.mall.travel.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import com.media.hvfp.mall.travel.entity.SystemDictDataTypesEntity
import com.media.hvfp.mall.travel.repo.TravelHomeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import app.error.ThrowableMapper as ErrorMapping
import logging.Logger
import java.net.UnknownHostException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import org.almenex.network.base.widget.NetworkStateMonitor
import org.almenex.network.base.widget.UiState

@HiltViewModel
class TravelListVM @Inject constructor(private val travelHomeRepo: TravelHomeRepo) : BaseViewModel() {

    private val _valueByKeyState = MutableSharedFlow<String>()
    /**
     * The getter returns the mutable flow itself rather than a read-only view, so anything holding
     * the view model can also emit into it; the other getters below behave the same way.
     */
    val valueByKeyState get() = _valueByKeyState


    // 订单分类
    private val _orderTabs = MutableSharedFlow<List<OrderTabEntity>>()
    val orderTabs get() = _orderTabs

    // 商家套餐列表
    val combinationPage = MutableSharedFlow<PageEntity<CombinationPageEntity>>()

    // 商品推荐列表
    val spuRecommendPage = MutableSharedFlow<PageEntity<SpuRecommendPageEntity>>()

    // 附近商家商品列表
    val nearbyCombinationPage = MutableSharedFlow<PageEntity<CombinationPageEntity>>()

    // 收藏
    private val _favoriteId = MutableSharedFlow<Long>()
    val favoriteId get() = _favoriteId

    // 分类标签
    private val _systemDictDataTypes = MutableSharedFlow<SystemDictDataTypesEntity>()
    val systemDictDataTypes get() = _systemDictDataTypes

    // 商家分类列表
    private val _goodsCategories = MutableSharedFlow<List<GoodsCategoryEntity>>()
    val goodsCategories get() = _goodsCategories


    /**
     * 订单分类
     */
    fun loadOrderTabs(travelDate: String, lat: String, lng: String, pageNo: Int, pageSize: Int){
        val flow = travelHomeRepo.getOrderTabData(travelDate, lat, lng, pageNo, pageSize)
        launchForResult(flow) { _orderTabs.emit(it) }
    }

    /**
     * 通过key查询值
     */
    fun loadValueByKey(){
        val flow = travelHomeRepo.getValueByKeyPage()
        // _valueByKeyState is also fed by getvaluebykeyFlowData, so collectors receive values from
        // both paths in the same stream.
        launchForResult(flow) { _valueByKeyState.emit(it) }
    }

    /**
     * 套餐列表
     */
    fun loadCombinationPage(travelDate: String, lat: String, lng: String, pageNo: Int, pageSize: Int){
        val flow = travelHomeRepo.getCombinationPage(travelDate, lat, lng, pageNo, pageSize)
        // Filtered results from loadFilteredCombinationPage land in this same flow, so the latest
        // emission replaces whatever page the UI showed, regardless of which method produced it.
        launchForResult(flow) { combinationPage.emit(it) }
    }

    /**
     * 筛选后的套餐列表
     */
    fun loadFilteredCombinationPage(
        travelDate: String, lat: String, lng: String, pageNo: Int, pageSize: Int, serveDays: String,
        categoryId: Int, price: String, joinNum: Int
    ){
        val flow = travelHomeRepo.getCombination1Page(
            travelDate, lat, lng, pageNo, pageSize, serveDays, categoryId, price, joinNum
        )
        launchForResult(flow) { combinationPage.emit(it) }
    }

    /**
     * 筛选后的商品列表
     */
    fun loadFilteredSpuRecommendPage(
        travelDate: String, pageNo: Int, pageSize: Int, serveDays: String,
        categoryId: Int, price: String, joinNum: Int
    ){
        val flow = travelHomeRepo.getSpuRecommend1Page(
            travelDate, pageNo, pageSize, serveDays, categoryId, price, joinNum
        )
        // Shares spuRecommendPage with loadSpuRecommendPage, so filtered and unfiltered goods
        // pages arrive in the same stream.
        launchForResult(flow) { spuRecommendPage.emit(it) }
    }

    /**
     * 商品列表
     */
    fun loadSpuRecommendPage(lat: String?, lng: String?, travelDate: String, pageNo: Int, pageSize: Int){
        // lat and lng may be null here, unlike the other loaders, and are passed to the repo
        // unchanged.
        val flow = travelHomeRepo.getSpuRecommendPage(lat, lng, travelDate, pageNo, pageSize)
        launchForResult(flow) { spuRecommendPage.emit(it) }
    }

    /**
     * 附近商家
     */
    fun loadNearbyCombination(travelDate: String, lat: String, lng: String){
        val flow = travelHomeRepo.getNearbyCombinationPage(travelDate, lat, lng)
        launchForResult(flow) { nearbyCombinationPage.emit(it) }
    }

    /**
     * 附近商家带筛选条件
     */
    fun loadNearbyCombinationWithFilter(
        travelDate: String, lat: String, lng: String,
        serveDays: String, categoryId: Int, price: String, joinNum: Int
    ){
        val flow = travelHomeRepo.getNearbyCombination1Page(
            travelDate, lat, lng, serveDays, categoryId, price, joinNum
        )
        // Shares nearbyCombinationPage with loadNearbyCombination, so the filtered and plain
        // nearby lists overwrite each other for collectors.
        launchForResult(flow) { nearbyCombinationPage.emit(it) }
    }

    /**
     * 取消/收藏
     */
    fun editFavorite(businessType: Int, businessId:Int, merchantId:Int, status:Boolean){
        // The repo receives these four fixed key names; one method covers both favoriting and
        // cancelling, chosen by the status Boolean.
        val params = mutableMapOf<String, Any>()
        params["businessType"] = businessType
        params["businessId"] = businessId
        params["merchantId"] = merchantId
        params["status"] = status
        val flow = travelHomeRepo.favoriteEdit(params)
        viewModelScope.launch {
            // An upstream error goes to FavoriteEditErrorHandler and ends this collection; each
            // successful value is turned into a Long with toLong before reaching favoriteId.
            FavoriteEditFlow(flow)
                .catch { FavoriteEditErrorHandler(this@TravelListVM).invoke(it) }
                .collect { _favoriteId.emit(it.toLong()) }
        }
    }

    /**
     * 加载商家分类
     */
    fun loadGoodsCategories(){
        val flow = travelHomeRepo.getCategoryListPage()
        launchForResult(flow) { _goodsCategories.emit(it) }
    }

    /**
     * 分类标签
     */
    fun loadSystemDictDataTypes(){
        val flow = travelHomeRepo.getSystemDictDataTypesPage()
        launchForResult(flow) { _systemDictDataTypes.emit(it) }
    }

    fun getvaluebykeyFlowData(flow: Flow<String>) {
        viewModelScope.launch {
            // The connectivity check runs once, before collecting; when offline, the flow is never
            // collected and only a single Error is emitted, with no Loading or Completed.
            if (!NetworkStateMonitor.isConnected()) {
                val throwable = ErrorMapping.toResponseThrowable(UnknownHostException())
                // Random.nextInt(1000) yields 0 to 999, so the suffix ranges from 1 to 1000; for
                // example, errMsg "X" becomes "X:42".
                resultState.emit(
                    UiState.Error(code = throwable.code,
                        msg = throwable.errMsg + ":${Random.nextInt(1000) + 1}"
                    )
                )
                return@launch
            }
            // flowOn moves only the upstream flow to IO, while the operators below stay on
            // viewModelScope's dispatcher; catch sits above onCompletion, so an upstream failure
            // emits Error and the flow then completes normally.
            flow
                .flowOn(Dispatchers.IO)
                .catch { e: Throwable ->
                    val throwable = ErrorMapping.toResponseThrowable(e)
                    resultState.emit(
                        UiState.Error(code = throwable.code,
                            msg = throwable.errMsg
                        )
                    )
                }
                .onStart { resultState.emit(UiState.Loading(true)) }
                .onCompletion { cause: Throwable? ->
                    // Logs the stack trace when there was a cause, "null" otherwise
                    Logger.log("cause", message = "${cause?.stackTraceToString()}")
                    // cause is non-null only for failures below catch, such as an exception thrown
                    // while collecting, or for cancellation; an upstream error already handled by
                    // catch arrives here as null, which gives Error followed by Completed(false).
                    if (cause != null) {
                        resultState.emit(UiState.Completed(true))
                    } else {
                        resultState.emit(UiState.Completed(false))
                    }
                }
                .collectLatest {
                    // collectLatest cancels a suspended emit when a newer value arrives, so a slow
                    // subscriber may miss earlier values.
                    _valueByKeyState.emit(it)
                }
        }
    }
}
