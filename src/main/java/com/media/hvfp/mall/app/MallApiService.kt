/*
 * Declares the Retrofit HTTP contract for the mall, social-content and travel backend, with one
 * suspend method per request. Every path except the final raw-URL call begins with app-api, and
 * Retrofit turns each annotation into a real request at runtime. Most calls return a typed payload
 * wrapped in HttpResponse, and list endpoints take pageNo and pageSize and return PageEntity.
 * Write calls take a RequestBody that the caller has already built, so the caller decides its
 * serialisation and content type. Several methods share one path but send different query sets,
 * and nullable query arguments are left out of the URL when they are null. The interface keeps no
 * state, so calls are independent and must be made from a coroutine or another suspend function.
 */
package com.media.hvfp.mall.app

import com.media.hvfp.mall.entity.AnthologyCategoryEntity
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.BlockUserStateEntity
import com.media.hvfp.mall.entity.CollectionAnthologyCategoryEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.LabelEntity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.NotifyMsNumberEntity
import com.media.hvfp.mall.entity.OSSConfigEntity
import com.media.hvfp.mall.entity.OneLevelCommentEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.RecPersonEntity
import com.media.hvfp.mall.entity.RecommendPersonEntity
import com.media.hvfp.mall.entity.SearchHotEntity
import com.media.hvfp.mall.entity.SearchUserEntity
import com.media.hvfp.mall.entity.SocialUserEntity
import com.media.hvfp.mall.entity.SubCommentEntity
import com.media.hvfp.mall.entity.SubCommentPageEntity
import com.media.hvfp.mall.entity.SubjectCategoryEntity
import com.media.hvfp.mall.entity.SubjectCommentMsgEntity
import com.media.hvfp.mall.entity.SubjectEntity
import com.media.hvfp.mall.entity.SubjectMsgEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import com.media.hvfp.mall.entity.UserIdCardStateEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import com.media.hvfp.mall.entity.consumer.CollectionTouristEntity
import com.media.hvfp.mall.entity.consumer.CreateOrderInfoEntity
import com.media.hvfp.mall.entity.consumer.GetDetailEntity
import com.media.hvfp.mall.entity.consumer.GetheadlistEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesReasonsEntity
import com.media.hvfp.mall.entity.consumer.GoodsBrowseHistoryListEntity
import com.media.hvfp.mall.entity.consumer.GoodsCategoryEntity
import com.media.hvfp.mall.entity.consumer.GoodsCommentReplyEntity
import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsEntity
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.entity.consumer.HomeTouristRoteEntity
import com.media.hvfp.mall.entity.consumer.MyFavoriteStoreEntity
import com.media.hvfp.mall.entity.consumer.OrderEntity
import com.media.hvfp.mall.entity.consumer.OrderExpressInfoEntity
import com.media.hvfp.mall.entity.consumer.OtherMerchantInfoEntity
import com.media.hvfp.mall.entity.consumer.PickupPointEntity
import com.media.hvfp.mall.entity.consumer.ProductDetailsReviewEntity
import com.media.hvfp.mall.entity.consumer.RecommendBannerEntity
import com.media.hvfp.mall.entity.consumer.SettlementEntity
import com.media.hvfp.mall.entity.consumer.StoreCardEntity
import com.media.hvfp.mall.entity.consumer.SubmitOrderResultEntity
import com.media.hvfp.mall.entity.merchants.CategoryEntity
import com.media.hvfp.mall.entity.merchants.SpecsPropertyEntity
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

import okhttp3.RequestBody

import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.entity.SocialAuthEntity

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Gets an implementation only through Retrofit.create. Because no path starts with a slash, each
 * path resolves relative to the configured base URL and keeps any path segments that URL ends
 * with. With a suspend method whose return type is the body type, an HTTP error status is thrown
 * as an exception rather than handed back inside HttpResponse.
 */
interface MallApiService {

    // ── 认证 / 用户 ──────────────────────────────
    @POST("app-api/member/auth/sms-login") suspend fun smsLogin(@Body body: RequestBody): HttpResponse<SocialAuthEntity>
    /**
     * Returns the same SocialAuthEntity type as smsLogin and bindSocialAuth, so one handler can
     * read all three login results. The fields the body must hold are set by whoever builds it,
     * not here.
     */
    @POST("app-api/member/auth/social-auth") suspend fun socialAuth(@Body body: RequestBody): HttpResponse<SocialAuthEntity>
    /**
     * Takes a body even though it signs the user out. The Kotlin type is non-null and Retrofit
     * rejects a null body, so a caller must pass some RequestBody here too.
     */
    @POST("app-api/member/auth/logout") suspend fun logout(@Body body: RequestBody): HttpResponse<Boolean>
    @POST("app-api/member/auth/close") suspend fun closeAuth(@Body body: RequestBody): HttpResponse<Boolean>
    @POST("app-api/member/auth/send-sms-code") suspend fun sendSmsCode(@Body body: RequestBody): HttpResponse<Boolean>
    @POST("app-api/member/auth/social-auth-bind") suspend fun bindSocialAuth(@Body body: RequestBody): HttpResponse<SocialAuthEntity>
    /**
     * Takes no parameters, so which user comes back depends on what the client's HTTP stack
     * attaches to the request, not on anything this method sends.
     */
    @GET("app-api/member/user/get") suspend fun getUserInfo(): HttpResponse<UserInfoEntity>
    /**
     * Sends userId as a query value, so 42 becomes userId=42. It returns the same
     * UserOtherInfoEntity type as getCmsUser, which calls a different cms path with the same query
     * name.
     */
    @GET("app-api/member/user/get-other") suspend fun getOtherUserInfo(@Query("userId") userId: Int): HttpResponse<UserOtherInfoEntity>
    @PUT("app-api/member/user/update") suspend fun updateUser(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * Uses a separate PUT path from updateUser, so a mobile change is not made through the general
     * profile update body.
     */
    @PUT("app-api/member/user/update-mobile") suspend fun updateUserMobile(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * All three query values are non-null and always sent. pageNo and pageSize pass through
     * unchanged with no range check, and nickname is URL-encoded by Retrofit, so the caller does
     * not need to escape it.
     */
    @GET("app-api/member/user/page") suspend fun searchUsersPage(@Query("nickname") nickname: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SearchUserEntity>>
    @GET("app-api/member/social-user/get") suspend fun getSocialUser(@Query("type") type: Int): HttpResponse<SocialUserEntity>
    /**
     * Returns a String, while bindSocialAuth on the auth path returns a SocialAuthEntity. The two
     * bind calls therefore cannot share a result handler.
     */
    @POST("app-api/member/social-user/bind") suspend fun bindSocialUser(@Body body: RequestBody): HttpResponse<String>

    // ── 地址 ──────────────────────────────────
    @GET("app-api/member/address/list") suspend fun getAddressList(): HttpResponse<List<GoodsReceiveAddress>>
    /**
     * The Int inside the wrapper is the only data returned, so no address object comes back from a
     * create.
     */
    @POST("app-api/member/address/create") suspend fun createAddress(@Body body: RequestBody): HttpResponse<Int>
    @PUT("app-api/member/address/update") suspend fun updateAddress(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * Sends the id as a query parameter on a DELETE, not in the path or in a body.
     */
    @DELETE("app-api/member/address/delete") suspend fun deleteAddress(@Query("id") id: Int): HttpResponse<Boolean>

    // ── 上传 ──────────────────────────────────
    @GET("app-api/infra/file-config/get-oss-config") suspend fun getOssConfig(): HttpResponse<OSSConfigEntity>
    /**
     * Retrofit sends the RequestBody unchanged. A multipart upload must therefore already be a
     * MultipartBody carrying its boundary content type, and the String result is handed back as
     * received.
     */
    @POST("app-api/infra/file/upload") suspend fun uploadFile(@Body body: RequestBody): HttpResponse<String>
    /**
     * Same body rule as uploadFile, but the result is a list of strings instead of a single one.
     */
    @POST("app-api/infra/file/upload/batch") suspend fun uploadFilesBatch(@Body body: RequestBody): HttpResponse<List<String>>

    // ── Subject ─────────────────────────────────
    @GET("app-api/cms/category/list") suspend fun getSubjectCategoryList(): HttpResponse<List<SubjectCategoryEntity>>
    /**
     * Sends only the two paging values. Several later methods reuse this index/page path and each
     * adds its own query keys, such as orderBy, categoryIds, subjectType, recommend or keyword.
     */
    @GET("app-api/cms/subject/index/page") suspend fun getIndexSubjectPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * Retrofit appends query values in parameter order, so this produces subjectType, userId,
     * pageNo and pageSize in that order. Each one is non-null and always present.
     */
    @GET("app-api/cms/subject/page") suspend fun getUserSubjectPage(@Query("subjectType") subjectType: Int, @Query("userId") userId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/bookmark/page") suspend fun getBookmarkSubjectPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/follow/page") suspend fun getFollowSubjectPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * Same path as getFollowSubjectPage, plus subjectType. The plain variant simply leaves the key
     * out of the URL instead of sending a value that means all types.
     */
    @GET("app-api/cms/subject/follow/page") suspend fun getFollowSubjectPageByType(@Query("subjectType") subjectType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/my/page") suspend fun getMySubjectPage(@Query("subjectType") subjectType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * Same my/page path as getMySubjectPage but without subjectType. Choosing between the two
     * decides whether the type filter is sent at all.
     */
    @GET("app-api/cms/subject/my/page") suspend fun getMySubjectPageAllTypes(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/notcollection/page") suspend fun getNotCollectedSubjectPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/stamp/page") suspend fun getStampSubjectPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * The location string goes out exactly as formatted by the caller, because this interface does
     * not build it from coordinates.
     */
    @GET("app-api/cms/subject/nearby/page") suspend fun getNearbySubjectPage(@Query("subjectType") subjectType: Int, @Query("location") location: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * Identical to getNearbySubjectPage except that subjectType is not sent.
     */
    @GET("app-api/cms/subject/nearby/page") suspend fun getNearbySubjectsByLocation(@Query("location") location: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/search-record/page") suspend fun getSearchRecordPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SearchHotEntity>>
    @GET("app-api/cms/subject/get") suspend fun getSubject(@Query("id") id: Int): HttpResponse<SubjectEntity>
    @GET("app-api/cms/subject/index/page") suspend fun getSubjectPageOrdered(@Query("orderBy") orderBy: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * categoryIds is a single String, so joining several ids into one value is the caller's job.
     * It is URL-encoded, so a separator such as a comma reaches the query in encoded form.
     */
    @GET("app-api/cms/subject/index/page") suspend fun getSubjectsByCategoryIds(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("categoryIds") categoryIds: String): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * subjectType is a String here but an Int in getRecommendedSubjectPage. Retrofit converts both
     * with toString, so 2 and "2" both produce subjectType=2.
     */
    @GET("app-api/cms/subject/index/page") suspend fun getSubjectPageByTypeOrdered(@Query("subjectType") subjectType: String, @Query("orderBy") orderBy: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/index/page") suspend fun getRecommendedSubjectPage(@Query("subjectType") subjectType: Int, @Query("recommend") recommend: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * keyword and subjectType are both non-null Strings and always sent. Retrofit URL-encodes free
     * text, so spaces or symbols in a search need no escaping by the caller.
     */
    @GET("app-api/cms/subject/index/page") suspend fun searchSubjectsByType(@Query("keyword") keyword: String, @Query("subjectType") subjectType: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    @GET("app-api/cms/subject/index/page") suspend fun searchSubjects(@Query("keyword") keyword: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * The Kotlin parameter is named id, but the annotation sends it as collectionId, so id 7
     * produces collectionId=7.
     */
    @GET("app-api/cms/subject/collection/page") suspend fun getCollectionSubjectPage(@Query("collectionId") id: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectEntity>>
    /**
     * Uses PUT with a body on the subject add path. Together with removeSubject it forms a pair of
     * calls whose only result is a Boolean.
     */
    @PUT("app-api/cms/subject/add") suspend fun addSubject(@Body body: RequestBody): HttpResponse<Boolean>
    @PUT("app-api/cms/subject/remove") suspend fun removeSubject(@Body body: RequestBody): HttpResponse<Boolean>
    @PUT("app-api/cms/subject/update") suspend fun updateSubject(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * Deletes by query id and reports only a Boolean. Removing the subject from lists already on
     * screen is left to the caller.
     */
    @DELETE("app-api/cms/subject/delete") suspend fun deleteSubject(@Query("id") id: Int): HttpResponse<Boolean>
    /**
     * The Int in the response is the only thing returned, so no SubjectEntity comes back from a
     * create.
     */
    @POST("app-api/cms/subject/create") suspend fun createSubject(@Body body: RequestBody): HttpResponse<Int>

    // ── Collection / Anthology ───────────────────
    @GET("app-api/cms/collection/my/page") suspend fun getMyCollectionPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<AnthologyCategoryEntity>>
    /**
     * Reads one collection by query id and returns the same AnthologyCategoryEntity type used for
     * the items of getMyCollectionPage.
     */
    @GET("app-api/cms/collection/get") suspend fun getCollection(@Query("id") id: Int): HttpResponse<AnthologyCategoryEntity>
    /**
     * Create returns an Int, while update and delete below return Booleans.
     */
    @POST("app-api/cms/collection/create") suspend fun createCollection(@Body body: RequestBody): HttpResponse<Int>
    @PUT("app-api/cms/collection/update") suspend fun updateCollection(@Body body: RequestBody): HttpResponse<Boolean>
    @DELETE("app-api/cms/collection/delete") suspend fun deleteCollection(@Query("id") id: Int): HttpResponse<Boolean>

    // ── Comment ──────────────────────────────────
    @GET("app-api/cms/subject-comment/page") suspend fun getSubjectCommentPage(@Query("subjectId") subjectId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<OneLevelCommentEntity>>
    /**
     * Returns SubCommentPageEntity rather than PageEntity, so replies cannot be handled by code
     * written for the generic paged shape. The request needs both subjectId and commentId.
     */
    @GET("app-api/cms/subject-comment/sub/page") suspend fun getSubCommentPage(@Query("subjectId") subjectId: Int, @Query("commentId") commentId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<SubCommentPageEntity>
    /**
     * Returns a SubCommentEntity, unlike most create calls here that return an Int.
     */
    @POST("app-api/cms/subject-comment/create") suspend fun createSubComment(@Body body: RequestBody): HttpResponse<SubCommentEntity>
    /**
     * Returns a plain Int count. markAllSubCommentRead clears it, and the follow and stamp
     * sections repeat the same count-and-clear pair.
     */
    @GET("app-api/cms/subject-comment/get-unread-count") suspend fun getUnreadSubCommentCount(): HttpResponse<Int>
    /**
     * Takes no body or query, so it marks everything of this kind read in one request.
     */
    @PUT("app-api/cms/subject-comment/update-all-read") suspend fun markAllSubCommentRead(): HttpResponse<Boolean>
    @GET("app-api/cms/subject-comment/my-page") suspend fun getMySubjectCommentPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectCommentMsgEntity>>

    // ── Tag / Block / Feedback ───────────────────
    @GET("app-api/cms/tag/hot") suspend fun getHotTagPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<LabelEntity>>
    /**
     * Fetches a single tag by query id, and returns the same LabelEntity type used for the items
     * of getHotTagPage.
     */
    @GET("app-api/cms/tag/get") suspend fun getTag(@Query("id") id: Int): HttpResponse<LabelEntity>
    /**
     * Returns the created LabelEntity, so the caller gets the tag object without a follow-up
     * getTag.
     */
    @POST("app-api/cms/tag/create") suspend fun createTag(@Body body: RequestBody): HttpResponse<LabelEntity>
    @POST("app-api/cms/blocklist/create") suspend fun createBlockRecord(@Body body: RequestBody): HttpResponse<Int>
    /**
     * Needs both blockType and blockUserId, which are always sent, and returns the block state for
     * that pair.
     */
    @GET("app-api/cms/blocklist/get") suspend fun getBlockState(@Query("blockType") blockType: Int, @Query("blockUserId") blockUserId: Int): HttpResponse<BlockUserStateEntity>
    @POST("app-api/cms/feedback/create") suspend fun createFeedback(@Body body: RequestBody): HttpResponse<Int>

    // ── Bookmark / Follow / Stamp ───────────────
    @POST("app-api/cms/bookmark-record/create") suspend fun createBookmarkRecord(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * Returns only a Boolean, so reflecting the new follow state on screen is up to the caller.
     */
    @POST("app-api/cms/follow-record/create") suspend fun createFollowRecord(@Body body: RequestBody): HttpResponse<Boolean>
    @GET("app-api/cms/follow-record/page") suspend fun getFollowRecordPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<AttentionMsgEntity>>
    @GET("app-api/cms/follow-record/follow/page") suspend fun getFollowingRecordPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<AttentionMsgEntity>>
    /**
     * Uses the same follow-record family as the two calls above, but its items are RecPersonEntity
     * rather than AttentionMsgEntity.
     */
    @GET("app-api/cms/follow-record/merchant/page") suspend fun getFollowedMerchantPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<RecPersonEntity>>
    @GET("app-api/cms/follow-record/get-unread-count") suspend fun getUnreadFollowCount(): HttpResponse<Int>
    @PUT("app-api/cms/follow-record/update-all-read") suspend fun markAllFollowRead(): HttpResponse<Boolean>
    @GET("app-api/cms/stamp-record/my-page") suspend fun getMyStampRecordPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SubjectMsgEntity>>
    /**
     * Shares the stamp-record path family with getMyStampRecordPage, but pages collection entities
     * instead of subject messages.
     */
    @GET("app-api/cms/stamp-record/collection/my-page") suspend fun getMyStampCollectionPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<CollectionAnthologyCategoryEntity>>
    @PUT("app-api/cms/stamp-record/update-all-read") suspend fun markAllStampRead(): HttpResponse<Boolean>
    /**
     * Pairs with markAllStampRead above, and like the comment and follow pairs returns a plain
     * Int.
     */
    @GET("app-api/cms/stamp-record/get-unread-count") suspend fun getUnreadStampCount(): HttpResponse<Int>
    @POST("app-api/cms/stamp-record/create") suspend fun createStampRecord(@Body body: RequestBody): HttpResponse<Boolean>

    // ── Report ───────────────────────────────────
    @POST("app-api/cms/report/create") suspend fun createReport(@Body body: RequestBody): HttpResponse<Int>
    /**
     * Same create-and-return-Int shape as createReport, but posted under the product module path
     * instead of cms.
     */
    @POST("app-api/product/report/create") suspend fun createProductReport(@Body body: RequestBody): HttpResponse<Int>

    // ── Comment (product) ───────────────────────
    @POST("app-api/product/comment/reply") suspend fun replyComment(@Body body: RequestBody): HttpResponse<Int>
    /**
     * type, spuId and paging values are all non-null Ints, so each is always sent.
     */
    @GET("app-api/product/comment/page") suspend fun getCommentPage(@Query("type") type: Int, @Query("spuId") spuId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<ProductDetailsReviewEntity>>
    @PUT("app-api/product/comment/update") suspend fun updateComment(@Body body: RequestBody): HttpResponse<Boolean>
    @GET("app-api/product/comment/get") suspend fun getComment(@Query("id") id: Int): HttpResponse<ProductDetailsReviewEntity>
    /**
     * Pages the replies under one comment, so commentId is always required.
     */
    @GET("app-api/product/comment/reply/page") suspend fun getCommentReplyPage(@Query("commentId") commentId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsCommentReplyEntity>>
    /**
     * Returns a raw String with no HttpResponse wrapper. Decoding depends on whichever converter
     * the Retrofit instance has registered for String, and the caller must parse the count out of
     * it.
     */
    @GET("app-api/product/comment/get-count") suspend fun getCommentCount(@Query("spuId") spuId: Int): String

    // ── Goods ────────────────────────────────────
    @GET("app-api/product/spu/recommend/page") suspend fun getRecommendedGoodsPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    /**
     * Sends exactly the same request as getRecommendedGoodsPage, with the same path, the same
     * queries and the same result type.
     */
    @GET("app-api/product/spu/recommend/page") suspend fun getRecommendedGoodsList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/product/spu/page") suspend fun getGoodsPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/product/spu/hot/page") suspend fun getHotGoodsPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    /**
     * Adds spuId after the paging values, so all three always appear in the query.
     */
    @GET("app-api/product/spu/travel/page") suspend fun getTravelGoodsPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("spuId") spuId: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/product/spu/recommend/spu") suspend fun getRecommendedGoodsForSpu(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("spuId") spuId: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/product/spu/get-detail") suspend fun getGoodsDetail(@Query("id") id: Int): HttpResponse<GoodsDetailsEntity>
    /**
     * The parameter is named id but is sent as ids, and as a String, so formatting several ids
     * into one value is the caller's job.
     */
    @GET("app-api/product/spu/list-by-ids") suspend fun getGoodsDetailsByIds(@Query("ids") id: String): HttpResponse<List<GoodsDetailsEntity>>

    // ── Browse history / Favorite ────────────────
    @GET("app-api/product/browse-history/page") suspend fun getBrowseHistoryPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsBrowseHistoryListEntity>>
    /**
     * Deletes through a PUT with a body rather than a DELETE, so the ids to remove travel in the
     * caller-built body.
     */
    @PUT("app-api/product/browse-history/delete") suspend fun deleteBrowseHistory(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * One edit call serves the product favorite and returns an Int, while the tproduct path has
     * its own editTravelFavorite.
     */
    @POST("app-api/product/favorite/edit") suspend fun editFavorite(@Body body: RequestBody): HttpResponse<Int>

    // ── Category ─────────────────────────────────
    @GET("app-api/product/category/list") suspend fun getGoodsCategoryList(): HttpResponse<List<GoodsCategoryEntity>>

    // ── Promotion ────────────────────────────────
    @GET("app-api/promotion/banner/list") suspend fun getBannerList(@Query("position") position: Int): HttpResponse<List<RecommendBannerEntity>>
    /**
     * count is sent as a plain query value, and the result is a list rather than a page.
     */
    @GET("app-api/promotion/combination-activity/list") suspend fun getCombinationActivityList(@Query("count") count: Int): HttpResponse<List<StoreCardEntity>>
    @GET("app-api/promotion/combination-activity/page") suspend fun getCombinationActivityPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<StoreCardEntity>>
    @GET("app-api/promotion/combination-activity/get-detail") suspend fun getCombinationActivityDetail(@Query("id") id: Int): HttpResponse<GetDetailEntity>
    /**
     * Filters head records by an Int status that is always sent.
     */
    @GET("app-api/promotion/combination-record/get-head-list") suspend fun getCombinationHeadList(@Query("status") status: Int): HttpResponse<List<GetheadlistEntity>>

    // ── Order (product/trade) ────────────────────
    @GET("app-api/trade/order/page") suspend fun getOrderPage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<PageEntity<OrderEntity>>
    @GET("app-api/trade/order/get-express-track-list") suspend fun getExpressTrackList(@Query("id") id: Int): HttpResponse<List<OrderExpressInfoEntity>>
    @GET("app-api/trade/order/get-detail") suspend fun getGoodsOrderDetail(@Query("id") id: Int): HttpResponse<GoodsOrderDetailsEntity>
    @DELETE("app-api/trade/order/cancel") suspend fun cancelOrder(@Query("id") id: Int): HttpResponse<Boolean>
    @PUT("app-api/trade/order/receive/{id}") suspend fun receiveOrder(@Path("id") id: Int): HttpResponse<Boolean>
    /**
     * Settlement and creation are separate requests. Nothing in this interface carries the
     * settlement result into createOrder, so the caller must build each body itself.
     */
    @POST("app-api/trade/order/settlement") suspend fun settleOrder(@Body body: RequestBody): HttpResponse<SettlementEntity>
    @POST("app-api/trade/order/create") suspend fun createOrder(@Body body: RequestBody): HttpResponse<CreateOrderInfoEntity>
    @POST("app-api/trade/order/item/create-comment") suspend fun createOrderItemComment(@Body body: RequestBody): HttpResponse<Int>
    /**
     * Sits with the order calls but uses the product comment path, looking the comment up by
     * orderItemId.
     */
    @GET("app-api/product/comment/get-by-order-item-id") suspend fun getCommentByOrderItemId(@Query("orderItemId") orderItemId: Int): HttpResponse<ProductDetailsReviewEntity>
    /**
     * Lists pickup stores for one merchant, with merchantId always sent.
     */
    @GET("app-api/trade/delivery/pick-up-store/list") suspend fun getPickupPointList(@Query("merchantId") merchantId: Int): HttpResponse<List<PickupPointEntity>>

    // ── After-sale ───────────────────────────────
    @POST("app-api/trade/after-sale/create") suspend fun createAfterSale(@Body body: RequestBody): HttpResponse<Int>
    @GET("app-api/trade/after-sale/page") suspend fun getAfterSalePage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsAfterSalesEntity>>
    /**
     * Cancels through a DELETE with a query id, the same way cancelOrder does on the order path.
     */
    @DELETE("app-api/trade/after-sale/cancel") suspend fun cancelAfterSale(@Query("id") id: Int): HttpResponse<Boolean>
    @GET("app-api/trade/after-sale/get") suspend fun getAfterSale(@Query("id") id: Int): HttpResponse<GoodsAfterSalesEntity>
    /**
     * Calls the trade config path rather than an after-sale path, and returns that merchant's
     * GoodsAfterSalesReasonsEntity.
     */
    @GET("app-api/trade/config/get") suspend fun getAfterSalesConfig(@Query("merchantId") merchantId: Int): HttpResponse<GoodsAfterSalesReasonsEntity>

    // ── Merchant ─────────────────────────────────
    @POST("app-api/merchant/merchants/create") suspend fun createMerchant(@Body body: RequestBody): HttpResponse<Int>
    /**
     * Takes no id, so it returns the merchant tied to the current request, while getMerchantById
     * reads any merchant by path id.
     */
    @GET("app-api/merchant/merchants/get") suspend fun getMerchantInfo(): HttpResponse<MerchantInfoEntity>
    @GET("app-api/merchant/merchants/get/{id}") suspend fun getMerchantById(@Path("id") merchantId: Int): HttpResponse<OtherMerchantInfoEntity>
    @PUT("app-api/merchant/merchants/update") suspend fun updateMerchant(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * merchantType is always sent with the paging values and filters which merchants are paged.
     */
    @GET("app-api/merchant/merchants/page") suspend fun getMerchantPage(@Query("merchantType") merchantType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<RecommendPersonEntity>>

    // ── Merchant management ──────────────────────
    @GET("app-api/product/mgt/category/list") suspend fun getMgtCategoryList(): HttpResponse<List<CategoryEntity>>
    @GET("app-api/product/mgt/property/list") suspend fun getPropertyList(): HttpResponse<List<SpecsPropertyEntity>>
    /**
     * Reuses the SpecsPropertyEntity type for values, so properties and their values come back in
     * the same entity shape.
     */
    @GET("app-api/product/mgt/property/value/list") suspend fun getPropertyValueList(@Query("propertyId") propertyId: Int): HttpResponse<List<SpecsPropertyEntity>>

    // ── Payment ──────────────────────────────────
    @GET("app-api/pay/channel/get-enable-code-list") suspend fun getEnabledPayChannelCodes(@Query("appId") appId: Int): HttpResponse<List<String>>
    /**
     * The RequestBody is sent as is, and the typed SubmitOrderResultEntity comes back inside the
     * wrapper.
     */
    @POST("app-api/pay/order/submit") suspend fun submitPayOrder(@Body body: RequestBody): HttpResponse<SubmitOrderResultEntity>

    // ── System notify ────────────────────────────
    @PUT("app-api/system/notify-message/update-read") suspend fun markNotifyRead(@Body body: RequestBody): HttpResponse<Boolean>
    /**
     * Returns counts grouped by type as a list of NotifyMsNumberEntity instead of a single Int.
     */
    @GET("app-api/system/notify-message/get-unread-count-by-type") suspend fun getUnreadNotifyCountByType(): HttpResponse<List<NotifyMsNumberEntity>>
    @GET("app-api/system/notify-message/my-page") suspend fun getMyNotifyPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SystemMsgEntity>>
    /**
     * Same my-page path as getMyNotifyPage with templateType added. Leaving it out by calling the
     * other method is the only way to avoid the filter.
     */
    @GET("app-api/system/notify-message/my-page") suspend fun getNotifyPageByTemplate(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("templateType") templateType: Int): HttpResponse<PageEntity<SystemMsgEntity>>

    // ── User verify / config / dict ──────────────
    @GET("app-api/member/user-verify/get") suspend fun getUserVerifyState(): HttpResponse<UserIdCardStateEntity>
    @POST("app-api/member/user-verify/create") suspend fun createUserVerify(@Body body: RequestBody): HttpResponse<Int>
    /**
     * Uses the cms user path with userId, and returns the same UserOtherInfoEntity type as
     * getOtherUserInfo on the member path.
     */
    @GET("app-api/cms/user/get") suspend fun getCmsUser(@Query("userId") userId: Int): HttpResponse<UserOtherInfoEntity>
    @GET("app-api/system/dict-data/type") suspend fun getDictDataByType(@Query("type") type: String): HttpResponse<List<DictEntity>>
    /**
     * types is one String, so joining several dictionary type names into it is the caller's job,
     * and the response is a single SystemDictDataTypesEntity.
     */
    @GET("app-api/system/dict-data/types") suspend fun getDictDataByTypes(@Query("types") types: String): HttpResponse<SystemDictDataTypesEntity>
    /**
     * Kotlin fills in the default key when the argument is left out, so calling with no argument
     * sends key=before.frozen.time. Any other key returns its own value as a String.
     */
    @GET("app-api/infra/config/get-value-by-key") suspend fun getConfigValueByKey(@Query("key") key: String = "before.frozen.time"): HttpResponse<String>

    // ── Travel – list ────────────────────────────
    @GET("app-api/ttrade/order/get-calender") suspend fun getCalendar(@Query("spuId") id: Int): HttpResponse<List<CalenderEntity>>
    /**
     * Only travelDate is nullable. When it is null, Retrofit leaves it out of the URL, while
     * serveDays, categoryId, price and joinNum are always sent.
     */
    @GET("app-api/tproduct/spu/recommend/page") suspend fun getRecommendedTravelSpuPage(@Query("travelDate") travelDate: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("serveDays") serveDays: String, @Query("categoryId") categoryId: Int, @Query("price") price: String, @Query("joinNum") joinNum: Int): HttpResponse<PageEntity<SpuRecommendPageEntity>>
    /**
     * sortAsc is turned into text by toString, so the URL carries sortAsc=true or sortAsc=false.
     */
    @GET("app-api/tproduct/spu/recommend/page") suspend fun getRecommendedTravelSpuSorted(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sortAsc") sortAsc: Boolean): HttpResponse<PageEntity<HomeTouristRoteEntity>>
    /**
     * lat, lng and travelDate are all nullable, and each null value is dropped from the query.
     * With all three null, only pageNo and pageSize are sent.
     */
    @GET("app-api/tproduct/spu/recommend/page") suspend fun getRecommendedTravelSpuByLocation(@Query("lat") lat: String?, @Query("lng") lng: String?, @Query("travelDate") travelDate: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SpuRecommendPageEntity>>
    @GET("app-api/tproduct/spu/hot/page") suspend fun getHotTravelSpuPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<HotPageEntity>>
    /**
     * lat, lng and distance are required, but a null categoryId is left out of the query.
     */
    @GET("app-api/tproduct/spu/nearby/list") suspend fun getNearbyTravelSpuList(@Query("lat") lat: String, @Query("lng") lng: String, @Query("distance") distance: String, @Query("categoryId") categoryId: String?): HttpResponse<List<SpuGetDetailEntity>>
    @GET("app-api/tproduct/spu/page") suspend fun getMerchantTravelPage(@Query("merchantId") merchantId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<HomeTouristRoteEntity>>
    /**
     * This method and getMerchantGoodsList send the same request to the shared product spu page
     * path.
     */
    @GET("app-api/product/spu/page") suspend fun getMerchantGoodsPage(@Query("merchantId") merchantId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/product/spu/page") suspend fun searchGoods(@Query("keyword") keyword: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    /**
     * A null keyword is dropped from the query, leaving merchantId and the paging values.
     */
    @GET("app-api/product/spu/page") suspend fun searchMerchantGoods(@Query("keyword") keyword: String?, @Query("merchantId") merchantId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/product/spu/page") suspend fun getMerchantGoodsList(@Query("merchantId") merchantId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    /**
     * Same null rule as searchMerchantGoods, with categoryId taking the place of merchantId.
     */
    @GET("app-api/product/spu/page") suspend fun searchGoodsByCategory(@Query("keyword") keyword: String?, @Query("categoryId") categoryId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<GoodsEntity>>
    @GET("app-api/tproduct/category/list") suspend fun getTravelCategoryList(@Query("parentId") parentId: Int): HttpResponse<List<GoodsCategoryEntity>>
    /**
     * The query is named ids but takes a single Int, so only one id can be sent per call.
     */
    @GET("app-api/tproduct/category/list-by-ids") suspend fun getCategoriesByIds(@Query("ids") ids: Int): HttpResponse<List<ListByIdsEntity>>
    @GET("app-api/tproduct/spu/category/list") suspend fun getSpuCategoryList(@Query("lat") lat: String?, @Query("lng") lng: String?): HttpResponse<List<CategoryListEntity>>
    /**
     * lat and lng are optional. When either is null it is left out, and the id alone identifies
     * the spu.
     */
    @GET("app-api/tproduct/spu/get-detail") suspend fun getTravelSpuDetail(@Query("id") id: Int, @Query("lat") lat: String?, @Query("lng") lng: String?): HttpResponse<SpuGetDetailEntity>
    @GET("app-api/tproduct/spu/page") suspend fun searchTravelSpuByName(@Query("name") name: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SpuPageEntity>>
    @GET("app-api/tproduct/spu/page") suspend fun searchTravelSpuByKeywordLocation(@Query("keyword") keyword: String, @Query("lat") lat: String, @Query("lng") lng: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SpuGetDetailEntity>>
    /**
     * The Kotlin parameter is businessType, but the annotation sends it as categoryId.
     */
    @GET("app-api/tproduct/spu/page") suspend fun getTravelSpuPageByCategory(@Query("categoryId") businessType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SpuPageEntity>>
    @GET("app-api/tproduct/spu/page") suspend fun getTouristRoteListByMerchant(@Query("merchantId") merchantId: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<HomeTouristRoteEntity>>
    /**
     * Like getTravelSpuPageByCategory, it sends businessType as categoryId, and it also adds lat
     * and lng, which are dropped when null.
     */
    @GET("app-api/tproduct/spu/page") suspend fun getTravelSpuPage(@Query("categoryId") businessType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("lat") lat: String?, @Query("lng") lng: String?): HttpResponse<PageEntity<SpuPageEntity>>
    /**
     * The parameter is named id but is sent as spuId, and all items come back as one list.
     */
    @GET("app-api/tproduct/spu-item/list") suspend fun getSpuItemList(@Query("spuId") id: Int): HttpResponse<List<SpuItemListEntity>>

    // ── Favorite / search ────────────────────────
    @GET("app-api/tproduct/favorite/page") suspend fun getTouristFavoritePage(@Query("businessType") businessType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<CollectionTouristEntity>>
    /**
     * The travel-side counterpart to editFavorite, posting to the tproduct path and returning an
     * Int.
     */
    @POST("app-api/tproduct/favorite/edit") suspend fun editTravelFavorite(@Body body: RequestBody): HttpResponse<Int>
    @GET("app-api/tproduct/search-record/page") suspend fun getTravelSearchRecordPage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<SearchHotEntity>>
    @GET("app-api/product/favorite/page") suspend fun getFavoriteStorePage(@Query("businessType") businessType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<MyFavoriteStoreEntity>>
    /**
     * Sends exactly the same request as getFavoriteStorePage, with the same path, the same queries
     * and the same result type.
     */
    @GET("app-api/product/favorite/page") suspend fun getMyFavoriteStorePage(@Query("businessType") businessType: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<MyFavoriteStoreEntity>>

    // ── Travel – order ───────────────────────────
    @POST("app-api/ttrade/order/create") suspend fun createTravelOrder(@Body body: RequestBody): HttpResponse<CreateOrderInfoEntity>
    @GET("app-api/ttrade/order/page") suspend fun getTravelOrderPage(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): HttpResponse<PageEntity<OrderPageEntity>>
    @GET("app-api/ttrade/order/get-detail") suspend fun getTravelOrderDetail(@Query("id") id: Int): HttpResponse<OrderGetDetailEntity>
    @DELETE("app-api/ttrade/order/cancel") suspend fun cancelTravelOrder(@Query("id") id: Int): HttpResponse<Boolean>
    @DELETE("app-api/ttrade/order/delete") suspend fun deleteTravelOrder(@Query("id") id: Int): HttpResponse<Boolean>
    @POST("app-api/ttrade/order/settlement") suspend fun settleTravelOrder(@Body body: RequestBody): HttpResponse<OrderSettlementEntity>
    /**
     * Sends paging values but returns a plain list, not a PageEntity. Null travelDate, lat or lng
     * are left out.
     */
    @GET("app-api/ttrade/order/tab") suspend fun getOrderTabs(@Query("travelDate") travelDate: String?, @Query("lat") lat: String?, @Query("lng") lng: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<List<OrderTabEntity>>
    @GET("app-api/ttrade/order/combination-page") suspend fun getCombinationOrderPage(@Query("travelDate") travelDate: String?, @Query("lat") lat: String?, @Query("lng") lng: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): HttpResponse<PageEntity<CombinationPageEntity>>
    /**
     * Extends getCombinationOrderPage with serveDays, categoryId, price and joinNum. These are
     * non-null and always sent, while the nullable date and location still drop out when null.
     */
    @GET("app-api/ttrade/order/combination-page") suspend fun getCombinationOrderPageFiltered(@Query("travelDate") travelDate: String?, @Query("lat") lat: String?, @Query("lng") lng: String?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("serveDays") serveDays: String, @Query("categoryId") categoryId: Int, @Query("price") price: String, @Query("joinNum") joinNum: Int): HttpResponse<PageEntity<CombinationPageEntity>>
    /**
     * spuId is required, and a null travelDate is left out of the query.
     */
    @GET("app-api/ttrade/order/get-combination-detail") suspend fun getCombinationOrderDetail(@Query("spuId") spuId: Int, @Query("travelDate") travelDate: String?): HttpResponse<CombinationDetailEntity>
    @GET("app-api/ttrade/order/nearby-combination-page") suspend fun getNearbyCombinationPage(@Query("travelDate") travelDate: String?, @Query("lat") lat: String?, @Query("lng") lng: String?): HttpResponse<PageEntity<CombinationPageEntity>>
    /**
     * Same path as getNearbyCombinationPage plus four required filters. Neither variant sends
     * pageNo or pageSize.
     */
    @GET("app-api/ttrade/order/nearby-combination-page") suspend fun getNearbyCombinationPageFiltered(@Query("travelDate") travelDate: String?, @Query("lat") lat: String?, @Query("lng") lng: String?, @Query("serveDays") serveDays: String, @Query("categoryId") categoryId: Int, @Query("price") price: String, @Query("joinNum") joinNum: Int): HttpResponse<PageEntity<CombinationPageEntity>>

    // ── Raw URL (no base URL) ────────────────────
    @GET suspend fun fetchUrl(@Url url: String): String
}
