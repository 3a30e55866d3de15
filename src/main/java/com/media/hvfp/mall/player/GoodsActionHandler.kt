/*
 * Handles the collect click from the goods purchase dialog by toggling the item's favorite state
 * through the fragment's view model.
 */
package com.media.hvfp.mall.player

import com.media.hvfp.mall.entity.consumer.GoodsDetailsEntity
import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.widget.dialog.VideoBuyGoodsDialog

class GoodsActionHandler(private val fragment: VideoPlayerFragment) : VideoBuyGoodsDialog.GoodsActionListener {

    override fun onCollectClick(position: Int, item: GoodsDetailsEntity) {
        //收藏或取消
        fragment.runIfLoggedIn {
            fragment.viewModel.favoriteGoods(
                position,
                2,
                item.id,
                item.merchantId,
                !item.favorite
            )
        }
    }
}
