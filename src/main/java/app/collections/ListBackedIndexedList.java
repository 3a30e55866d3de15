/*
 * Wraps a caller-supplied List as an IndexedList, keeping the same reference, so later changes to
 * that list show through here.
 */
package app.collections;

import java.util.List;

public class ListBackedIndexedList<T> implements IndexedList {
    public List<T> items;

    public ListBackedIndexedList(List<T> list) {
        this.items = list;
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Out-of-range indexes give an empty string instead of throwing.
        return (i < 0 || i >= this.items.size()) ? "" : this.items.get(i);
    }

    @Override
    public int indexOf(Object t) {
        return this.items.indexOf(t);
    }
}
