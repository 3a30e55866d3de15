/*
 * Assembles a binary frame from fixed-size header fields, an encoded Value and an encoded
 * BinaryValue, concatenated in a set order and passed to the superclass constructor. build calls
 * encode() on both values itself, so callers need not encode them first. The data and binary bytes
 * are cloned before concatenation.
 */
package codec;

public class Packet extends framing.BitmapLoadCallback {

    public Packet(byte[] bytes) {
        super(bytes);
    }

    public static codec.Packet build(String code, long timeMillis, Value data, short flags, BinaryValue binary) throws Exception {
        byte[] typeBytes = framing.FrameBytes.fromByte((byte) 1);
        assert typeBytes.length == 1;
        // Only the first two characters of code are used, so a code shorter than two characters
        // throws from charAt.
        byte[] codeBytes = framing.FrameBytes.fromChars(code.charAt(0), code.charAt(1));
        assert codeBytes.length == 2;
        byte[] timeBytes = framing.FrameBytes.fromLong(timeMillis);
        assert timeBytes.length == 8;
        byte[] reservedBytes = framing.FrameBytes.reservedShort();
        assert reservedBytes.length == 2;
        data.encode();
        byte[] dataTagBytes = framing.FrameBytes.fromByte(data.tag);
        assert dataTagBytes.length == 1;
        byte[] dataLengthBytes = framing.FrameBytes.fromByte(data.length);
        assert dataLengthBytes.length == 1;
        byte[] dataBytes = data.bytes.clone();
        // length is a signed byte, so & 255 reads it unsigned: a 200-byte string stores (byte) 200
        // = -56, which reads back as 200. These assertions only check anything when the JVM
        // enables assertions.
        assert dataBytes.length == (data.length & 255);
        byte[] flagsBytes = framing.FrameBytes.fromShort(flags);
        assert flagsBytes.length == 2;
        byte[] reservedBytes2 = framing.FrameBytes.reservedShort();
        assert reservedBytes2.length == 2;
        binary.encode();
        byte[] binaryTagBytes = framing.FrameBytes.fromByte(binary.tag);
        assert binaryTagBytes.length == 1;
        byte[] binaryBytes = binary.data.clone();
        assert binaryBytes.length == (binary.tag & 255);
        byte[] trailerBytes = framing.FrameBytes.reservedInt();
        assert trailerBytes.length == 4;
        // The fixed fields total 24 bytes (1+2+8+2+1+1+2+2+1+4), so buildEmpty, with empty data
        // and binary bytes, yields a 24-byte frame.
        return new Packet(framing.FrameBytes.concat(typeBytes, codeBytes, timeBytes, reservedBytes, dataTagBytes, dataLengthBytes, dataBytes, flagsBytes, reservedBytes2, binaryTagBytes, binaryBytes, trailerBytes));
    }

    /**
     * Returns null instead of throwing if building fails.
     */
    public static codec.Packet buildEmpty() {
        try {
            return build("EX", 0L, new StringValue(""), (short) 0, new NullValue());
        } catch (Exception ignored) {
            return null;
        }
    }
}
