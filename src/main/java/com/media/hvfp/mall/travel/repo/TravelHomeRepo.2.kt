/*
 * Builds request payloads for the travel mall screens and exposes each backend call as a cold Flow
 * that emits a single ApiResult. Most methods start from getBaseParmas, add their own keys, turn
 * the map into one data string with FormatUtils.setBaseParamsToDataStr, and pass that string to
 * the matching MallApiService method inside requestItem. A few methods take a string the caller
 * has already formatted, or build their map without getBaseParmas. The keyword and location
 * filters branch on empty strings, so an empty keyword or lat leaves those keys out of the payload
 * instead of sending them blank. Because flow blocks run on every collection, each collect sends a
 * new request.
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
import com.media.hvfp.mall.travel.entity.HotPageEntity
import com.media.hvfp.mall.travel.entity.ListByIdsEntity
import com.media.hvfp.mall.travel.entity.OrderGetDetailEntity
import com.media.hvfp.mall.travel.entity.OrderPageEntity
import com.media.hvfp.mall.travel.entity.OrderSettlementEntity
import com.media.hvfp.mall.travel.entity.OrderTabEntity
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.travel.entity.SpuItemListEntity
import com.media.hvfp.mall.travel.entity.SpuRecommendPageEntity
import com.media.hvfp.mall.travel.entity.SystemDictDataTypesEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import javax.inject.Inject

/**
 * Every network call in the class goes through the injected api. A method only builds and returns
 * a flow; no request is made until the flow is collected. getTtradeOrderList differs because it
 * fills its map when the method is called.
 */
class TravelHomeRepo @Inject constructor(private val api: MallApiService, private val gson: Gson): BaseRepository() {

    /***
     *@dc :获取可使用的支付渠道 会员和商家都可以调用
     */
    fun getPayChannel(id: Int): Flow<ApiResult<List<String>>> =
        flow {
            // requestItem gets a block whose last expression is the api call, and the flow emits
            // whatever requestItem returns, so a collector sees exactly one ApiResult per
            // collection. Every method in the class follows this pattern.
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // The order id goes under "orderId". The detail, cancel and delete calls below
                // send their order id under "id" instead, so the key is not interchangeable
                // between these endpoints.
                parmas["orderId"] = id
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getPayChannel(dataParmas)
            }
            // The flow completes right after this single emit. Collecting it again runs the whole
            // block again and repeats the network call; no earlier result is replayed.
            emit(apiResult)
        }

    /***
     *@dc :【应用】查询订单详情
     */
    fun getOrderGetDetailPage(id: Int): Flow<ApiResult<OrderGetDetailEntity>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // Only the base parameters and the order id are sent, so one flow returns the
                // detail of exactly one order.
                parmas["id"] = id
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getOrderGetDetailPage(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :获取类目组件列表
     */
    fun getCategoryList(lat:String,lng:String): Flow<ApiResult<List<CategoryListEntity>>> =
        flow {
            // Only lat is tested. An empty lat sends just the base parameters, while any non-empty
            // lat adds both location keys, even when lng is empty. For example, lat "" with lng
            // "30.1" sends no location at all.
            val apiResult = if (lat == ""){
                requestItem {
                    var parmas = getBaseParmas()
                    var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                    api.getCategoryList(dataParmas)
                }
            }else{
                requestItem {
                    var parmas = getBaseParmas()
                    parmas["longitude"] = lat
                    parmas["latitude"] = lng
                    var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                    api.getCategoryList(dataParmas)
                }
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取商品组合详情
     */
    fun getCombinationDetailPage(id: Int, travelDate: String): Flow<ApiResult<CombinationDetailEntity>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                parmas["id"] = id
                // Both keys are always present. An empty travelDate is sent as an empty string
                // rather than being dropped, and the string is passed on without any parsing here.
                parmas["travelDate"] = travelDate
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getCombinationDetailPage(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】商家端，查询店铺商品商品搜索
     * @param name 名字
     */
    fun spuGoodsListSearch(name: String,pageNo: Int,pageSize: Int): Flow<ApiResult<PageEntity<SpuPageEntity>>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // name is sent even when it is empty, unlike the keyword filters further down,
                // which omit the key for "". The paging values pass through unchanged, so the
                // caller decides whether numbering starts at 0 or 1.
                parmas["name"] = name
                parmas["pageNo"] = pageNo
                parmas["pageSize"] = pageSize
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.spuGoodsListSearch(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取热词
     */
    fun getSystemDictDataTypesPage(): Flow<ApiResult<SystemDictDataTypesEntity>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // No keys are added beyond the base parameters, so the payload is the same on
                // every call.
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getSystemDictDataTypesPage(dataParmas)
            }
            emit(apiResult)
        }
    /***
     *@dc :【应用】评价提交订单
     */
    fun submitOrder(params: String): Flow<ApiResult<SubmitOrderResultEntity>> =
        flow {
            val apiResult = requestItem {
                // The caller's string goes straight to the api, bypassing getBaseParmas and
                // FormatUtils. It must therefore already be in the final data format the endpoint
                // expects.
                api.getSubmitOrderList(params)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】热门推荐
     * @param keyword 名字
     */
    fun getSpuRecommendPage(keyword: String?,category: String?,sort: String?,pageNo: Int,pageSize: Int): Flow<ApiResult<PageEntity<SpuRecommendPageEntity>>> =
        flow {
            val apiResult = requestItem {
                var params = getBaseParmas()
                // keyword, category and sort are nullable and are put in unconditionally, so a
                // null argument becomes a null map entry. How that entry is serialized is up to
                // setBaseParamsToDataStr.
                params["keyword"] = keyword
                params["category"] = category
                params["sort"] = sort
                params["pageNo"] = pageNo
                params["pageSize"] = pageSize
                val dataParams = FormatUtils.setBaseParamsToDataStr(params)
                api.getSpuRecommendPage(dataParams)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】商品组合列表（关键字搜索，经纬度排序）
     */
    fun getCombinationPag(keyword: String?,lat:String,lng:String,pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        flow {
            // Four branches cover the combinations of an empty keyword and an empty lat; each
            // builds its own map and calls the same endpoint. A null keyword is not equal to "",
            // so it takes the keyword branch and stores null under "keyword". Example: keyword ""
            // and lat "" send only pageNo and pageSize.
            val apiResult = if (keyword == ""){
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombinationPage(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombinationPage(dataParmas)
                    }
                }
            }else{
                // With a non-empty keyword, lat alone again decides whether the two location keys
                // are added. lng is never tested on its own.
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombinationPage(dataParmas)
                    }
                }else{
                    // This is the fullest of the four payloads: keyword, both location keys and
                    // the paging values.
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombinationPage(dataParmas)
                    }
                }
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】商品组合订单生成
     */
    fun getCreateOrder(params: String): Flow<ApiResult<CreateOrderInfoEntity>> =
        flow {
            val apiResult = requestItem {
                // As with submitOrder, the string is used as given, with no base parameters merged
                // in by this method.
                api.getCreateOrderInfo(params)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取常规类目列表
     */
    fun getCategoryListPage(): Flow<ApiResult<List<GoodsCategoryEntity>>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                // There are no arguments, so this payload holds only the base parameters.
                api.getCategoryListPage(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】商品基础组件列表（支持，长方形或单一方图显示，和经纬度排序）
     */
    fun lnglatspuGoodsList(
        pageNo: Int,
        pageSize: Int,
        categoryId: Int,
        lat: String,
        lng: String
    ): Flow<ApiResult<PageEntity<SpuPageEntity>>> =
        flow {
            // categoryId, paging and both location keys are always sent. There is no empty-lat
            // branch here, so an empty lat goes out as an empty value instead of being left out.
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                parmas["pageNo"] = pageNo
                parmas["pageSize"] = pageSize
                parmas["categoryId"] = categoryId
                parmas["longitude"] = lat
                parmas["latitude"] = lng
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getLnglatSpuGoodsList(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc : 编辑收藏商品
     */
    fun favoriteEdit(params: Map<String,Any>): Flow<ApiResult<Int>> =
        flow {
            val apiResult = requestItem {
                // The caller's map goes to the unqualified setBaseParamsToDataStr with no
                // getBaseParmas map added here. Any keys the endpoint needs must therefore already
                // be in params.
                var dataParmas = setBaseParamsToDataStr(params)
                api.favoriteEdit(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取商品组合列表轮询
     */
    fun getSpuList(id: Int): Flow<ApiResult<List<SpuItemListEntity>>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // The id is the only added key, and the endpoint returns the item list for that
                // one id.
                parmas["id"] = id
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getSpuList(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】取消订单
     */
    fun getOrderCancelPage(id: Int): Flow<ApiResult<Boolean>> =
        flow {
            // Cancel and delete build identical payloads with just the id and differ only in the
            // api method called. Each emits a Boolean result.
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                parmas["id"] = id
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getOrderCancelPage(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】删除订单
     */
    fun getOrderDeletePage(id: Int): Flow<ApiResult<Boolean>> =
        flow {
            // Same payload shape as the cancel call above, sent to the delete endpoint.
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                parmas["id"] = id
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getOrderDeletePage(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取首页介绍
     */
    fun getvaluebykeyPage(): Flow<ApiResult<String>> =
        flow {
            // No arguments are taken, so every call sends the same base-parameter payload.
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getValueByKeyPage(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】商品组合列表（关键字搜索，经纬度排序，价格排序，服务天数筛选）
     */
    fun getCombination1Page(keyword: String?,lat:String,lng:String,pageNo: Int, pageSize: Int,serveDays:String,minDays:Int,price:String,sort:Int): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        flow {
            // This uses the same four-way branching on keyword and lat as getCombinationPag, but
            // serveDays, minDays, price and sort are added in every branch, so only keyword and
            // location are optional. Example: keyword "abc" with lat "" sends keyword, paging and
            // the four filter keys, with no location keys.
            val apiResult = if (keyword == ""){
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        // serveDays and price are strings and are sent as given, even when empty.
                        // minDays and sort are always sent as Ints.
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombination1Page(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombination1Page(dataParmas)
                    }
                }
            }else{
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombination1Page(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        parmas["pageNo"] = pageNo
                        parmas["pageSize"] = pageSize
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getCombination1Page(dataParmas)
                    }
                }
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】热门推荐（关键字搜索，价格排序，服务天数筛选）
     * @param keyword 名字
     */
    fun getSpuRecommend1Page(keyword: String?,pageNo: Int,pageSize: Int,serveDays:String,minDays:Int,price:String,sort: Int): Flow<ApiResult<PageEntity<SpuRecommendPageEntity>>> =
        flow {
            // Unlike getCombination1Page, nothing branches here. keyword is always put, so both ""
            // and null reach the payload.
            val apiResult = requestItem {
                var params = getBaseParmas()
                params["keyword"] = keyword
                params["pageNo"] = pageNo
                params["pageSize"] = pageSize
                params["serveDays"] = serveDays
                params["minDays"] = minDays
                params["price"] = price
                params["sort"] = sort
                val dataParams = FormatUtils.setBaseParamsToDataStr(params)
                api.getSpuRecommend1Page(dataParams)
            }
            emit(apiResult)
        }
    /***
     *@dc :【应用】附近的旅游组合
     */
    fun getNearbyCombinationPage(keyword: String?,lat:String,lng:String): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        flow {
            // The same four branches appear without any paging keys. No pageNo or pageSize is
            // sent, even though the emitted result is a PageEntity.
            val apiResult = if (keyword == ""){
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombinationPage(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombinationPage(dataParmas)
                    }
                }
            }else{
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombinationPage(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombinationPage(dataParmas)
                    }
                }
            }

            // One emit closes the flow, whichever of the four branches built the request.
            emit(apiResult)
        }

    /***
     *@dc :【应用】历史搜索列表
     */
    fun getsearchRecordPage(pageNo: Int,pageSize: Int): Flow<ApiResult<PageEntity<SearchHotEntity>>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // Only paging is added, so the history returned depends on whatever identifies the
                // user inside the base parameters.
                parmas["pageNo"] = pageNo
                parmas["pageSize"] = pageSize
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getSearchRecordPage(dataParmas)
            }
            emit(apiResult)
        }
    /***
     *@dc :【应用】获取农家乐订单结算信息
     */
    fun getRuralSettlement(param: String): Flow<ApiResult<OrderSettlementEntity>> =
        flow {
            val apiResult = requestItem {
                // The settlement string is passed through unchanged, so the caller is responsible
                // for its whole content and format.
                api.getRuralSettlement(param)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】附近的组合项目
     */
    fun getNearbyCombination1Page(keyword: String?,lat:String,lng:String,serveDays:String,minDays:Int,price:String,sort: Int): Flow<ApiResult<PageEntity<CombinationPageEntity>>> =
        flow {
            // This uses the same keyword/lat branching as getNearbyCombinationPage, with
            // serveDays, minDays, price and sort added in every branch and no paging keys in any
            // branch.
            val apiResult = if (keyword == ""){
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombination1Page(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombination1Page(dataParmas)
                    }
                }
            }else{
                if (lat ==""){
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombination1Page(dataParmas)
                    }
                }else{
                    requestItem {
                        var parmas = getBaseParmas()
                        parmas["keyword"] = keyword
                        parmas["longitude"] = lat
                        parmas["latitude"] = lng
                        parmas["serveDays"] = serveDays
                        parmas["minDays"] = minDays
                        parmas["price"] = price
                        parmas["sort"] = sort
                        var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                        api.getNearbyCombination1Page(dataParmas)
                    }
                }
            }
            emit(apiResult)
        }
    /***
     *@dc :【应用】商家端，查询店铺商品spu列表
     *@param id  id
     */
    fun spuGoodsList(pageNo: Int,pageSize: Int,id: Int): Flow<ApiResult<PageEntity<SpuPageEntity>>> =
        flow {
            val apiResult = requestItem {
                // The map is an immutable mapOf holding only pageNo, pageSize and storeId, with no
                // getBaseParmas map. The id argument is sent under "storeId", not "id".
                var dataParmas = setBaseParamsToDataStr(mapOf("pageNo" to pageNo,"pageSize" to pageSize,"storeId" to id))
                api.getSpuGoodsList(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取商品组合日历
     */
    fun getCalender(id: Int): Flow<ApiResult<List<CalenderEntity>>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // Only the combination id is added, and the result is a plain List rather than a
                // PageEntity.
                parmas["id"] = id
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getCalender(dataParmas)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】商品基础组件列表（支持，长方形或单一方图显示
     */
    fun getOrderTabData(keyword:String?,lat:String,lng:String,pageNo: Int,pageSize: Int): Flow<ApiResult<List<OrderTabEntity>>> =
        flow {
            // This uses four branches on keyword and lat like the combination list, with paging in
            // every branch. pageNo and pageSize are sent, but the result is a List, not a
            // PageEntity.
            val apiResult = if (keyword == ""){
                if (lat ==""){
                    requestItem {
                        var params = getBaseParmas()
                        params["pageNo"] = pageNo
                        params["pageSize"] = pageSize
                        var dataParams = FormatUtils.setBaseParamsToDataStr(params)
                        api.getOrderTabData(dataParams)
                    }
                }else{
                    requestItem {
                        var params = getBaseParmas()
                        params["longitude"] = lat
                        params["latitude"] = lng
                        params["pageNo"] = pageNo
                        params["pageSize"] = pageSize
                        var dataParams = FormatUtils.setBaseParamsToDataStr(params)
                        api.getOrderTabData(dataParams)
                    }
                }
            }else{
                if (lat ==""){
                    requestItem {
                        var params = getBaseParmas()
                        params["keyword"] = keyword
                        params["pageNo"] = pageNo
                        params["pageSize"] = pageSize
                        var dataParams = FormatUtils.setBaseParamsToDataStr(params)
                        api.getOrderTabData(dataParams)
                    }
                }else{
                    requestItem {
                        var params = getBaseParmas()
                        params["keyword"] = keyword
                        params["longitude"] = lat
                        params["latitude"] = lng
                        params["pageNo"] = pageNo
                        params["pageSize"] = pageSize
                        var dataParams = FormatUtils.setBaseParamsToDataStr(params)
                        api.getOrderTabData(dataParams)
                    }
                }
            }
            emit(apiResult)
        }
    /***
     *@dc :【应用】获得商品详情
     *@param id  id
     */
    fun getSpuGetDetailList(id: Int,lat:String,lng:String): Flow<ApiResult<SpuGetDetailEntity>> =
        flow {
            // Only lat decides the branch: an empty lat sends just id, and a non-empty lat adds
            // both location keys to id.
            val apiResult = if (lat == ""){
                requestItem {
                    var parmas = getBaseParmas()
                    parmas["id"] = id
                    var dataParams = FormatUtils.setBaseParamsToDataStr(parmas)
                    api.getSpuGetDetailList(dataParams)
                }
            }else{
                requestItem {
                    var parmas = getBaseParmas()
                    parmas["id"] = id
                    parmas["longitude"] = lat
                    parmas["latitude"] = lng
                    var dataParams = FormatUtils.setBaseParamsToDataStr(parmas)
                    api.getSpuGetDetailList(dataParams)
                }
            }
            emit(apiResult)
        }

    /***
     *@dc :查询优惠券件[应用】
     */
    fun getlistbyidsPage(id: Int): Flow<ApiResult<List<ListByIdsEntity>>> =
        flow {
            val apiResult = requestItem {
                var params = getBaseParmas()
                // A single Int id is stored under the key "ids", so each request names exactly one
                // id. The result is still emitted as a list.
                params["ids"] = id
                var dataParams = FormatUtils.setBaseParamsToDataStr(params)
                api.getListByIdsPage(dataParams)
            }
            emit(apiResult)
        }

    /***
     *@dc :【应用】获取tab订单分页
     */
    fun getTtradeOrderList(status: List<String>,pageNo: Int,pageSize: Int): Flow<ApiResult<PageEntity<OrderPageEntity>>> {
        // the query map is built before the flow and captured by it
        val parmas = mutableMapOf<String, Any>()
        // An empty status list leaves the key out entirely; otherwise the values are joined with
        // commas, so ["1","3"] becomes "1,3". This map starts empty rather than from
        // getBaseParmas.
        if (status.size > 0){
            parmas["status"] = status.joinToString(",")
        }
        // Paging is always set, whether or not status was added.
        parmas["pageNo"] = pageNo
        parmas["pageSize"] = pageSize
        // The map is filled once when this method is called, so every collection of the returned
        // flow formats that same map object.
        return flow {
            val apiResult = requestItem {
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getTradeOrderList(dataParmas)
            }
            emit(apiResult)
        }
    }

    /***
     *@dc : 【应用】获取 热门组合分页
     */
    fun getSpuHotPage(pageNo: Int,pageSize: Int): Flow<ApiResult<PageEntity<HotPageEntity>>> =
        flow {
            val apiResult = requestItem {
                var parmas = getBaseParmas()
                // Only paging is added to the base parameters. Page numbering is whatever the
                // caller passes.
                parmas["pageNo"] = pageNo
                parmas["pageSize"] = pageSize
                var dataParmas = FormatUtils.setBaseParamsToDataStr(parmas)
                api.getSpuHotPage(dataParmas)
            }
            emit(apiResult)
        }
}
