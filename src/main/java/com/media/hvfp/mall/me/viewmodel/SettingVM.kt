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
import com.media.hvfp.mall.me.vm.loadDictDataType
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
     * These flows keep the MutableSharedFlow defaults of no replay and no buffer. A collector that
     * subscribes after an emit never sees that value, and an emit with no collectors is dropped.
     */
    val loading = MutableSharedFlow<Boolean>()
    val cacheSize = MutableSharedFlow<Long>()
    val elapsedTime: MutableSharedFlow<Long> = MutableSharedFlow()
    val appUpdate = MutableSharedFlow<FlowEventEntity<AppUpdateEntity>>()
    val phoneChanged = MutableSharedFlow<Boolean>()
    val uploadedPath = MutableSharedFlow<String>()
    val submitStatus = MutableSharedFlow<Int>()
    val dictList = MutableSharedFlow<List<DictEntity>>()
    val deleteId = MutableSharedFlow<Long>()
    val merchantInfo = MutableSharedFlow<MerchantInfoEntity>()
    val addressList = MutableSharedFlow<List<GoodsReceiveAddress>>()
    val smsCountdown = MutableSharedFlow<Long>()
    val socialUser = MutableSharedFlow<SocialUserEntity>()
    val wxBound = MutableSharedFlow<Boolean>()
    val addressId = MutableSharedFlow<Long>()
    val shippingId = MutableSharedFlow<Long>()
    val smsSent = MutableSharedFlow<Boolean>()

    fun resetMerchantInfo() {}


    /**
     * 获取 字典类型
     * **/
   fun fetchDictTypes() {
       viewModelScope.launch { loadDictDataType(this@SettingVM, launchForResult(repo.dictDataType())) }
   }

    //修改手机号提交
    fun changePhone(
        oldPhone: String,
        oldCode: String,
        mobile: String,
        code: String
    ) = launchForResult(repo.changePhone(oldCode, mobile, code))

    fun checkBindWx() =
        launchForResult(repo.getSocialUserInfo(32))

    /**发送旧的手机号验证码**/
    fun sendOldPhoneSmsCode(mobile: String, scene: Int) = launchForResult(repo.sendSmsCode(mobile, scene))

    /**发送手机号验证码**/
    fun getSmsCode(mobile: String, scene: Int) = launchForResult(repo.sendSmsCode(mobile, scene))

    /**发送新的手机号验证码**/
    fun sendNewPhoneSmsCode(mobile: String, scene: Int) = launchForResult(repo.sendSmsCode(mobile, scene))


    fun getShippingAddress() = launchForResult(repo.getShippingAddress())


    /**注销账户**/
    fun accountLogOff(mobile: String, code: String) {
        // This runs on Dispatchers.IO instead of launchForResult's default dispatcher. The block
        // body returns Unit, so the caller cannot use anything launchForResult returns.
        launchForResult(
            result = repo.logoffAccount(mobile, code),
            dispatcher = Dispatchers.IO

        )
    }

    /**意见反馈**/
    fun submitInfo(
        typeCode: String,
        details: String,
        snapshot: List<String>,
        contact: String = ""
    ) {
        viewModelScope.launch { submitInfoLaunch(this@SettingVM, repo.submitInfo(typeCode, details, snapshot, contact), this@SettingVM) }
    }

    /**获取商户信息**/
    fun getMerchantsInfo() = launchForResult(repo.getMerchantsInfo())

    /**获取app版本信息 **/
    fun getAppVersionInfo() = launchForResultJson(repo.getAppVersionInfo(), dispatcher =  Dispatchers.IO)

    fun uploadImage(paths: String) {
        viewModelScope.launch { uploadImageFlow(repo.uploadImage(paths), this@SettingVM) }
    }

    /**退出登录**/
    fun logout() = launchForResult(repo.logout())

    /**提交收货地址**/
    fun submitAddress(params: String) = launchForResult(repo.createShippingAddress(params))

    /**删除收货地址**/
    fun deleteAddress(id: Int) =
        launchForResult(repo.deleteShippingAddress(id))

    /**
     * The block body returns Unit, unlike submitAddress and deleteAddress, which return whatever
     * launchForResult returns.
     */
    fun modifyAddress(params: String) {
        launchForResult(repo.updateShippingAddress(params))
    }

}
