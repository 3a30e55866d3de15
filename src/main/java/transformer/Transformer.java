package transformer;

/**
 * Turns a value of type T into its text form; app.json.Formatter fixes T to String.
 */
public interface Transformer<T> {
    String format(T data);
}
