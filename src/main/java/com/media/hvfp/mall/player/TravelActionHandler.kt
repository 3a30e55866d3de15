/*
 * Toggles favorite for an item chosen in the travel dialog. The call runs inside runIfLoggedIn and
 * passes fixed value 2, the item and merchant ids, and the inverse of favorite.
 */
package com.media.hvfp.mall.player

import com.media.hvfp.mall.ext.runIfLoggedIn
import com.media.hvfp.mall.travel.entity.SpuGetDetailEntity
import com.media.hvfp.mall.widget.dialog.VideoBuyTravelDialog

class TravelActionHandler(private val fragment: VideoPlayerFragment) : VideoBuyTravelDialog.OnTravelActionListener {

    override fun onAction(position: Int, item: SpuGetDetailEntity) {
        fragment.runIfLoggedIn {
            fragment.viewModel.favoriteTravel(2, item.id, item.merchantId, !item.favorite)
        }
    }
}
