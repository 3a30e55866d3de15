/*
 * Base for values whose encode() sets tag, bytes and a one-byte length for Packet.build.
 */
package codec;

public abstract class Value {
    public static final byte TYPE_EMPTY = 2;
    public static final byte TYPE_STRING = 1;
    public byte[] bytes;
    public byte length;
    public byte tag;

    public abstract void encode() throws Exception;
}
