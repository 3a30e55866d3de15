/*
 * Exposes the mall after-sale and order-detail requests as cold flows of ApiResult. Each public
 * method passes its API call to handleResponse, which runs the call only when the flow is
 * collected. handleResponse treats code 0 as success and any other code as an error. A successful
 * reply with null data gets a default value, so collectors still receive Success.
 */
package com.media.hvfp.mall.store.repo

import com.google.gson.Gson
import com.media.hvfp.mall.app.MallApiService
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesEntity
import com.media.hvfp.mall.entity.consumer.GoodsAfterSalesReasonsEntity
import com.media.hvfp.mall.entity.consumer.GoodsOrderDetailsEntity
import java.io.File
import java.util.Collections
import javax.inject.Inject
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import org.almenex.hvfp.base.entity.HttpResponse
import org.almenex.hvfp.base.frame.BaseRepository
import org.almenex.hvfp.base.net.ApiResult

class GoodsAfterSaleRepo @Inject constructor(
    private val api: MallApiService,
    private val gson: Gson,
) : BaseRepository() {


    // 查询单个售后订单
    fun getGoodsAfterSaleDetails(id: Int): Flow<ApiResult<GoodsAfterSalesEntity>> = handleResponse {
        api.getAfterSale(id)
    }

    /**
     * 上传售后订单图片
     */
    fun uploadImage(paths: String): Flow<ApiResult<String>> {
        // The request body is built when uploadImage is called, not when the flow is collected;
        // only the api call is deferred.
        val body = uploadFileWithType(File(paths), "path")

        return handleResponse {
            api.uploadFile(body)
        }
    }


    /**
     * 查询售后退款原因
     */
    fun getAfterSaleRefundReasons(merchantId: Int): Flow<ApiResult<GoodsAfterSalesReasonsEntity>> {
        return handleResponse {
            api.getAfterSalesConfig(merchantId)
        }
    }

    /**
     * 提交售后信息
     */
    fun submitGoodsAfterSaleInfo(info: String): Flow<ApiResult<Int>> {
        return handleResponse {
            api.createAfterSale(toJsonBody(info))
        }
    }

    /**
     * 撤销售后
     */
    fun cancelGoodsAfterSales(id: Int): Flow<ApiResult<Boolean>> {
        return handleResponse {
            api.cancelAfterSale(id)
        }
    }


    // 查询订单详情
    fun getOrderDetails(id: Int): Flow<ApiResult<GoodsOrderDetailsEntity>> = handleResponse {
        api.getGoodsOrderDetail(id)
    }

    /**
     * Runs the request lazily and maps the response to an [ApiResult].
     * On success with no data, fills in an empty list for list types or
     * an instance built by a constructor that needs no arguments.
     */
    private inline fun <reified T : Any> handleResponse(
        crossinline request: suspend () -> HttpResponse<T>
    ): Flow<ApiResult<T>> = flow {
        // The request runs once per collection because flow is cold, so collecting the same flow
        // twice sends the request twice.
        val response = request()
        Logger.log("handResForResponse", "handResForResponse:" + response.code)
        if (response.code == 0) {
            // T is reified, so this checks the runtime class through kotlin-reflect; for example,
            // T = List<X> takes the empty-list branch below.
            val isList = T::class.isSubclassOf(List::class)
            if (response.data == null) {
                if (!isList) {
                    // This picks the first constructor that can be called with no arguments; if
                    // there is none, data stays null and Success(null) is emitted.
                    val constructor = T::class.constructors.firstOrNull { constructor ->
                        constructor.parameters.isEmpty() || constructor.parameters.all { it.isOptional }
                    }
                    // An empty argument map lets every optional parameter take its default value.
                    response.data = constructor?.callBy(emptyMap())
                } else {
                    response.data = Collections.EMPTY_LIST as T
                }
            }
            emit(ApiResult.Success(response.data))
        } else {
            // Any non-zero code, negative ones included, becomes an Error carrying the response's
            // code and msg.
            emit(ApiResult.Error(response.code, response.msg))
        }
    }

}
