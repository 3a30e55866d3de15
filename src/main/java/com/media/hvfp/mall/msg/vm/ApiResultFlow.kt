package com.media.hvfp.mall.msg.vm

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SystemMsgEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.almenex.hvfp.base.net.ApiResult
import org.almenex.hvfp.base.net.exception.ServerException

//unwrapApiResults 是一个扩展函数，专门给 Flow 用来干脏活的
fun Flow<ApiResult<PageEntity<SystemMsgEntity>>>.unwrapApiResults(
): Flow<PageEntity<SystemMsgEntity>> = map { result ->
    // 成功时取出数据，失败时抛出 ServerException
    when (result) {
        is ApiResult.Success -> result.data
        is ApiResult.Error -> throw ServerException(result.code, result.msg)
    }
}
