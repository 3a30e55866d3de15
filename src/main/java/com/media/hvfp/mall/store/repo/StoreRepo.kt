/*
 * Exposes the mall's goods, banner, order, address, favorite and payment-channel endpoints as
 * flows of ApiResult. Each method passes a lambda that makes one MallApiService call to
 * handResForResponse, inherited from BaseRepository, and returns what that produces, so any shared
 * result handling lives there rather than here. Request bodies reach toJsonBody in two ways: the
 * order methods take a JSON string the caller has already built, while the favorite methods take a
 * map that the injected Gson serializes first. No method checks or changes its arguments before
 * they reach the service.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import com.media.hvfp.mall.entity.consumer.SettlementEntity
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

/**
 * Both dependencies are supplied by injection; gson is used only by the three favorite methods, to
 * turn their maps into JSON.
 */
class StoreRepo @Inject constructor(
    val api: MallApiService,
    val gson: Gson
) : BaseRepository() {
    /**
     * page and pageSize go to the service unchanged, so the first page number and the allowed
     * sizes are whatever the server accepts. The two recommend listings below follow the same
     * pattern.
     */
    fun getProductPage(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        handResForResponse {
            api.getGoodsPage(page, pageSize)
        }

    fun getProductRecommendPage(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        handResForResponse {
            api.getRecommendedGoodsPage(page, pageSize)
        }

    fun getHotGoodsRecommend(page: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        handResForResponse {
            api.getHotGoodsPage(page, pageSize)
        }

    //首页头部轮播图
    fun getBanner(type: Int): Flow<ApiResult<List<RecommendBannerEntity>>> =
        handResForResponse {
            // type is forwarded as given, and the result is a plain list with no paging, unlike
            // the goods listings.
            api.getBannerList(type)
        }

    /**
     * 提交订单
     * */
    fun submitOrder(params: String): Flow<ApiResult<SubmitOrderResultEntity>> =
        handResForResponse { api.submitPayOrder(toJsonBody(params)) }

    /**
     * 店铺推荐商品
     */
    fun storeRecommendGoods(id: Int, page: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        handResForResponse {
            // The service takes the id last, after page and pageSize, which is the reverse of this
            // method's own parameter order. Moving id first here would send it as the page number.
            api.getRecommendedGoodsForSpu(page, pageSize, id)
        }

   //获取会员卡列表
    fun getStoreCard(storeId: Int): Flow<ApiResult<List<StoreCardEntity>>> =
        handResForResponse { api.getCombinationActivityList(storeId) }

    /**
     * 获取订单结算信息
     * */
    fun getOrderSettlement(param: String): Flow<ApiResult<SettlementEntity>> =
        handResForResponse { api.settleOrder(toJsonBody(param)) }

    /**
     * 获取商品提货点
     * */
    fun goodsPickupPoint(goodsId: Int): Flow<ApiResult<List<PickupPointEntity>>> =
        handResForResponse { api.getPickupPointList(goodsId) }

    /**
     * 获取地址列表
     * */
    fun shippingAddress(): Flow<ApiResult<List<GoodsReceiveAddress>>> =
        handResForResponse { api.getAddressList() }

    /**
     * 生成确认订单
     * */
    fun createOrder(params: String): Flow<ApiResult<CreateOrderInfoEntity>> =
        handResForResponse { api.createOrder(toJsonBody(params)) }

    /**
     * 收藏商品
     */
    fun favoriteGoods(params: Map<String, Any>): Flow<ApiResult<Int>> =
        handResForResponse {
            // favoriteGoods, collectionGoods and attentionStore make the same editFavorite call.
            // What the server changes depends only on the keys and values the caller puts in the
            // map.
            api.editFavorite(toJsonBody(gson.toJson(params)))
        }

    /**
     *收藏商品
     */
    fun collectionGoods(params: Map<String, Any>): Flow<ApiResult<Int>> =
        handResForResponse {
            api.editFavorite(toJsonBody(gson.toJson(params)))
        }

    /**
     *关注店铺
     */
    fun attentionStore(params: Map<String, Any>): Flow<ApiResult<Int>> =
        handResForResponse {
            api.editFavorite(toJsonBody(gson.toJson(params)))
        }

    /**
     * 获取商品详情
     * */
    fun goodsDetails(goodsId: Int): Flow<ApiResult<GoodsDetailsEntity>> =
        handResForResponse { api.getGoodsDetail(goodsId) }

    //商品详情评论
    fun goodsDetailsComment(
        goodsId: Int,
        page: Int,
        pageSize: Int,
        viewType: Int
    ): Flow<ApiResult<PageEntity<ProductDetailsReviewEntity>>> =
        handResForResponse { api.getCommentPage(goodsId, page, pageSize, viewType) }

    /**
     * Returns the whole category list in one response, with no page or pageSize.
     */
    fun goodsCategory(): Flow<ApiResult<List<GoodsCategoryEntity>>> =
        handResForResponse { api.getGoodsCategoryList() }

    /**
     * 获取默认支付通道
     * */
    fun getPayChannel(currency: Int): Flow<ApiResult<List<String>>> =
        handResForResponse { api.getEnabledPayChannelCodes(currency) }

    /**
     * 获取精选商品列表
     * */
    fun getTouristRouteRecommendGoods(id: Int, page: Int, pageSize: Int): Flow<ApiResult<PageEntity<GoodsEntity>>> =
        handResForResponse {
            // As in storeRecommendGoods, id goes after page and pageSize to match the service's
            // parameter order, not this method's.
            api.getTravelGoodsPage(
                page,
                pageSize,
                id
            )
        }
}
