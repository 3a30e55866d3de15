/*
 * Turns MallApiService calls for profile, follow, fan, block and report features into cold Flows
 * of ApiResult. Each public method builds a request lambda and hands it to responseFlow. Where the
 * endpoint takes a body, the parameters go into a map that gson serializes to JSON. responseFlow
 * runs the request only when the flow is collected and maps code 0 to Success and any other code
 * to Error.
 */
package com.media.hvfp.mall.me.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.AttentionMsgEntity
import com.media.hvfp.mall.entity.BlockUserStateEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger as LogUtils
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf

class MeRepo @Inject constructor(val api: MallApiService, val gson: Gson) : BaseRepository() {

    /**
     * The body keys must match the server's field names; status is sent as a JSON boolean.
     */
    fun followRecord(userId: Int, status: Boolean): Flow<ApiResult<Boolean>> {
        val params = mapOf("followUserId" to userId, "status" to status)
        return responseFlow { api.createFollowRecord(gson.toJson(params).toJsonBody()) }
    }

    fun getUserInfo(): Flow<ApiResult<UserInfoEntity>> = responseFlow { api.getUserInfo() }

    fun getUserOtherInfo(userId: Int): Flow<ApiResult<UserOtherInfoEntity>> = responseFlow { api.getCmsUser(userId) }

    fun getUserOtherInfoV2(userId: Int): Flow<ApiResult<UserOtherInfoEntity>> = responseFlow { api.getOtherUserInfo(userId) }

    fun getMerchantsInfo(): Flow<ApiResult<MerchantInfoEntity>> = responseFlow { api.getMerchantInfo() }

    fun attentionList(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<AttentionMsgEntity>>> = responseFlow {
        api.getFollowingRecordPage(pageNo, pageSize)
    }

    /**
     * The map carries blockType, blockUserId and status, so the same endpoint takes both the block
     * and the unblock request.
     */
    fun takeBlockUser(blockType: Int, blockUserId: Int, status: Boolean): Flow<ApiResult<Int>> {
        val params = mapOf("blockType" to blockType, "blockUserId" to blockUserId, "status" to status)
        return responseFlow { api.createBlockRecord(gson.toJson(params).toJsonBody()) }
    }

    fun getUserBlockState(blockType: Int, blockUserId: Int): Flow<ApiResult<BlockUserStateEntity>> = responseFlow {
        api.getBlockState(blockType, blockUserId)
    }

    fun submitReport(businessType: Int, businessId: Int, typeCode: String): Flow<ApiResult<Int>> {
        val params = mapOf("businessType" to businessType, "businessId" to businessId, "typeCode" to typeCode)
        return responseFlow { api.createReport(gson.toJson(params).toJsonBody()) }
    }

    fun report(): Flow<ApiResult<List<DictEntity>>> = responseFlow { api.getDictDataByType("cms_report_type") }

    fun fansList(pageNo: Int, pageSize: Int): Flow<ApiResult<PageEntity<AttentionMsgEntity>>> = responseFlow {
        api.getFollowRecordPage(pageNo, pageSize)
    }

    /**
     * T is reified so T::class can be inspected at runtime; request is crossinline because it is
     * called inside the flow builder's lambda.
     */
    private inline fun <reified T : Any> responseFlow(crossinline request: suspend () -> HttpResponse<T>): Flow<ApiResult<T>> = flow {
        // Exceptions thrown by the request are not caught here, so they reach the collector
        // instead of becoming an Error.
        val response = request()
        LogUtils.d("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            val isList = T::class.isSubclassOf(List::class)
            // A successful response without payload gets an empty list, or an instance built by a constructor needing no arguments.
            if (response.data == null) {
                if (!isList) {
                    // If T has no constructor callable with no arguments, data stays null and
                    // Success still carries null.
                    response.data = T::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // The Error carries the server's own code and msg unchanged.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }
}
