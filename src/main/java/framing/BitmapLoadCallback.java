package framing;

/**
 * A framed message: holds the complete encoded bytes of one frame (codec.Packet builds them).
 */
public class BitmapLoadCallback {
    public final byte[] bytes;

    public BitmapLoadCallback(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
