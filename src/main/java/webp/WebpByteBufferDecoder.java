/*
 * Adapts WebpDecoder to Glide's ResourceDecoder contract for ByteBuffer sources, so Glide can turn
 * animated WebP data into a single Bitmap.
 */
package webp;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class WebpByteBufferDecoder implements ResourceDecoder<ByteBuffer, Bitmap> {
    public final WebpDecoder decoder;

    public WebpByteBufferDecoder(WebpDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
            throws IOException {
        // Accepts only buffers whose header marks animated WebP, and none when the
        // disableAnimation option is set.
        return decoder.canDecodeBuffer(source, options);
    }

    @Override
    public Resource<Bitmap> decode(
            @NonNull ByteBuffer source, int width, int height, @NonNull Options options)
            throws IOException {
        // Goes through a stream and decodeStream, which copies the data back into a byte array
        // before decoding.
        InputStream is = ByteBufferUtil.toStream(source);
        return decoder.decodeStream(is, width, height, options);
    }
}
