package callbacks;

/**
 * Adds no methods; it fixes the consumed type to String arrays.
 */
public interface StringArrayConsumer extends consumer.Consumer<String[]> {
}
