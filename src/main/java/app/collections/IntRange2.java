/*
 * Exposes the inclusive integer range first..last as an IndexedList of boxed Integers, where item
 * i is first + i; for first 5 and last 8 the size is 4, item 2 is 7 and indexOf(7) is 2.
 */
package app.collections;

public class IntRange2 implements IndexedList {
    public int first;
    public int last;

    public IntRange2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public int size() {
        return (this.last - this.first) + 1;
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range indexes return Integer 0 instead of throwing.
        if (i < 0 || i >= size()) {
            return 0;
        }
        return Integer.valueOf(this.first + i);
    }

    @Override
    public int indexOf(Object obj) {
        try {
            // A null or non-Integer argument throws here and is answered with -1.
            int value = ((Integer) obj).intValue();
            return (value < this.first || value > this.last) ? -1 : value - this.first;
        } catch (Exception unused) {
            return -1;
        }
    }
}
