/*
 * Mutable pair of a long pointer value and an int length, both public.
 */
package app.kv;

public final class NativeBuffer {
    public long pointer;
    public int length;

    public NativeBuffer(long pointer, int length) {
        this.pointer = pointer;
        this.length = length;
    }
}
