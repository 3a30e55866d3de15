package webp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte and sample-size helpers for {@link WebpDecoder}.
 */
public final class WebpUtils {

    private WebpUtils() {
    }

    /**
     * Reads the whole stream; null when it yields no bytes or cannot be read.
     */
    public static byte[] toByteArray(InputStream source) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(16 * 1024);
        byte[] chunk = new byte[16 * 1024];
        try {
            int read;
            while ((read = source.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return buffer.size() == 0 ? null : buffer.toByteArray();
    }

    /**
     * Largest power of two not above the smaller of the two source/target ratios, at least 1
     * (1 when a target size is not positive, e.g. Glide's SIZE_ORIGINAL).
     */
    public static int calculateSampleSize(int srcWidth, int srcHeight, int targetWidth, int targetHeight) {
        if (targetWidth <= 0 || targetHeight <= 0) {
            return 1;
        }
        int exact = Math.min(srcHeight / targetHeight, srcWidth / targetWidth);
        int powerOfTwo = exact == 0 ? 0 : Integer.highestOneBit(exact);
        return Math.max(1, powerOfTwo);
    }
}
