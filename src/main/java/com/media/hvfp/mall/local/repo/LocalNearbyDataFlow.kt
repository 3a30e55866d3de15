/*
 * Fetches one page of subjects near a location string and emits a single ApiResult: Success for
 * response code 0, Error with the code and message otherwise.
 */
package com.media.hvfp.mall.local.repo

import com.media.hvfp.mall.entity.PageEntity
import com.media.hvfp.mall.entity.SubjectEntity
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import org.almenex.hvfp.base.net.ApiResult
import kotlin.reflect.full.isSubclassOf

internal suspend fun FlowCollector<ApiResult<PageEntity<SubjectEntity>>>.emitLocalNearbyData(
        repo: LocalRepo,
        location: String,
        pageNo: Int,
        pageSize: Int
    ) {
        val httpResponse = repo.api.getNearbySubjectsByLocation(location, pageNo, pageSize)

        Logger.d("handResForResponse", "handResForResponse:${httpResponse.code}")
        if (httpResponse.code == 0) { //响应成功
            // A successful response with no data gets a default PageEntity before emitting, so
            // collectors can receive an object instead of null.
            if (httpResponse.data == null) {
                // Not a list type: build a default instance via a constructor that needs no arguments
                if (!PageEntity::class.isSubclassOf(MutableList::class))
                    // callBy with an empty map lets every optional parameter take its default; if
                    // no constructor qualifies, find yields null and the data stays null.
                    httpResponse.setData(
                        PageEntity::class.constructors
                            .find { it.parameters.isEmpty() || it.parameters.all { param -> param.isOptional } }?.callBy(mapOf()) as PageEntity<SubjectEntity>?
                    )
                else
                    httpResponse.setData(listOf<Any>() as PageEntity<SubjectEntity>)
            }
            emit(ApiResult.Success(httpResponse.data))
        } else { //响应失败
            emit(ApiResult.Error(httpResponse.code, httpResponse.msg))
        }
    }
