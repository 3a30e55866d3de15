/*
 * Stores the tokens and ids from a social auth result in preferences, then returns a flow of the
 * user info from the social login call. Failures and completion are reported through the view
 * model's resultState instead of reaching the collector.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import converters.normalizeExpiresTime
import converters.normalizeUserId
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.network.base.widget.UiState
import logging.Logger
import app.storage.PreferenceUtils

class SocialLoginFlowLambda(
    private val vm:LoginVM,
) {
    suspend   operator fun invoke(entity: SocialAuthEntity):Flow<UserInfoEntity> {
        Logger.log("loginApp", entity.toString())
        PreferenceUtils.put("accessToken", entity.accessToken)
        PreferenceUtils.put("refreshToken", entity.refreshToken)
        PreferenceUtils.put("im_token", entity.yunxinToken)
        PreferenceUtils.put("userId", normalizeUserId(entity.userId))
        PreferenceUtils.put("openid", entity.openid)
        PreferenceUtils.put("expiresTime", normalizeExpiresTime(entity.expiresTime))
        // The preference writes above happen when invoke runs, even if the returned flow is never
        // collected.
        val results = getRepo(vm).socialLogin()
        // Passes on successful payloads; error results are thrown as ServerException
        val resultFlow = object : Flow<UserInfoEntity> {
            // Each collection of resultFlow collects results again through a new
            // SerialResultCollector.
            override suspend fun collect(collector: FlowCollector<UserInfoEntity>) {
                results.collect(SerialResultCollector(collector))
            }
        }
        // flowOn moves only the upstream collection onto IO; catch and onCompletion run in the
        // caller's context.
        return  resultFlow.flowOn(Dispatchers.IO)
            .catch {
                // This also catches ServerException from error results. It is turned into a code
                // and message and not rethrown, so the flow ends normally.
                val responseThrowable = ThrowableMapper.toResponseThrowable(it)
                vm.resultState.emit(UiState.Error(responseThrowable.code, responseThrowable.errMsg))
            }
            .onCompletion {
                // This runs after catch, so a failed login still emits a Completed state after its
                // Error.
                vm.resultState.emit(UiState.Completed(it != null))
            }
    }

}
