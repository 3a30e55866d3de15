/*
 * Two matching adapters turn ApiResult flows into plain entity flows, so failures surface as
 * exceptions for downstream catch operators; merchantsResultFlow feeds loadMerchantsInfo.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

// Unwraps successful results and turns failures into a ServerException
internal fun merchantsResultFlow(merchantInfoFlow: Flow<ApiResult<MerchantInfoEntity>>): Flow<MerchantInfoEntity> {
    // map is lazy, so nothing runs until collection, and the first ApiResult.Error throws and
    // stops any later items.
    return merchantInfoFlow
        .map { response ->
            when (response) {
                is ApiResult.Success -> response.data
                is ApiResult.Error -> throw ServerException(
                    response.code,
                    response.msg
                )
            }
        }
}

// Unwraps successful results and turns failures into a ServerException
internal fun userInfoResultFlow(userInfoFlow: Flow<ApiResult<UserInfoEntity>>): Flow<UserInfoEntity> {
    // The when is an expression with no else branch, so it must cover every ApiResult case, and a
    // new subtype would fail to compile here.
    return userInfoFlow
        .map { response ->
            when (response) {
                is ApiResult.Success -> response.data
                is ApiResult.Error -> throw ServerException(
                    response.code,
                    response.msg
                )
            }
        }
}
