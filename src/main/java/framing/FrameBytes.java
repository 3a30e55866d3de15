/*
 * Turns single frame fields into byte arrays and joins them into one frame. Each helper returns a
 * new array for one field. concat adds up the part lengths, allocates once, then copies the parts
 * in argument order, so the order of the arguments is the byte order of the frame.
 */
package framing;

/**
 * Big-endian field encoders for frames; reserved fields are zero bytes.
 */
public final class FrameBytes {
    public static byte[] fromByte(byte value) {
        return new byte[]{value};
    }

    /** Each char gives its low byte, so "EX" becomes {'E', 'X'}. */
    public static byte[] fromChars(char first, char second) {
        return new byte[]{(byte) first, (byte) second};
    }

    public static byte[] fromShort(short value) {
        // The high byte comes first: 0x1234 gives {0x12, 0x34}.
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] fromLong(long value) {
        byte[] out = new byte[8];
        // The loop fills from the last index and shifts right by 8 each step, so 258 leaves 0x01
        // at index 6 and 0x02 at index 7. The eight steps use up every byte, so the sign the shift
        // carries in never reaches the output.
        for (int i = 7; i >= 0; i--) {
            out[i] = (byte) value;
            value >>= 8;
        }
        return out;
    }

    public static byte[] reservedShort() {
        return new byte[2];
    }

    public static byte[] reservedInt() {
        return new byte[4];
    }

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        // With no parts, length stays 0 and an empty array comes back.
        byte[] out = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, offset, part.length);
            offset += part.length;
        }
        return out;
    }
}
