/*
 * Decodes the first frame of an animated WebP image into a pooled Bitmap with Glide's WebP
 * integration. The canDecode methods read the header type and accept only animated WebP unless
 * disableAnimation is set. decodeStream reads the stream into bytes and hands them to
 * decodeBuffer, which parses the image, picks a sample size for the requested dimensions and runs
 * a frame loader once before releasing it. The bitmap and array pools given at construction also
 * back the frame provider.
 */
package webp;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.WebpHeaderParser;
import com.bumptech.glide.integration.webp.WebpImage;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpDecoder {

    public final ArrayPool arrayPool;
    public final BitmapPool bitmapPool;
    /**
     * Supplies and recycles the frame loader's bitmaps and byte arrays from the same two pools
     * this decoder holds.
     */
    public final GifBitmapProvider frameDecoderFactory;

    public WebpDecoder(ArrayPool arrayPool, BitmapPool bitmapPool) {
        this.arrayPool = arrayPool;
        this.bitmapPool = bitmapPool;
        frameDecoderFactory = new GifBitmapProvider(bitmapPool, arrayPool);
    }

    /**
     * When set, this decoder reports that it cannot handle the source.
     */
    public static final Option<Boolean> disableAnimation =
            Option.memory("com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder.DisableBitmap", false);

    public boolean canDecodeStream(InputStream source, @NonNull Options options) throws IOException {
        // The option was created with a false default, so options.get returns false rather than
        // null when callers leave it unset, and the unboxing is sound.
        Boolean disableAnimation = options.get(WebpDecoder.disableAnimation);
        if (disableAnimation) {
            return false;
        }

        if (WebpHeaderParser.isAnimatedWebpType(WebpHeaderParser.getType(source, arrayPool))) {
            return true;
        }
        return false;
    }

    public Resource<Bitmap> decodeStream(InputStream source, int width, int height, Options options) throws IOException {
        byte[] data = WebpUtils.toByteArray(source);
        // When WebpUtils yields no bytes, null is returned in place of a resource.
        if (data == null) {
            return null;
        } else {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            return decodeBuffer(byteBuffer, width, height, options);
        }
    }

    public Resource<Bitmap> decodeBuffer(ByteBuffer byteBuffer, int width, int height, Options options) throws IOException {
        // Copies only the bytes between the buffer's position and limit, the array form
        // WebpImage.create parses.
        byte[] data = new byte[byteBuffer.remaining()];
        byteBuffer.get(data, 0, data.length);

        WebpImage webpImage = WebpImage.create(data);
        // WebpUtils derives the sample size from the image's own dimensions and the requested
        // width and height.
        int sampleSize = WebpUtils.calculateSampleSize(webpImage.getWidth(), webpImage.getHeight(), width, height);

        com.bumptech.glide.integration.webp.decoder.WebpDecoder frameLoader = new com.bumptech.glide.integration.webp.decoder.WebpDecoder(frameDecoderFactory, webpImage, byteBuffer, sampleSize);
        try {
            // A single advance reaches the first frame, so only that frame becomes the returned
            // bitmap; clear in finally frees the loader even when decoding throws.
            frameLoader.advance();
            return BitmapResource.obtain(frameLoader.getNextFrame(), bitmapPool);
        } finally {
            frameLoader.clear();
        }
    }

    public boolean canDecodeBuffer(ByteBuffer source, @NonNull Options options) throws IOException {
        Boolean disableAnimation = options.get(WebpDecoder.disableAnimation);
        if (disableAnimation) {
            return false;
        }

        // Unlike canDecodeStream, this variant reads the header straight from the buffer without
        // the array pool.
        if (WebpHeaderParser.isAnimatedWebpType(WebpHeaderParser.getType(source))) {
            return true;
        }
        return false;
    }
}
