/*
 * Names a Consumer of String arrays as its own type, adding nothing.
 */
package callbacks;

public interface StringArrayConsumer extends java.util.function.Consumer<String[]> {
}
