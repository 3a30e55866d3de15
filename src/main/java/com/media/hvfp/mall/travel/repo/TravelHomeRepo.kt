/*
 * Exposes the travel mall's backend calls as cold Flow<ApiResult<...>> streams, so no request runs
 * until a caller collects the returned flow. Most methods wrap a single MallApiService call in
 * handResForResponse, which is inherited from BaseRepository. Other methods build a flow
 * themselves and delegate to helper functions. Those helpers are given this repository, the flow
 * collector or the service. The only state is the injected service and Gson instance, and neither
 * is reassigned. The Gson instance is used here only to turn the favorite-edit map into a JSON
 * string before it is wrapped as a request body.
 */
package com.media.hvfp.mall.travel.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.entity.merchants.SpuPageEntity
import com.media.hvfp.mall.travel.entity.CalenderEntity
import com.media.hvfp.mall.travel.entity.CategoryListEntity
import com.media.hvfp.mall.travel.entity.CombinationDetailEntity
import com.media.hvfp.mall.travel.entity.CombinationPageEntity
import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import com.media.hvfp.mall.travel.entity.SystemDictDataTypesEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Both constructor properties are public vals. Several flow bodies pass this instance, rather than
 * the bare service, to helper functions, so those helpers can reach api and gson. Overloads such
 * as the two getCombinationPag variants share one endpoint and differ only in which arguments are
 * fixed to null.
 */
class TravelHomeRepo @Inject constructor(val api: MallApiService, val gson: Gson) : BaseRepository() {

    /**
     * 组合商品列表
     */
    fun getCombinationPag(
        lat: String?, lng: String?,
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<CombinationPageEntity>>> = handResForResponse {
        // This overload fixes travelDate to null and passes the caller's coordinates, which may
        // themselves be null. It resolves to the same request as the two-argument overload when
        // both lat and lng are null.
        api.getCombinationOrderPage(
            travelDate = null,
            lat = lat,
            lng = lng,
            pageNo = pageNo,
            pageSize = pageSize
        )
    }

    /**
     * 组合商品列表
     */
    fun getCombinationPag(
        pageNo: Int,
        pageSize: Int
    ): Flow<ApiResult<PageEntity<CombinationPageEntity>>> = handResForResponse {
        // This overload sends no travel date and no coordinates, so the request carries only the
        // paging values, for example pageNo 1 and pageSize 10.
        api.getCombinationOrderPage(
            travelDate = null,
            lat = null,
            lng = null,
            pageNo = pageNo,
            pageSize = pageSize
        )
    }

    /**
     * 组合详情
     */
    fun getCombinationDetailPage(
        spuId: Int,
        travelDate: String
    ): Flow<ApiResult<CombinationDetailEntity>> = handResForResponse {
        // The arguments are passed by position, so their order must match the service method's
        // parameter order, with spuId first and travelDate second. The travel date is non-null
        // here, unlike in the list queries.
        api.getCombinationOrderDetail(spuId, travelDate)
    }

    /** 获取可使用的支付渠道 */
    fun getPayChannel(appId: Int): Flow<ApiResult<List<String>>> = flow { emitPayChannel(this@TravelHomeRepo, appId) }

    /** 查询订单详情 */
    fun getOrderGetDetailPage(id: Int): Flow<ApiResult<OrderGetDetailEntity>> =
        handResForResponse { api.getTravelOrderDetail(id) }

    /** 取消订单 */
    fun getOrderCancelPage(id: Int): Flow<ApiResult<Boolean>> = flow { travelOrderCancel(api, id) }

    /** 删除订单 */
    fun getOrderDeletePage(id: Int): Flow<ApiResult<Boolean>> = handResForResponse { api.deleteTravelOrder(id) }

    /** 获取类目组件列表 */
    fun getCategoryList(lat: String, lng: String): Flow<ApiResult<List<CategoryListEntity>>> =
        flow { emitCategoryList(this, lat, lng) }

    /** 商品名搜索 */
    fun spuGoodsListSearch(name: String, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SpuPageEntity>>> =
        flow { spuGoodsListSearch(this@TravelHomeRepo, name, pageNo, pageSize) }

    /** 筛选项字典：价格、服务天数、订单类型 */
    fun getSystemDictDataTypesPage(): Flow<ApiResult<SystemDictDataTypesEntity>> =
        handResForResponse { api.getDictDataByTypes("tproduct_price,tproduct_serve_days,ttrade_order_type") }

    /** 提交支付订单 */
    fun submitOrder(params: String): Flow<ApiResult<SubmitOrderResultEntity>> =
        flow { submitOrder(this@TravelHomeRepo, params) }

    /** 热门推荐（经纬度、出行日期） */
    fun getSpuRecommendPage(lat: String?, lng: String?, travelDate: String?, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SpuRecommendPageEntity>>> =
        handResForResponse { api.getRecommendedTravelSpuByLocation(lat, lng, travelDate, pageNo, pageSize) }

    /** 热门推荐（出行日期、服务天数、类目、价格、人数筛选） */
    fun getSpuRecommend1Page(travelDate: String?, pageNo: Int, pageSize: Int, serveDays: String, categoryId: Int, price: String, joinNum: Int): Flow<ApiResult<PageEntity<SpuRecommendPageEntity>>> =
        handResForResponse { api.getRecommendedTravelSpuPage(travelDate, pageNo, pageSize, serveDays, categoryId, price, joinNum) }

    /** 商品组合列表（出行日期、经纬度） */
    fun getCombinationPage(travelDate: String?, lat: String?, lng: String?, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        handResForResponse { api.getCombinationOrderPage(travelDate, lat, lng, pageNo, pageSize) }

    /** 商品组合列表（出行日期、经纬度、服务天数、类目、价格、人数筛选） */
    fun getCombination1Page(travelDate: String?, lat: String?, lng: String?, pageNo: Int, pageSize: Int, serveDays: String, categoryId: Int, price: String, joinNum: Int): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        handResForResponse { api.getCombinationOrderPageFiltered(travelDate, lat, lng, pageNo, pageSize, serveDays, categoryId, price, joinNum) }

    /** 附近的旅游组合 */
    fun getNearbyCombinationPage(travelDate: String?, lat: String?, lng: String?): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        handResForResponse { api.getNearbyCombinationPage(travelDate, lat, lng) }

    /** 附近的组合项目（筛选） */
    fun getNearbyCombination1Page(travelDate: String?, lat: String?, lng: String?, serveDays: String, categoryId: Int, price: String, joinNum: Int): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        flow { emitNearbyCombination1Page(this@TravelHomeRepo, travelDate, lat, lng, serveDays, categoryId, price, joinNum) }

    /** 商品组合订单生成 */
    fun getCreateOrder(params: String): Flow<ApiResult<CreateOrderInfoEntity>> =
        handResForResponse { api.createTravelOrder(toJsonBody(params)) }

    /** 结算信息 */
    fun getRuralSettlement(param: String): Flow<ApiResult<OrderSettlementEntity>> =
        flow { emitRuralSettlement(this@TravelHomeRepo, param) }

    /** 常规类目列表 */
    fun getCategoryListPage(): Flow<ApiResult<List<GoodsCategoryEntity>>> =
        handResForResponse { api.getTravelCategoryList(0) }

    /** 类目下线路（经纬度排序） */
    fun getLnglatSpuGoodsList(categoryId: Int, pageNo: Int, pageSize: Int, lat: String, lng: String): Flow<ApiResult<PageEntity<SpuPageEntity>>> =
        handResForResponse { api.getTravelSpuPage(categoryId, pageNo, pageSize, lat, lng) }

    /** 类目下线路 */
    fun getSpuGoodsList(categoryId: Int, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SpuPageEntity>>> =
        flow { emitSpuGoodsPage(this@TravelHomeRepo, categoryId, pageNo, pageSize) }

    /** 编辑收藏 */
    fun favoriteEdit(params: Map<String, Any>): Flow<ApiResult<Int>> =
        handResForResponse { api.editTravelFavorite(toJsonBody(gson.toJson(params))) }

    /** 套餐（行程项）列表 */
    fun getSpuList(id: Int): Flow<ApiResult<List<SpuItemListEntity>>> = handResForResponse { api.getSpuItemList(id) }

    /** 首页介绍（冻结时间配置） */
    fun getValueByKeyPage(): Flow<ApiResult<String>> = flow { emitValueByKey(this@TravelHomeRepo) }

    /** 历史搜索 */
    fun getSearchRecordPage(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<SearchHotEntity>>> =
        flow { emitSearchRecordPage(this@TravelHomeRepo, pageNo, pageSize) }

    /** 组合日历 */
    fun getCalender(id: Int): Flow<ApiResult<List<CalenderEntity>>> = handResForResponse { api.getCalendar(id) }

    /** 订单 tab（出行日期、经纬度） */
    fun getOrderTabData(travelDate: String?, lat: String?, lng: String?, pageNo: Int, pageSize: Int): Flow<ApiResult<List<OrderTabEntity>>> =
        handResForResponse { api.getOrderTabs(travelDate, lat, lng, pageNo, pageSize) }

    /** 商品详情 */
    fun getSpuGetDetailList(id: Int, lat: String, lng: String): Flow<ApiResult<SpuGetDetailEntity>> =
        handResForResponse { api.getTravelSpuDetail(id, lat.ifEmpty { null }, lng.ifEmpty { null }) }

    /** 按 id 查询类目 */
    fun getListByIdsPage(id: Int): Flow<ApiResult<List<ListByIdsEntity>>> = flow { emitListByIds(this@TravelHomeRepo, id) }

    /** 订单分页，status 为空时查全部 */
    fun getTradeOrderList(status: List<String>, pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<OrderPageEntity>>> {
        // The map is built when getTradeOrderList is called, not when the flow is collected. Every
        // collection of the returned flow therefore sends the same parameters.
        val params = mutableMapOf<String, Any>()
        // An empty status list leaves the "status" key out of the map entirely, so the request
        // carries no status filter. The method's own comment describes this case as querying all
        // orders.
        if (status.isNotEmpty()) {
            // Several statuses are sent as one comma-separated string, for example listOf("10",
            // "20") becomes "10,20". A single status is sent unchanged, with no comma.
            params["status"] = status.joinToString(",")
        }
        // The paging values are always present and are stored as Int, which is why the map's value
        // type is Any rather than String.
        params["pageNo"] = pageNo
        params["pageSize"] = pageSize
        // The flow builder runs emitTradeOrderList again on each collection, passing this
        // repository and the map captured above.
        return flow { emitTradeOrderList(this@TravelHomeRepo, params) }
    }

    /** 热门组合分页 */
    fun getSpuHotPage(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<com.media.hvfp.mall.travel.entity.HotPageEntity>>> =
        handResForResponse { api.getHotTravelSpuPage(pageNo, pageSize) }
}
