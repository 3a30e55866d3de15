/*
 * Declares an empty interface with no methods to implement.
 */
package marker;

public interface Marker2 {
}
