package com.media.hvfp.mall.login.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.login.LoginRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import javax.inject.Inject

@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@HiltViewModel
class LoginVM @Inject constructor(
    internal val repo: LoginRepo
) : BaseViewModel() {
    /**
     * With no replay, a value emitted while nothing is collecting is dropped. The value is the
     * emit time in milliseconds.
     */
    val smsCountdown = MutableSharedFlow<Long>()//短信倒计时
    val bindPhoneCountdown = MutableSharedFlow<Long>()

    val userInfo = MutableSharedFlow<UserInfoEntity>()

    val bindUserInfo = MutableSharedFlow<UserInfoEntity>()

    val socialUserInfo = MutableSharedFlow<UserInfoEntity>()

    val codeLength = 32

    var token: String = ""

    /** The WeChat auth code of the last social login, sent again when a phone is bound to it. */
    var socialToken: String = ""


    //手机登录
    fun phoneSmsCodeLogin(mobile: String, code: String) {
        viewModelScope.launch {
            val flow = repo.smsCodeLogin(mobile, code)
            launchForSerial(flow)
                .onEach {
                    // This runs in onEach, before the user is emitted, so the token is already set
                    // when collectors react.
                    token = it.accessToken
                }
                .flatMapConcat { SocialAuthUserInfoFlow(this@LoginVM)(it) }
                .collectLatest { user -> UserInfoSaveLambda(this@LoginVM)(user) }
        }
    }


    //第三方账号绑定手机号
    fun loginBindPhone(socialType: Int, socialCode: String, mobile: String, code: String) {
        viewModelScope.launch {
            val flow = repo.bindPhone(socialType, socialCode, mobile, code)
            launchForSerial(flow)
                .onEach {
                    token = it.accessToken
                }
                .flatMapConcat { SocialAuthUserInfoFlow(this@LoginVM)(it) }
                .collectLatest { user -> SocialUserInfoSaver(this@LoginVM)(user) }
        }
    }


    //第三方登录
    fun socialAuthAndUserInfo(type: String, token: String) {
        socialToken = token
        viewModelScope.launch {
            val flow = repo.socialAuth(type, token)
            launchForSerial(flow)
                .onEach {
                    // The parameter named token shadows the property, so the qualifier is needed
                    // to store the response token on the view model.
                    this@LoginVM.token = it.accessToken
                }
                .flatMapConcat { SocialAuthUserInfoFlow(this@LoginVM)(it) }
                .collectLatest { user ->
                    // A social account with no phone yet comes back without a token (id 0): the
                    // screen asks for a phone to bind; otherwise the user is saved as logged in.
                    if (user.id != 0) UserInfoSaveLambda(this@LoginVM)(user) else socialUserInfo.emit(user)
                }
        }
    }


    //获取短信验证码
    fun getSmsCode(mobile: String) {
        launchForResult(repo.sendSmsCode(mobile)) {
            smsCountdown.emit(System.currentTimeMillis())
        }
    }

    //获取绑定手机短信验证码
    fun getBindPhoneSmsCode(mobile: String) {
        // Same request as getSmsCode, but it emits on its own flow so the bind screen counts down
        // separately.
        launchForResult(repo.sendSmsCode(mobile)) {
            bindPhoneCountdown.emit(System.currentTimeMillis())
        }
    }

    fun socialAuth(type: String, token: String) {
        launchForResult(repo.socialAuth(type, token))
    }
}
