/*
 * Value holding text that encodes as its UTF-8 bytes with tag TYPE_STRING, rejecting text over 255
 * bytes.
 */
package codec;

public final class StringValue extends Value {
    public final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public void encode() throws Exception {
        this.tag = TYPE_STRING;
        this.bytes = this.text.getBytes("UTF-8");
        if (this.bytes.length > 255) {
            throw new IllegalArgumentException("String exceeds 255 UTF-8 bytes: " + this.bytes.length);
        }
        // Any length from 0 to 255 fits once read unsigned; 255 is stored as -1.
        this.length = (byte) this.bytes.length;
    }
}
