/*
 * BinaryValue that encodes as tag 0 with an empty data array, as buildEmpty uses it.
 */
package codec;

public final class NullValue extends codec.BinaryValue {
    @Override
    public void encode() {
        this.tag = (byte) 0;
        this.data = new byte[0];
    }
}
