/*
 * Builds QR-code bitmaps with ZXing and can stamp a logo in the middle of one. createQrCode
 * encodes text, paints each module black or white into an ARGB_8888 bitmap, and then, if a logo is
 * given, passes both to overlayCenter, which scales the logo to fit within a fifth of the code's
 * width and height. generateQrBitmap is a simpler path that leaves rendering to BarcodeEncoder.
 * getDrawableBitmap turns a drawable resource into a bitmap, such as a logo. Encoding failures
 * that are caught are printed and produce null instead of propagating.
 */
package com.media.hvfp.mall.widget.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.LinkedHashMap
import kotlin.math.min

object QrBitmapHelper {

    /**
     * Returns null whenever the resolved drawable is not a BitmapDrawable, including when no
     * drawable is returned, so callers must handle a missing bitmap.
     */
    fun getDrawableBitmap(context: Context, @DrawableRes drawable: Int): Bitmap? {
        val dra = ContextCompat.getDrawable(context, drawable)

        return if (dra is BitmapDrawable) {
            dra.bitmap
        } else {
            null
        }
    }

    /**
     * 将logo图片承若到大图中央
     * @param bmp1 大图
     * @param bmp2 小图标
     */
    fun overlayCenter(bmp1: Bitmap, bmp2: Bitmap): Bitmap {
        val bmp1Width = bmp1.width
        val bmp1Height = bmp1.height

        val bmp2Width = bmp2.width
        val bmp2Height = bmp2.height

        // 限制logo图最大只能占大图宽高的1/5
        val ratioWidth = bmp1Width.toFloat() / 5f / bmp2Width.toFloat()
        val ratioHeight = bmp1Height.toFloat() / 5f / bmp2Height.toFloat()

        // Taking the smaller ratio keeps the aspect ratio. For a 500x500 code and a 200x100 logo,
        // the ratios are 500/5/200 = 0.5 and 500/5/100 = 1.0, so 0.5 gives a 100x50 logo. A ratio
        // above 1 enlarges a small logo up to the limit.
        val ratio = min(ratioWidth, ratioHeight)

        val matrix = Matrix()
        matrix.postScale(ratio, ratio)

        // 将logo图进行等比例缩放，符合最大占用率
        val newLogoBitmap = Bitmap.createBitmap(bmp2, 0, 0, bmp2Width, bmp2Height, matrix, true)

        // 生成和大图一样大的的bitmap
        val resultBitmap = Bitmap.createBitmap(bmp1Width, bmp1Height, Bitmap.Config.ARGB_8888)
        // The code is drawn first and the logo second, so the logo covers the modules beneath it.
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bmp1, 0f, 0f, null)
        val paint = Paint()
        paint.isAntiAlias = true

        // This centers the scaled logo. With the example above, left = (500 - 100) / 2 = 200 and
        // top = (500 - 50) / 2 = 225. Dividing by 2f keeps half-pixel offsets.
        val left = (bmp1Width - newLogoBitmap.width) / 2f
        val top = (bmp1Height - newLogoBitmap.height) / 2f

        // 居中绘制logo小图到大图中
        canvas.drawBitmap(newLogoBitmap, left, top, paint)
        return resultBitmap
    }


    fun createQrCode(content: String?, logoBitmap: Bitmap?, codeSize: Int,logoSize :Int): Bitmap? {
        try {
            // Level H is ZXing's highest error correction, which helps the code stay readable
            // under a centered logo. MARGIN is the quiet zone measured in modules.
            val hints: MutableMap<EncodeHintType, Any> = LinkedHashMap()
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            hints[EncodeHintType.MARGIN] = 1
            // The returned matrix is codeSize by codeSize, with modules scaled to fill it, so its
            // own width and height are read back for the pixel loop.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeSize, codeSize, hints)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height)

            // Pixels are stored row by row at index y * width + x. For example, on a 300-wide
            // matrix, the point (x=5, y=2) is pixels[605]. This matches the stride passed to
            // setPixels.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK
                    } else {
                        pixels[y * width + x] = Color.WHITE
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, matrix.width, 0, 0, matrix.width, matrix.height)


            return if (logoBitmap != null) overlayCenter(bitmap, logoBitmap ) else bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 生成二维码
     */
    fun generateQrBitmap(text: String, width: Int, height: Int): Bitmap? {
        //生成二维码
        var qrCodeBitmap: Bitmap? = null
        try {
            // No hints are passed, so ZXing's default error correction, margin and character set
            // apply, unlike in createQrCode. Only WriterException is caught here.
            val bitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
            val barcodeEncoder = BarcodeEncoder()
            qrCodeBitmap = barcodeEncoder.createBitmap(bitMatrix)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return qrCodeBitmap
    }
}
