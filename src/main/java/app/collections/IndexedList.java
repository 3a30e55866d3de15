/*
 * Contract for a sized sequence with lookup by position and by value.
 */
package app.collections;

public interface IndexedList<T> {
    int size();

    T getItem(int i);

    int indexOf(T t);
}
