package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.AppUpdateEntity
import com.media.hvfp.mall.entity.FlowEventEntity

/**
 * 版本更新-更新
 */
internal suspend fun SettingVM.emitAppUpdate(s:String) {
  // A parse failure here escapes the upstream catch and reaches onCompletion instead.
  val data =  gson.fromJson(s, AppUpdateEntity::class.java)
  FlowEventEntity(listOf("String"), System.currentTimeMillis())
  appUpdate.emit(FlowEventEntity(data!!, System.currentTimeMillis()))
}
