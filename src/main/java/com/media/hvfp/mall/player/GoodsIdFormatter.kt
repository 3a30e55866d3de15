/*
 * Turns a mount entry into its data id as text, matching the shape of a joinToString transform.
 */
package com.media.hvfp.mall.player

import com.media.hvfp.mall.entity.MallMountListEntity

object GoodsIdFormatter : (MallMountListEntity) -> CharSequence {

    override fun invoke(mount: MallMountListEntity): CharSequence {
        return mount.data.id.toString()
    }
}
