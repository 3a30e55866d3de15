package stacktrace;

/**
 * Loads a class by name for stack-trace rendering; null when it cannot be found.
 */
public interface ClassSource {
    Class<?> loadClass(String className);
}
