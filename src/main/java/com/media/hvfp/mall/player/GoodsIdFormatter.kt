package com.media.hvfp.mall.player

import com.media.hvfp.mall.entity.MallMountListEntity

object GoodsIdFormatter : (MallMountListEntity) -> CharSequence {

    /**
     * Shows only the data id, e.g. id 42 gives "42".
     */
    override fun invoke(it: MallMountListEntity): CharSequence {
        return it.data.id.toString()
    }
}
