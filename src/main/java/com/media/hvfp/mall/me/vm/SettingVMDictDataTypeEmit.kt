/*
 * Forwards a loaded dictionary list to SettingVM's dictList flow.
 */
package com.media.hvfp.mall.me.vm

import com.media.hvfp.mall.me.viewmodel.SettingVM

import com.media.hvfp.mall.entity.DictEntity

/**
 * 字典列表数据-通知更新
 */
internal suspend fun SettingVM.emitDictList(list: List<DictEntity>) {
  dictList.emit(list)
}
