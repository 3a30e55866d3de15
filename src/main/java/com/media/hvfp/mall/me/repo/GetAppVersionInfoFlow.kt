/*
 * Emits the String that api.fetchUrl returns for updateApp.json, once per collection.
 */
package com.media.hvfp.mall.me.repo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun SettingRepo.getAppVersionInfo(): Flow<String>
= flow { emit(api.fetchUrl("updateApp.json")) }
