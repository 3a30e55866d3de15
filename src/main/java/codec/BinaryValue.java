/*
 * Base for values whose encode() sets data and tag for Packet.build.
 */
package codec;

public abstract class BinaryValue {
    public byte[] data;
    public byte tag;

    public abstract void encode();
}
