/*
 * Draws one text string centered in its bounds with a paint styled from shared display settings;
 * text must be set before drawing.
 */
package app.widget

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import app.calendar.DisplaySettings

class TextDrawable : Drawable() {
    var text: String? = null

    private val paint =
        Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = DisplaySettings.textSize
            color = DisplaySettings.overlayDrawable
            alpha = DisplaySettings.alpha
        }

    // Turns a vertical center into the baseline that centers the text on it.
    private fun baselineOffset(centeredY: Float): Float {
        val metrics = paint.fontMetrics
        // Subtracting half the text height and then top (negative above the baseline) puts the
        // glyph box's middle on centeredY: with top -20, bottom 6 and centeredY 50, the baseline
        // is 50 - 13 + 20 = 57.
        return centeredY - (metrics.bottom - metrics.top) / 2 - metrics.top
    }

    override fun draw(canvas: Canvas) {
        canvas.drawText(
            text!!,
            bounds.centerX().toFloat(),
            baselineOffset(bounds.centerY().toFloat()),
            paint,
        )
    }

    @SuppressLint("WrongConstant")
    override fun getOpacity(): Int = PixelFormat.UNKNOWN

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(filter: ColorFilter?) {
        paint.colorFilter = filter
    }
}
