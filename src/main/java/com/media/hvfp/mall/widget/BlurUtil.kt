/*
 * Blurs bitmaps with RenderScript's intrinsic blur at a fixed radius. blur copies the source into
 * a mutable bitmap, blurs from an allocation over the source into one over the copy, then writes
 * the result back. captureBlurredScreen builds a bitmap the size of displayMetrics, covers it with
 * a half-transparent rectangle and passes it through blur.
 */
package com.media.hvfp.mall.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import org.almenex.hvfp.base.ext.displayMetrics

class BlurUtil {

    /**
     * The source bitmap is not written to; the result is a new mutable bitmap with the source's
     * config, or ARGB_8888 when that config is null.
     */
    fun blur(context: Context?, bitmap: Bitmap): Bitmap {
        val output = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)

        val rs = RenderScript.create(context)

        val input = Allocation.createFromBitmap(rs, bitmap)
        val topAllocation = Allocation.createFromBitmap(rs, output)
        // U8_4 means four 8-bit channels per pixel, which is the layout of ARGB_8888.
        val instance = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // The intrinsic accepts radii above 0 and up to 25, so 20 is near its strongest blur.
        instance.setRadius(20F)
        instance.setInput(input)
        instance.forEach(topAllocation)
        // Without this copy, output would still hold the unblurred pixels.
        topAllocation.copyTo(output)
        rs.destroy()
        input.destroy()
        topAllocation.destroy()
        instance.destroy()
        return output!!
    }

    fun captureBlurredScreen(context: Context): Bitmap {
        val bitmap = Bitmap.createBitmap(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // A default Paint draws black, so alpha 125 of 255 gives a black layer at about 49%
        // opacity.
        paint.alpha = 125
        canvas.drawRect(
            0F,
            0F,
            displayMetrics.widthPixels.toFloat(),
            displayMetrics.heightPixels.toFloat(),
            paint
        )
        return blur(context, bitmap)
    }
}
