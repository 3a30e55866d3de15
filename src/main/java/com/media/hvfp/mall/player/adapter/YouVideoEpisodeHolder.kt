/*
 * A RecyclerView item holder for one video episode. It places a full-size TextureView in the
 * item's root frame, wraps each available SurfaceTexture in a Surface and hands it, with the
 * item's adapter position, to the SurfaceListener so outside code can render into it. Seek bar
 * drags are passed to the SeekChangedListener, and the final progress is reported with the
 * position on release. The play time is only stored for callers; the holder never advances it.
 * Events that arrive before a listener is set are dropped, though getSurface still returns the
 * current Surface.
 */
package com.media.hvfp.mall.player.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import logging.Logger

import com.media.mall.AppResources
import com.media.hvfp.mall.databinding.YouRvEpisodeItemBinding
import com.media.hvfp.mall.widget.brvh.BaseVBHolder
import com.media.hvfp.mall.widget.view.DotView2

import listener.SeekChangedListener
import listener.SurfaceListener

class YouVideoEpisodeHolder(val binding: YouRvEpisodeItemBinding) : BaseVBHolder<YouRvEpisodeItemBinding>(binding) {

    private var surfaceListener: SurfaceListener? = null
    /**
     * Both setter pairs write this one field, so getProgressMs and getPlayTimeMs always return the
     * same value.
     */
    private var playTimeMs: Int = 0

    lateinit var mTextureView: TextureView
    private var surface: Surface? = null
    private var seekChangedListener: SeekChangedListener? = null
    /**
     * When false, setControlsVisible keeps the play icon hidden whatever it is asked to show.
     */
    var enabled: Boolean = true

    private val textureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(st: android.graphics.SurfaceTexture, width: Int, height: Int) {
            // A new Surface is made each time a texture becomes available and is released when the
            // texture is destroyed.
            surface = Surface(st)
            Logger.log("surfaceTextureListener", "surfaceTextureListener:" + surfaceListener)
            // adapterPosition is read when the event fires, so it reflects the holder's binding at
            // that moment, not at creation.
            surfaceListener?.onSurfaceChanged(adapterPosition, surface)
        }

        override fun onSurfaceTextureSizeChanged(st: android.graphics.SurfaceTexture, width: Int, height: Int) {}
        // Returning true lets TextureView release the SurfaceTexture itself. The wrapping
        // Surface is released and dropped, so getSurface returns null until a texture is available
        // again.
        override fun onSurfaceTextureDestroyed(st: android.graphics.SurfaceTexture): Boolean {
            surface?.release()
            surface = null
            return true
        }

        override fun onSurfaceTextureUpdated(st: android.graphics.SurfaceTexture) {}
    }

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch; applyThumbScale receives it
     * so the thumb scale matches the drag state.
     */
    var tracking: Boolean = false
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only changes made while the bar is pressed reach the listener; progress set from
            // code, such as setProgress calls, is ignored.
            if (!seekBar.isPressed) return
            seekChangedListener?.onProgressChanged(seekBar, progress)
            binding.seekbar?.applyThumbScale(binding.seekbar.getScaleFactor(), tracking)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            binding.tvTime.visibility = View.VISIBLE
            tracking = true
            binding.seekbar?.animateScale(true)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            tracking = false
            binding.tvTime.visibility = View.GONE
            binding.seekbar?.animateScale(false)
            // A null seek bar reports progress 0.
            val progress = seekBar?.progress ?: 0
            seekChangedListener?.onStopTracking(adapterPosition,progress)
        }
    }

    init {
        initViews()
        // tracking already starts false, so this only restates the initial drag state after the
        // views are wired.
        tracking = false
    }

    private fun initViews() {
        attachTextureView()
        binding.ivPlay.visibility = View.GONE
        binding.seekbar.setOnSeekBarChangeListener(seekBarListener)
    }

    private fun attachTextureView() {
        mTextureView = TextureView(itemView.context)
        mTextureView.surfaceTextureListener = textureListener
        Logger.log("bindTextureView", "bindTextureView:$textureListener")
        (mTextureView.parent as ViewGroup?)?.removeView(mTextureView)
        // -1 is MATCH_PARENT, so the texture fills the frame in both directions.
        binding.fmRoot.addView(mTextureView, FrameLayout.LayoutParams(-1, -1))
    }

    fun setProgressMs(ms: Int) {
        playTimeMs = ms
    }

    fun setPlayTimeMs(timeMs: Int) {
        playTimeMs = timeMs
    }

    fun getPlayTimeMs(): Int {
        return playTimeMs
    }

    fun getProgressMs(): Int {
        return playTimeMs
    }

    fun getSurface(): Surface? {
        return surface
    }

    fun setSurfaceListener(surfaceListener: SurfaceListener?) {
        this.surfaceListener = surfaceListener
    }

    fun setSeekChangedListener(seekChangedListener: SeekChangedListener?) {
        this.seekChangedListener = seekChangedListener
    }

    fun showTimeText(seekTime: String, totalTime: String) {
        // Seek time is white and total time gray, e.g. "01:05 / 12:30" gets white over 0..5 and
        // gray over 8..13, leaving the separator unstyled; SpannedString makes an immutable copy.
        binding.tvTime.text = SpannedString(SpannableStringBuilder().apply {
            val colorWhite = ContextCompat.getColor(binding.tvTime.context, AppResources.Color2.white)
            val whiteSpan = ForegroundColorSpan(colorWhite)
            val startWhite = length
            append(seekTime)
            setSpan(whiteSpan, startWhite, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" / ")
            val colorGray = ContextCompat.getColor(binding.tvTime.context, AppResources.Color2.color_7a7f7c)
            val graySpan = ForegroundColorSpan(colorGray)
            val startGray = length
            append(totalTime)
            setSpan(graySpan, startGray, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
    }

    fun getDotView(): DotView2 {
        return binding.viewDot
    }

    fun getGoodsList(): RecyclerView {
        return binding.rvGoods
    }

    fun getSeekBar(): ProgressBar {
        return binding.seekbar
    }

    // Formats milliseconds as mm:ss, or hh:mm:ss from one hour on.
    fun formatTime(timeMs: Long): String {
        // Integer division drops partial seconds. Example: 3,725,000 ms gives 3725 s, so sec 5,
        // min 62 % 60 = 2, hour 1, which formats as "01:02:05"; 59,999 ms gives 59 s, which
        // formats as "00:59".
        val totalSec = (timeMs / 1000).toInt()
        val sec = totalSec % 60
        val min = (totalSec / 60) % 60
        val hour = totalSec / 3600
        // %02d only pads to two digits, so 100 or more hours print in full.
        return if (hour > 0) {
            String.format("%02d:%02d:%02d", hour, min, sec)
        } else {
            String.format("%02d:%02d", min, sec)
        }
    }

    fun setControlsVisible(isShown: Boolean) {
        if (enabled) {
            // Shows or hides the play icon only while enabled is true.
            binding.ivPlay.visibility = if (isShown) View.VISIBLE else View.GONE
        } else {
            binding.ivPlay.visibility = View.GONE
        }
    }
}
