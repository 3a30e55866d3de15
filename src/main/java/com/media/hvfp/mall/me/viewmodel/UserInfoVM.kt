/*
 * Runs the user-profile update calls. Each public method launches a coroutine in viewModelScope
 * and wraps a repository flow in BirthdayResultFlow. It reports start and failure through the base
 * view model hooks, then publishes the result on one of the shared flows or hands it to a helper
 * that receives this view model. The shared flows keep no replay, so observers must already be
 * collecting when a call finishes or its result is lost.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.entity.UploadHeaderResultEntity
import com.media.hvfp.mall.entity.UserIdCardStateEntity
import com.media.hvfp.mall.me.repo.UserRepo
import com.media.hvfp.mall.me.vm.GenderEmitter
import com.media.hvfp.mall.me.vm.UploadIdCardFrontResultEmitter
import com.media.hvfp.mall.me.vm.birthdaySuccess
import com.media.hvfp.mall.me.vm.updateNickNameEmit
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class UserInfoVM @Inject constructor(val repo: UserRepo) : BaseViewModel() {
    /**
     * These flows have no replay and no buffer, so emit suspends until every current subscriber
     * takes the value, and with no subscribers the value is simply dropped.
     */
    val nicknameFlow = MutableSharedFlow<String>()
    val introductionFlow = MutableSharedFlow<String>()
    val genderFlow = MutableSharedFlow<Int>()
    val birthdayFlow = MutableSharedFlow<String>()
    val uploadResultFlow = MutableSharedFlow<UploadHeaderResultEntity>()
    val avatarFlow = MutableSharedFlow<String>()
    val idCardFrontResultFlow = MutableSharedFlow<UploadHeaderResultEntity>()
    val idCardBackResultFlow = MutableSharedFlow<UploadHeaderResultEntity>()
    val codeFlow = MutableSharedFlow<Int>()
    val idCardStateFlow = MutableSharedFlow<UserIdCardStateEntity>()         //身份证认证状态

    /**
     * 更新生日修改
     */
    fun updateBirthday(birthday:String){
        viewModelScope.launch {
            // Operator order matters here: catch sits above onStart and collect, so it handles
            // repository failures and the ServerException raised for an Error result, but not
            // exceptions thrown by onUserUpdateStart or inside the collect lambda.
            BirthdayResultFlow(repo.updateBirthday(birthday))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { birthdaySuccess(this@UserInfoVM, birthday, it) }
        }
    }

    /**
     * 更新个性签名修改
     */
    fun updateIntroduction(introduction: String) {
        viewModelScope.launch {
            // Only a true payload publishes, and it publishes the requested text rather than a
            // server copy; false completes silently without calling the error hook.
            BirthdayResultFlow(repo.updateIntroduction(introduction))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { if (it) introductionFlow.emit(introduction) }
        }
    }

    /**
     * 更新昵称修改
     */
    fun updateNickName(nickname: String) {
        viewModelScope.launch {
            BirthdayResultFlow(repo.updateNickname(nickname))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { updateNickNameEmit(it, nickname) }
        }
    }

    /**
     * 获取用户实名认证状态
     */
    fun userRealStateVerify() {
        viewModelScope.launch {
            // The state entity is forwarded unchanged; an Error result goes to onUserUpdateError
            // and never reaches idCardStateFlow.
            BirthdayResultFlow(repo.userVerifyState())
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { idCardStateFlow.emit(it) }
        }
    }

    /**
     * 用户身份认证
     */
    fun userIdCardVerify(realName: String,idCard: String,idCardFront: String,idCardBack: String) {
        viewModelScope.launch {
            // codeFlow receives the verify call's payload, so observers see a value only on
            // Success.
            BirthdayResultFlow(repo.userIdCardVerify(realName,idCard,idCardFront,idCardBack))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { codeFlow.emit(it) }
        }
    }

    /**
     * 上传
     */
    fun uploadIdCardFront(paths: String) {
        // The front, back and generic upload methods all call uploadHeaderImage with the given
        // path and differ only in which flow or helper receives the result.
        viewModelScope.launch {
            BirthdayResultFlow(repo.uploadHeaderImage(paths))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { UploadIdCardFrontResultEmitter(this@UserInfoVM)(it) }
        }
    }

    /**
     * 上传
     */
    fun uploadIdCardBackground(paths: String) {
        viewModelScope.launch {
            // Back-side results go only to idCardBackResultFlow, with each payload wrapped in a
            // new UploadHeaderResultEntity.
            BirthdayResultFlow(repo.uploadHeaderImage(paths))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { idCardBackResultFlow.emit(UploadHeaderResultEntity(it)) }
        }
    }

    /**
     * 上传
     */
    fun uploadImage(paths: String) {
        viewModelScope.launch {
            BirthdayResultFlow(repo.uploadHeaderImage(paths))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { uploadResultFlow.emit(UploadHeaderResultEntity(it)) }
        }
    }

    /**
     * 修改头像
     */
    fun updateHeader(paths: String) {
        viewModelScope.launch {
            // As with the introduction, avatarFlow receives the submitted path rather than a
            // server value, and only when the payload is true.
            BirthdayResultFlow(repo.updateAvatar(paths))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { if (it) avatarFlow.emit(paths) }
        }
    }

    /**
     * 修改性别
     */
    fun updateGender(gender: Int) {
        viewModelScope.launch {
            // GenderEmitter is built fresh for each result with this view model and the requested
            // gender, then invoked on the payload.
            BirthdayResultFlow(repo.updateSex(gender))
                .catch { onUserUpdateError(it) }
                .onStart { onUserUpdateStart() }
                .collect { GenderEmitter(this@UserInfoVM, gender)(it) }
        }
    }

}
