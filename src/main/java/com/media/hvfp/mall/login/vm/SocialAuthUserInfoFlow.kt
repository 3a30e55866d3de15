package com.media.hvfp.mall.login.vm

import logging.Logger
import app.storage.PreferenceUtils
import com.media.hvfp.mall.entity.UserInfoEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.entity.SocialAuthEntity

/**
 * Builds the pipeline that converts a [SocialAuthEntity] into the corresponding [UserInfoEntity] flow,
 * storing the auth tokens along the way.
 */
internal class SocialAuthUserInfoFlow(private val vm: LoginVM) {

    /** Returns a [Flow] that emits the [UserInfoEntity] for the authenticated user. */
    operator fun invoke(entity: SocialAuthEntity): Flow<UserInfoEntity> {
        Logger.d("UserAuth", "userId=${entity.userId}")
        entity.apply {
            // Tokens are saved before the empty check, so an empty access token still overwrites
            // every stored value.
            PreferenceUtils.put("accessToken", accessToken)
            PreferenceUtils.put("refreshToken", refreshToken)
            PreferenceUtils.put("im_token", yunxinToken)
            PreferenceUtils.put("userId", userId)
            PreferenceUtils.put("openid", openid)
            PreferenceUtils.put("expiresTime", expiresTime)
        }
        // An empty access token skips the request and emits one default entity, bypassing the
        // error and completion handlers.
        return if (entity.accessToken == "") flow { emit(UserInfoEntity()) }
        else {
            // Unwrap the user info result, then report errors and completion to the view model.
            // Because catch handles unwrap errors first, onCompletion sees a null cause for them;
            // a non-null cause comes from cancellation or downstream failure.
            SerialUserInfoFlow(vm.repo.userInfo())
                .flowOn(Dispatchers.IO)
                .catch { throwable -> SocialAuthCatchHandler(vm)(throwable) }
                .onCompletion { cause -> SocialAuthCompletionHandler(vm)(cause) }
        }
    }
}
