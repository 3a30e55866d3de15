package listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.media.hvfp.mall.player.adapter.VideoGoodsAdapter

/**
 * Clicks on the goods / travel-route cards mounted under a video item.
 */
interface GoodsOrTravelItemListener {
    fun onGoodsItemClick(adapter: VideoGoodsAdapter, view: View, position: Int)

    fun onTravelItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
