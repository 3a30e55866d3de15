/*
 * Builds one full-item video page for a RecyclerView. It places a newly created TextureView in
 * fmRoot, wraps its SurfaceTexture in a Surface, and hands that Surface to the SurfaceListener
 * along with the item position so playback can draw into it. The seek bar forwards user drags to
 * the SeekChangedListener and shows the time label only while a drag is in progress. The tracking
 * flag stays true for the length of each drag. Both listeners are set after construction, so a
 * callback that fires while a listener is still null is not delivered, although surface still
 * holds the new Surface.
 */
package com.media.hvfp.mall.player.adapter

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color

import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.RvEpisodeItemBinding
import com.media.hvfp.mall.widget.brvh.BaseVBHolder

import listener.SeekChangedListener
import listener.SurfaceListener

import logging.Logger

class VideoEpisodeHolder(binding: RvEpisodeItemBinding) : BaseVBHolder<RvEpisodeItemBinding>(binding) {

    val fmRoot: FrameLayout
        get() {
            return this.binding.fmRoot
        }

    val seekBar: ProgressBar
        get() {
            return this.binding.seekBar
        }

    var showControls: Boolean = true

    private var surfaceListener: SurfaceListener? = null
    private var seekChangedListener: SeekChangedListener? = null
    private lateinit var mTextureView: TextureView
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch, and passed to applyThumbScale on each
     * pressed progress change.
     */
    var tracking = false

    /**
     * Null before the first onSurfaceTextureAvailable and again after onSurfaceTextureDestroyed;
     * otherwise it wraps the current SurfaceTexture.
     */
    var surface: Surface? = null
        private set

    val binding = binding

    fun setSurfaceListener(surfaceListener: SurfaceListener?) {
        this.surfaceListener = surfaceListener
    }

    fun setSeekChangedListener(seekChangedListener: SeekChangedListener?) {
        this.seekChangedListener = seekChangedListener
    }

    /**
     * showControls acts as a master switch: when it is false the play icon stays GONE even if
     * visible is true.
     */
    fun setControlsVisible(visible: Boolean) {
        if (showControls) {
            binding.ivPlay.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            binding.ivPlay.visibility = View.GONE
        }
    }

    /**
     * Runs once from init and leaves the play icon hidden until setControlsVisible shows it.
     */
    private fun initView() {

        bindTextureView()

        binding.ivPlay.visibility = View.GONE

        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
    }


    /**
     * Joins two preformatted strings, so "01:05" and "03:20" become "01:05 / 03:20". The elapsed
     * part is white, the total is grey, and the separator keeps the view's default color.
     */
    fun updateTimeText(seekTime: String, totalTime: String) {
        // 拼接
        binding.tvTime.text = buildSpannedString {
            color(ContextCompat.getColor(binding.tvTime.context, AppResources.Color2.white)) {
                append(seekTime)
            }
            append(" / ")
            color(ContextCompat.getColor(binding.tvTime.context, AppResources.Color2.color_7a7f7c)) {
                append(totalTime)
            }
        }
    }


    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            // A new Surface is made on every availability callback, and the listener receives
            // bindingAdapterPosition, which is NO_POSITION when the holder is not bound.
            this@VideoEpisodeHolder.surface = Surface(surface)
            Logger.logE("surfaceTextureListener", "surfaceTextureListener:" + surfaceListener)
            surfaceListener?.onSurfaceCreate(
                bindingAdapterPosition,
                this@VideoEpisodeHolder.surface
            )
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // The wrapping Surface is released and the field cleared before the listener is told,
            // so a read of surface from the callback gives null.
            this@VideoEpisodeHolder.surface?.release()
            this@VideoEpisodeHolder.surface = null
            surfaceListener?.onSurfaceDestroyed(bindingAdapterPosition)
            // Returning true lets TextureView release the SurfaceTexture here.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

        }
    }

    /**
     * Each call creates a fresh TextureView with the listener already attached and adds it to fill
     * fmRoot at MATCH_PARENT in both directions.
     */
    private fun bindTextureView() {
        mTextureView = TextureView(this.itemView.context)
        mTextureView.surfaceTextureListener = surfaceTextureListener
        Logger.logE("bindTextureView", "bindTextureView:" + surfaceTextureListener)
        if (mTextureView.parent != null) {
            ((mTextureView.parent) as ViewGroup).removeView(mTextureView)
        }
        binding.fmRoot.addView(
            mTextureView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        )
    }

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only changes made while the bar is pressed count, so progress set from code during
            // playback reaches neither the listener nor the thumb scaling.
            if (!seekBar.isPressed) return
            seekChangedListener?.onProgressChanged(seekBar, progress)
            binding.seekBar?.applyThumbScale(binding.seekBar.getScaleFactor(), tracking)
        }

        override fun onStartTrackingTouch(bar: SeekBar?) {
            binding.tvTime.visibility = View.VISIBLE
            tracking = true
            binding.seekBar?.animateScale(true)
        }

        // The final position is reported once, here, together with adapterPosition; 0 is sent if
        // the bar is null.
        override fun onStopTrackingTouch(bar: SeekBar?) {
            tracking = false
            binding.tvTime.visibility = View.GONE
            binding.seekBar?.animateScale(false)
            seekChangedListener?.onStopSeek(
                this@VideoEpisodeHolder.adapterPosition, bar?.progress ?: 0
            )
        }

    }

    /**
     * This block must stay below the listener properties. Kotlin runs initializers in declaration
     * order, so moving it earlier would give initView null listeners.
     */
    init {
        initView()
    }
}
