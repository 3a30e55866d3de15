/*
 * Value that encodes as tag TYPE_EMPTY with no bytes and zero length.
 */
package codec;

public final class EmptyValue extends Value {
    @Override
    public void encode() throws Exception {
        this.tag = TYPE_EMPTY;
        this.bytes = new byte[0];
        this.length = 0;
    }
}
