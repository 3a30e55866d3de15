package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM
import com.google.gson.JsonParseException

import com.media.hvfp.mall.entity.AppUpdateEntity
import com.media.hvfp.mall.entity.FlowEventEntity

/**
 * 版本更新-更新
 */
internal suspend fun SettingVM.emitAppUpdate(json:String) {
  // A parse failure or empty body here is skipped without emitting.
  val data =  try { gson.fromJson(json, AppUpdateEntity::class.java) } catch (e: JsonParseException) { null } ?: return
  FlowEventEntity(listOf("String"), System.currentTimeMillis())
  appUpdate.emit(FlowEventEntity(data, System.currentTimeMillis()))
}
