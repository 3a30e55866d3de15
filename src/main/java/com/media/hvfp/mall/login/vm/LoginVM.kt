package com.media.hvfp.mall.login.vm

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.login.LoginRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class LoginVM @Inject constructor(
    private val repo: LoginRepo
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


    //手机登录
    fun phoneSmsCodeLogin(mobile: String, code: String) {
        viewModelScope.launch {
            val flow = repo.smsCodeLogin(mobile, code)
            launchForSerial(flow)
                .onEach {
                    // This runs in onEach, before the user is emitted, so the token is already set
                    // when collectors react; a null token is stored as an empty string.
                    token = it.token.orEmpty()
                }
                .collectLatest {
                    it.user?.let { user -> userInfo.emit(user) }
                }
        }
    }


    //第三方账号绑定手机号
    fun loginBindPhone(socialType: Int, socialCode: String, mobile: String, code: String) {
        viewModelScope.launch {
            val flow = repo.bindPhone(socialType, socialCode, mobile, code)
            launchForSerial(flow)
                .onEach {
                    token = it.token.orEmpty()
                }
                .collectLatest {
                    it.user?.let { user -> bindUserInfo.emit(user) }
                }
        }
    }


    //第三方登录
    fun socialAuthAndUserInfo(type: String, token: String) {
        viewModelScope.launch {
            val flow = repo.socialAuth(type, token)
            launchForSerial(flow)
                .onEach {
                    // The parameter named token shadows the property, so the qualifier is needed
                    // to store the response token on the view model.
                    this@LoginVM.token = it.token.orEmpty()
                }
                .collectLatest {
                    it.user?.let { user -> socialUserInfo.emit(user) }
                }
        }
    }


    //获取短信验证码
    fun getSmsCode(mobile: String) {
        launchForResult(repo.getSmsCode(mobile)) {
            smsCountdown.emit(System.currentTimeMillis())
        }
    }

    //获取绑定手机短信验证码
    fun getBindPhoneSmsCode(mobile: String) {
        // Same request as getSmsCode, but it emits on its own flow so the bind screen counts down
        // separately.
        launchForResult(repo.getSmsCode(mobile)) {
            bindPhoneCountdown.emit(System.currentTimeMillis())
        }
    }

    fun socialAuth(type: String, token: String) {
        launchForResult(repo.socialAuth(type, token))
    }
}
