package key;

/**
 * Gives the key under which a value is stored or looked up.
 */
public interface KeyFunction<T> {
    String getKey(T value);
}
