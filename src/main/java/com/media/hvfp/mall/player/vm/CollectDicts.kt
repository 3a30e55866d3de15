/*
 * Hands a collected dictionary list to PlayerVM's dicts flow via emit.
 */
package com.media.hvfp.mall.player.vm

import com.media.hvfp.mall.entity.DictEntity

internal suspend fun PlayerVM.collectDicts(list: List<DictEntity>) =
    dicts.emit(list)
