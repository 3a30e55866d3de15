/*
 * Holds the "me" page state as shared flows that the UI collects. User and merchant data come from
 * MeRepo, while refresh and dynamics-size events are just re-emitted from callers. Merchant info
 * is unwrapped by MerchantInfoFlowWrapper, and its failures go through onMerchantsInfoError to
 * resultState.
 */
package com.media.hvfp.mall.me.viewmodel

import androidx.lifecycle.viewModelScope
import app.model.RefreshAllInfoEvent
import app.model.TimedIntHolder
import com.media.hvfp.mall.entity.DynamicsSizeEventEntity
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.UserInfoEntity
import com.media.hvfp.mall.entity.UserOtherInfoEntity
import com.media.hvfp.mall.me.repo.MeRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.almenex.hvfp.base.frame.BaseViewModel

@HiltViewModel
class MeVM @Inject constructor(val repo: MeRepo) : BaseViewModel() {
    /**
     * With replay = 1, a collector that subscribes late still receives the last emitted value.
     */
    val userInfoFlow =
        MutableSharedFlow<UserInfoEntity>(replay = 1)
    val userOtherInfoFlow =
        MutableSharedFlow<UserOtherInfoEntity>(replay = 1)
    val refreshMySubjectFlow =
        MutableSharedFlow<TimedIntHolder>(replay = 1)
    /**
     * These two flows have no replay or buffer. An emit with no active collector is dropped, and
     * an emit with collectors suspends until each one has received it.
     */
    val dynamicsSizeFlow = MutableSharedFlow<DynamicsSizeEventEntity>()
    val merchantInfoFlow = MutableSharedFlow<MerchantInfoEntity>()
    val refreshMyPageAllInfoFlow =
        MutableSharedFlow<RefreshAllInfoEvent>(replay = 1)

    //刷新
    fun refreshPage(refreshMySubjectEvent: TimedIntHolder) {
        viewModelScope.launch {
            refreshMySubjectFlow.emit(refreshMySubjectEvent)
        }
    }

    //刷新首页 数据
    fun refreshMyPageAllInfo(event: RefreshAllInfoEvent) {
        viewModelScope.launch {
            refreshMyPageAllInfoFlow.emit(event)
        }
    }

    fun getUserOtherInfo(userId: Int) {
        launchForResult(repo.getUserOtherInfo(userId)) {
            userOtherInfoFlow.emit(it)
        }
    }

    fun dynamicsSize(event: DynamicsSizeEventEntity) {
        viewModelScope.launch {
            dynamicsSizeFlow.emit(event)
        }
    }

    fun getMerchantsInfo() {
        val merchantsInfo = repo.getMerchantsInfo()
        viewModelScope.launch {
            // unwrap the api result, report failures to the result state and pass the payload on
            MerchantInfoFlowWrapper(merchantsInfo)
                .catch { onMerchantsInfoError(it) }
                .collect { merchantInfoFlow.emit(it) }
        }
    }
    fun getUserInfo() {
        launchForResult(repo.getUserInfo()) {
            userInfoFlow.emit(it)
        }
    }

}
