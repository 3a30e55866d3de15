/*
 * Turns a drawable resource into bytes by checking its runtime type and handing it to one of two
 * injected transcoders. Bitmap-backed drawables have their bitmap wrapped with the pool and go to
 * the bitmap-to-bytes transcoder. GIF drawables go, as the same resource object, to the
 * GIF-to-bytes transcoder. The three fields are set once in the constructor and nothing else is
 * stored, so one instance can serve many calls.
 */
package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    /**
     * The GIF transcoder receives entry itself, so whether entry is recycled on that path is up to
     * that transcoder.
     */
    @NonNull
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;
    @NonNull
    public final BitmapPool bitmapPool;
    @NonNull
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;

    public DrawableBytesTranscoder(@NonNull BitmapPool bitmapPool,
                                   @NonNull ResourceTranscoder<Bitmap, byte[]> bitmapBytesTranscoder,
                                   @NonNull ResourceTranscoder<GifDrawable, byte[]> gifBytesTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapBytesTranscoder;
        this.gifTranscoder = gifBytesTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> entry, @NonNull com.bumptech.glide.load.Options options) {
        // Only BitmapDrawable and GifDrawable are handled; any other drawable yields null.
        Drawable input = entry.get();
        if (input instanceof BitmapDrawable) {
            // The bitmap is wrapped in a new pooled resource; the bitmap transcoder recycles that
            // wrapper, not entry.
            Resource<Bitmap> bitmapResource =
                    BitmapResource.obtain(((BitmapDrawable) input).getBitmap(), bitmapPool);
            return bitmapTranscoder.transcode(bitmapResource, options);
        } else if (input instanceof GifDrawable) {
            // The unchecked cast only holds because entry.get() was just found to be a
            // GifDrawable.
            return gifTranscoder.transcode(castToGif(entry), options);
        } else {
            return null;
        }
    }

    @NonNull
    public static Resource<GifDrawable> castToGif(
            @NonNull Resource<Drawable> entry) {
        // The detour through the raw Resource type is needed because Java rejects a direct cast
        // between differently parameterized generics; no runtime check happens here, so a non-GIF
        // entry would only fail with a ClassCastException once its value is used as a GifDrawable.
        return (Resource<GifDrawable>) (Resource) entry;
    }
}
