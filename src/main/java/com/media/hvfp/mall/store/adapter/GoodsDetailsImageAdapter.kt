/*
 * Shows a goods details page as a multi-type list: type 1 is a text header, type 2 is an embedded
 * video, and type 3 is an image sized to the screen width. onCreateDefViewHolder inflates a view
 * binding for each type, and convert sends each item to the matching holder's bind method. Each
 * video holder owns its SurfaceView, creates its player when the surface is created and releases
 * it when the surface is destroyed. Image holders remember the URL they were last bound to, so a
 * late load result for a recycled holder is dropped.
 */
package com.media.hvfp.mall.store.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsHeaderBinding
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsImageItemBinding
import com.media.hvfp.mall.databinding.AdapterGoodsDetailsVideoBinding
import com.media.hvfp.mall.entity.consumer.GoodsDetailsPropertiesEntity
import app.geometry.BitmapLoadCallback
import org.almenex.hvfp.base.imageloader.ImageLoaderV4
import app.storage.ClickThrottle
import logging.Logger

class GoodsDetailsImageAdapter(private val mContext: Context, layoutInt: Int) :
    BaseMultiItemQuickAdapter<GoodsDetailsPropertiesEntity, BaseViewHolder>(null) {
    /**
     * Set once in init to the display width in pixels and passed to every image holder as its
     * target width.
     */
    private var screenWidth = 0
    /**
     * Assigned only in convert, copied from the video holder being bound, so it is null if that
     * holder's surface had not been created yet at bind time.
     */
    var player: AliPlayer? = null
    fun getHostContext(): Context {
        return mContext
    }

    /**
     * Dispatches on the holder's view type; the `is` checks skip binding when the holder class
     * does not match, and any other type does nothing.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsDetailsPropertiesEntity) {
        if (holder.itemViewType == 1) {
            if (holder is MyViewHolder) {
                holder.bind(item)
            }
        } else if (holder.itemViewType == 2) {
            if (holder is MyVideoViewHolder) {
                holder.bind(item)
                // Taken after bind, so it is the player that existed at that moment, not one
                // created later by surfaceCreated.
                player = holder.player
            }
        } else if (holder.itemViewType == 3) {
            if (holder is MyViewHolder2) {
                holder.bindImage(screenWidth,item)
            }
        }
    }

    // 为每种数据类型创建对应的ViewHolder
    internal class MyViewHolder(val binding: AdapterGoodsDetailsHeaderBinding) :
        BaseViewHolder(binding.root) {
        fun bind(item: GoodsDetailsPropertiesEntity) {
            // 绑定数据到视图
            binding.tvTitle.text = item.title.toString()
            binding.tvTopIntro.text = item.topDetails.toString()

        }
    }

    internal class MyViewHolder2(binding: AdapterGoodsDetailsImageItemBinding) : BaseViewHolder(
        binding.root
    ) {
        val binding: AdapterGoodsDetailsImageItemBinding
        private var boundUrl: String? = null
        /**
         * Loads the image asynchronously and then resizes the view to keep the bitmap's aspect
         * ratio at imageWidth, or to a 300dp fallback height.
         */
        fun bindImage(imageWidth: Int, item: GoodsDetailsPropertiesEntity) {
            // Recorded before the load starts so that callbacks can check whether the holder has
            // since been rebound to another URL.
            boundUrl = item.media.mediaUrl
            if (item.media.mediaUrl != "") {
                // The cast requires the image view's parent to be a FrameLayout; the same params
                // object is changed in the callback and assigned back.
                val params = binding.image.layoutParams as FrameLayout.LayoutParams
                ImageLoaderV4.getInstance().loadContextCustom(binding.image.context, item.media.mediaUrl, null, object :
                    BitmapLoadCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        // Ignores a result that belongs to an earlier binding of this recycled
                        // holder.
                        if (boundUrl != item.media.mediaUrl) return
                        val width = bitmap.width
                        val height = bitmap.height
                        if (width != 0 && height != 0) {
                            // Example: a 1200x800 bitmap gives ratio 1.5, so with imageWidth 1080
                            // the height becomes 1080 / 1.5 = 720.
                            val aspectRatio = width.toFloat() / height
                            Logger.log("width", "width:$width---height:$height----aspectRatio：$aspectRatio")
                            params.height = (imageWidth / aspectRatio).toInt()
                            params.width = imageWidth
                        } else {
                            // 若宽或高为0，直接使用默认尺寸
                            params.width = imageWidth
                            // Converts 300dp using the system display metrics; at density 3.0 this
                            // gives 900 pixels.
                            params.height = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 300f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        }
                        Logger.log("params", "height:" + params.height + "----width：" + params.width)
                        binding.image.layoutParams = params
                        binding.image.setImageBitmap(bitmap)
                    }

                    // On failure the view keeps full width and the 300dp height, and shows the
                    // grey placeholder shape.
                    override fun onLoadFailed() {
                        if (boundUrl != item.media.mediaUrl) return
                        params.width = imageWidth
                        params.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 300f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        binding.image.layoutParams = params
                        binding.image.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
                    }
                })
            } else {
                // An empty URL shows the placeholder at once, and because boundUrl is now empty,
                // any pending callback for the previous URL is ignored.
                binding.image.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            }
        }

        init {
            this.binding = binding
        }
    }

    internal class MyVideoViewHolder(binding: AdapterGoodsDetailsVideoBinding) :
        BaseViewHolder(binding.root) {
        val binding: AdapterGoodsDetailsVideoBinding
        var player: AliPlayer? = null
            private set
        private val surfaceView: SurfaceView
        /**
         * Mirrors the last state reported by the player; the click handler decides between start,
         * pause and replay from it.
         */
        private var playState = IPlayer.idle
        /**
         * Lets bind skip reloading when the holder is rebound to the same video.
         */
        private var currentUrl: String? = null
        /**
         * Stops the current playback, sets the new URL and prepares it; it does nothing while no
         * player exists.
         */
        fun loadSource(url: String?) {
            if (player != null) {
                player!!.stop()
                val source = UrlSource()
                source.uri = url
                player!!.setDataSource(source)
                player!!.prepare()
            }
        }

        fun bind(item: GoodsDetailsPropertiesEntity) {
            // 绑定数据到视图
            if (item.media.mediaUrl == currentUrl) {
                // Same URL: the cover and the running playback stay as they are.
                return
            }
            if (item.media.mediaCoverUrl == "") {
                binding.cover.setImageResource(AppResources.Drawable2.shape_e5e5e5_0dp)
            } else {
                ImageLoaderV4.getInstance().loadContext(binding.cover.context, item.media.mediaCoverUrl,binding.cover)
            }
            // Stored before the surface check so that initPlayer can load it later if the surface
            // does not exist yet.
            currentUrl = item.media.mediaUrl
            // The source loads now only if the surface is already usable; otherwise surfaceCreated
            // triggers initPlayer, which loads currentUrl.
            if (surfaceView != null && surfaceView.holder.surface.isValid) {
                loadSource(currentUrl)
            }
        }

        /**
         * Creates the player only once per surface lifetime, attaches it to the surface, and then
         * loads any URL already bound.
         */
        fun initPlayer() {
            if (player == null) {
                // 创建播放器
                player = AliPlayerFactory.createAliPlayer(binding.container.context)
                if (player != null) {
                    player!!.setSurface(surfaceView.holder.surface) //设置surface,只能在surface创建后调用
                    // 添加事件回调
                    player!!.setOnStateChangedListener(object : IPlayer.OnStateChangedListener {
                        // 根据播放状态切换播放按钮与封面的显示
                        override fun onStateChanged(newState: Int) {
                            // Prepared and paused show the play button and leave the cover as it
                            // is; started and stopped hide both; initialized, completion and any
                            // other state show both.
                            Logger.log("onStateChanged", "onStateChanged：$newState")

                            if (newState == IPlayer.initalized) {
                                binding.play.visibility = View.VISIBLE
                                binding.cover.visibility = View.VISIBLE
                            } else if (newState == IPlayer.prepared) {
                                binding.play.visibility = View.VISIBLE
                            } else if (newState == IPlayer.started) {
                                binding.play.visibility = View.GONE
                                binding.cover.visibility = View.GONE
                            } else if (newState == IPlayer.paused) {
                                binding.play.visibility = View.VISIBLE
                            } else if (newState == IPlayer.stopped) {
                                binding.play.visibility = View.GONE
                                binding.cover.visibility = View.GONE
                            } else if (newState == IPlayer.completion) {
                                binding.play.visibility = View.VISIBLE
                                binding.cover.visibility = View.VISIBLE
                            } else {
                                binding.play.visibility = View.VISIBLE
                                binding.cover.visibility = View.VISIBLE
                            }
                            // Stored after the views are updated; the click handler reads this
                            // value.
                            playState = newState
                        }
                    })
                    if (currentUrl != null && currentUrl != "") {
                        loadSource(currentUrl)
                    }
                }
            }
        }

        /**
         * Prepares again before starting, which the click handler uses to replay after a stop or
         * completion.
         */
        fun startPlayback() {
            if (player != null) {
                player!!.prepare()
                player!!.start()
            }
        }

        fun startPlayer() {
            if (player != null) {
                player!!.start()
            }
        }

        /**
         * Both this method and startPlayer do nothing when the player has already been released.
         */
        fun pausePlayer() {
            if (player != null) {
                player!!.pause()
            }
        }

        /**
         * Resets playState to idle and clears the player, so the next surfaceCreated builds a
         * fresh player through initPlayer.
         */
        fun release() {
            if (player != null) {
                player!!.stop()
                player!!.release()
                player = null
                playState = IPlayer.idle
            }
        }

        /**
         * Every holder gets its own SurfaceView, added to flVideo at full size, and the surface
         * callbacks tie the player's lifetime to the surface.
         */
        init {
            this.binding = binding
            // 创建SurfaceView
            surfaceView = SurfaceView(binding.container.context)
            // 检查 View 的父容器是否非空
            val parent = surfaceView.parent
            if (parent != null) {
                // 如果不为空，则从父容器中移除 View
                (parent as ViewGroup).removeView(surfaceView)
            }
            // 将 SurfaceView 添加到 binding.flVideo 中
            binding.flVideo.addView(
                surfaceView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // 设置 SurfaceView 的 holder 以监听生命周期
            surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
                // The player needs a valid surface, so it is created here rather than in bind.
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // Surface 创建时的回调，这里可以进行一些初始化操作
                    initPlayer()
                }

                override fun surfaceChanged(
                    holder: SurfaceHolder,
                    format: Int,
                    width: Int,
                    height: Int
                ) {
                    // Surface 大小改变时的回调
                }

                // Releasing here stops decoding into a surface that no longer exists.
                override fun surfaceDestroyed(holder: SurfaceHolder) {
                    // Surface 销毁时的回调，这里可以进行资源释放等操作
                    release()
                }
            })
            // Clicks pass through ClickThrottle keyed on the view id, and any state numerically
            // below IPlayer.prepared is treated as not ready, so the click is ignored.
            binding.flVideo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (ClickThrottle.allowAfterShortDelay(view.id)) {
                        if (playState < IPlayer.prepared) {
                            return
                        }
                        if (playState == IPlayer.prepared || playState == IPlayer.paused) {
                            // Prepared or paused starts playback, started pauses, and stopped or
                            // completion goes through startPlayback to prepare again.
                            player!!.start()
                        } else if (playState == IPlayer.started) {
                            player!!.pause()
                        } else if (playState == IPlayer.stopped || playState == IPlayer.completion) {
                            startPlayback()
                        }
                    }
                }
            })
        }
    }

    init {
        // The type numbers registered here must match the cases in onCreateDefViewHolder, which
        // throws for any other type.
        addItemType(1, AppResources.Layout2.adapter_goods_details_header)
        addItemType(
            2,
            AppResources.Layout2.adapter_goods_details_header
        )
        addItemType(
            3,
            AppResources.Layout2.adapter_goods_details_image_item
        )
        // Read once, so a later change in display width does not update the width used for images.
        this.screenWidth = mContext.resources.displayMetrics.widthPixels

    }

    /**
     * Each type inflates its own binding with attachToRoot false, since the RecyclerView attaches
     * the item view itself.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            1 -> {
                val binding = AdapterGoodsDetailsHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyViewHolder(binding)
            }

            2 -> {
                val binding = AdapterGoodsDetailsVideoBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyVideoViewHolder(binding)
            }

            3 -> {
                val binding = AdapterGoodsDetailsImageItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MyViewHolder2(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }
}
