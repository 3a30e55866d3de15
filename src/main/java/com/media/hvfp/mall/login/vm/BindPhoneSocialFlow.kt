/*
 * Handles a social-auth result in two steps: it stores the entity's tokens and ids in preferences,
 * then returns a user-info flow. That flow unwraps the repository's results through
 * BindPhoneSourceFlow, runs its upstream on the IO dispatcher, turns failures into an Error state
 * and reports completion through BindPhoneUserCompletion.
 */
package com.media.hvfp.mall.login.vm

import com.media.hvfp.mall.entity.UserInfoEntity
import app.error.ThrowableMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import org.almenex.hvfp.base.entity.SocialAuthEntity
import org.almenex.network.base.widget.UiState
import app.storage.PreferenceUtils

class BindPhoneSocialFlow(private val viewModel: LoginVM) {
    suspend operator fun invoke(entity: SocialAuthEntity): Flow<UserInfoEntity> {
        // These preference writes happen as soon as invoke runs, before the returned flow is
        // collected.
        entity.apply {
            // 存token
            PreferenceUtils.put("accessToken", accessToken)
            PreferenceUtils.put("refreshToken", refreshToken)
            PreferenceUtils.put("im_token", yunxinToken)
            PreferenceUtils.put("userId", userId)
            PreferenceUtils.put("openid", openid)
            PreferenceUtils.put("expiresTime", expiresTime)
        }

        return BindPhoneSourceFlow(viewModel.repo.userInfo())
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                val error = ThrowableMapper.toResponseThrowable(cause)
                viewModel.resultState.emit(UiState.Error(error.code, error.errMsg))
            }
            .onCompletion { cause -> BindPhoneUserCompletion(viewModel)(this, cause) }
    }
}
