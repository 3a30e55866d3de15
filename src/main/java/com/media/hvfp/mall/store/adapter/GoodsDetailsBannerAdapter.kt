/*
 * Shows a goods-details banner whose pages are either images or a video, choosing layout and
 * holder from each item's itemType (0 for an image, any other value for video). Image pages load
 * mediaUrl through ImageLoaderV4, or show a fixed drawable when the URL is empty. The first video
 * page bound creates one looping AliPlayer, sets that item's URL as its source and prepares it.
 * Later binds reuse that player. Two flags shared by the player's listeners and the play button
 * handle recovery: an error stops the player, and the next tap prepares it again and starts it
 * once preparation completes.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import logging.Logger
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource
import com.media.mall.R
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsBannerItemBinding
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsBannerItemVideoBinding
import com.media.hvfp.mall.entity.MediaInfoEntity
import com.media.hvfp.mall.ext.setDebounceClickListener
import com.media.hvfp.mall.widget.banner.BaseBannerAdapter
import com.media.hvfp.mall.widget.banner.BaseViewHolder
import org.almenex.hvfp.base.imageloader.ImageLoaderV4

class GoodsDetailsBannerAdapter(val mContext: Context) :
    BaseBannerAdapter<MediaInfoEntity>() {

    /**
     * Readable from outside but set only here. It stays null until a video page is first bound.
     */
    var player: AliPlayer? = null
        private set

    /**
     * Set by the error listener after stop(). It tells the play button to prepare again rather
     * than just start.
     */
    private var stoppedOnError = false
    /**
     * Set only by the play button when it prepares again. The prepared listener clears it, so
     * start() runs once per recovery.
     */
    private var startWhenPrepared = false

    /**
     * Returns the base adapter's mList reference itself.
     */
    fun getData(): List<MediaInfoEntity> {
        return mList
    }

    override fun bindData(
        holder: BaseViewHolder<MediaInfoEntity>,
        data: MediaInfoEntity,
        position: Int,
        pageSize: Int
    ) {
        if (holder is ViewBindingViewHolder) {
            if (data.mediaUrl == "") {
                holder.binding.sivBannerImage.setImageResource(R.drawable.shape_e5e5e5_0dp)
            } else {
                ImageLoaderV4.getInstance().loadContext(
                    holder.binding.sivBannerImage.context,
                    data.mediaUrl,
                    holder.binding.sivBannerImage
                )
            }
        } else if (holder is ViewBindingViewHolder2) {
            // One player is created lazily and shared by the video page
            if (player == null) {
                // Built only while player is null. The source URL and trace id come from the first
                // video item bound, so binding another video item does not change what plays.
                player = AliPlayerFactory.createAliPlayer(mContext)
                player?.apply {
                    isLoop = true
                    setTraceId(data.mediaId)

                    setOnErrorListener { errorInfo ->
                        val errorExtra = errorInfo.extra
                        Logger.log("errorExtra", errorExtra.toString())

                        stop()
                        stoppedOnError = true
                    }

                    setOnPreparedListener {
                        if (startWhenPrepared) {
                            startWhenPrepared = false
                            start()
                        }
                    }

                    setOnCompletionListener {
                    }

                    setOnInfoListener {
                    }

                    setDataSource(UrlSource().apply {
                        uri = data.mediaUrl.toString()
                    })

                    // Preparation begins here, but startWhenPrepared is still false. The prepared
                    // listener therefore does not start playback, and playback waits for a tap on
                    // ivPlay.
                    prepare()
                }
            }

            holder.binding.ivPlay.setDebounceClickListener {
                player?.apply {
                    // Trace: an error calls stop() and sets stoppedOnError. A tap then clears it,
                    // sets startWhenPrepared and calls prepare(). The prepared callback clears
                    // startWhenPrepared and calls start().
                    if (stoppedOnError) {
                        // A stopped player must be prepared again before it can start.
                        stoppedOnError = false
                        startWhenPrepared = true
                        prepare()
                    } else {
                        start()
                    }
                }
            }
        }
    }

    override fun getViewType(position: Int): Int {
        return mList[position].itemType
    }

    override fun getLayoutId(viewType: Int): Int {
        // Must match the holder choice in onCreateViewHolder, which also treats 0 as the image
        // type.
        return if (viewType == 0) {
            R.layout.adapter_goods_details_banner_item
        } else {
            R.layout.adapter_goods_details_banner_item_video
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemView: View?,
        viewType: Int
    ): BaseViewHolder<MediaInfoEntity> {
        return if (viewType == 0) {
            val binding =
                (mContext as AppCompatActivity).layoutInflater.let {
                    AdapterGoodsDetailsBannerItemBinding.inflate(
                        it, parent, false
                    )
                }
            ViewBindingViewHolder(binding)
        } else {
            val binding =
                (mContext as AppCompatActivity).layoutInflater.let {
                    AdapterGoodsDetailsBannerItemVideoBinding.inflate(
                        it, parent, false
                    )
                }
            ViewBindingViewHolder2(binding)
        }
    }

    class ViewBindingViewHolder(viewBinding: AdapterGoodsDetailsBannerItemBinding) :
        BaseViewHolder<MediaInfoEntity>(viewBinding.root) {
        var binding = viewBinding
    }

    class ViewBindingViewHolder2(viewBinding: AdapterGoodsDetailsBannerItemVideoBinding) :
        BaseViewHolder<MediaInfoEntity>(viewBinding.root) {
        var binding = viewBinding
    }
}
