/*
 * Attaches uploaded media URLs to the merchant's first license entry and emits the merchant info
 * plus URLs as one qualification event.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.MerchantsSettleVM

import com.media.hvfp.mall.entity.FlowQualificationsEvent
import com.media.hvfp.mall.entity.MerchantInfoEntity
import com.media.hvfp.mall.entity.QualificationsEntity

internal suspend fun emitQualifications(vm: MerchantsSettleVM, info: MerchantInfoEntity, remoteMedia: MutableList<String>) {
    val license: List<QualificationsEntity>? = info.licenseList
    // A null or empty license list skips the attach step, but the event still fires.
    if (!license.isNullOrEmpty()) {
        license[0].licenseUrls = remoteMedia
    }
    vm.qualificationFlow.emit(FlowQualificationsEvent(info, remoteMedia))
}
