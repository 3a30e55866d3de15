/*
 * A Glide transformation that copies the source pixels into an int array, runs pass twice through
 * a scratch array of the same size, and writes the result into a bitmap taken from Glide's pool.
 * The output keeps the source's width and height and its config, falling back to ARGB_8888 when
 * the source has none. The radius goes into the disk cache key, equals and hashCode, so blurs of
 * different radii are cached apart.
 */
package transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs the image with a box blur of the given radius in pixels (two passes, horizontal then vertical). */
class BlurTransform(private val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val pixels = IntArray(w * h)
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h)
        // With radius 0 the window holds only the pixel itself, so both passes would copy it
        // unchanged. Skipping them gives the same result, and a negative radius skips them too.
        if (radius > 0) {
            val tmp = IntArray(w * h)
            // The first pass walks each row (len w, step 1) for h rows that start w apart. The
            // second walks each column of tmp (len h, step w) for w columns that start 1 apart,
            // writing back into pixels.
            pass(pixels, tmp, w, h, 1, w)
            pass(tmp, pixels, h, w, w, 1)
        }
        val out = pool.get(w, h, toTransform.config ?: Bitmap.Config.ARGB_8888)
        out.setPixels(pixels, 0, w, 0, 0, w, h)
        return out
    }

    /** Averages each run of [len] pixels (stride [step]) over a window of 2*radius+1; [lines] runs, [lineStep] apart. */
    private fun pass(src: IntArray, dst: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the edges, so n varies. With radius 2 and len 10, pixel
                // 0 averages k=0..2 (n=3) and pixel 5 averages k=3..7 (n=5).
                for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                    val c = src[base + k * step]
                    // ushr keeps alpha unsigned; the other channels are shifted and masked to one
                    // byte each.
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                // Integer division rounds each channel down. For example, reds of 10, 11 and 11
                // sum to 32, and 32 / 3 gives 10.
                dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is BlurTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    private companion object {
        const val ID = "transform.BlurTransform"
    }
}
