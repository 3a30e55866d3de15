/*
 * Backs an account-settings screen: SMS codes, phone change, social binding check, account
 * log-off, feedback, merchant info, app version, image upload, logout, and shipping-address
 * create, edit and delete. Each public method starts a coroutine in viewModelScope, calls one
 * SettingRepo method and hands the result, usually together with this ViewModel, to a handler from
 * the me.vm package. Outcomes reach the screen through the public MutableSharedFlow fields, which
 * the handlers can reach because they receive this instance. The calls do not depend on each
 * other, and nothing here orders or cancels them except viewModelScope ending with the ViewModel.
 */
package com.media.hvfp.mall.me.viewmodel

import com.google.gson.Gson
import com.media.hvfp.mall.entity.AppUpdateEntity
import com.media.hvfp.mall.entity.DictEntity
import com.media.hvfp.mall.entity.FlowEventEntity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.SocialUserEntity
import com.media.hvfp.mall.entity.consumer.GoodsReceiveAddress
import com.media.hvfp.mall.me.repo.SettingRepo
import androidx.lifecycle.viewModelScope
import com.media.hvfp.mall.me.vm.AccountLogOffFlowBuilder
import com.media.hvfp.mall.me.vm.ChangePhoneResult
import com.media.hvfp.mall.me.vm.MerchantInfoLauncher
import com.media.hvfp.mall.me.vm.ModifyAddressFlow
import com.media.hvfp.mall.me.vm.NewPhoneSmsCodeLauncher
import com.media.hvfp.mall.me.vm.OldPhoneSmsCodeTask
import com.media.hvfp.mall.me.vm.ShippingAddressLaunch
import com.media.hvfp.mall.me.vm.SmsCodeLaunch
import com.media.hvfp.mall.me.vm.deleteAddressLaunch
import com.media.hvfp.mall.me.vm.isBindWxLaunch
import com.media.hvfp.mall.me.vm.loadAppVersionInfo
import com.media.hvfp.mall.me.vm.loadDictDataType
import com.media.hvfp.mall.me.vm.logoutWithResult
import com.media.hvfp.mall.me.vm.submitAddressLaunch
import com.media.hvfp.mall.me.vm.submitInfoLaunch
import com.media.hvfp.mall.me.vm.uploadImageFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import org.almenex.hvfp.base.frame.BaseViewModel
import javax.inject.Inject

/**
 * @desc page ViewModel
 */


@HiltViewModel
class SettingVM @Inject constructor(private val repo: SettingRepo, val gson: Gson) : BaseViewModel() {
    /**
     * Every flow here uses the MutableSharedFlow defaults, with no replay and no buffer, so a
     * value emitted while nothing is collecting is dropped. The screen must subscribe before it
     * triggers the matching call.
     */
    val smsCodeSent = MutableSharedFlow<Boolean>()
    val logoutTime = MutableSharedFlow<Long>()
    val phoneChangeTime: MutableSharedFlow<Long> = MutableSharedFlow()
    val appUpdate = MutableSharedFlow<FlowEventEntity<AppUpdateEntity>>()
    val oldPhoneSmsCodeSent = MutableSharedFlow<Boolean>()
    val uploadedPath = MutableSharedFlow<String>()
    val logOffErrorCode = MutableSharedFlow<Int>()
    val dictList = MutableSharedFlow<List<DictEntity>>()
    val feedbackSubmitTime = MutableSharedFlow<Long>()
    val merchantInfo = MutableSharedFlow<MerchantInfoEntity>()
    val addressList = MutableSharedFlow<List<GoodsReceiveAddress>>()
    val addressCreateTime = MutableSharedFlow<Long>()
    val socialUser = MutableSharedFlow<SocialUserEntity>()
    val logOffResult = MutableSharedFlow<Boolean>()
    val addressModifyTime = MutableSharedFlow<Long>()
    val addressDeleteTime = MutableSharedFlow<Long>()
    val newPhoneSmsCodeSent = MutableSharedFlow<Boolean>()

    fun resetMerchantInfo() {}


    /**
     * 获取 字典类型
     * **/
   fun fetchDictTypes() {
       // The repo call runs inside the coroutine, and launchForResult from BaseViewModel wraps its
       // result before loadDictDataType receives it.
       viewModelScope.launch { loadDictDataType(this@SettingVM, launchForResult(repo.dictDataType())) }
   }

    //修改手机号提交
    fun changePhone(
        oldPhone: String,
        oldVerCode: String,
        newPhone: String,
        newVerCode: String
    ) {
        // No method is called on the ChangePhoneResult object, so constructing it with the repo
        // result is all that is done here. The ViewModel is passed twice, as in most handlers in
        // this class.
        viewModelScope.launch { ChangePhoneResult(this@SettingVM, repo.changePhone(oldVerCode, newPhone, newVerCode), this@SettingVM) }
    }

    fun checkBindWx() {
        // The constant 32 is passed to getSocialUserInfo unchanged, and isBindWxLaunch receives
        // the lookup result.
        viewModelScope.launch { isBindWxLaunch(this@SettingVM, repo.getSocialUserInfo(32), this@SettingVM) }
    }

    /**发送旧的手机号验证码**/
    fun sendOldPhoneSmsCode(phone: String, type: Int) {
        // The old-phone, new-phone and generic send methods all call repo.sendSmsCode and differ
        // only in the handler that takes the result. Here that handler is run explicitly after it
        // is constructed.
        viewModelScope.launch { OldPhoneSmsCodeTask(this@SettingVM, repo.sendSmsCode(phone, type), this@SettingVM).run() }
    }

    /**发送手机号验证码**/
    fun sendSmsCode(mobile: String, scene: Int) {
        // Unlike the other methods, this one creates the SmsCodeLaunch object, and with it makes
        // the repo.sendSmsCode call, on the caller's thread before launch. The object itself then
        // becomes the coroutine body.
        viewModelScope.launch(block = SmsCodeLaunch(this, repo.sendSmsCode(mobile, scene), this))
    }

    /**发送新的手机号验证码**/
    fun sendNewPhoneSmsCode(phone: String, type: Int) {
        viewModelScope.launch { NewPhoneSmsCodeLauncher(this@SettingVM, repo.sendSmsCode(phone, type), this@SettingVM).run() }
    }


    fun getShippingAddress() {
        viewModelScope.launch { ShippingAddressLaunch(this@SettingVM, repo.shippingAddress(), this@SettingVM).run() }
    }


    /**注销账户**/
    fun accountLogOff(mobile: String, code: String) {
        // The log-off result is mapped on Dispatchers.IO and reported through logOffResult/logOffErrorCode.
        viewModelScope.launch {
            // launchForResult wraps the repo result before AccountLogOffFlowBuilder gets it, and
            // with only scopes the single call to build().
            with(AccountLogOffFlowBuilder(launchForResult(repo.userAccountLogoff(mobile, code)), Dispatchers.IO, this@SettingVM)) { build() }
        }
    }

    /**意见反馈**/
    fun submitInfo(
        typeCode: String,
        details: String,
        snapshot: List<String>,
        contact: String = ""
    ) {
        // contact defaults to an empty string, so feedback can be submitted without one. The
        // snapshot list is forwarded unchanged.
        viewModelScope.launch { submitInfoLaunch(this@SettingVM, repo.submitInfo(typeCode, details, snapshot, contact), this@SettingVM) }
    }

    /**获取商户信息**/
    fun getMerchantsInfo() {
        viewModelScope.launch { MerchantInfoLauncher(this@SettingVM, repo.getMerchantsInfo(), this@SettingVM).run() }
    }

    /**获取app版本信息 **/
    fun getAppVersionInfo() {
        // loadAppVersionInfo and uploadImageFlow take the result first and the ViewModel last,
        // with no second ViewModel argument.
        viewModelScope.launch { loadAppVersionInfo(repo.getAppVersionInfo(), this@SettingVM) }
    }

    fun uploadImage(paths: String) {
        viewModelScope.launch { uploadImageFlow(repo.uploadImage(paths), this@SettingVM) }
    }

    /**退出登录**/
    fun getLogout() {
        viewModelScope.launch { logoutWithResult(this@SettingVM, repo.userOut(), this@SettingVM) }
    }

    /**提交收货地址**/
    fun submitAddress(params: String) {
        // params is forwarded as a ready-made string, and no encoding happens here. The create and
        // delete handlers receive only the ViewModel and the result.
        viewModelScope.launch { submitAddressLaunch(this@SettingVM, repo.createShippingAddress(params)) }
    }

    /**删除收货地址**/
    fun deleteAddress(id: Int) {
        viewModelScope.launch { deleteAddressLaunch(this@SettingVM, repo.deleteShippingAddress(id)) }
    }

    fun modifyAddress(params: String) {
        // The ModifyAddressFlow object is invoked like a function with the coroutine scope as its
        // argument, so the object must provide an invoke operator that accepts that scope.
        viewModelScope.launch { ModifyAddressFlow(this@SettingVM, repo.updateShippingAddress(params), this@SettingVM)(this) }
    }

}
